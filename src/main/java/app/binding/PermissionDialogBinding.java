package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import d2.a_2;

public final class PermissionDialogBinding {
    @NonNull
    public final TextView allowButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ConstraintLayout root;

    public PermissionDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                   @NonNull TextView textView,
                                   @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.allowButton = textView;
        this.cancelButton = textView2;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialogbox_brightness_permission, null, false);
        int i = R.id.btnAllow;
        TextView textView = (TextView) a_2.a(R.id.btnAllow, inflate);
        if (textView != null) {
            i = R.id.btnCancel;
            TextView textView2 = (TextView) a_2.a(R.id.btnCancel, inflate);
            if (textView2 != null) {
                i = R.id.camera;
                if (((TextView) a_2.a(R.id.camera, inflate)) != null) {
                    i = R.id.camera2;
                    if (((TextView) a_2.a(R.id.camera2, inflate)) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new PermissionDialogBinding((ConstraintLayout) inflate, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
