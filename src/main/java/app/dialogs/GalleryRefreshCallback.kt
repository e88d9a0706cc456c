/*
 * A (Boolean) -> Unit callback that refreshes the gallery whatever success value it receives.
 */
package app.dialogs

import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment

class GalleryRefreshCallback(
    private val fragment: GalleryImagesFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.refreshGallery()
    }
}
