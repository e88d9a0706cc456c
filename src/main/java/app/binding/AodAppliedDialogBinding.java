package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewFinder;

import com.talnoren.analogclock.digitalclock.R;

public final class AodAppliedDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    public AodAppliedDialogBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
    }

    /**
     * Inflates with no parent, so the root's layout params are not applied until the caller
     * attaches the view to a window or container.
     */
    @NonNull
    public static AodAppliedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.permission__aod_applied_dialog, null, false);
        // id always names the view being looked up, so when a lookup returns null, the exception
        // below reports that exact view.
        int id = R.ViewIds.btnCancel;
        TextView btnCancel = (TextView) ViewFinder.findView(R.ViewIds.btnCancel, view);
        if (btnCancel != null) {
            // Both camera views must be present as well. A missing one throws even though
            // btnCancel was found.
            id = R.ViewIds.camera;
            TextView textView = (TextView) ViewFinder.findView(R.ViewIds.camera, view);
            if (textView != null) {
                id = R.ViewIds.camera2;
                TextView textView2 = (TextView) ViewFinder.findView(R.ViewIds.camera2, view);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout. A layout with another root type fails
                    // here with ClassCastException.
                    return new AodAppliedDialogBinding((ConstraintLayout) view, btnCancel);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
