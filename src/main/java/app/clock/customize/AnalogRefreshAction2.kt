/*
 * A zero-argument callback that calls hideBottomSheet on the analog customization fragment.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogRefreshAction2(
    private val fragment: AnalogCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideBottomSheet()
    }
}
