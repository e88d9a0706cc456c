package alarmtasks

import alarm.data.Alarm
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Launched in the view model's scope: writes the edited alarm back.
 */
class UpdateAlarmCoroutine(private val viewModel: AlarmsListViewModel, private val alarm: Alarm) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateAlarm(alarm)
    }
}
