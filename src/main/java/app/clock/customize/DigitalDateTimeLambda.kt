/*
 * Callback that shows the digital clock fragment's date-time dialog and then passes the matching
 * event name to logEvent.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalDateTimeLambda(private val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showDateTimeDialog()
        fragment.logEvent("digital_clock_style_customize_Date_time")
    }
}
