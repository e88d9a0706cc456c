/*
 * Singleton function object whose invoke copies the given float, unclamped, into
 * ClockSettings.hourHandWidth and returns nothing.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object HourHandWidthSetter3 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockSettings.hourHandWidth = v
    }
}
