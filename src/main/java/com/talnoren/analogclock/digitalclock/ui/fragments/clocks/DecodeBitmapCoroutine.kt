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
            AppState.backgroundBitmap = result
            return result
        }
        return null
    }
}

public final class EdgeDecodeBitmapCoroutine(
    private val fragment: EdgeClockCustomizationFragment,
    private val path: String) : suspend (CoroutineScope) -> Bitmap?
{

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val decodedImage = BitmapFactory.decodeFile(path)
        // decodeFile returns null for a missing or undecodable file. In that case
        // AppState.backgroundBitmap keeps its old value and null is returned.
        return decodedImage?.let {
            val scaledImage = fragment.scaleBitmap(decodedImage, 2000)
            // requireContext throws if the fragment is already detached when this runs.
            AppState.backgroundBitmap = ClockCatalog.scaleToScreen(scaledImage, fragment.requireContext())
            AppState.backgroundBitmap
        }
    }

}

class TextDecodeBitmapCoroutine(private val fragment: TextClockCustomizationFragment, private val path: String) {

    /**
     * Returns null when the file can't be decoded, leaving AppState.backgroundBitmap unchanged;
     * otherwise the result is cached there and returned.
     */
    suspend fun decodeAndReturnBitmap(): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path)
        return if (bitmap != null) {
            // Scaled with a limit of 2000 first, then fitted to the screen.
            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            val context = fragment.requireContext()
            AppState.backgroundBitmap = ClockCatalog.scaleToScreen(scaledBitmap, context)
            AppState.backgroundBitmap
        } else {
            null
        }
    }
}
