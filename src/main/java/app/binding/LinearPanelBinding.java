package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores the root, bbb, linewp and line64 as passed. The fields are final, so binding another
 * layout needs a new instance.
 */
public final class LinearPanelBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView bbb;

    @NonNull
    public final LinearLayout linewp;

    @NonNull
    public final ImageView line64;

    public LinearPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageFilterView bbb,
                              @NonNull LinearLayout linewp,
                              @NonNull ImageView line64) {
        this.rootView = rootView;
        this.bbb = bbb;
        this.linewp = linewp;
        this.line64 = line64;
    }

}
