/*
 * Inflates fragment_event and keeps its root and event list for the fragment to use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnoren.analogclock.digitalclock.R;

/**
 * View binding of fragment_event: the list of event presets.
 */
public final class FragmentEventBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView eventRecyclerview;

    private FragmentEventBinding(@NonNull View root) {
        this.root = root;
        // Looked up once at construction, so later users reuse the view without another tree
        // search.
        this.eventRecyclerview = root.findViewById(R.id.eventRecyclerview);
    }

    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent inflates the layout with no layout parameters from a parent.
        return new FragmentEventBinding(inflater.inflate(R.layout.fragment_event, parent, attachToParent));
    }
}
