/*
 * Function object that, when invoked, asks the digital clock customization fragment to hide its
 * bottom sheet.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalRefreshAction(val fragment: DigitalClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideBottomSheet()
    }

}
