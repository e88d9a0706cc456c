/*
 * Wraps the fragment's checkPermissionAndApply call in a () -> Unit object, so a callback holder
 * can trigger it later.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

internal class AnalogRefreshLambda2(private val fragment: AnalogCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.checkPermissionAndApply()
    }
}
