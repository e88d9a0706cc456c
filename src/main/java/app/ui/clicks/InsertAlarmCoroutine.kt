/*
 * A suspend callable that passes its alarm to the fragment's alarmsListViewModel.insertAlarm when
 * invoked.
 */
package app.ui.clicks

import alarm.data.Alarm
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment

class InsertAlarmCoroutine(private val fragment: AddAlarmFragment, private val alarm: Alarm) {
    suspend operator fun invoke() {
        fragment.alarmsListViewModel.insertAlarm(alarm)
    }
}
