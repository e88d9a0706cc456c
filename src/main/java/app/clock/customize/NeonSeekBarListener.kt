/*
 * Ties the seek bar to the neon clock's radiusGrad and logs one event for each completed drag.
 */
package app.clock.customize

import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSeekBarListener(val fragment: NeonClockCustomizationFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress becomes radiusGrad directly, so 40 gives 40f. fromUser is ignored, so progress
        // set from code also updates the view.
        fragment.binding.clockView.radiusGrad = progress.toFloat()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.logEvent("neon_clock_style_customize_grad_intensity")
    }
}
