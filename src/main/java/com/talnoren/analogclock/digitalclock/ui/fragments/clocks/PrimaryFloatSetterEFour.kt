/*
 * Writes the received float into ClockConfig.hourHandScale; a null value throws
 * NullPointerException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockConfig

object PrimaryFloatSetterEFour : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        ClockConfig.hourHandScale = value!!
    }
}
