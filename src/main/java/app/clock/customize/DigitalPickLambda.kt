/*
 * Wraps the fragment's resetIcons call in a () -> Unit object, so it can be stored and run later
 * as a callback.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

internal class DigitalPickLambda(private val fragment: DigitalClockCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.resetIcons()
    }
}
