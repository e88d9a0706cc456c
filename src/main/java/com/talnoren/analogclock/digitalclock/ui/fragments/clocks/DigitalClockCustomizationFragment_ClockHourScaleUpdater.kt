/*
 * Function object that casts its single argument to Float, writes it to ClockConfig.hourHandScale
 * and returns Unit; other types throw ClassCastException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_ClockHourScaleUpdater : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val scale = value as Float
        ClockConfig.hourHandScale = scale
        return Unit
    }

}
