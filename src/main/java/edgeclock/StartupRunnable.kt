package edgeclock

import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView

/**
 * Refreshes the edge clock's time in its current 12/24-hour format, then re-posts itself a
 * second later. Re-posts use View.getHandler(), which is null while the view is detached, so the
 * chain stops then.
 */
class StartupRunnable(private val view: EdgeClockView) : Runnable {

    override fun run() {
        view.setTime(view.is24Hour)
        view.handler?.postDelayed(this, 1000)
    }
}
