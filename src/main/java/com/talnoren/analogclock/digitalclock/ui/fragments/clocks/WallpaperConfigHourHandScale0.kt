package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig

/**
 * Writes the given value to WallpaperConfig.hourHandScale with no range check.
 */
object WallpaperConfigHourHandScale0: (Float) -> Unit {
    override fun invoke(p1: Float) {
        WallpaperConfig.hourHandScale = p1
    }
}
