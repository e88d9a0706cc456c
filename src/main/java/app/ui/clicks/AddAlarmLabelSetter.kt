/*
 * Sets alarmLabel on the given AddAlarmFragment whenever this function object receives a string.
 */
package app.ui.clicks

import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment

class AddAlarmLabelSetter(private val fragment: AddAlarmFragment) : (String) -> Unit {
    override fun invoke(label: String) {
        fragment.alarmLabel = label
    }
}
