package app.clock.customize

import android.view.View
import app.compat.ColorResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiSheetCallback(val fragment: EmojiClockCustomizationFragment) : BottomSheetBehavior.c_2() {
    override fun b(view: View) {
    }

    /**
     * States 4 and 5 get identical handling: the label turns black and the icon becomes
     * more_horiz. Every other state leaves both untouched.
     */
    override fun c(state: Int, view: View) {
        val fragment = this.fragment
        if (state != 4) {
            if (state == 5) {
                val binding = fragment.binding
                val context = fragment.requireContext()
                val colorResources = ColorResources
                val color = ColorResources.ColorCompat.getColor(context, R.color.black)
                binding.moreLabel.setTextColor(color)
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }
        } else {
            val binding = fragment.binding
            val context = fragment.requireContext()
            val colorResources = ColorResources
            val color = ColorResources.ColorCompat.getColor(context, R.color.black)
            binding.moreLabel.setTextColor(color)
            fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
        }
    }
}
