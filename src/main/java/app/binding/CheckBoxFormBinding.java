/*
 * Holds a root layout with seven checkboxes, a button, an edit text and a nested
 * AnalogHeaderBinding, all passed in by the caller. It has no inflate or bind method, so whoever
 * builds it must look up the views. The constructor stores each argument unchanged in a final
 * field.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckBoxFormBinding{

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final CheckBox checkBox3;

    @NonNull
    public final CheckBox checkBox4;

    @NonNull
    public final CheckBox checkBox5;

    @NonNull
    public final CheckBox checkBox6;

    @NonNull
    public final CheckBox checkBox7;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    /**
     * Holds another binding object rather than a view, stored as given.
     */
    @NonNull
    public final AnalogHeaderBinding panel;

    /**
     * The seven CheckBox parameters share one type and are stored by position, so the caller's
     * argument order alone decides which box becomes checkBox1.
     */
    public CheckBoxFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox1,
            @NonNull CheckBox checkBox2,
            @NonNull CheckBox checkBox3,
            @NonNull CheckBox checkBox4,
            @NonNull CheckBox checkBox5,
            @NonNull CheckBox checkBox6,
            @NonNull CheckBox checkBox7,
            @NonNull Button button,
            @NonNull EditText editText,
            @NonNull AnalogHeaderBinding panel
    ) {
        this.rootView = rootView;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.button = button;
        this.editText = editText;
        this.panel = panel;
    }

}
