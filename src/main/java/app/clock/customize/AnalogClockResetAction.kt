/*
 * Hides the fragment's bottom sheet, then nulls its iconView and labelView, as a no-argument
 * Function0 callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogClockResetAction(
    private val fragment: AnalogCustomizationFragment
) : Function0<Unit> {
    override fun invoke(): Unit = with(fragment) {
        hideBottomSheet()
        iconView = null
        labelView = null
    }
}
