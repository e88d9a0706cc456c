/*
 * Gives the main menu's always-on-display card views typed fields, built either from a fresh
 * inflation or from an existing view. inflate inflates the layout detached, optionally adds it to
 * the parent, then delegates to bind. Both paths therefore share one lookup order and one error
 * message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for main_menu_aod, the always-on-display card of the main menu: the pulsing outer card,
 * its background image, animation and title.
 */
public final class MainMenuAodBinding {
    /**
     * Typed as plain View, so bind stores whatever root it is given without a cast, unlike the
     * bindings here that cast their root.
     */
    @NonNull
    public final View root;

    @NonNull
    public final CardView mainitemoutercl;

    @NonNull
    public final ImageView background;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView title;

    public MainMenuAodBinding(@NonNull View root, @NonNull CardView mainitemoutercl, @NonNull ImageView background,
                              @NonNull LottieAnimationView animation, @NonNull TextView title) {
        this.root = root;
        this.mainitemoutercl = mainitemoutercl;
        this.background = background;
        this.animation = animation;
        this.title = title;
    }

    @NonNull
    public static MainMenuAodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without attaching the view; attachToParent then decides whether to add it.
        View root = inflater.inflate(R.layout.main_menu_aod, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMenuAodBinding bind(@NonNull View rootView) {
        // Lookups run in the order mainitemoutercl, background, animation, title, and id is
        // updated before each one. For a layout missing only title, the exception reports
        // R.id.title's resource name.
        int id = R.id.mainitemoutercl;
        CardView mainitemoutercl = ViewBindings.findChildViewById(rootView, id);
        if (mainitemoutercl != null) {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.animation;
                LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
                if (animation != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new MainMenuAodBinding(rootView, mainitemoutercl, background, animation, title);
                    }
                }
            }
        }
        // getResourceName yields the id as package, type and entry name, so the message points at
        // the exact layout id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
