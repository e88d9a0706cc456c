/*
 * Saves the analog clock state through saveClockState each time it is invoked as a no-argument
 * function.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogUpdateAction(val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.saveClockState()
    }
}
