/*
 * Entry point HiltGalleryImagesFragment casts its component to when it injects a
 * GalleryImagesFragment.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment;

public interface GalleryImagesFragmentInjector {

    /**
     * Injects {@code GalleryImagesFragment}.
     */
    void injectGalleryImagesFragment(GalleryImagesFragment galleryImagesFragment);
}
