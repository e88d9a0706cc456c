/*
 * Wraps one list row's root and its two image views, built either through the constructor or
 * through bind, which finds both children under a given row view. As a ViewBinding it exposes the
 * row through getRoot, so code written against that interface can use it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding of edge_clock_list_item: the same two views as the analog list item.
 */
public final class EdgeClockListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView analogClock;

    @NonNull
    public final ImageFilterView analogClockBg;

    /**
     * Unlike the field order, the root comes last here; bind passes the view it was given in that
     * last slot.
     */
    public EdgeClockListItemBinding(@NonNull ImageView analogClock, @NonNull ImageFilterView analogClockBg, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockBg = analogClockBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdgeClockListItemBinding bind(@NonNull View view) {
        // id starts at the first lookup and moves on only after it succeeds, so the message names
        // R.id.analogClockBg when just that view is missing. The lookups themselves pass the
        // constants directly.
        int id = R.id.analogClock;
        ImageView analogClock = (ImageView) ViewBindings.findChildViewById(view, R.id.analogClock);
        if (analogClock != null) {
            id = R.id.analogClockBg;
            ImageFilterView analogClockBg = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.analogClockBg);
            if (analogClockBg != null) {
                // The row view must be a ConstraintLayout for this cast to succeed.
                return new EdgeClockListItemBinding(analogClock, analogClockBg, (ConstraintLayout) view);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
