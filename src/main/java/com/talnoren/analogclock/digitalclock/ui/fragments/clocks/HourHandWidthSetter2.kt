/*
 * Singleton (Float) -> Unit that stores its argument unchanged in ClockSettings.hourHandWidth,
 * overwriting the previous value.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object HourHandWidthSetter2 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockSettings.hourHandWidth = v
    }
}
