/*
 * Runs BitmapDecodeJob for the chosen gallery image on the IO dispatcher and suspends the caller
 * until its execute call returns.
 */
package app.dialogs

import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeGalleryBackgroundCoroutine(private var gallery: GalleryImagesFragment, private var galleryImage: String) {

    suspend fun run() {
        withContext(Dispatchers.IO) { BitmapDecodeJob(gallery, galleryImage).execute() }

    }
}
