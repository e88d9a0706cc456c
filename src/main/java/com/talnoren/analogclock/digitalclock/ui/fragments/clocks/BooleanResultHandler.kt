/*
 * Holds two permission-result callbacks, one for each customization fragment. Both open app
 * settings on true, but on false each resets a different AppState flag.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import state.AppState

// Opens the app settings on a true result, otherwise clears the pending flag
class BooleanResultHandler(private val fragment: AnalogCustomizationFragment) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            fragment.openAppSettings()
        } else {
            AppState.isPermissionPending = false
        }
    }
}

/**
 * Unlike BooleanResultHandler, a false result here resets AppState.isProcessing, not
 * isPermissionPending.
 */
class EmojiBooleanResultHandler(private val fragment: EmojiClockCustomizationFragment) : (Boolean) -> Unit {
    override operator fun invoke(result: Boolean) {
        if (result) { fragment.openAppSettings() }
        else { AppState.isProcessing = false }
    }
}
