/*
 * Bottom sheet callback for the edge clock screen. Whenever the sheet collapses or hides, it
 * resets the position tab's text to black and its icon to the default position drawable.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class EdgeSheetCallback(
    private val fragment: EdgeClockCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(v: View, newState: Int) {
        // Only the collapsed and hidden states are handled, and both apply the same reset.
        // Expanded, dragging, settling and half-expanded states leave the tab unchanged.
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.positionText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.positionIcon.setImageResource(R.drawable.position)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.positionText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.positionIcon.setImageResource(R.drawable.position)
            }
        }
    }

    /**
     * Slide progress is ignored; only the sheet's settled states affect the tab.
     */
    override fun onSlide(v: View, slideOffset: Float) {
    }
}
