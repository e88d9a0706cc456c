package app.dialogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import state.AppState
import app.dalletro.ClockCatalog
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment
import java.util.concurrent.Callable

class DecodeBitmapCoroutine(private val fromAppImages: FromAppImagesFragment, private val galleryImage: String):
        Callable<Bitmap?> {

    override fun call(): Bitmap? {

        // decodeFile returns null when the path cannot be decoded, and that null is passed on to
        // scaleBitmap.
        var bitmap = BitmapFactory.decodeFile(galleryImage)
        bitmap = fromAppImages.scaleBitmap(bitmap, 2000)
        // The fragment may be detached by the time this runs on the IO thread; then nothing is
        // stored.
        val context = fromAppImages.context ?: return null
        AppState.backgroundBitmap = ClockCatalog.scaleToScreen(bitmap, context)

        // The result is kept in AppState as well as returned.
        return AppState.backgroundBitmap
    }
}
