package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import state.AppState

/**
 * true opens the app settings; false clears AppState.isProcessing.
 */
class BooleanResultHandler(private val fragment: EmojiClockCustomizationFragment) : (Boolean) -> Unit {
    override operator fun invoke(result: Boolean) {
        if (result) { fragment.openAppSettings() }
        else { AppState.isProcessing = false }
    }
}
