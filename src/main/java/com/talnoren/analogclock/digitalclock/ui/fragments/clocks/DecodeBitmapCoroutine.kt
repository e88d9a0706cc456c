package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import state.AppState
import app.dalletro.ClockCatalog
import kotlinx.coroutines.CoroutineScope

// Decodes the image file, scales it and stores the result as the shared bitmap.
class DecodeBitmapCoroutine(
    private val fragment: DigitalClockCustomizationFragment,
    private val absolutePath: String
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        // decodeFile yields null for a missing or undecodable file, and the shared bitmap then
        // keeps its earlier value.
        val bitmap = BitmapFactory.decodeFile(absolutePath)
        if (bitmap != null) {
            val scaled = fragment.scaleBitmap(bitmap, 2000)
            // requireContext throws if the fragment is detached when this runs.
            val result = ClockCatalog.scaleToScreen(scaled, fragment.requireContext())
            AppState.decodedBitmap = result
            return result
        }
        return null
    }
}
