package app.clock.customize

import android.os.Build
import androidx.annotation.RequiresApi
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import dialogs.PromptDialog

/**
 * The grant paths require API 33 (TIRAMISU). The dialog grant records the choice before applying
 * the selection, and a decline only records it.
 */
class DigitalPermissionCallback(private val fragment: DigitalClockCustomizationFragment) :
    PromptDialog.DialogCallbacks {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAllowed() {
        DigitalClockCustomizationFragment.applySelectionIfNeeded(fragment)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAllowedFromDialog() {
        PromptDialog.DialogCallbacks.DialogTracker.allowed()
        DigitalClockCustomizationFragment.applySelectionIfNeeded(fragment)
    }

    override fun onDeclined() {
        PromptDialog.DialogCallbacks.DialogTracker.declined()
    }

}
