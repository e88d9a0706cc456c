package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a card's views. yesdouble is a second ConstraintLayout besides rootView. All fields are
 * final and set only by the constructor.
 */
public final class ProfileCardBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ddd;

    @NonNull
    public final TextView buttond;

    @NonNull
    public final TextView titlet;

    @NonNull
    public final ConstraintLayout yesdouble;

    public ProfileCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageFilterView ddd,
                              @NonNull TextView buttond,
                              @NonNull TextView titlet,
                              @NonNull ConstraintLayout yesdouble) {
        this.rootView = rootView;
        this.ddd = ddd;
        this.buttond = buttond;
        this.titlet = titlet;
        this.yesdouble = yesdouble;
    }

}
