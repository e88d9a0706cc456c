package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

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

    /**
     * The radio arguments share one type, so position alone ties each one to radioFirst,
     * radioSecond or radioThird. Reordering them compiles and silently reassigns the options. The
     * edit text is the fifth argument.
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
    }
}
