package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import state.AppState
import app.dalletro.ClockCatalog

// Decodes the image file, scales it and stores the result in AppState
class DecodeBitmapContinuation(private val fragment: AnalogCustomizationFragment, private val imagePath: String) {

    /**
     * Returns null and leaves AppState.clockBitmap unchanged when the file cannot be decoded;
     * otherwise it applies the 2000 limit, then fits to screen.
     */
    fun invoke(): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(imagePath)

        if (bitmap != null) {
            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            val scaledToScreen = ClockCatalog.scaleToScreen(scaledBitmap, fragment.requireContext())

            AppState.clockBitmap = scaledToScreen
            return scaledToScreen
        }
        return null
    }
}
