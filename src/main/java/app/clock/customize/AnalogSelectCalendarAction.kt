/*
 * Toggles the date tab of the analog customization screen. A second tap on the already selected
 * date icon runs the refresh action and clears the selected icon and label. Otherwise the date
 * text and icon turn green, and the redraw action runs only when no tab or a different one was
 * selected. The date views are then stored as the selection and the settings action runs. Every
 * sub-action runs inside withTryCatch.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSelectCalendarAction(private val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.iconView == fragment.binding.dateIcon) {
            withTryCatch(block = AnalogRefreshAction2(fragment))
            fragment.iconView = null
            fragment.labelView = null
            return
        }

        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
        fragment.binding.dateText.setTextColor(color)
        fragment.binding.dateIcon.setImageResource(R.drawable.calendar_monthgreen)

        val iconView = fragment.iconView
        if (iconView == null || iconView.id != fragment.binding.dateIcon.id) {
            withTryCatch(block = AnalogRedrawAction(fragment))
        }

        fragment.iconView = fragment.binding.dateIcon
        fragment.labelView = fragment.binding.dateText

        withTryCatch(block = AnalogSettingsAction(fragment))
    }
}
