package clockface

import android.text.format.DateFormat
import android.view.View
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Tap listener of the analog clock view. While speech is enabled, two taps within a second speak
 * the current time through the clock's text-to-speech engine.
 */
class ClockClickListener(private val speak: Boolean, private val clock: CustomAnalogClock) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (!speak) {
            return
        }
        val lastClick = clock.getFirstCLickTime()
        if (lastClick != 0L && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastClick) < 1) {
            val calendar = Calendar.getInstance()
            val time = DateFormat.format("hh:mm a", calendar).toString().uppercase(Locale.ROOT)
            clock.getTts()?.speak("Its$time", 0, null, "")
        }
        clock.setFirstCLickTime(System.currentTimeMillis())
    }
}
