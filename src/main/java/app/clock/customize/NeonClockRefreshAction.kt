/*
 * Wraps the fragment's applyClockIfPermitted call as a () -> Unit function object for callers that
 * take a plain callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockRefreshAction(
    private val fragment: NeonClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.applyClockIfPermitted()
    }
}
