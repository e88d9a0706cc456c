/*
 * Singleton function object whose invoke copies the given float, unclamped, into
 * ClockSettings.minuteHandWidth and returns nothing.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object MinuteHandWidthSetter3 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockSettings.minuteHandWidth = v
    }
}
