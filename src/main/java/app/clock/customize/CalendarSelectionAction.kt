/*
 * Toggles the date tab of the neon customization screen. A tap while the date icon is already
 * selected collapses the bottom sheet and clears both selection fields. Any other tap paints the
 * icon and label green, stores them as the selection and runs NeonClockDateTimeAction.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.dalletro.withTryCatch

class CalendarSelectionAction(private val neonFragment: NeonClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (neonFragment.selectedIcon == neonFragment.binding.dateIcon) {
            withTryCatch { neonFragment.collapseBottomSheet() }
            neonFragment.selectedIcon = null
            neonFragment.selectedTabLabel = null
        } else {
            neonFragment.binding.dateLabel.setTextColor(ContextCompat.getColor(neonFragment.requireContext(), R.color.mygreen))
            neonFragment.binding.dateIcon.setImageResource(R.drawable.calendar_monthgreen)
            // NeonClockResetAction runs only when coming from no selection or from an icon with a
            // different id.
            if (neonFragment.selectedIcon == null || neonFragment.selectedIcon?.id != neonFragment.binding.dateIcon.id) {
                withTryCatch(block = NeonClockResetAction(neonFragment))
            }
            neonFragment.selectedIcon = neonFragment.binding.dateIcon
            neonFragment.selectedTabLabel = neonFragment.binding.dateLabel
            withTryCatch(block = NeonClockDateTimeAction(neonFragment))
        }
    }
}
