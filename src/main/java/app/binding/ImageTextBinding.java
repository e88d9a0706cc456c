/*
 * Binds an already-inflated list item to its root, one image and one title text, and fails if
 * either child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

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

    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imags, @NonNull TextView titlest) {
        this.rootView = rootView;
        this.imags = imags;
        this.titlest = titlest;
    }

    /**
     * Binds an inflated text_clock_list_item.
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // id moves to R.id.titlest only after imags is found, so the error names whichever lookup
        // failed first.
        int id = R.id.imags;
        ImageFilterView imags = ViewBindings.findChildViewById(view, id);
        if (imags != null) {
            id = R.id.titlest;
            TextView titlest = ViewBindings.findChildViewById(view, id);
            if (titlest != null) {
                // The root is cast to ConstraintLayout; a different root type throws
                // ClassCastException.
                return new ImageTextBinding((ConstraintLayout) view, imags, titlest);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
