/*
 * Resets the date tab's label to black and its icon to calendar_month whenever the attached sheet
 * becomes hidden or collapsed. Expanded, dragging and settling states leave the tab as it is, and
 * sliding is ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSheetStateCallback(
    val fragment: NeonClockCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Both closed states share one reset, so the tab matches whichever way the sheet was
            // dismissed.
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.dateLabel.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.black)
                )
                fragment.binding.dateIcon.setImageResource(
                    R.drawable.calendar_month
                )
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.dateLabel.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.black)
                )
                fragment.binding.dateIcon.setImageResource(
                    R.drawable.calendar_month
                )
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
