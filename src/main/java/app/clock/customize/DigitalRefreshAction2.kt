/*
 * Runs resetIcons on the digital clock fragment when invoked as a no-argument function.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalRefreshAction2(val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.resetIcons()
    }
}
