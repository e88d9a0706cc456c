/*
 * Toggles the date option of the digital clock fragment. A second tap on the selected calendar
 * icon deselects it. Otherwise the option is highlighted, recorded as the current selection, and
 * the date-time dialog opens.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalDateLambda(private val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        // Toggle icon, date text color
        if (fragment.iconView == fragment.binding.actionIconTwo) {
            withTryCatch(block = DigitalClockRefreshAction2(fragment))
            fragment.iconView = null
            fragment.labelView = null
        } else {
            val view = fragment.binding
            view.valueText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
            view.actionIconTwo.setImageResource(R.drawable.calendar_monthgreen)
            // When nothing was selected, iconView?.id is null, which differs from the icon id, so
            // DigitalClockShowAction also runs.
            if (fragment.iconView?.id != view.actionIconTwo.id) {
                withTryCatch(block = DigitalClockShowAction(fragment))
            }
            fragment.iconView = fragment.binding.actionIconTwo
            fragment.labelView = fragment.binding.valueText
            withTryCatch(block = DigitalDateTimeLambda(fragment))
        }
    }
}
