/*
 * Inflates the premium screen layout and gathers its close image, two text buttons and page pager
 * into one object. inflate looks up each required child in turn and throws NullPointerException
 * naming the first one it cannot find. A layout edit that drops or renames an id therefore fails
 * at inflation rather than later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talnoren.analogclock.digitalclock.R;

/** Binding of fragment_premium: the close button, the plan pager and the two buttons under it. */
public final class FragmentPremiumBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView continueWithAds;

    @NonNull
    public final ViewPager2 viewpager2;

    public FragmentPremiumBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
                                  @NonNull TextView continueButton, @NonNull TextView continueWithAds,
                                  @NonNull ViewPager2 viewpager2) {
        this.root = root;
        this.close = close;
        this.continueButton = continueButton;
        this.continueWithAds = continueWithAds;
        this.viewpager2 = viewpager2;
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, with parent used only to build layout params.
        // Attaching is done separately below, so the lookups run on the same root either way.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        // When attachToParent is true, parent has to be non-null; the root is added as parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are checked in the order close, continueButton, continueWithAds, viewpager2, and
        // id holds the one being checked. If close and continueButton exist but continueWithAds
        // does not, the message names R.id.continueWithAds.
        int id = R.id.close;
        ImageView close = ViewBindings.findChildViewById(root, id);
        if (close != null) {
            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(root, id);
            if (continueButton != null) {
                id = R.id.continueWithAds;
                TextView continueWithAds = ViewBindings.findChildViewById(root, id);
                if (continueWithAds != null) {
                    id = R.id.viewpager2;
                    ViewPager2 viewpager2 = ViewBindings.findChildViewById(root, id);
                    if (viewpager2 != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentPremiumBinding((ConstraintLayout) root, close, continueButton, continueWithAds, viewpager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
