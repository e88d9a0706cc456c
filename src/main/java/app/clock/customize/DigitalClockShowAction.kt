/*
 * A zero-argument callback that calls resetIcons on the digital clock customization fragment each
 * time it is invoked.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockShowAction(
    private val fragment: DigitalClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.resetIcons()
    }
}
