/*
 * Toggles the background option on the analog customization screen. A tap on the already selected
 * background icon hides the sheet and clears the selection. Otherwise the background tab is
 * highlighted in green, earlier selections are reset when needed, and the clock sheet is shown.
 * The fragment's iconView and labelView fields keep track of the active option from one invocation
 * to the next.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

internal class AnalogSelectionLambda(private val fragment: AnalogCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        // This is a reference comparison, so a tap counts as a deselect only when the stored icon
        // is this exact background view.
        if (fragment.iconView == fragment.binding.backgroundIcon) {
            withTryCatch {
                fragment.hideBottomSheet()
            }
            fragment.iconView = null
            fragment.labelView = null
        } else {
            fragment.binding.backgroundText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.mygreen
                )
            )
            fragment.binding.backgroundIcon.setImageResource(R.drawable.vectorgreen)
            // The reset runs only when nothing was selected or a different icon was. For example,
            // a null iconView triggers the reset before the background becomes the selection.
            if (fragment.iconView == null || fragment.iconView!!.id != fragment.binding.backgroundIcon.id) {
                withTryCatch {
                    fragment.resetSelectionViews()
                }
            }
            fragment.iconView = fragment.binding.backgroundIcon
            fragment.labelView = fragment.binding.backgroundText
            withTryCatch {
                fragment.showClockSheet()
            }
        }
    }
}
