/*
 * Inflates background_list_item and binds its root plus five required children, optionally
 * attaching the root to a parent. The binding implements ViewBinding, so getRoot returns the same
 * ConstraintLayout passed as rootView. Lookups run in a fixed chain, and the first missing child
 * ends it with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Holds the views of one background card (background_list_item). contentLayout is a
 * ConstraintLayout separate from rootView, and card is the MaterialCardView. Each field is final
 * and set once from the argument of the same name.
 */
public final class ClockCardListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageFilterView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    public ClockCardListBinding(@NonNull ConstraintLayout rootView,
                                @NonNull View divider,
                                @NonNull MaterialCardView card,
                                @NonNull ImageFilterView imageView,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.divider = divider;
        this.card = card;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClockCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here, so the returned view is the item root itself, which
        // the final cast needs; attaching is done separately below.
        View view = inflater.inflate(R.layout.background_list_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // id is updated before each lookup; if imageView is missing, for instance, id equals
        // R.id.imageView when the throw builds its message.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = R.id.imageView;
                ImageFilterView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = R.id.iconImage;
                        ImageView iconImage = ViewBindings.findChildViewById(view, id);
                        if (iconImage != null) {
                            // The cast assumes the layout's top element is a ConstraintLayout;
                            // another root type throws ClassCastException here.
                            return new ClockCardListBinding((ConstraintLayout) view, divider, card, imageView, contentLayout, iconImage);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
