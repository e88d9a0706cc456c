package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ClockThumbBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView analogClockBg;

    @NonNull
    public final ImageView analogClock;

    /**
     * Parameter order puts rootView last, after analogClock and analogClockBg, unlike the field
     * order.
     */
    public ClockThumbBinding(@NonNull ImageView analogClock, @NonNull ImageFilterView analogClockBg, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.analogClockBg = analogClockBg;
    }

}
