package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.dalletro.ClockCatalog
import kotlinx.coroutines.CoroutineScope
import state.AppState

public final class DecodeBitmapCoroutine(
    private val fragment: EdgeClockCustomizationFragment,
    private val path: String) : suspend (CoroutineScope) -> Bitmap?
{

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val decodedImage = BitmapFactory.decodeFile(path)
        // decodeFile returns null for a missing or undecodable file. In that case
        // AppState.decodedBitmap keeps its old value and null is returned.
        return decodedImage?.let {
            val scaledImage = fragment.scaleBitmap(decodedImage, 2000)
            // requireContext throws if the fragment is already detached when this runs.
            AppState.decodedBitmap = ClockCatalog.scaleToScreen(scaledImage, fragment.requireContext())
            AppState.decodedBitmap
        }
    }

}
