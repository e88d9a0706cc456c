/*
 * Binds one event list row from a root view supplied by the caller. It keeps the root
 * LinearLayout, an inner container, an icon and a label, looked up with plain findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnoren.analogclock.digitalclock.R;

public final class TwoContainerBinding {
    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout secondContainer;

    public TwoContainerBinding(@NonNull LinearLayout linearLayout,
                               @NonNull LinearLayout linearLayout2,
                               @NonNull ImageView imageView,
                               @NonNull TextView textView) {
        this.firstContainer = linearLayout;
        this.secondContainer = linearLayout2;
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * Binds event_list_items: its root and the clickable inner container with icon and label.
     */
    @NonNull
    public static TwoContainerBinding bind(@NonNull View rootView) {
        // findViewById is generic, so each result is cast to the type of its constructor argument.
        // A view of another type under secondContainer, icon or label throws ClassCastException.
        // The root itself must be a LinearLayout for the first cast to succeed.
        return new TwoContainerBinding((LinearLayout) rootView, rootView.findViewById(R.id.secondContainer),
                rootView.findViewById(R.id.icon), rootView.findViewById(R.id.label));
    }
}
