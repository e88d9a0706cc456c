/*
 * Inflates dialogbox_scaling with no parent and keeps its root, a gradient view and the resizing
 * SeekBar. inflate requires five children in a fixed order, though only two are stored, and throws
 * a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class ScalingDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View grdirentview;

    @NonNull
    public final SeekBar resizingseekabr;

    public ScalingDialogBinding(@NonNull ConstraintLayout rootView,
                                @NonNull View grdirentview,
                                @NonNull SeekBar resizingseekabr) {
        this.rootView = rootView;
        this.grdirentview = grdirentview;
        this.resizingseekabr = resizingseekabr;
    }

    @NonNull
    public static ScalingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the root's layout_ attributes.
        View view = inflater.inflate(R.layout.dialogbox_scaling, null, false);
        int id = R.id.grdirentview;
        View grdirentview = ViewBindings.findChildViewById(view, R.id.grdirentview);
        if (grdirentview != null) {
            id = R.id.img;
            // img, ll and tvsclae are checked only so that a layout lacking them fails here; none
            // of them reaches the binding.
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.img);
            if (imageFilterView != null) {
                id = R.id.ll;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll);
                if (linearLayout != null) {
                    id = R.id.resizingseekabr;
                    // This class sets no range or listener on the SeekBar; it only stores it.
                    SeekBar resizingseekabr = (SeekBar) ViewBindings.findChildViewById(view, R.id.resizingseekabr);
                    if (resizingseekabr != null) {
                        id = R.id.tvsclae;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvsclae);
                        if (textView != null) {
                            return new ScalingDialogBinding((ConstraintLayout) view, grdirentview, resizingseekabr);
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null, anywhere from R.id.grdirentview through
        // R.id.tvsclae.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
