/*
 * Collapses the neon fragment's bottom sheet and clears both the selected icon and the selected
 * tab label fields.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonResetLambda2(private val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.collapseBottomSheet()
        fragment.selectedIcon = null
        fragment.selectedTabLabel = null
    }
}
