/*
 * Wraps the fragment's resetSelectionViews call as a () -> Unit function object for callers that
 * take a plain callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogCustomizationLambda(
    private val fragment: AnalogCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.resetSelectionViews()
    }
}
