/*
 * Hides the digital fragment's bottom sheet, then clears its selected icon and label references so
 * no tab stays marked.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalResetStateAction(private val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.hideBottomSheet()
        fragment.iconView = null
        fragment.labelView = null
    }
}
