/*
 * Restores the neon screen's "more" control when its bottom sheet settles. State 4
 * (STATE_COLLAPSED) and state 5 (STATE_HIDDEN) both set the label text to black and the icon to
 * more_horiz. Every other state, such as dragging, settling or expanded, leaves them unchanged.
 * onSlide is empty because only final states matter here.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBottomSheetCallback(val fragment: NeonClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Left empty. BottomSheetCallback declares this method abstract, so it must be overridden.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val fragment = fragment
        when (newState) {
            4 -> {
                fragment.binding.moreLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }
            5 -> {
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
