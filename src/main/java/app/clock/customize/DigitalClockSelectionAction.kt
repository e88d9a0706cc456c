/*
 * Handles selection of the third action icon in the digital customization fragment. If that icon
 * is already selected, it runs the refresh action and clears the selection instead. Otherwise it
 * colors the icon and footer green, runs the pick action when needed, stores the icon and label as
 * the new selection and opens the sheet.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import app.dalletro.withTryCatch

class DigitalClockSelectionAction(val fragment: DigitalClockCustomizationFragment) :
    Function0<Unit> {
    override fun invoke() {
        // If actionIconThree is already the selected icon, this branch runs refresh instead of
        // selection. Clearing both fields means the next call takes the selection path again.
        if (fragment.iconView == fragment.binding.actionIconThree) {
            withTryCatch(
                block = DigitalRefreshAction(
                    fragment
                )
            )
            fragment.iconView = null
            fragment.labelView = null
            return
        }
        fragment.binding.footerText.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.mygreen
            )
        )
        fragment.binding.actionIconThree.setImageResource(R.drawable.more_horizgreen)
        val imageView: View? = fragment.iconView
        // The check is by id, so the pick action is skipped only when the stored view shares
        // actionIconThree's id. A null selection always runs it.
        if (!(imageView != null && imageView.id == fragment.binding.actionIconThree.id)) {
            withTryCatch(
                block = DigitalPickLambda(
                    fragment
                )
            )
        }
        // The fields are set before DigitalSheetAction runs, so that action sees the new
        // selection.
        fragment.iconView = fragment.binding.actionIconThree
        fragment.labelView = fragment.binding.footerText
        withTryCatch(
            block = DigitalSheetAction(
                fragment
            )
        )

    }


}
