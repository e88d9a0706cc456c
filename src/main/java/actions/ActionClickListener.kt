package actions

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment

/**
 * One click class for several screens; mode decides what target is and what the click does.
 * Mode 1: a dialog's "No" closes it; mode 8: the exit sheet's cancel closes it. Mode 3: the alarm tab's pro label opens the premium screen.
 */
class ActionClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            1, 8 -> (target as Dialog).dismiss()
            3 -> {
                val fragment = target as AlarmViewPagerFragment
                fragment.logEvent("hs_alarm_tab_premium_action")
                fragment.findNavController().navigate(R.id.premiumFragment, null)
            }
        }
    }
}
