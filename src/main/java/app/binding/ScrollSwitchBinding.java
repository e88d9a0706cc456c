/*
 * Inflates the always-on tab layout, can attach it to a parent, and requires its switch and item
 * list to be present. It returns a holder of the root ScrollView and those two views, or throws
 * naming whichever is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class ScrollSwitchBinding {
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final SwitchCompat toggleSwitch;

    public ScrollSwitchBinding(@NonNull ScrollView scrollView,
                               @NonNull SwitchCompat switchCompat,
                               @NonNull RecyclerView recyclerView) {
        this.rootScroll = scrollView;
        this.toggleSwitch = switchCompat;
        this.itemList = recyclerView;
    }

    /** Inflates fragment_always_on, the always-on tab: its switch and category list. */
    @NonNull
    public static ScrollSwitchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the real parent but attachToRoot false lets the root get LayoutParams
        // from that parent's type without being added yet.
        View root = inflater.inflate(R.layout.fragment_always_on, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(root, R.id.toggleSwitch);
        RecyclerView itemList = ViewBindings.findChildViewById(root, R.id.itemList);
        // Both lookups run before this check, and the message prefers toggleSwitch. If both are
        // absent, only toggleSwitch is named.
        if (toggleSwitch == null || itemList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(toggleSwitch == null ? R.id.toggleSwitch : R.id.itemList)));
        }
        // The root must be a ScrollView, or this cast throws ClassCastException after any
        // attaching has already happened.
        return new ScrollSwitchBinding((ScrollView) root, toggleSwitch, itemList);
    }
}
