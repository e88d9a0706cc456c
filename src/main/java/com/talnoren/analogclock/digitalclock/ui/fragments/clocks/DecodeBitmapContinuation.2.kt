package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.dalletro.ClockCatalog
import state.AppState

/**
 * Decodes the file at path, then scales it with fragment.scaleBitmap and
 * ClockCatalog.scaleToScreen, keeping the result in AppState.
 */
class DecodeBitmapContinuation(private val fragment: EmojiClockCustomizationFragment, private val path: String) {
    operator fun invoke(): Bitmap? {
        val original = BitmapFactory.decodeFile(path)
        // A file that cannot be decoded returns null and leaves AppState.scaledBackground
        // unchanged.
        if (original != null) {
            val scaled = fragment.scaleBitmap(original, 2000)
            AppState.scaledBackground = ClockCatalog.scaleToScreen(scaled, fragment.requireContext())
            return AppState.scaledBackground
        }
        return null
    }
}
