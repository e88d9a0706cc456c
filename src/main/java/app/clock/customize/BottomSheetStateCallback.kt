/*
 * Resets the fragment's "more" label to black and its icon to more_horiz whenever the attached
 * bottom sheet settles collapsed or hidden, so the button looks idle again once the sheet is out
 * of the way.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class BottomSheetStateCallback(private val fragment: EdgeClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, i: Int) {
        // Any other state, such as expanded or dragging, leaves both views unchanged.
        when (i) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.moreText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.moreText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }
        }
    }

    override fun onSlide(view: View, slideOffset: Float) { }
}
