package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig

/**
 * Same effect as WallpaperConfigHourHandScale0: sets WallpaperConfig.hourHandScale unchanged.
 */
object WallpaperConfigHourHandScale1: (Float) -> Unit {
    override fun invoke(p1: Float) {
        WallpaperConfig.hourHandScale = p1
    }
}
