/*
 * Holds final references to a frame container, an inner ConstraintLayout and a title text, all
 * passed in by the caller; the class has no inflate or lookup, so nothing here checks that the
 * views exist.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContainerBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    // The root layout is accepted but not kept.
    public FrameContainerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout frameContainer,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull TextView titleText) {
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

}
