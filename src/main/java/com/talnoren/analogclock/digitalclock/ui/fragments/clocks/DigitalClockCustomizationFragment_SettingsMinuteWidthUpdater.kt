/*
 * One-argument function object that casts its input to Float, writes it into
 * ClockSettings.minuteHandWidth and returns Unit; a non-Float input makes the cast throw.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_SettingsMinuteWidthUpdater : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val width = value as Float
        ClockSettings.minuteHandWidth = width
        return Unit
    }

}
