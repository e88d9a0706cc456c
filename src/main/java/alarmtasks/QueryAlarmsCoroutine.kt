package alarmtasks

import app.alarm.repository.DeleteAlarmCoroutine
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launched in the view model's scope: deletes the rows of one alarmId.
 */
class QueryAlarmsCoroutine(private val viewModel: AlarmsListViewModel, private val alarmId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { DeleteAlarmCoroutine(viewModel.repository, alarmId).run() }
    }
}
