/*
 * One-argument function object that casts its argument to Float, assigns it to
 * ClockSettings.minuteHandWidth and returns Unit; a non-Float argument makes the cast throw.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_SettingsMinuteWidthHandler : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val width = value as Float
        ClockSettings.minuteHandWidth = width
        return Unit
    }

}
