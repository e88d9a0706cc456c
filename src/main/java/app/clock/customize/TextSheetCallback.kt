/*
 * Watches a bottom sheet on the text clock screen. When the sheet settles in the collapsed or
 * hidden state, the more tab's label becomes black and its icon becomes the more_horiz drawable.
 * Slides and other states, such as expanded or dragging, change nothing.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

internal class TextSheetCallback(private val fragment: TextClockCustomizationFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * The slide offset is ignored; only settled states are handled.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Restores the default tab look once the sheet is collapsed or hidden
        when (newState) {
            // Both branches are identical, so any change to the reset look must be made in each of
            // them.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.moreLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.moreLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }
        }
    }
}
