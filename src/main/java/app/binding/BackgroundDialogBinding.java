/*
 * Inflates the background dialog layout, requires six views to be in it, and keeps the two
 * buttons, the gradient view and the root. The lookups run in a fixed nested order, and the local
 * i tracks the id under test so that a failure reports the first missing one by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

public final class BackgroundDialogBinding {
    @NonNull
    public final Button colorButton;

    @NonNull
    public final View gradientView;

    @NonNull
    public final Button imageButton;

    @NonNull
    public final ConstraintLayout root;

    public BackgroundDialogBinding(@NonNull View view,
                                   @NonNull Button button,
                                   @NonNull Button button2,
                                   @NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
        this.colorButton = button;
        this.gradientView = view;
        this.imageButton = button2;
    }

    @NonNull
    public static BackgroundDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the root detached, and the root's XML layout_ attributes are not
        // turned into LayoutParams until some parent adds it.
        View inflate = layoutInflater.inflate(R.layout.dialogbox_background, null, false);
        // bk, fll and img are required but only null-checked. Just colorbtn, grdirentview and
        // imagebtn are passed on.
        int i = R.id.bk;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.bk)) != null) {
            i = R.id.colorbtn;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.colorbtn);
            if (button != null) {
                i = R.id.fll;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.fll)) != null) {
                    i = R.id.grdirentview;
                    // The gradient view is kept as a plain View with no cast, so a view of any
                    // type with that id passes the check.
                    View gradient = ViewBindings.findChildViewById(inflate, R.id.grdirentview);
                    if (gradient != null) {
                        i = R.id.imagebtn;
                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.imagebtn);
                        if (button2 != null) {
                            i = R.id.img;
                            if (((ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.img)) != null) {
                                // The root is cast to ConstraintLayout here. A layout whose root
                                // is of another type throws ClassCastException, not the
                                // missing-view exception.
                                return new BackgroundDialogBinding(gradient, button, button2, (ConstraintLayout) inflate);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
