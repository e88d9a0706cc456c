/*
 * Seek bar listener that sets the emoji clock's corner radius to the progress value on every
 * change.
 */
package app.clock.customize

import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiCornerRadiusListener(private val fragment: EmojiClockCustomizationFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.emojiClock.setCornerRadius(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // The event is logged when a drag starts, so each drag records one event.
        fragment.logEvent("emoji_animtd_clock_style_custmze_time_edges")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
