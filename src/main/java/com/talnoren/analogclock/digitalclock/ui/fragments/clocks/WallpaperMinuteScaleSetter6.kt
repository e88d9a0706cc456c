/*
 * Singleton float setter for WallpaperConfig.minuteHandScale; NaN or negative inputs are stored as
 * given, since nothing checks them.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig
import kotlin.jvm.internal.Lambda

object WallpaperMinuteScaleSetter6 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        WallpaperConfig.minuteHandScale = v
    }
}
