/*
 * Writes the received float into WallpaperConfig.minuteHandScale; a null value throws
 * NullPointerException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.WallpaperConfig

object SecondaryFloatSetterH : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        WallpaperConfig.minuteHandScale = value!!
    }
}
