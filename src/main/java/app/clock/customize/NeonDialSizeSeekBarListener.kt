/*
 * Watches the neon dial-size seek bar. It only logs progress and sends one analytics event at the
 * end of each drag; it changes nothing on the clock.
 */
package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonDialSizeSeekBarListener(val fragment: NeonClockCustomizationFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean

    ) {
        Log.d("DIALSIZENEON", "onProgressChanged: $progress")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Reporting on stop instead of on every change gives one event per drag, not one per step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Log.d("DIALSIZENEON", "onProgressChanged: " + seekBar.progress + "}")
        this.fragment.logEvent("neon_clock_style_customize_dialsize")
    }

}
