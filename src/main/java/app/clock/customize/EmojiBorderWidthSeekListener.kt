/*
 * Maps a seek bar directly onto the emoji clock's outer stroke width. Each progress change is
 * applied at once, and one analytics event is logged when a drag begins.
 */
package app.clock.customize

import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

/**
 * Adjusts border width.
 */
internal class EmojiBorderWidthSeekListener(private val fragment: EmojiClockCustomizationFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is used as the width unchanged, so 12 becomes 12f. Programmatic changes apply
        // as well, because fromUser is ignored.
        fragment.binding.emojiClock.setOuterStroke(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        fragment.logEvent("emoji_animtd_clck_style_custmze_boundary_width")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
