/*
 * Routes clicks on the text clock customization screen by mode: 0 applies a fixed time color, 1
 * applies center alignment, and 2 applies a fixed quote color. Any other mode speaks the current
 * time when the tap is the second one within a second. The speech branch keeps its state in the
 * fragment's lastUpdateTime, which each tap in that branch refreshes.
 */
package app.clock.customize

import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class TextClockClickListener5(
    private val mode: Int,
    private val fragment: TextClockCustomizationFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The clicked view must be an ImageFilterView, or the cast throws. It is passed on
                // together with the color.
                fragment.setTimeColor(Color.parseColor("#FF7E35"), v as ImageFilterView)
            }

            1 -> {
                fragment.setAlignment("center", v as ImageView)
            }

            2 -> {
                fragment.setQuoteColor(Color.parseColor("#2EA464"), v as ImageFilterView)
            }

            else -> {
                v?.setEnabled(true)
                val timeDiff = System.currentTimeMillis() - fragment.lastUpdateTime
                // The conversion truncates to whole seconds: a gap of 999 ms gives 0 and
                // qualifies, while 1000 ms gives 1 and does not.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff)
                // A second tap within one second speaks the current time
                if (seconds < 1 && fragment.lastUpdateTime != 0L) {
                    val time = System.currentTimeMillis()
                    fragment.calendar.setTimeInMillis(time)
                    val timeForSpeak: String
                    // The pattern follows the clock's own 24-hour setting for clockName, for
                    // example 14:05 against 02:05 PM.
                    if (fragment.binding.textClock.getClockContents(fragment.clockName).is24timeFormat) {
                        timeForSpeak = DateFormat.format("HH:mm", fragment.calendar).toString()
                            .uppercase(Locale.ROOT)
                    } else {
                        timeForSpeak = DateFormat.format("hh:mm a", fragment.calendar).toString()
                            .uppercase(Locale.ROOT)
                    }
                    // QUEUE_FLUSH drops any speech still queued, and the safe call skips speaking
                    // while textToSpeech is null.
                    fragment.textToSpeech?.speak(
                        "Its$timeForSpeak", TextToSpeech.QUEUE_FLUSH, null, ""
                    )
                }
                // This is refreshed on every tap, so a third quick tap speaks again, timed from
                // the second tap.
                fragment.lastUpdateTime = System.currentTimeMillis()
            }
        }
    }
}
