/*
 * Maps a seek bar onto the emoji clock's outer box corner value. Each progress change updates both
 * the view and ClockSettings.outerBoxCorner, and an analytics event is logged when a drag starts.
 */
package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import app.dalletro.ClockSettings
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

/**
 * Adjusts the corners of the emoji clock's outer box.
 */
internal class EmojiSizeSeekListener(private val fragment: EmojiClockCustomizationFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.emojiClock.setOuterBoxCorners(progress.toFloat())
        // The raw int is stored, so the saved setting and the value given to the view come from
        // the same progress, for example 8 and 8f.
        ClockSettings.outerBoxCorner = progress
        Log.i("size", progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        fragment.logEvent("emoji_animtd_clck_style_custmze_boundary_edges")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
