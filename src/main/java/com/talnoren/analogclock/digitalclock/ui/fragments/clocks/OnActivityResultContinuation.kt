/*
 * Suspending step that hands imagePath to the fragment's decodeBitmap when invokeSuspend is
 * called.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

class OnActivityResultContinuation(private val fragment: AnalogCustomizationFragment, private val imagePath: String) {
    suspend fun invokeSuspend() {
        fragment.decodeBitmap(imagePath)
    }
}
