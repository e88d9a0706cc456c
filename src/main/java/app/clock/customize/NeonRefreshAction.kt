package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonRefreshAction(val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        // Wraps hideBottomSheet as a Function0.
        fragment.collapseBottomSheet()
    }
}
