/*
 * Zero-argument callback that, when invoked, makes the analog customization fragment reset its
 * selection views.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogApplyLambda(private val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.resetSelectionViews()
    }
}
