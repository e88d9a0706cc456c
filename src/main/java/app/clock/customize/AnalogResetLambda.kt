/*
 * A zero-argument callback that, when invoked, hides the analog fragment's bottom sheet.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogResetLambda(val fragment: AnalogCustomizationFragment): Function0<Unit> {
    override fun invoke() {
        fragment.hideBottomSheet()
    }
}
