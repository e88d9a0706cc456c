/*
 * Holds a root ConstraintLayout, an ImageFilterView and two ImageViews, filled only by its
 * constructor.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageFilterPairBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView filterImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView secondImage;

    /**
     * The two ImageView arguments differ only by position: the first becomes image and the second
     * becomes secondImage.
     */
    public ImageFilterPairBinding(@NonNull ImageView imageView,
                                  @NonNull ImageView imageView2,
                                  @NonNull ImageFilterView imageFilterView,
                                  @NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
        this.image = imageView;
        this.filterImage = imageFilterView;
        this.secondImage = imageView2;
    }
}
