/*
 * Runs as a no-argument callback that calls the analog fragment's resetSelectionViews.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogViewRefreshAction(private val fragment: AnalogCustomizationFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetSelectionViews()
    }
}
