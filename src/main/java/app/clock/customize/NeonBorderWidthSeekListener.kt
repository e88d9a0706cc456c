/*
 * Copies seek bar progress as a float into element 0 of the neon clock view's borderSize on every
 * progress change, including ones not made by the user, and logs a boundary-width event when a
 * touch ends.
 */
package app.clock.customize

import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonBorderWidthSeekListener(private val fragment: NeonClockCustomizationFragment) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.clockView.borderSize.set(0, progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.logEvent("neon_clock_style_customize_boundary_width")
    }
}
