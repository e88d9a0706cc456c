/*
 * Wraps the neon fragment's saveClockSettings call in a () -> Unit object, so it can be invoked
 * later as a callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonApplyLambda(private val fragment: NeonClockCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.saveClockSettings()
    }
}
