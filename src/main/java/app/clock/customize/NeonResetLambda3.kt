/*
 * Wraps the neon fragment's collapseBottomSheet call in a () -> Unit object, so it can be invoked
 * later.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonResetLambda3(private val fragment: NeonClockCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.collapseBottomSheet()
    }
}
