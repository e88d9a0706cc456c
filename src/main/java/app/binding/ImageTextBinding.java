package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView imags;

    @NonNull
    public final TextView titlest;

    /**
     * Stores the root, image and title as given. All three are final and set only here.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imags, @NonNull TextView titlest) {
        this.rootView = rootView;
        this.imags = imags;
        this.titlest = titlest;
    }
}
