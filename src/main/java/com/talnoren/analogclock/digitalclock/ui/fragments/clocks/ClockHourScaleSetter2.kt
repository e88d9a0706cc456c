/*
 * Singleton (Float) -> Unit that stores its argument unchanged in ClockConfig.hourHandScale,
 * overwriting the previous value.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig
import kotlin.jvm.internal.Lambda

object ClockHourScaleSetter2 : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(v: Float) {
        ClockConfig.hourHandScale = v
    }
}
