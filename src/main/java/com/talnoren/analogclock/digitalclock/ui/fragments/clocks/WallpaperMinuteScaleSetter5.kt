/*
 * Stateless singleton callback: invoking it with a float sets WallpaperConfig.minuteHandScale to
 * exactly that value.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig
import kotlin.jvm.internal.Lambda

object WallpaperMinuteScaleSetter5 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        WallpaperConfig.minuteHandScale = v
    }
}
