/*
 * Handles a boolean toggle: true opens the app settings through the fragment, and false clears the
 * shared AppState.isRequested flag.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import state.AppState

class WallpaperToggleHandler(
    private val fragment: DigitalClockCustomizationFragment
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        if (isEnabled) {
            fragment.openAppSettings()
        } else {
            AppState.isRequested = false
        }
    }
}
