/*
 * Wraps DigitalClockCustomizationFragment.hideBottomSheet in a () -> Unit object, so it can be
 * invoked later as a callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

internal class DigitalResetLambda(private val fragment: DigitalClockCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.hideBottomSheet()
    }
}
