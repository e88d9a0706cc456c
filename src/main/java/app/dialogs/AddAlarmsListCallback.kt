package app.dialogs

import alarm.data.Alarm
import androidx.lifecycle.lifecycleScope
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddAlarmsListCallback(
    private var fragment: SplashFragment,
    private var alarm1: Alarm,
    private var alarm2: Alarm,
    private var alarm3: Alarm
) : (Any) -> Unit {

    private var seeded = false

    override fun invoke(any: Any) {

        // Throws ClassCastException if the callback receives anything other than a List.
        val list = any as List<*>

        // Equivalent to size < 2; with zero or one existing alarm all three defaults are inserted,
        // once: the list is observed again after each of the three inserts.
        if (!seeded && (list.isEmpty() || list.size < 2)) {
            seeded = true
            // Tied to the fragment lifecycle, so the inserts are cancelled if the fragment is
            // destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                AddAlarmsCoroutine(fragment, alarm1, alarm2, alarm3).run()
            }
        }
    }
}
