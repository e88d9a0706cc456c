package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import utils.safeExecuteWithConfirmation

class DigitalClockSelectionAction(val fragment: DigitalClockCustomizationFragment) :
    Function0<Unit> {
    /**
     * Toggles the "more" option. Tapping it while selected closes its options and clears the
     * selection. Otherwise it highlights it, resets the prior option and opens the options.
     */
    override fun invoke() {
        if (fragment.iconView == fragment.binding.moreIcon) {
            safeExecuteWithConfirmation(
                null,
                DigitalMoreOptionsCloseAction(
                    fragment
                ),
                3
            )
            fragment.iconView = null
            fragment.labelView = null
            return
        }
        fragment.binding.moreText.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.mygreen
            )
        )
        fragment.binding.moreIcon.setImageResource(R.drawable.more_horizgreen)
        val imageView: View? = fragment.iconView
        // Passes when iconView is null, so the reset runs even when nothing was selected.
        if (!(imageView != null && imageView.id == fragment.binding.moreIcon.id)) {
            safeExecuteWithConfirmation(
                null,
                DigitalPreviousOptionResetAction(
                    fragment
                ),
                3
            )
        }
        fragment.iconView = fragment.binding.moreIcon
        fragment.labelView = fragment.binding.moreText
        safeExecuteWithConfirmation(
            null,
            DigitalMoreOptionsOpenAction(
                fragment
            ),
            3
        )

    }


}
