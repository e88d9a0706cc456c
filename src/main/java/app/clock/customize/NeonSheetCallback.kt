/*
 * Resets the neon fragment's date control when its bottom sheet collapses or hides: the date label
 * turns black and the icon becomes calendar_month. Slide events are ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSheetCallback(val fragment: NeonClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
    }

    override fun onStateChanged(view: View, state: Int) {
        val fragment = this.fragment
        // 4 is STATE_COLLAPSED and 5 is STATE_HIDDEN, and both run the same reset. Expanded (3),
        // dragging and settling states leave the control as it is.
        if (state != 4) {
            if (state == 5) {
                val binding = fragment.binding
                val context = fragment.requireContext()
                val color = ContextCompat.getColor(context, R.color.black)
                binding.dateLabel.setTextColor(color)
                fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }
        } else {
            val binding = fragment.binding
            val context = fragment.requireContext()
            val color = ContextCompat.getColor(context, R.color.black)
            binding.dateLabel.setTextColor(color)
            fragment.binding.dateIcon.setImageResource(R.drawable.calendar_month)
        }
    }
}
