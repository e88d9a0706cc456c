/*
 * Watches a bottom sheet and resets the neon screen's date control to its unselected look, black
 * label text and the calendar_month icon, when the sheet collapses or hides. Other states and
 * slide progress are ignored.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSheetStateCallback2(
    private val fragment: NeonClockCustomizationFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {}
    /**
     * i is the new sheet state.
     */
    override fun onStateChanged(view: View, i: Int) {
        when {
            // Collapse and hide run the same reset, so the date tool looks inactive whichever way
            // the sheet is dismissed; expanding, dragging and settling change nothing.
            i == BottomSheetBehavior.STATE_COLLAPSED -> {
                val host = fragment
                host.binding.dateLabel.setTextColor(ContextCompat.getColor(host.requireContext(), R.color.black))
                host.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }

            i == BottomSheetBehavior.STATE_HIDDEN -> {
                val host = fragment
                host.binding.dateLabel.setTextColor(ContextCompat.getColor(host.requireContext(), R.color.black))
                host.binding.dateIcon.setImageResource(R.drawable.calendar_month)
            }

            else -> {}
        }
    }
}
