/*
 * Works as a plain Boolean callback: true calls the fragment's openAppSettings, and false clears
 * the app-wide busy flag.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import state.AppState

class BooleanResultCallback(private val fragment: TextClockCustomizationFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        if (isEnabled) {
            fragment.openAppSettings()
        } else {
            AppState.isBusy = false
        }
    }
}
