/*
 * Writes the received float into ClockConfig.minuteHandScale; a null value throws
 * NullPointerException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig

object PrimaryFloatSetterFFour : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        ClockConfig.minuteHandScale = value!!
    }
}
