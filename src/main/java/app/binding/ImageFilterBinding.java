/*
 * Keeps a root layout, two image views and an ImageFilterView handed in by the caller; it does no
 * lookup, and the constructor only copies references.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageFilterBinding  {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageFilterView filterImage;

    /**
     * The root comes last in the parameter list but is the first field. image1 and image2 share a
     * type, so the caller's argument order alone decides which is which.
     */
    public ImageFilterBinding(
            @NonNull ImageView image1,
            @NonNull ImageView image2,
            @NonNull ImageFilterView filterImage,
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.filterImage = filterImage;
    }
}
