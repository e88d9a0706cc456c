/*
 * Singleton (Float) -> Unit that stores its argument unchanged in ClockSettings.minuteHandWidth,
 * overwriting the previous value.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings
import kotlin.jvm.internal.Lambda

object MinuteHandWidthSetter2 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockSettings.minuteHandWidth = v
    }
}
