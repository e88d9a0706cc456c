package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Stores the six views as given. constraint is a ConstraintLayout separate from rootView, and
 * combinationcard is the MaterialCardView.
 */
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

}
