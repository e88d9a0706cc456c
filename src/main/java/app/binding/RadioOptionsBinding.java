/*
 * Binds an already inflated alarm-tone dialog: it finds twelve required children under a root
 * supplied by the caller, and keeps the cancel and done texts, five tone rows and five radio
 * buttons. The id array order is matched one to one to the constructor arguments and casts, and
 * the first missing id stops binding with an exception. The root is required to be a
 * ConstraintLayout through a cast, but no field holds it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class RadioOptionsBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final LinearLayout layoutTone1;

    @NonNull
    public final LinearLayout layoutTone2;

    @NonNull
    public final LinearLayout layoutTone3;

    @NonNull
    public final LinearLayout layoutTone4;

    @NonNull
    public final RelativeLayout layoutTone5;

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
     * The first argument is accepted but not kept. The remaining arguments map in order to the
     * fields, with layoutTone5 the one RelativeLayout among the rows.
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
        this.btnCancel = textView;
        this.btnDone = textView2;
        this.layoutTone1 = linearLayout;
        this.layoutTone2 = linearLayout2;
        this.layoutTone3 = linearLayout3;
        this.layoutTone4 = linearLayout4;
        this.layoutTone5 = relativeLayout;
        this.optionOne = radioButton;
        this.optionTwo = radioButton2;
        this.optionThree = radioButton3;
        this.optionFour = radioButton4;
        this.optionFive = radioButton5;
    }

    /** Binds dialog_alarm_tone: the cancel and done texts, the five tone rows and their radio buttons. */
    @NonNull
    public static RadioOptionsBinding bind(@NonNull View rootView) {
        // Each option sits at the same offset as its row: layoutTone1 is at index 2 and optionOne
        // at 7, five apart, and so on for all five. Reordering the rows without the options, or
        // changing either list without the constructor call, mismatches rows and radio buttons.
        int[] ids = {R.id.btnCancel, R.id.btnDone, R.id.layoutTone1, R.id.layoutTone2, R.id.layoutTone3, R.id.layoutTone4,
                R.id.layoutTone5, R.id.optionOne, R.id.optionTwo, R.id.optionThree, R.id.optionFour, R.id.optionFive};
        View[] views = new View[ids.length];
        // The lookups search under rootView. The first missing id throws, and the rest are
        // skipped.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A root of another type than ConstraintLayout throws ClassCastException here, even though
        // the root is not stored.
        return new RadioOptionsBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (LinearLayout) views[5],
                (RelativeLayout) views[6], (RadioButton) views[7], (RadioButton) views[8], (RadioButton) views[9],
                (RadioButton) views[10], (RadioButton) views[11]);
    }
}
