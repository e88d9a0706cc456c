package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.dalletro.ClockCatalog
import state.AppState

class DecodeBitmapCoroutine(private val fragment: TextClockCustomizationFragment, private val path: String) {

    /**
     * Returns null when the file can't be decoded, leaving AppState.scaledBackground unchanged;
     * otherwise the result is cached there and returned.
     */
    suspend fun decodeAndReturnBitmap(): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path)
        return if (bitmap != null) {
            // Scaled with a limit of 2000 first, then fitted to the screen.
            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            val context = fragment.requireContext()
            AppState.scaledBackground = ClockCatalog.scaleToScreen(scaledBitmap, context)
            AppState.scaledBackground
        } else {
            null
        }
    }
}
