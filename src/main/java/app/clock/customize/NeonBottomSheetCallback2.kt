/*
 * Bottom sheet callback for the neon clock screen that restores the date tab's default look, a
 * black label and the plain calendar icon, once the sheet is hidden or collapsed. Slide offsets
 * are ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBottomSheetCallback2(private val fragment: NeonClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Expanded, dragging, settling and any other states leave the date tab's colors and icon
        // untouched, so only a closing sheet resets them.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.dateLabel.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.black)
                )
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.dateLabel.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.black)
                )
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }
        }
    }
}
