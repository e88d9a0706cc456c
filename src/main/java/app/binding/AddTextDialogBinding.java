/*
 * Inflates the add-text dialog layout, checks that each required view is in it, and wraps the
 * views callers use in one holder whose fields never change. inflate tests the ids one at a time
 * in a fixed nested order and keeps the id being tested in a local variable, so the thrown
 * exception can name the first missing view. The constructor runs only when every check passes.
 * The constructor makes no checks of its own, so code that builds one directly must supply the
 * right non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.talnoren.analogclock.digitalclock.R;

import androidx.viewbinding.ViewBindings;

public final class AddTextDialogBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final EditText textInput;

    /**
     * Arguments are matched by position, not by order of the fields: the first TextView becomes
     * cancelButton and the second becomes okButton, so swapping them swaps the two buttons.
     */
    public AddTextDialogBinding(@NonNull EditText editText,
                                @NonNull ImageView imageView,
                                @NonNull TextView textView,
                                @NonNull TextView textView2,
                                @NonNull MaterialCardView materialCardView) {
        this.rootCard = materialCardView;
        this.cancelButton = textView;
        this.closeButton = imageView;
        this.okButton = textView2;
        this.textInput = editText;
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, inflate returns the detached root of the
        // layout. That root is later cast to MaterialCardView, so if the layout's root is any
        // other type, the cast throws ClassCastException.
        View inflate = layoutInflater.inflate(R.layout.dialog_add_text, null, false);
        // i is reassigned just before each lookup. If btnCross is absent, for example, the checks
        // stop with i equal to R.id.btnCross, and the message names that id.
        int i = R.id.allrambel;
        // allrambel, contraint and main2Constraint must be present in the layout, but their views
        // are only tested for null and are not kept.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.allrambel)) != null) {
            i = R.id.btnCancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
            if (textView != null) {
                i = R.id.btnCross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnCross);
                if (imageView != null) {
                    i = R.id.btnOk;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnOk);
                    if (textView2 != null) {
                        i = R.id.contraint;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.contraint)) != null) {
                            i = R.id.main2Constraint;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.main2Constraint)) != null) {
                                i = R.id.newtext;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.newtext);
                                if (editText != null) {
                                    return new AddTextDialogBinding(editText, imageView, textView, textView2, (MaterialCardView) inflate);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id in i into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
