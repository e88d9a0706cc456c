/*
 * A zero-argument callback that runs a new NeonStyleApplyAction for its fragment through
 * withTryCatch each time it is invoked.
 */
package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockApplyLauncher(
    private val fragment: NeonClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        withTryCatch(block = NeonStyleApplyAction(fragment))
    }
}
