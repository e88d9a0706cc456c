/*
 * Wraps the neon fragment's applyClockIfPermitted call as a no-argument function object.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonRefreshAction2(private val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.applyClockIfPermitted()
    }
}
