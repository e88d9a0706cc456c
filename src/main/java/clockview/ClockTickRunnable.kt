package clockview

import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView

/**
 * Refreshes the digital clock with its current 12/24-hour format, then re-posts itself a second
 * later. Re-posts use View.getHandler(), which is null while the view is detached, so the chain
 * stops then.
 */
class ClockTickRunnable(private val view: DigitalClockCustomView) : Runnable {

    override fun run() {
        view.setTime(view.is24HourFormat)
        view.handler?.postDelayed(this, 1000)
    }
}
