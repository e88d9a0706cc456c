/*
 * Bottom sheet callback for the neon customization screen that puts the date tab back to its
 * unselected look when the sheet closes. It sets the label to black and restores the calendar
 * icon. Dragging is ignored because onSlide does nothing.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBottomSheetStateListener(private val fragment: NeonClockCustomizationFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // The values 4 and 5 are BottomSheetBehavior.STATE_COLLAPSED and STATE_HIDDEN. Both
            // get the same reset, and every other state leaves the tab unchanged.
            4 -> {
                fragment.binding.dateLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }

            5 -> {
                fragment.binding.dateLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
