/*
 * Inflates a layout holding a message text and a progress bar and binds both into final fields.
 * inflate creates the root and optionally attaches it, then bind resolves the two required
 * children by id and throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for fragment_splash: a root with the message text and the progress bar.
 */
public final class ProgressViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressViewBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView messageText,
                               @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    /**
     * Passing parent while inflating lets its layout params apply to the root; attachment is done
     * by addView instead, so attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated root; the root must be a ConstraintLayout, or the cast in the
     * return throws a ClassCastException after both lookups succeed.
     */
    @NonNull
    public static ProgressViewBinding bind(@NonNull View rootView) {
        int id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new ProgressViewBinding((ConstraintLayout) rootView, messageText, progressBar);
            }
        }
        // id still holds the id of the failed lookup, so a missing R.id.progressBar is reported by
        // name even though messageText was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
