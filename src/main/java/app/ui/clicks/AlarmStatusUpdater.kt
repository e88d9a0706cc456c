/*
 * Turns a switch change on an alarm into an UpdateStatusCoroutine launched in the view model's
 * scope. The id arrives as a string and is parsed to Int, and the checked flag is passed on as its
 * string form.
 */
package app.ui.clicks

import alarmtasks.UpdateStatusCoroutine
import androidx.lifecycle.viewModelScope
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment
import kotlinx.coroutines.launch

class AlarmStatusUpdater(private val fragment: AlarmFragment) : (String?, Boolean) -> Unit {
    override fun invoke(alarmId: String?, isChecked: Boolean) {
        fragment.apply {
            // A null or empty id launches nothing, so the click is ignored.
            if (!alarmId.isNullOrEmpty()) {
                alarmsListViewModel.value.let { viewModel ->
                    viewModel.viewModelScope.launch(block = UpdateStatusCoroutine(viewModel ,alarmId.toInt() ,isChecked.toString()))
                } }
        }
    }
}
