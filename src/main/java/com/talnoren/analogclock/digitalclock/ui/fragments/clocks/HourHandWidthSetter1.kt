/*
 * Singleton float callback that writes each value it receives straight into
 * ClockSettings.hourHandWidth, with no range check.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object HourHandWidthSetter1 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockSettings.hourHandWidth = v
    }
}
