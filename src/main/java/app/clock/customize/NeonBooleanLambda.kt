/*
 * Takes a boolean result and opens the app settings screen only when it is true; false does
 * nothing.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBooleanLambda(private val fragment: NeonClockCustomizationFragment) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            fragment.openAppSettings()
        }
    }
}
