/*
 * Wraps the fragment's hideBottomSheet call in a () -> Unit object, so it can be invoked later as
 * a callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

internal class AnalogRefreshLambda(private val fragment: AnalogCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.hideBottomSheet()
    }
}
