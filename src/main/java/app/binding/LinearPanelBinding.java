/*
 * Binds an already-inflated view to a ViewBinding that holds its root, an image, a LinearLayout
 * panel and an icon image. bind checks the three children in a chain and throws a
 * NullPointerException naming the first missing one. getRoot returns the root given to the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores the root and the bbb, linewp and line64 views (avatarImage, panelLayout and iconImage) as
 * passed. The fields are final, so binding another
 * layout needs a new instance.
 */
public final class LinearPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView avatarImage;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final ImageView iconImage;

    public LinearPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageFilterView avatarImage,
                              @NonNull LinearLayout panelLayout,
                              @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.panelLayout = panelLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearPanelBinding bind(@NonNull View view) {
        // A missing linewp, for example, leaves id at R.id.linewp, and getResourceName turns it
        // into the full package:type/name string for the message.
        int id = R.id.bbb;
        ImageFilterView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.linewp;
            LinearLayout panelLayout = ViewBindings.findChildViewById(view, id);
            if (panelLayout != null) {
                id = R.id.line64;
                ImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    // The view passed in becomes rootView by cast, so bind needs a
                    // ConstraintLayout root; other types throw ClassCastException.
                    return new LinearPanelBinding((ConstraintLayout) view, avatarImage, panelLayout, iconImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
