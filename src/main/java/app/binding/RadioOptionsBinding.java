package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioOptionsBinding {
    @NonNull
    public final RadioButton optionFive;

    @NonNull
    public final RadioButton optionFour;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionThree;

    @NonNull
    public final RadioButton optionTwo;

    /**
     * The last five arguments are radio buttons and map in order to optionOne through optionFive.
     * They share one type, so a reordering compiles yet exchanges the options.
     */
    public RadioOptionsBinding(@NonNull ConstraintLayout constraintLayout,
                               @NonNull TextView textView,
                               @NonNull TextView textView2,
                               @NonNull LinearLayout linearLayout,
                               @NonNull LinearLayout linearLayout2,
                               @NonNull LinearLayout linearLayout3,
                               @NonNull LinearLayout linearLayout4,
                               @NonNull RelativeLayout relativeLayout,
                               @NonNull RadioButton radioButton,
                               @NonNull RadioButton radioButton2,
                               @NonNull RadioButton radioButton3,
                               @NonNull RadioButton radioButton4,
                               @NonNull RadioButton radioButton5) {
        this.optionOne = radioButton;
        this.optionTwo = radioButton2;
        this.optionThree = radioButton3;
        this.optionFour = radioButton4;
        this.optionFive = radioButton5;
    }
}
