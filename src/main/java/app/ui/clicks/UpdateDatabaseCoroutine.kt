/*
 * A suspend callable that, when invoked, starts an UpdateAlarmCoroutine for its alarm in the
 * fragment view model's viewModelScope.
 */
package app.ui.clicks

import alarm.data.Alarm
import alarmtasks.UpdateAlarmCoroutine
import androidx.lifecycle.viewModelScope
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import kotlinx.coroutines.launch

class UpdateDatabaseCoroutine(private val fragment: AddAlarmFragment, val alarm: Alarm) {
    suspend operator fun invoke() {
        fragment.apply {
            // launch returns at once, so invoke does not wait for the update, and the update lives
            // as long as the view model's scope.
            alarmsListViewModel.let { viewModel ->
                viewModel.viewModelScope.launch(block = UpdateAlarmCoroutine(viewModel,alarm))
            }
        }
    }
}
