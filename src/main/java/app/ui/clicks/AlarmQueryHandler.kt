/*
 * Runs a search: each query string starts a QueryAlarmsCoroutine in the alarm list view model's
 * viewModelScope, so the query is tied to that view model's lifetime.
 */
package app.ui.clicks

import alarmtasks.QueryAlarmsCoroutine
import androidx.lifecycle.viewModelScope
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment
import kotlinx.coroutines.launch

class AlarmQueryHandler(private val fragment: AlarmFragment) : (String) -> Unit {
    override fun invoke(query: String) {
       fragment.apply {
           alarmsListViewModel.value.let { viewModel ->
               viewModel.viewModelScope.launch(block = QueryAlarmsCoroutine(viewModel,query)) } } }
}
