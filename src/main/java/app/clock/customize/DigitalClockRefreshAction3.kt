/*
 * Runs as a no-argument callback that shows the digital fragment's bottom sheet and then logs the
 * background event.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockRefreshAction3(private val fragment: DigitalClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBottomSheet()
        fragment.logEvent("digital_clock_style_customze_background")
    }
}
