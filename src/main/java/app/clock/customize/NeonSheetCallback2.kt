/*
 * Watches a bottom sheet on the neon clock screen. When the sheet settles in the collapsed or
 * hidden state, the date tab's label becomes black and its icon becomes the calendar_month
 * drawable. Sliding and other states, such as expanded or dragging, leave the tab unchanged.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonSheetCallback2(private val fragment: NeonClockCustomizationFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * The slide offset is ignored; only settled state changes are acted on.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Restores the default tab look once the sheet is collapsed or hidden
        when (newState) {
            // The collapsed and hidden branches run identical code, so any change to the reset
            // look must be made in both.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.dateLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.dateLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }
        }
    }
}
