package app.clock.customize

import android.view.View
import app.compat.ColorResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

/**
 * States 4 and 5 both turn the label black and reset the icon to calendar_month; other states
 * change nothing.
 */
class NeonSheetCallback(val fragment: NeonClockCustomizationFragment) : BottomSheetBehavior.c_2() {
    override fun b(view: View) {
    }

    override fun c(state: Int, view: View) {
        val fragment = this.fragment
        if (state != 4) {
            if (state == 5) {
                val binding = fragment.binding
                val context = fragment.requireContext()
                val colorResources = ColorResources
                val color = ColorResources.ColorCompat.getColor(context, R.color.black)
                binding.label.setTextColor(color)
                fragment.binding.icon.setImageResource(R.drawable.calendar_month)
            }
        } else {
            val binding = fragment.binding
            val context = fragment.requireContext()
            val colorResources = ColorResources
            val color = ColorResources.ColorCompat.getColor(context, R.color.black)
            binding.label.setTextColor(color)
            fragment.binding.icon.setImageResource(R.drawable.calendar_month)
        }
    }
}
