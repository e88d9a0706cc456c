package callbacks

import android.widget.CompoundButton
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment

/**
 * The snooze switch of the alarm editor: a press by the user stores its state for the save.
 */
class SnoozeCheckedListener(private val fragment: AddAlarmFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            fragment.isChecked = isChecked
        }
    }
}
