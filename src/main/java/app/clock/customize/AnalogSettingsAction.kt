/*
 * Opens the fragment's date and time dialog, then passes two event names, one for the emoji static
 * style and one for the analog style, to logEvent.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSettingsAction(
    private val fragment: AnalogCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showDateTimeDialog()
        fragment.logEvent(
            "emoji_static_clock_style_customize_date_time",
            "analog_clock_style_customize_date_time"
        )
    }
}
