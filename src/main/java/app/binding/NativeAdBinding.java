/*
 * Binds an already inflated ad card: it finds the ad's frame and constraint containers under a
 * given root and checks that a loading text exists. Unlike the inflate helpers, bind receives the
 * root from its caller, so the caller owns inflating and attaching it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding {
    @NonNull
    public final FrameLayout admobContainer;

    @NonNull
    public final ConstraintLayout adsContainer;

    public NativeAdBinding(@NonNull FrameLayout frameLayout,
                           @NonNull ConstraintLayout constraintLayout) {
        this.admobContainer = frameLayout;
        this.adsContainer = constraintLayout;
    }

    /**
     * The view passed in must be the card root itself, not a parent of it, because the lookups
     * search beneath it and it is cast directly.
     */
    @NonNull
    public static NativeAdBinding bind(@NonNull View view) {
        int i = R.id.admob_native_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.admob_native_container);
        if (frameLayout != null) {
            // The root view has to be a CardView
            CardView cardView = (CardView) view;
            // The CardView cast above runs before this lookup. A root of another type fails with
            // ClassCastException even when admob_native_container was found.
            i = R.id.clAdsContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAdsContainer);
            if (constraintLayout != null) {
                i = R.id.loading_ad;
                // loading_ad must be present but is not kept. Only the two containers reach the
                // constructor.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.loading_ad)) != null) {
                    return new NativeAdBinding(frameLayout, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
