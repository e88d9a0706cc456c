/*
 * Runs DecodeBitmapCoroutine for the chosen image path on the IO dispatcher and suspends until it
 * finishes; its returned Bitmap is dropped.
 */
package app.dialogs

import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeBackgroundCoroutine(private var fromAppImages: FromAppImagesFragment, private var galleryImage: String) {

    suspend fun run() {

        withContext(Dispatchers.IO) { DecodeBitmapCoroutine(fromAppImages, galleryImage).call() }

    }
}
