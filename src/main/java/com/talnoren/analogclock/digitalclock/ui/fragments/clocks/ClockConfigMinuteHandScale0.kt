/*
 * Function object that writes each received float into ClockConfig.minuteHandScale, overwriting
 * it.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig

object ClockConfigMinuteHandScale0: (Float) -> Unit {
    override fun invoke(p1: Float) {
        ClockConfig.minuteHandScale = p1
    }
}
