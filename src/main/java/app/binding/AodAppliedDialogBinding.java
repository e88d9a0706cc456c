/*
 * Inflates the permission__aod_applied_dialog layout with no parent and exposes its root and
 * cancel button. Two more text views, camera and camera2, must exist for inflation to succeed but
 * are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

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

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AodAppliedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the root's layout_ attributes.
        View view = inflater.inflate(R.layout.permission__aod_applied_dialog, null, false);
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        // Lookups stop at the first missing view, leaving id set to it for the error message
        // below; for example, a missing camera2 is reported by that name.
        if (btnCancel != null) {
            id = R.id.camera;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.camera);
            if (textView != null) {
                id = R.id.camera2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.camera2);
                if (textView2 != null) {
                    return new AodAppliedDialogBinding((ConstraintLayout) view, btnCancel);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
