/*
 * Calls the edge fragment's onToggled only when the switch becomes true. A false value does
 * nothing at all.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class EdgeToggleHandler(private val fragment: EdgeClockCustomizationFragment) : (Boolean) -> Unit {
    override fun invoke(is24Hour: Boolean) {
        if (is24Hour) {
            fragment.onToggled()
        }
    }
}
