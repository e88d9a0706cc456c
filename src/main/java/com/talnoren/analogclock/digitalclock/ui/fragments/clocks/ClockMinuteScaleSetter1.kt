/*
 * Singleton float callback that writes each value it receives straight into
 * ClockConfig.minuteHandScale, with no range check.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig
import kotlin.jvm.internal.Lambda

object ClockMinuteScaleSetter1 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockConfig.minuteHandScale = v
    }
}
