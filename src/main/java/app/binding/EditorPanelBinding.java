package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditorPanelBinding {
    @NonNull
    public final View colorOne;

    @NonNull
    public final View colorThree;

    @NonNull
    public final View colorTwo;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageFilterView imageFive;

    @NonNull
    public final ImageFilterView imageFour;

    @NonNull
    public final ImageFilterView imageOne;

    @NonNull
    public final ImageFilterView imageThree;

    @NonNull
    public final ImageFilterView imageTwo;

    @NonNull
    public final ImageFilterView previewImage;

    @NonNull
    public final TextView titleText;

    /**
     * The first ImageFilterView is previewImage and the second is imageOne. The fourth through
     * seventh fill imageTwo to imageFive. The first View is the divider; the second to fourth
     * Views fill colorOne, colorTwo and colorThree. Same-typed arguments swap silently, so keep
     * these positions when editing.
     */
    public EditorPanelBinding(@NonNull ConstraintLayout constraintLayout,
                              @NonNull ImageFilterView imageFilterView,
                              @NonNull TextView textView,
                              @NonNull View view,
                              @NonNull ImageFilterView imageFilterView2,
                              @NonNull View view2,
                              @NonNull View view3,
                              @NonNull View view4,
                              @NonNull ImageFilterView imageFilterView3,
                              @NonNull ImageFilterView imageFilterView4,
                              @NonNull ImageFilterView imageFilterView5,
                              @NonNull TextView textView2,
                              @NonNull SwitchCompat switchCompat,
                              @NonNull ImageView imageView,
                              @NonNull ImageFilterView imageFilterView6,
                              @NonNull ImageFilterView imageFilterView7) {
        this.previewImage = imageFilterView;
        this.titleText = textView;
        this.divider = view;
        this.imageOne = imageFilterView2;
        this.colorOne = view2;
        this.colorTwo = view3;
        this.colorThree = view4;
        this.imageTwo = imageFilterView4;
        this.imageThree = imageFilterView5;
        this.imageFour = imageFilterView6;
        this.imageFive = imageFilterView7;
    }
}
