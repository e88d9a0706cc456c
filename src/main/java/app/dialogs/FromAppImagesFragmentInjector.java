/*
 * Entry point HiltFromAppImagesFragment casts its component to when it injects a
 * FromAppImagesFragment.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment;

public interface FromAppImagesFragmentInjector {

    /**
     * Injects {@code FromAppImagesFragment}.
     */
    void injectFromAppImagesFragment(FromAppImagesFragment fromAppImagesFragment);
}
