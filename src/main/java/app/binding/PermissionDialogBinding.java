/*
 * Inflates the brightness-permission dialog layout and keeps its root, allow and cancel texts, and
 * two further texts under the camera ids. All four child lookups must succeed in order, and the
 * local i names the first one that does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

public final class PermissionDialogBinding {
    @NonNull
    public final TextView allowButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final TextView camera2Text;

    /**
     * The allow and cancel texts are told apart by position: the first TextView is allowButton and
     * the second is cancelButton. The camera texts follow in the same way.
     */
    public PermissionDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                   @NonNull TextView textView,
                                   @NonNull TextView textView2,
                                   @NonNull TextView cameraText,
                                   @NonNull TextView camera2Text) {
        this.root = constraintLayout;
        this.cameraText = cameraText;
        this.camera2Text = camera2Text;
        this.allowButton = textView;
        this.cancelButton = textView2;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent, so the caller supplies the container, for example a dialog's
        // content view.
        View inflate = layoutInflater.inflate(R.layout.dialogbox_brightness_permission, null, false);
        // i starts at btnAllow, so a layout without that id reports btnAllow, and no other lookup
        // runs.
        int i = R.id.btnAllow;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnAllow);
        if (textView != null) {
            i = R.id.btnCancel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
            if (textView2 != null) {
                i = R.id.camera;
                TextView cameraText = (TextView) ViewBindings.findChildViewById(inflate, R.id.camera);
                if (cameraText != null) {
                    i = R.id.camera2;
                    TextView camera2Text = (TextView) ViewBindings.findChildViewById(inflate, R.id.camera2);
                    if (camera2Text != null) {
                        // Every found view is kept. The root cast to ConstraintLayout is the one
                        // check still left, and it throws ClassCastException, not
                        // NullPointerException.
                        return new PermissionDialogBinding((ConstraintLayout) inflate, textView, textView2, cameraText, camera2Text);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
