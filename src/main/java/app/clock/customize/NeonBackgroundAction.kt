package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

/**
 * Resets the neon clock background and logs the event.
 */
class NeonBackgroundAction(
    val fragment: NeonClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        // The reset runs before the log call, so a throw from resetBackground means the event is
        // not logged.
        fragment.showImageSourceSheet()
        fragment.logEvent("neon_clock_style_customize_background")
    }
}
