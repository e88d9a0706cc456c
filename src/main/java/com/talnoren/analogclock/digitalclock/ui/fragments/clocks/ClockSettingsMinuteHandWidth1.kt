/*
 * Function object that writes each received float into ClockSettings.minuteHandWidth, overwriting
 * it.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings

object ClockSettingsMinuteHandWidth1: (Float) -> Unit {
    override fun invoke(it: Float) {
        ClockSettings.minuteHandWidth = it
    }
}
