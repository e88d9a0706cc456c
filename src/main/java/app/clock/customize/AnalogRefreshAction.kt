/*
 * A no-argument function object that resets the analog customization fragment's selection views
 * each time it is invoked.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogRefreshAction(val fragment: AnalogCustomizationFragment): () -> Unit {

    override fun invoke() {
        fragment.resetSelectionViews()
    }
}
