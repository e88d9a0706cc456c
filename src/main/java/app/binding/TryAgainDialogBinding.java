/*
 * Inflates dilaogbox_tryagain with no parent and keeps its root plus two text views, retry and
 * usedefaultcolor. inflate requires camera and camera2 first, then the two kept views, and throws
 * a NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class TryAgainDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from the view with id retry; usedefualt below comes from usedefaultcolor.
     */
    @NonNull
    public final TextView reitray;

    @NonNull
    public final TextView usedefualt;

    public TryAgainDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView reitray,
                                 @NonNull TextView usedefualt) {
        this.rootView = rootView;
        this.reitray = reitray;
        this.usedefualt = usedefualt;
    }

    @NonNull
    public static TryAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dilaogbox_tryagain, null, false);
        int id = R.id.camera;
        // camera and camera2 are checked only for presence; they are not passed to the
        // constructor.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.camera);
        if (textView != null) {
            id = R.id.camera2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.camera2);
            if (textView2 != null) {
                id = R.id.retry;
                TextView reitray = (TextView) ViewBindings.findChildViewById(view, R.id.retry);
                if (reitray != null) {
                    id = R.id.usedefaultcolor;
                    TextView usedefualt = (TextView) ViewBindings.findChildViewById(view, R.id.usedefaultcolor);
                    if (usedefualt != null) {
                        // The root cast requires a ConstraintLayout top element; otherwise it
                        // throws ClassCastException.
                        return new TryAgainDialogBinding((ConstraintLayout) view, reitray, usedefualt);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
