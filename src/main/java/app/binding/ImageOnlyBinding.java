/*
 * Wraps an already-inflated view and its single required image child; the constructor and bind are
 * the only ways to create it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageOnlyBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView imagefilteviewo;

    public ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imagefilteviewo) {
        this.rootView = rootView;
        this.imagefilteviewo = imagefilteviewo;
    }

    /**
     * Binds download_item: its root and the imagefilteviewo image, which must be present.
     */
    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // View.findViewById also matches the view itself, unlike ViewBindings.findChildViewById
        // used elsewhere, which searches only the children.
        ImageFilterView image = rootView.findViewById(com.talnoren.analogclock.digitalclock.R.id.imagefilteviewo);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(com.talnoren.analogclock.digitalclock.R.id.imagefilteviewo)));
        }
        // The root cast throws ClassCastException unless the view is a ConstraintLayout.
        return new ImageOnlyBinding((ConstraintLayout) rootView, image);
    }

}
