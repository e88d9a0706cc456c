/*
 * Toggles the "more" tab of the neon customization screen. Tapping the more icon while it is
 * already selected runs the reset lambda and clears the selected icon and label. Otherwise the
 * more label and icon turn green, and the clock reset runs only when no tab or a different one was
 * selected. The more views are then stored as the selection and the more-style options open, each
 * step inside withTryCatch.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSelectionAction(private val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.selectedIcon == fragment.binding.moreIcon) {
            withTryCatch(block = NeonResetLambda3(fragment))
            fragment.selectedIcon = null
            fragment.selectedTabLabel = null
            return
        }

        val color = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
        fragment.binding.moreLabel.setTextColor(color)
        fragment.binding.moreIcon.setImageResource(R.drawable.more_horizgreen)

        val selectedIconView = fragment.selectedIcon
        if (selectedIconView == null || selectedIconView.id != fragment.binding.moreIcon.id) {
            withTryCatch(block = NeonClockResetAction(fragment))
        }

        fragment.selectedIcon = fragment.binding.moreIcon
        fragment.selectedTabLabel = fragment.binding.moreLabel

        withTryCatch(block = NeonMoreStyleAction(fragment))
    }
}
