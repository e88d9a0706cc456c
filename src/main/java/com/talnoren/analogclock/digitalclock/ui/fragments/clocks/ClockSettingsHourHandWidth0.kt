/*
 * Function object that writes each received float into ClockSettings.hourHandWidth, overwriting
 * it.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings

object ClockSettingsHourHandWidth0: (Float) -> Unit {
    override fun invoke(it: Float) {
        ClockSettings.hourHandWidth = it
    }
}
