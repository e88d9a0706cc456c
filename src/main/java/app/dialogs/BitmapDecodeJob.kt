package app.dialogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.dalletro.ClockCatalog
import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment

class BitmapDecodeJob(
    private val fragment: GalleryImagesFragment,
    private val filePath: String
) {
    /**
     * Returns null when decodeFile cannot read the path. The result is scaled twice and stored in
     * AppState.backgroundBitmap as well as returned.
     */
    fun execute(): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(filePath)
        val scaled = fragment.scaleBitmap(bitmap, 2000)
        val screen = ClockCatalog.scaleToScreen(scaled, fragment.context ?: return null)
        AppState.backgroundBitmap = screen
        return screen
    }
}
