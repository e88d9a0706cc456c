/*
 * Function object that calls the neon fragment's applyClockIfPermitted when invoked.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonRefreshCallback(private val fragment: NeonClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.applyClockIfPermitted()
    }
}
