/*
 * Resets the analog customization fragment's resize control when its bottom sheet settles, by
 * turning the resize label black and restoring the aspect_ratio icon. Sliding is ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogBottomSheetCallback(
    private val fragment: AnalogCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {}

    override fun onStateChanged(view: View, state: Int) {
        when (state) {
            // 4 and 5 are BottomSheetBehavior's collapsed and hidden states. Both branches do the
            // same thing, and any other state leaves the views as they are.
            4 -> {
                fragment.binding.resizeText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.sizeIcon.setImageResource(R.drawable.aspect_ratio)
            }
            5 -> {
                fragment.binding.resizeText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.binding.sizeIcon.setImageResource(R.drawable.aspect_ratio)
            }
        }
    }
}
