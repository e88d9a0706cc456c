/*
 * Function object that, when invoked, asks the given fragment to save its clock state.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogResetCallback(private val fragment: AnalogCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.saveClockState()
    }
}
