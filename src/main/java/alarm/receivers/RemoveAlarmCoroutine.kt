package alarm.receivers

import app.alarm.repository.DeleteAlarmCoroutine
import com.talnoren.analogclock.digitalclock.broadcastreceivers.NotificationDismissReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveAlarmCoroutine(
    private val receiver: NotificationDismissReceiver,
    private val notificationId: Int
) {

    suspend fun run() {

        // Any exception other than coroutine cancellation is printed and not rethrown, so run
        // never fails to its caller unless it is cancelled.
        try {

            withContext(Dispatchers.IO) {
                DeleteAlarmCoroutine(receiver.alarmRepository!!, notificationId.toString().trim()).run()
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
