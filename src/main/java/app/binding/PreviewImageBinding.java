/*
 * Holds a root ConstraintLayout, one ImageFilterView and one ImageView, set only by the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreviewImageBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView filterImage;

    @NonNull
    public final ImageView image;

    public PreviewImageBinding(@NonNull ImageView imageView,
                               @NonNull ImageFilterView imageFilterView,
                               @NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
        this.filterImage = imageFilterView;
        this.image = imageView;
    }
}
