/*
 * Seek bar listener that resizes the emoji clock's boxes live from the progress value and logs one
 * event when the user releases the bar.
 */
package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiBoxesSizeListener(private val fragment: EmojiClockCustomizationFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so programmatic progress changes also resize the boxes.
        fragment.binding.emojiClock.setBoxesSize(progress.toFloat())
        Log.i("size", progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.logEvent("emoji_animted_clck_style_custmize_time_box")
    }
}
