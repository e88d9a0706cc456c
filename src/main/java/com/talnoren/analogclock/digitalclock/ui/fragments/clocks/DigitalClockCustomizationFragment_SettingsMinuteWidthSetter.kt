/*
 * Function object taking one argument, casting it to Float and storing it in
 * ClockSettings.minuteHandWidth before returning Unit; other argument types throw
 * ClassCastException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_SettingsMinuteWidthSetter : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val width = value as Float
        ClockSettings.minuteHandWidth = width
        return Unit
    }

}
