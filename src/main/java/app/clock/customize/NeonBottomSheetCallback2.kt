package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBottomSheetCallback2(private val fragment: NeonClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun b(bottomSheet: View) {
    }

    /**
     * Both hidden and collapsed states restore the calendar tab to black text and its default
     * icon. Other states leave the tab as it is.
     */
    override fun c(newState: Int, bottomSheet: View) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.getBinding().calendarText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.black)
                )
                fragment.getBinding().calendarIcon.setImageResource(R.drawable.calendar_month)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.getBinding().calendarText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.black)
                )
                fragment.getBinding().calendarIcon.setImageResource(R.drawable.calendar_month)
            }
        }
    }
}
