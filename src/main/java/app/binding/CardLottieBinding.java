/*
 * Binds a menu item card: inflate creates main_menu_item, optionally adds it to a parent, and bind
 * looks up three required children under the root. bind can also wrap a view inflated elsewhere.
 * It fails with a NullPointerException naming the first missing id, checking cdMain, then
 * animation, then textView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for main_menu_item: root is the outer CardView; cdMain is the ConstraintLayout inside
 * it that carries the card's background.
 */
public final class CardLottieBinding  {
    @NonNull
    public final CardView root;

    @NonNull
    public final ConstraintLayout cdMain;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView textView;

    public CardLottieBinding(
            @NonNull CardView root,
            @NonNull ConstraintLayout cdMain,
            @NonNull LottieAnimationView animation,
            @NonNull TextView textView
    ) {
        this.root = root;
        this.cdMain = cdMain;
        this.animation = animation;
        this.textView = textView;
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself when asked, so the
     * binding's root is the item view, not the parent. A non-null parent still lets the inflater
     * build layout params from it. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static CardLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLottieBinding bind(@NonNull View rootView) {
        // id always names the view being searched for, so the throw below reports the one that
        // came back null; the nested ifs stop at the first absence.
        int id = R.id.cdMain;
        ConstraintLayout cdMain = ViewBindings.findChildViewById(rootView, id);
        if (cdMain != null) {
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation != null) {
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // rootView must be a CardView; any other class throws ClassCastException here,
                    // and only after all three children were found.
                    return new CardLottieBinding((CardView) rootView, cdMain, animation, textView);
                }
            }
        }
        // getResourceName gives the full package:id/entry form, for example ending in
        // :id/animation when the Lottie view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
