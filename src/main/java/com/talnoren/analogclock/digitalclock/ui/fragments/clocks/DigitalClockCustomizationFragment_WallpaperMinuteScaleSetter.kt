/*
 * One-argument function object that casts its argument to Float, assigns it to
 * WallpaperConfig.minuteHandScale and returns Unit; a non-Float argument makes the cast throw.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_WallpaperMinuteScaleSetter : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val scale = value as Float
        WallpaperConfig.minuteHandScale = scale
        return Unit
    }

}
