/*
 * Holds a root layout, a Lottie animation view and a second ConstraintLayout passed in by the
 * caller, each stored once in a final field with no lookup.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ConstraintLayout container;

    /**
     * rootView and container have the same type, so passing them in swapped order still compiles.
     */
    public LottieBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation,
            @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.animation = animation;
        this.container = container;
    }

}
