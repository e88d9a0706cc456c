package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * rootView is the outer CardView; root is a separate ConstraintLayout. The similar names are easy
 * to mix up.
 */
public final class CardLottieBinding  {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView textView;

    public CardLottieBinding(
            @NonNull CardView rootView,
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.root = root;
        this.animation = animation;
        this.textView = textView;
    }
}
