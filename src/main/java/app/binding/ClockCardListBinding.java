package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card views. includeConstraint is a ConstraintLayout separate from rootView, and
 * edgeToedgeView is the MaterialCardView. Each field is final and set once from the argument of
 * the same name.
 */
public final class ClockCardListBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View buttomd;

    @NonNull
    public final MaterialCardView edgeToedgeView;

    @NonNull
    public final ImageFilterView defaultBitmap;

    @NonNull
    public final ConstraintLayout includeConstraint;

    @NonNull
    public final ImageView buttontv;

    public ClockCardListBinding(@NonNull ConstraintLayout rootView,
                                @NonNull View buttomd,
                                @NonNull MaterialCardView edgeToedgeView,
                                @NonNull ImageFilterView defaultBitmap,
                                @NonNull ConstraintLayout includeConstraint,
                                @NonNull ImageView buttontv) {
        this.rootView = rootView;
        this.buttomd = buttomd;
        this.edgeToedgeView = edgeToedgeView;
        this.defaultBitmap = defaultBitmap;
        this.includeConstraint = includeConstraint;
        this.buttontv = buttontv;
    }
}
