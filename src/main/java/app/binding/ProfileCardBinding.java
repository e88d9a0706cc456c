/*
 * Inflates gallery_folder_item and binds its root with a cover image, two text views and an inner
 * ConstraintLayout. inflate checks the children in order and throws a NullPointerException naming
 * the first one missing. getRoot returns the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

/**
 * Holds a gallery folder card's views. contentLayout is a second ConstraintLayout besides
 * rootView. All fields are final and set only by the constructor.
 */
public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView coverImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ProfileCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageFilterView coverImage,
                              @NonNull TextView subtitleText,
                              @NonNull TextView titleText,
                              @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gallery_folder_item, parent, attachToParent);
        // Starting id at R.id.coverImage means a missing cover image is reported by that name;
        // each later id replaces it only after the previous view is found.
        int id = R.id.coverImage;
        ImageFilterView coverImage = ViewBindings.findChildViewById(view, id);
        if (coverImage != null) {
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        // subtitleText comes before titleText in the constructor, and both are
                        // TextViews, so swapping them compiles but silently mixes up the two
                        // fields.
                        return new ProfileCardBinding((ConstraintLayout) view, coverImage, subtitleText, titleText, contentLayout);
                    }
                }
            }
        }
        // getResourceName supplies the full resource name for the message, such as the package,
        // type and entry titleText when the title is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
