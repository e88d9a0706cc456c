package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root and two child views; there is no inflate method, so callers supply all three
 * already found.
 */
public final class ProgressViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressViewBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView messageText,
                               @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

}
