/*
 * Applies the neon font-size seek bar's progress to the clock view's numbersFontSize while it
 * moves, ignoring values under 30. It logs each change and sends one analytics event when a drag
 * ends.
 */
package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import app.binding.SeekBarBinding
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonFontSizeSeekBarListener(
    val binding: SeekBarBinding,
    val fragment: NeonClockCustomizationFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean

    ) {
        val value = progress.toFloat()
        Log.d("neonClockProgressFont", "onProgressChanged: $value")
        // The check reads binding.seekBar, not the seekBar passed in, so it gates on the bound
        // bar's current progress. For example, progress 25 leaves the size unchanged, while 42
        // sets numbersFontSize to 42.0f.
        if (binding.seekBar.progress >= 30) {
            this.fragment.binding.clockView.numbersFontSize = value
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * The event is sent once per drag, when tracking stops.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Log.d("neonClockProgressFont", "onProgressChanged: "+ seekBar.progress)
        fragment.logEvent("neon_clock_style_customize_fontsize")
    }
}
