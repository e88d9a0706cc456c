/*
 * Wraps one inflated premium_plan_item page and its three text views, so the pager code reads them
 * as fields instead of searching the view tree. inflate builds the tree without attaching it, adds
 * it to the parent by hand when asked, then looks up the heading, subheading and before-price
 * views in that order. The first view not found stops the search, and its resource name goes into
 * the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

/** Binding of premium_plan_item, one page of the premium screen's plan pager. */
public final class PremiumPlanItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvSubheading;

    @NonNull
    public final TextView tvBeforePrice;

    public PremiumPlanItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tvHeading,
                                  @NonNull TextView tvSubheading, @NonNull TextView tvBeforePrice) {
        this.root = root;
        this.tvHeading = tvHeading;
        this.tvSubheading = tvSubheading;
        this.tvBeforePrice = tvBeforePrice;
    }

    @NonNull
    public static PremiumPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own top view rather than the parent,
        // which the ConstraintLayout cast below relies on.
        View root = inflater.inflate(R.layout.premium_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the view being searched for, so after a failed lookup it names that
        // view; if tvSubheading is absent, for example, id is R.id.tvSubheading when the message
        // is built.
        int id = R.id.tvHeading;
        TextView tvHeading = ViewBindings.findChildViewById(root, id);
        if (tvHeading != null) {
            id = R.id.tvSubheading;
            TextView tvSubheading = ViewBindings.findChildViewById(root, id);
            if (tvSubheading != null) {
                id = R.id.tvBeforePrice;
                TextView tvBeforePrice = ViewBindings.findChildViewById(root, id);
                if (tvBeforePrice != null) {
                    // A layout whose top element is not a ConstraintLayout fails here with
                    // ClassCastException.
                    return new PremiumPlanItemBinding((ConstraintLayout) root, tvHeading, tvSubheading, tvBeforePrice);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
