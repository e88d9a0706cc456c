/*
 * Runs the fragment's resetSelectionViews when invoked, so it can be passed where a no-argument
 * function is expected.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogRedrawAction(val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.resetSelectionViews()
    }
}
