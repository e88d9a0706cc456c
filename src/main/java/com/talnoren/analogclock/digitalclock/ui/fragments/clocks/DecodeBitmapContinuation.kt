package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import state.AppState
import app.dalletro.ClockCatalog

// Decodes the image file, scales it and stores the result in AppState
class DecodeBitmapContinuation(private val fragment: AnalogCustomizationFragment, private val imagePath: String) {

    /**
     * Returns null and leaves AppState.backgroundBitmap unchanged when the file cannot be decoded;
     * otherwise it applies the 2000 limit, then fits to screen.
     */
    fun invoke(): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(imagePath)

        if (bitmap != null) {
            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            val scaledToScreen = ClockCatalog.scaleToScreen(scaledBitmap, fragment.requireContext())

            AppState.backgroundBitmap = scaledToScreen
            return scaledToScreen
        }
        return null
    }
}

/**
 * Decodes the file at path, then scales it with fragment.scaleBitmap and
 * ClockCatalog.scaleToScreen, keeping the result in AppState.
 */
class EmojiDecodeBitmapContinuation(private val fragment: EmojiClockCustomizationFragment, private val path: String) {
    operator fun invoke(): Bitmap? {
        val original = BitmapFactory.decodeFile(path)
        // A file that cannot be decoded returns null and leaves AppState.backgroundBitmap
        // unchanged.
        if (original != null) {
            val scaled = fragment.scaleBitmap(original, 2000)
            AppState.backgroundBitmap = ClockCatalog.scaleToScreen(scaled, fragment.requireContext())
            return AppState.backgroundBitmap
        }
        return null
    }
}
