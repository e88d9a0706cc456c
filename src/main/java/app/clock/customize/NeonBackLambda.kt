/*
 * Callback that runs the fragment's back-pressed callback only while the fragment is added, but
 * logs the back event in every case.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBackLambda(private val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.isAdded) {
            fragment.backPressedCallback.handleOnBackPressed()
        }
        fragment.logEvent("neon_clock_style_customize_back")
    }
}
