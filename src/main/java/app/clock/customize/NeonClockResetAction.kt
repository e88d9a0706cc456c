/*
 * Wraps the fragment's updateSelectedIcon as a Function0, so it can be passed as a block.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockResetAction(val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.updateSelectedIcon()
    }
}
