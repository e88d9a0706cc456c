/*
 * Function object that writes each received float into ClockConfig.hourHandScale, overwriting it.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig

object ClockConfigHourHandScale1: (Float) -> Unit {
    override fun invoke(p1: Float) {
        ClockConfig.hourHandScale = p1
    }
}
