package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

/**
 * A second tap on the selected vector icon restores defaults and clears the selection; otherwise
 * the icon is highlighted and its settings open.
 */
class DigitalClockDefaultAction(private val frag: DigitalClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (frag.iconView == frag.binding.vectorIcon) {
            withTryCatch { frag.defaultSettings() }
            frag.iconView = null
            frag.textView = null
        } else {
            frag.binding.vectorText.setTextColor(ContextCompat.getColor(frag.requireContext(), R.color.mygreen))
            frag.binding.vectorIcon.setImageResource(R.drawable.vectorgreen)
            // Date settings reload only when no option or a different one was active, which is
            // checked before iconView is reassigned.
            if (frag.iconView == null || frag.iconView?.id != frag.binding.vectorIcon.id) {
                withTryCatch { frag.clockDateSettings("digital_clock") }
            }
            frag.iconView = frag.binding.vectorIcon
            frag.textView = frag.binding.vectorText
            withTryCatch { frag.dateTimeSettings("digital_clock") }
        }

    }
}
