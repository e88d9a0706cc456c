/*
 * Function object taking one argument, casting it to Float and storing it in
 * WallpaperConfig.hourHandScale before returning Unit; other argument types throw
 * ClassCastException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig
import kotlin.jvm.internal.Lambda

object DigitalClockCustomizationFragment_WallpaperHourScaleUpdater : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val scale = value as Float
        WallpaperConfig.hourHandScale = scale
        return Unit
    }

}
