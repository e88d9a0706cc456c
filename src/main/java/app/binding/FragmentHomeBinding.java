package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnoren.analogclock.digitalclock.R;

import app.views.ViewFinder;

public final class FragmentHomeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BackgroundCardBinding backgroundCard;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final FrameLayout homeFragmentContainer;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                               @NonNull BackgroundCardBinding backgroundCard,
                               @NonNull BottomNavigationView bottomNavigation,
                               @NonNull FrameLayout bottomSheet,
                               @NonNull FrameLayout homeFragmentContainer) {
        this.rootView = rootView;
        this.backgroundCard = backgroundCard;
        this.bottomNavigation = bottomNavigation;
        this.bottomSheet = bottomSheet;
        this.homeFragmentContainer = homeFragmentContainer;
    }

    /**
     * Inflates fragment_home with no parent, then checks background_card, bottomNavigation,
     * design_bottom_sheet and homefragmentcontanier in that order. The first missing view is named
     * in the exception.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        int id = R.ViewIds.background_card;
        View backgroundCard = ViewFinder.findView(R.ViewIds.background_card, view);
        if (backgroundCard != null) {
            // The included card is bound as soon as it is found, before the remaining lookups. If
            // a later view is missing, this binding is dropped along with the exception.
            BackgroundCardBinding backgroundCardBinding = BackgroundCardBinding.bind(backgroundCard);
            id = R.ViewIds.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.findView(R.ViewIds.bottomNavigation, view);
            if (bottomNavigation != null) {
                // design_bottom_sheet is stored as bottomSheet and homefragmentcontanier as
                // homeFragmentContainer.
                id = R.ViewIds.design_bottom_sheet;
                FrameLayout designBottomSheet = (FrameLayout) ViewFinder.findView(R.ViewIds.design_bottom_sheet, view);
                if (designBottomSheet != null) {
                    id = R.ViewIds.homefragmentcontanier;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.ViewIds.homefragmentcontanier, view);
                    if (frameLayout != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentHomeBinding((ConstraintLayout) view, backgroundCardBinding, bottomNavigation, designBottomSheet, frameLayout);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
