package app.clock.customize

import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.dalletro.withTryCatch

/**
 * A second tap on the selected calendar icon calls earlier() and clears the selection; otherwise
 * the icon is highlighted and its date settings open.
 */
class CalendarSelectionAction(private val neonFragment: NeonClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (neonFragment.iconView == neonFragment.binding.calendarIcon) {
            withTryCatch { neonFragment.earlier() }
            neonFragment.iconView = null
            neonFragment.textView = null
        } else {
            neonFragment.binding.calendarText.setTextColor(ContextCompat.getColor(neonFragment.requireContext(), R.color.mygreen))
            neonFragment.binding.calendarIcon.setImageResource(R.drawable.calendar_monthgreen)
            // Date settings reload only when switching from no option or a different one, which is
            // checked before iconView is reassigned.
            if (neonFragment.iconView == null || neonFragment.iconView?.id != neonFragment.binding.calendarIcon.id) {
                withTryCatch { neonFragment.clockDateSettings("neon_clock") }
            }
            neonFragment.iconView = neonFragment.binding.calendarIcon
            neonFragment.textView = neonFragment.binding.calendarText
            withTryCatch { neonFragment.dateTimeSettings("neon_clock") }
        }
    }
}
