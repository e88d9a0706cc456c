/*
 * A function object whose invocation collapses the neon customization fragment's bottom sheet.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockDismissAction(val fragment: NeonClockCustomizationFragment) : () -> Unit {

    override fun invoke() {
        fragment.collapseBottomSheet()
    }
}
