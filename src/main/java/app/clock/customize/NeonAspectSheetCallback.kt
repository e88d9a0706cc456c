/*
 * Resets the size tab's label to black and its icon to aspect_ratio when the attached sheet
 * becomes hidden or collapsed. Expanded, dragging and settling states and all sliding leave the
 * tab unchanged.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonAspectSheetCallback(
    val fragment: NeonClockCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        when (newState) {

            // Hidden and collapsed apply the same reset, so the tab looks the same whichever way
            // the sheet closes.
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.sizeLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.sizeIcon.setImageResource(R.drawable.aspect_ratio)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.sizeLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                fragment.binding.sizeIcon.setImageResource(R.drawable.aspect_ratio)
            }

        }

    }
}
