/*
 * Writes the received float into ClockSettings.hourHandWidth; a null value throws
 * NullPointerException.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.dalletro.ClockSettings

object TertiaryFloatSetterGFour : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        ClockSettings.hourHandWidth = value!!
    }
}
