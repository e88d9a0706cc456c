/*
 * Gives typed access to the ad card views and builds them from an inflated card through bind. bind
 * looks up the two required children and fails at once when either is missing. The card root is
 * stored under two field names, so root and adCard always refer to the same CardView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for the included background_card: the native ad card with its ad frame and container.
 */
public final class BackgroundCardBinding {
    @NonNull
    public final CardView root;

    /** The card itself (the root), shown once an ad is requested. */
    @NonNull
    public final CardView adCard;

    @NonNull
    public final FrameLayout admobNativeContainer;

    @NonNull
    public final ConstraintLayout clAdsContainer;

    /**
     * Callers must pass views from one inflated card, and the root fills both root and adCard.
     */
    public BackgroundCardBinding(@NonNull CardView root, @NonNull FrameLayout admobNativeContainer,
                                 @NonNull ConstraintLayout clAdsContainer) {
        this.root = root;
        this.adCard = root;
        this.admobNativeContainer = admobNativeContainer;
        this.clAdsContainer = clAdsContainer;
    }

    @NonNull
    public static BackgroundCardBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it names the missing
        // view. For example, a layout without clAdsContainer reaches the throw with id set to
        // R.id.clAdsContainer.
        int id = R.id.admob_native_container;
        FrameLayout admobNativeContainer = ViewBindings.findChildViewById(view, id);
        if (admobNativeContainer != null) {
            id = R.id.clAdsContainer;
            ConstraintLayout clAdsContainer = ViewBindings.findChildViewById(view, id);
            if (clAdsContainer != null) {
                // The bound view must itself be a CardView, or this cast throws
                // ClassCastException.
                return new BackgroundCardBinding((CardView) view, admobNativeContainer, clAdsContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
