/*
 * One-argument function object that casts its argument to Float, stores it in
 * ClockConfig.hourHandScale and returns Unit; non-Float arguments throw.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_ClockHourScaleSetter : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val scale = value as Float
        ClockConfig.hourHandScale = scale
        return Unit
    }

}
