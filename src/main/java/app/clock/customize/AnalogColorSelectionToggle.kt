/*
 * Function object that toggles the "more" option on the analog customization screen. If the more
 * icon is already the current icon view, it runs a refresh and clears the stored icon and label,
 * so the next call takes the other branch. Otherwise it colors the more label and icon green,
 * records them as current and resets the selection.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogColorSelectionToggle(val fragment:AnalogCustomizationFragment) : () -> Unit {
    override fun invoke()
    {
        if (fragment.iconView == fragment.binding.moreIcon) {
            withTryCatch(block = AnalogRefreshLambda(fragment))
            fragment.iconView = null
            fragment.labelView = null
        } else {
            fragment.binding.moreText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.mygreen
                )
            )
            fragment.binding.moreIcon.setImageResource(R.drawable.more_horizgreen)

            // A null iconView gives a null id, which never equals the more icon's Int id, so the
            // view refresh also runs when nothing was selected before.
            if (fragment.iconView?.id != fragment.binding.moreIcon.id) {
                withTryCatch(block = AnalogViewRefreshAction(fragment))
            }

            fragment.iconView = fragment.binding.moreIcon
            fragment.labelView = fragment.binding.moreText

            withTryCatch(block = AnalogSelectionReset(fragment))

        }

    }
}
