package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogBottomSheetCallback(
    private val fragment: AnalogCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun b(view: View) {}

    /**
     * 4 and 5 match BottomSheetBehavior's collapsed and hidden states. Both return the resize tab
     * to black text and the plain icon. Other states leave it as is.
     */
    override fun c(state: Int, view: View) {
        when (state) {
            4 -> {
                fragment.getBinding().resizeText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.getBinding().resizeIcon.setImageResource(R.drawable.aspect_ratio)
            }
            5 -> {
                fragment.getBinding().resizeText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
                )
                fragment.getBinding().resizeIcon.setImageResource(R.drawable.aspect_ratio)
            }
        }
    }
}
