/*
 * Toggles the background tab of the neon clock screen, using fragment.selectedIcon and
 * selectedTabLabel as the record of the active tab. Tapping while background is active resets the
 * screen and clears that record. Otherwise it colors the tab, resets when another tab or no tab
 * was active, records background as active, and opens the background step.
 */
package app.clock.customize

import app.dalletro.withTryCatch
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonColorSelectAction(
    val fragment: NeonClockCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        // Compares view references, so this is true only when the background icon itself is the
        // current selection.
        if (fragment.selectedIcon == fragment.binding.backgroundIcon) {

            withTryCatch(block = NeonResetLambda(fragment))

            fragment.selectedIcon = null
            fragment.selectedTabLabel = null

        } else {

            fragment.binding.backgroundLabel.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.mygreen
                )
            )

            fragment.binding.backgroundIcon.setImageResource(
                R.drawable.vectorgreen
            )

            // A null selectedIcon makes the comparison false, so the reset also runs when no tab
            // was active. For example, on the first tap, null leads to a reset and then the
            // background step opens.
            if (!(fragment.selectedIcon?.id == fragment.binding.backgroundIcon.id)) {
                withTryCatch(block = NeonClockResetAction(fragment))
            }

            fragment.selectedIcon = fragment.binding.backgroundIcon
            fragment.selectedTabLabel = fragment.binding.backgroundLabel

            withTryCatch(block = NeonBackgroundAction(fragment))

        }
    }
}
