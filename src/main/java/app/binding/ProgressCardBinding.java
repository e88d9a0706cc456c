/*
 * Inflates or binds fragment_second_on_boarding_screen and exposes its root plus an ad container,
 * a card, an inner layout, a progress bar and a message text. inflate only creates and optionally
 * attaches the view, then hands it to bind, which does all the lookups. Callers that already have
 * the view can call bind directly. A missing child ends bind with a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for fragment_second_on_boarding_screen: a progress card's views. clAdsContainer is a
 * ConstraintLayout distinct from root, and cardView holds it.
 */
public final class ProgressCardBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout admobNativeContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clAdsContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;

    /**
     * The short parameter names map to fields: aa to admobNativeContainer, dd to cardView, cc to
     * clAdsContainer, maltiple to progressBar and downloadtc to messageText.
     */
    public ProgressCardBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout aa,
                               @NonNull CardView dd,
                               @NonNull ConstraintLayout cc,
                               @NonNull ProgressBar maltiple,
                               @NonNull TextView downloadtc) {
        this.root = rootView;
        this.admobNativeContainer = aa;
        this.cardView = dd;
        this.clAdsContainer = cc;
        this.progressBar = maltiple;
        this.messageText = downloadtc;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view stays the layout root, which bind then casts.
        View root = inflater.inflate(R.layout.fragment_second_on_boarding_screen, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a failed lookup leaves the view already added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        int id = R.id.admob_native_container;
        FrameLayout aa = ViewBindings.findChildViewById(rootView, id);
        if (aa != null) {
            id = R.id.cardView;
            CardView dd = ViewBindings.findChildViewById(rootView, id);
            if (dd != null) {
                id = R.id.clAdsContainer;
                ConstraintLayout cc = ViewBindings.findChildViewById(rootView, id);
                if (cc != null) {
                    id = R.id.progressBar;
                    ProgressBar maltiple = ViewBindings.findChildViewById(rootView, id);
                    if (maltiple != null) {
                        id = R.id.messageText;
                        TextView downloadtc = ViewBindings.findChildViewById(rootView, id);
                        if (downloadtc != null) {
                            // The cast requires a ConstraintLayout root; another type throws
                            // ClassCastException.
                            return new ProgressCardBinding((ConstraintLayout) rootView, aa, dd, cc, maltiple, downloadtc);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
