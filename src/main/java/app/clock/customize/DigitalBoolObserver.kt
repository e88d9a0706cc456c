/*
 * Observer for a boolean signal that refreshes the digital clock fragment's state on true and does
 * nothing on false.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalBoolObserver(
    private val fragment: DigitalClockCustomizationFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.refreshClockState()
        }
    }
}
