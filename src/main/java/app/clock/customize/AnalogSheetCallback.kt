package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSheetCallback(val fragment: AnalogCustomizationFragment): BottomSheetBehavior.c_2(){
    /**
     * Left empty, so only state changes in c update the header.
     */
    override fun b(bottomSheet: View) {

    }

    /**
     * Collapsed and hidden both restore the black title and the default more icon. Other states
     * leave the header unchanged.
     */
    override fun c(newState: Int, bottomSheet: View) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)

            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)

            }
        }
    }
}
