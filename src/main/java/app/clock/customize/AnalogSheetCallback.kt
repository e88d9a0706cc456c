/*
 * Listens to a bottom sheet's state changes and restores the fragment's "more" label and icon to
 * their default look. onSlide does nothing, so only settled states affect the UI.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSheetCallback(val fragment: AnalogCustomizationFragment): BottomSheetBehavior.BottomSheetCallback(){
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Collapsed and hidden both reset the text to black and the icon to more_horiz. Any other
        // state, such as expanded, leaves them unchanged.
        when (newState) {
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
}
