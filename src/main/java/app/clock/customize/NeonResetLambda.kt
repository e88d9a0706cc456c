/*
 * A zero-argument callback that collapses, rather than hides, the neon fragment's bottom sheet.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonResetLambda(val fragment: NeonClockCustomizationFragment): Function0<Unit> {
    override fun invoke() {
        fragment.collapseBottomSheet()
    }

}
