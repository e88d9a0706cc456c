/*
 * Toggles the first action icon of the digital customization screen. Tapping it again runs
 * DigitalResetLambda and clears iconView and labelView. Otherwise it paints the icon and label
 * green, runs DigitalClockRefreshLambda when the prior selection was none or had another id,
 * stores the new selection and runs DigitalClockRefreshAction3.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockDefaultAction(private val frag: DigitalClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (frag.iconView == frag.binding.actionIconOne) {
            withTryCatch(block = DigitalResetLambda(frag))
            frag.iconView = null
            frag.labelView = null
        } else {
            frag.binding.labelText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
            frag.binding.actionIconOne.setImageResource(R.drawable.vectorgreen)
            if (frag.iconView == null || frag.iconView?.id != frag.binding.actionIconOne.id) {
                withTryCatch(block = DigitalClockRefreshLambda(frag))
            }
            frag.iconView = frag.binding.actionIconOne
            frag.labelView = frag.binding.labelText
            withTryCatch(block = DigitalClockRefreshAction3(frag))
        }

    }
}
