/*
 * Restores the neon fragment's date label color and calendar icon whenever the bottom sheet is
 * collapsed or hidden, and ignores slide progress.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockSheetCallback(private val fragment: NeonClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {}
    override fun onStateChanged(view: View, i: Int) {
        with(fragment) {
            // Both states apply the same black label and calendar icon. Expanded, dragging and
            // settling states leave the views unchanged.
            when (i) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.dateLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.black
                        )
                    )
                    binding.dateIcon.setImageResource(R.drawable.calendar_month)
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    binding.dateLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.black
                        )
                    )
                    binding.dateIcon.setImageResource(R.drawable.calendar_month)
                }
            }
        }
    }
}
