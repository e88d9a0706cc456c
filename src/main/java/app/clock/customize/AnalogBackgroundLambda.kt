/*
 * Zero-argument callback that opens the analog fragment's clock sheet and then passes two
 * background-customize event names to its logEvent.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogBackgroundLambda(private val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showClockSheet()
        fragment.logEvent("emoji_statc_clok_style_cutmze_background", "analog_clock_style_customize_background")
    }
}
