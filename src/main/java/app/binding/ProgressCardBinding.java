package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a progress card's views. cc is a ConstraintLayout distinct from rootView, and dd is a
 * CardView. Fields match the constructor parameters one to one, in order.
 */
public final class ProgressCardBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout aa;

    @NonNull
    public final CardView dd;

    @NonNull
    public final ConstraintLayout cc;

    @NonNull
    public final ProgressBar maltiple;

    @NonNull
    public final TextView downloadtc;

    public ProgressCardBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout aa,
                               @NonNull CardView dd,
                               @NonNull ConstraintLayout cc,
                               @NonNull ProgressBar maltiple,
                               @NonNull TextView downloadtc) {
        this.rootView = rootView;
        this.aa = aa;
        this.dd = dd;
        this.cc = cc;
        this.maltiple = maltiple;
        this.downloadtc = downloadtc;
    }

}
