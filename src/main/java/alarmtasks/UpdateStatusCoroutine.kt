package alarmtasks

import app.alarm.repository.UpdateAlarmStatusCoroutine
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launched in the view model's scope: stores a row's switch state ("true"/"false") by its alarmId.
 */
class UpdateStatusCoroutine(private val viewModel: AlarmsListViewModel, private val alarmId: Int, private val status: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { UpdateAlarmStatusCoroutine(viewModel.repository, alarmId, status).run() }
    }
}
