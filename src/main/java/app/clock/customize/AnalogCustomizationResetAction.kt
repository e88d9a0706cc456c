/*
 * Wraps the fragment's checkPermissionAndApply as a Function0, so it can be passed as a block.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogCustomizationResetAction(val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.checkPermissionAndApply()
    }
}
