/*
 * Wraps the digital fragment's applyWithOverlayPermission call as a no-argument function object.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalRefreshAction3(private val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.applyWithOverlayPermission()
    }
}
