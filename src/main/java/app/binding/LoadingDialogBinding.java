/*
 * Inflates the loading dialog layout, requires three views to be in it, and keeps the root and one
 * text view for progress messages. Lookups run in a fixed order, with the local i naming whichever
 * view is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView messageText;

    public LoadingDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                @NonNull TextView textView) {
        this.root = constraintLayout;
        this.messageText = textView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_loading, null, false);
        // loading_text and the Lottie progressbar are required, but only checked. The text that
        // callers can update is tvDownloadMBs, stored as messageText.
        int i = R.id.loading_text;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.loading_text)) != null) {
            i = R.id.progressbar;
            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.progressbar)) != null) {
                i = R.id.tvDownloadMBs;
                // Found only after both earlier checks pass. If progressbar is absent, i still
                // names progressbar, and this lookup never runs.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDownloadMBs);
                if (textView != null) {
                    return new LoadingDialogBinding((ConstraintLayout) inflate, textView);
                }
            }
        }
        // The message uses i, so it names the view that failed, not the last one in the list.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
