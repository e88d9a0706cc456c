package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageOnlyBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView imagefilteviewo;

    /**
     * Keeps the root and its single image view. Both are final and set only here.
     */
    public ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imagefilteviewo) {
        this.rootView = rootView;
        this.imagefilteviewo = imagefilteviewo;
    }

}
