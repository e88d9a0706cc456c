/*
 * A single-argument callback that calls getOverlayPermissionBaseFrag when it is given true; false
 * does nothing.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockVisibilityAction(
    private val fragment: TextClockCustomizationFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (value as Boolean) {
            fragment.getOverlayPermissionBaseFrag()
        }
    }
}
