package app.clock.customize

import androidx.core.content.ContextCompat
import app.clock.util.runAfterViewCreated
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

/**
 * Tapping the date icon toggles it: a second tap deselects it, otherwise it is selected and the
 * date-time dialog opens.
 */
class DigitalDateLambda(private val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        // Toggle icon, date text color
        if (fragment.selectedIcon == fragment.binding.dateIcon) {
            runAfterViewCreated(null, DigitalClockRefreshAction2(fragment))
            fragment.selectedIcon = null
            fragment.selectedTextView = null
        } else {
            val view = fragment.binding
            view.dateText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
            view.dateIcon.setImageResource(R.drawable.calendar_monthgreen)
            // A null selection also differs from the icon's id, so this runs on the first
            // selection too.
            if (fragment.selectedIcon?.id != view.dateIcon.id) {
                runAfterViewCreated(null, DigitalClockShowAction(fragment))
            }
            fragment.selectedIcon = fragment.binding.dateIcon
            fragment.selectedTextView = fragment.binding.dateText
            // The selection is recorded before the dialog opens.
            runAfterViewCreated(null, DigitalDateTimeLambda(fragment))
        }
    }
}
