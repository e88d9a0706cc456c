/*
 * Holds a fragment and file path so that run can load that bitmap later.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

class ActivityResultCoroutine(private val fragment: TextClockCustomizationFragment, private val path: String) {
    suspend fun run() {
        fragment.loadBitmap(path)
    }
}
