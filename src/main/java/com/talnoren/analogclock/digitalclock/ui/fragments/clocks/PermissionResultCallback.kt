/*
 * Handles a Boolean result: true opens the fragment's app settings, false sets
 * AppState.permissionGranted to false; non-Boolean results make the cast throw.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import kotlin.jvm.internal.Lambda
import state.AppState

class PermissionResultCallback(
    private val fragment: EdgeClockCustomizationFragment
) : Lambda<Any>(1), (Any) -> Any {


    override fun invoke(result: Any): Any {
        if (result as Boolean) {
            fragment.openAppSettings()
        } else {
            AppState.permissionGranted = false
        }
        return Unit
    }
}
