/*
 * Restyles the digital clock screen's footer when its bottom sheet settles closed. Both the
 * collapsed and the hidden state reset the footer text to black and the third action icon to the
 * more_horiz drawable.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

internal class DigitalClockBottomSheetCallback(
    private val fragment: DigitalClockCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored, and only settled state changes are handled.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as expanded or dragging, fall through and change nothing here.
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.footerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.actionIconThree.setImageResource(R.drawable.more_horiz)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.footerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.actionIconThree.setImageResource(R.drawable.more_horiz)
            }
        }
    }
}
