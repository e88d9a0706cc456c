/*
 * Wraps the fragment's applyWithOverlayPermission call as a () -> Unit function object for callers
 * that take a plain callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockRefreshAction(
    private val fragment: DigitalClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.applyWithOverlayPermission()
    }
}
