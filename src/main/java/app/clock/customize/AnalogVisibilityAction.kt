/*
 * Runs the analog preview step only when given true; false does nothing.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogVisibilityAction(
    val fragment: AnalogCustomizationFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {

        if (p1) {
            AnalogPreviewAction(fragment).invoke()
        }
    }
}
