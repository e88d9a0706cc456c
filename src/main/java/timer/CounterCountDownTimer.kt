package timer

import android.os.CountDownTimer
import com.talnoren.analogclock.digitalclock.counterservice.CounterService
import state.AppState

/**
 * The countdown that CounterService runs, one tick a second: each tick keeps the remaining time in
 * AppState (a resume starts from it) and shows it in the notification and on the counter screen;
 * the finish ends the count and the service.
 */
class CounterCountDownTimer(durationMs: Long, private val service: CounterService) : CountDownTimer(durationMs, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        AppState.remainingMillis = millisUntilFinished
        val text = CounterService.formatDuration(millisUntilFinished)
        service.notificationView?.setTextViewText(com.talnoren.analogclock.digitalclock.R.id.counter_time, text)
        service.smallNotificationView?.setTextViewText(com.talnoren.analogclock.digitalclock.R.id.counter_time, text)
        service.notificationBuilder?.setContentTitle(text)
        service.notificationBuilder?.let { service.notificationManager?.notify(CounterService.notificationId, it.build()) }
        try {
            CounterService.counterInterface.updateDisplay(text)
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        AppState.remainingMillis = 0
        // The flag asks onDestroy to reset the counter screen and is cleared there; a stop by the
        // reset or cancel buttons, or the stop before a resume, leaves the screen to its caller.
        AppState.isCounterRunning = true
        service.stopForeground(true)
        service.stopSelf()
    }
}
