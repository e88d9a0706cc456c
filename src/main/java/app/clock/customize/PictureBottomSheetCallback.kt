/*
 * Returns the picture screen's "more" tab to its unselected look when the bottom sheet closes.
 * States 4 and 5 are BottomSheetBehavior's STATE_COLLAPSED and STATE_HIDDEN. Both set the more
 * label to black and the icon to the plain more_horiz drawable. Dragging, settling, expanded and
 * other states leave the views as they are, and slide events are ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

class PictureBottomSheetCallback(private val fragment: PictureClockSingleCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != 4) {
            if (newState == 5) {

                val color = ContextCompat.getColor(fragment.requireContext(), R.color.black)
                fragment.binding.moreLabel.setTextColor(color)
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)

                return
            }
            return
        }

        val color = ContextCompat.getColor(fragment.requireContext(), R.color.black)
        fragment.binding.moreLabel.setTextColor(color)
        fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
