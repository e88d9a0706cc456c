/*
 * Inflates the snooze-time dialog and exposes its input field, radio group, four radio buttons,
 * save text and close icon. inflate looks the ids up in a loop, and each array position is bound
 * to one constructor argument and its cast. A missing id throws at once, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class RadioGroupDialogBinding {
    @NonNull
    public final EditText input;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final RadioButton radioThird;

    /** The 5-minute choice. */
    @NonNull
    public final RadioButton radioFourth;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * The third argument, the dialog title text, is taken but not stored in any field. The rest
     * map one to one, in order, to input, radioGroup and the four radio fields.
     */
    public RadioGroupDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                   @NonNull TextView textView,
                                   @NonNull ImageView imageView,
                                   @NonNull TextView textView2,
                                   @NonNull EditText editText,
                                   @NonNull RadioGroup radioGroup,
                                   @NonNull RadioButton radioButton,
                                   @NonNull RadioButton radioButton2,
                                   @NonNull RadioButton radioButton3,
                                   @NonNull RadioButton radioButton4) {
        this.input = editText;
        this.radioGroup = radioGroup;
        this.radioFirst = radioButton;
        this.radioSecond = radioButton2;
        this.radioThird = radioButton3;
        this.radioFourth = radioButton4;
        this.root = constraintLayout;
        this.saveButton = textView;
        this.closeButton = imageView;
    }

    /** Inflates dialog_snooze_time, the snooze-minutes dialog of the settings screen. */
    @NonNull
    public static RadioGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached. Callers must put the root into a window or parent themselves.
        View root = inflater.inflate(R.layout.dialog_snooze_time, null, false);
        // The order matters: rb10, rb15, rb20 and rb5 sit at indexes 5 to 8. So radioFirst is rb10
        // and radioFourth is rb5, not a list in rising minutes. Reordering these ids without the
        // constructor call also reorders the radio fields.
        int[] ids = {R.id.btnSave, R.id.close, R.id.dialogTitle, R.id.input, R.id.radioGroup,
                R.id.rb10, R.id.rb15, R.id.rb20, R.id.rb5};
        View[] views = new View[ids.length];
        // The loop stops at the first null. If both rb15 and rb5 were absent, for example, the
        // message names rb15.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout only here, after all nine lookups have succeeded.
        return new RadioGroupDialogBinding((ConstraintLayout) root, (TextView) views[0], (ImageView) views[1],
                (TextView) views[2], (EditText) views[3], (RadioGroup) views[4], (RadioButton) views[5],
                (RadioButton) views[6], (RadioButton) views[7], (RadioButton) views[8]);
    }
}
