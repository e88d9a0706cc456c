/*
 * Inflates fragment_home with no parent and binds its root, an included background card, the
 * bottom navigation bar and two frame containers. The background card view is found first and
 * handed to BackgroundCardBinding.bind, so the nested binding exists before the remaining lookups
 * run. Any missing view stops inflate with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding for the included card, built from the view found under R.id.background_card.
     */
    @NonNull
    public final BackgroundCardBinding backgroundCard;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final FrameLayout homeContainer;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                               @NonNull BackgroundCardBinding backgroundCard,
                               @NonNull BottomNavigationView bottomNavigation,
                               @NonNull FrameLayout bottomSheet,
                               @NonNull FrameLayout homeFragmentContainer) {
        this.root = rootView;
        this.backgroundCard = backgroundCard;
        this.bottomNavigation = bottomNavigation;
        this.bottomSheet = bottomSheet;
        this.homeContainer = homeFragmentContainer;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the root's layout_ attributes.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        int id = R.id.background_card;
        View backgroundCard = ViewBindings.findChildViewById(view, R.id.background_card);
        if (backgroundCard != null) {
            // bind runs before bottomNavigation is checked, so anything it throws propagates from
            // here ahead of the later lookups.
            BackgroundCardBinding backgroundCardBinding = BackgroundCardBinding.bind(backgroundCard);
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigation);
            if (bottomNavigation != null) {
                // design_bottom_sheet is stored as bottomSheet and homefragmentcontanier as
                // homeContainer.
                id = R.id.design_bottom_sheet;
                FrameLayout designBottomSheet = (FrameLayout) ViewBindings.findChildViewById(view, R.id.design_bottom_sheet);
                if (designBottomSheet != null) {
                    id = R.id.homefragmentcontanier;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.homefragmentcontanier);
                    if (frameLayout != null) {
                        // Arguments follow the constructor order: root, card binding, navigation,
                        // bottom sheet, then the container.
                        return new FragmentHomeBinding((ConstraintLayout) view, backgroundCardBinding, bottomNavigation, designBottomSheet, frameLayout);
                    }
                }
            }
        }
        // id is R.id.background_card, bottomNavigation, design_bottom_sheet or
        // homefragmentcontanier, depending on which lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
