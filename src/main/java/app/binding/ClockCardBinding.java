/*
 * Inflates the quote_list_item layout, optionally adds it to a parent, and binds five required
 * children along with the root. inflate is the only factory. It checks the children in a fixed
 * order and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;
import com.talnoren.analogclock.digitalclock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ClockCardBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View buttond;

    @NonNull
    public final MaterialCardView combinationcard;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final TextView card;

    @NonNull
    public final ImageView btnbuttonchange;

    public ClockCardBinding(@NonNull ConstraintLayout rootView,
                            @NonNull View buttond,
                            @NonNull MaterialCardView combinationcard,
                            @NonNull ConstraintLayout constraint,
                            @NonNull TextView card,
                            @NonNull ImageView btnbuttonchange) {
        this.rootView = rootView;
        this.buttond = buttond;
        this.combinationcard = combinationcard;
        this.constraint = constraint;
        this.card = card;
        this.btnbuttonchange = btnbuttonchange;
    }


    @NonNull
    public static ClockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent still supplies layout params, and the call returns the
        // item's own root rather than the parent, which the cast in the return relies on.
        View root = inflater.inflate(R.layout.quote_list_item, parent, false);
        if (attachToParent) {
            // Adding happens before the child lookups, so if a lookup later throws, the view stays
            // attached to parent.
            parent.addView(root);
        }
        int id = R.id.buttond;
        // findChildViewById is generic, so each result takes the type of its local variable; a
        // view of the wrong type under that id throws ClassCastException at the assignment.
        View buttond = ViewBindings.findChildViewById(root, id);
        if (buttond != null) {
            id = R.id.combinationcard;
            MaterialCardView combinationcard = ViewBindings.findChildViewById(root, id);
            if (combinationcard != null) {
                id = R.id.constraint;
                ConstraintLayout constraint = ViewBindings.findChildViewById(root, id);
                if (constraint != null) {
                    id = R.id.card;
                    TextView card = ViewBindings.findChildViewById(root, id);
                    if (card != null) {
                        id = R.id.btnbuttonchange;
                        ImageView btnbuttonchange = ViewBindings.findChildViewById(root, id);
                        if (btnbuttonchange != null) {
                            return new ClockCardBinding((ConstraintLayout) root, buttond, combinationcard, constraint, card, btnbuttonchange);
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing child; for
        // example, it is R.id.card if buttond, combinationcard and constraint were found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
