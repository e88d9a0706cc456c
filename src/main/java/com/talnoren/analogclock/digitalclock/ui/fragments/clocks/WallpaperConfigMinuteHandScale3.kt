package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig

/**
 * Same effect as WallpaperConfigMinuteHandScale0: sets WallpaperConfig.minuteHandScale unchanged.
 */
object WallpaperConfigMinuteHandScale3: (Float) -> Unit {
    override fun invoke(p1: Float) {
        WallpaperConfig.minuteHandScale = p1
    }
}
