/*
 * Holds a fragment and an image path; invoking it suspends while the fragment's loadBitmap loads
 * that path.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

class ActivityResultContinuation(private val fragment: EmojiClockCustomizationFragment, private val path: String) {
    suspend operator fun invoke() { fragment.loadBitmap(path) }
}
