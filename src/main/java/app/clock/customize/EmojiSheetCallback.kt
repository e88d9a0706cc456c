/*
 * Resets the emoji fragment's "more" control when its bottom sheet collapses or hides: the text
 * turns black and the icon becomes more_horiz. Slide events are ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiSheetCallback(val fragment: EmojiClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
    }

    override fun onStateChanged(view: View, state: Int) {
        val fragment = this.fragment
        // 4 and 5 are STATE_COLLAPSED and STATE_HIDDEN, and both run the same reset. Any other
        // state, such as 3 for expanded, changes nothing.
        if (state != 4) {
            if (state == 5) {
                val binding = fragment.binding
                val context = fragment.requireContext()
                val color = ContextCompat.getColor(context, R.color.black)
                binding.moreText.setTextColor(color)
                fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
            }
        } else {
            val binding = fragment.binding
            val context = fragment.requireContext()
            val color = ContextCompat.getColor(context, R.color.black)
            binding.moreText.setTextColor(color)
            fragment.binding.moreIcon.setImageResource(R.drawable.more_horiz)
        }
    }
}
