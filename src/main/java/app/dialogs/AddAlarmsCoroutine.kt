/*
 * Inserts the three given alarms through the splash fragment's view model in the order alarm1,
 * alarm2, alarm3, with no dispatching of its own.
 */
package app.dialogs

import alarm.data.Alarm
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SplashFragment

class AddAlarmsCoroutine(
    private var fragment: SplashFragment,
    private var alarm1: Alarm,
    private var alarm2: Alarm,
    private var alarm3: Alarm
) {

    suspend fun run() {

        fragment.alarmsViewModel.insertAlarm(alarm1)
        fragment.alarmsViewModel.insertAlarm(alarm2)
        fragment.alarmsViewModel.insertAlarm(alarm3)
    }
}
