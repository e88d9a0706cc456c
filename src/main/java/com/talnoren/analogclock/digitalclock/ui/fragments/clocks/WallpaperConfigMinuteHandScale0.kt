package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig

/**
 * Writes the given value to WallpaperConfig.minuteHandScale with no range check.
 */
object WallpaperConfigMinuteHandScale0: (Float) -> Unit {
    override fun invoke(p1: Float) {
        WallpaperConfig.minuteHandScale = p1
    }
}
