/*
 * Singleton float callback that writes each value it receives straight into
 * WallpaperConfig.hourHandScale, with no range check.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig
import kotlin.jvm.internal.Lambda

object WallpaperHourScaleSetter1 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        WallpaperConfig.hourHandScale = v
    }
}
