/*
 * Declares a lifecycle owner that also supplies a non-null back-press dispatcher.
 */
package androidx.activity;

import androidx.annotation.NonNull;

public interface n_2 extends androidx.lifecycle.LifecycleOwner {
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
