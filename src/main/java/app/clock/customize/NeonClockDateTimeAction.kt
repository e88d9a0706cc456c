/*
 * Runs as a no-argument callback that opens the neon fragment's customization sheet and then logs
 * the date-time event.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockDateTimeAction(private val fragment: NeonClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCustomizationSheet()
        fragment.logEvent("neon_clock_style_customize_date_time")
    }
}
