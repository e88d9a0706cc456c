/*
 * Inflates the always-on settings page and exposes its four switches, three radio buttons with
 * their group, and two divider views. inflate looks up ten ids in a loop, and each array position
 * is bound to one constructor argument and its cast. The first missing id ends binding with an
 * exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.talnoren.analogclock.digitalclock.R;

public final class SettingsBinding {
    @NonNull
    public final SwitchCompat autoSwitch;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionThree;

    @NonNull
    public final RadioButton optionTwo;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final SwitchCompat soundSwitch;

    @NonNull
    public final SwitchCompat vibrateSwitch;

    /**
     * Argument order is not the order of the fields: optionGroup comes after optionTwo and before
     * optionThree, and autoSwitch comes after optionThree. inflate follows this exact order.
     */
    public SettingsBinding(@NonNull ScrollView scrollView,
                           @NonNull SwitchCompat switchCompat,
                           @NonNull SwitchCompat switchCompat2,
                           @NonNull SwitchCompat switchCompat3,
                           @NonNull RadioButton radioButton,
                           @NonNull RadioButton radioButton2,
                           @NonNull RadioGroup radioGroup,
                           @NonNull RadioButton radioButton3,
                           @NonNull SwitchCompat switchCompat4,
                           @NonNull View view,
                           @NonNull View view2) {
        this.rootScroll = scrollView;
        this.soundSwitch = switchCompat;
        this.vibrateSwitch = switchCompat2;
        this.notifySwitch = switchCompat3;
        this.optionOne = radioButton;
        this.optionTwo = radioButton2;
        this.optionGroup = radioGroup;
        this.optionThree = radioButton3;
        this.autoSwitch = switchCompat4;
        this.divider1 = view;
        this.divider2 = view2;
    }

    /**
     * Returns the same ScrollView held in rootScroll, for code that expects a getRoot accessor.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootScroll;
    }

    /** Inflates fragment_a_o_d_settings, the always-on settings page. */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent. Its root is later cast to ScrollView, so the layout's root must
        // be one.
        View root = inflater.inflate(R.layout.fragment_a_o_d_settings, null, false);
        // Index k here feeds argument k+1 of the constructor. optionGroup at index 5, for example,
        // sits between the second and third radio buttons to match the constructor. Changing one
        // order without the other mixes up fields or throws ClassCastException.
        int[] ids = {R.id.soundSwitch, R.id.vibrateSwitch, R.id.notifySwitch, R.id.optionOne, R.id.optionTwo,
                R.id.optionGroup, R.id.optionThree, R.id.autoSwitch, R.id.divider1, R.id.divider2};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so only the earliest missing id in array order is
        // reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // divider1 and divider2 stay plain Views without casts. Every other index is cast to the
        // type of its argument.
        return new SettingsBinding((ScrollView) root, (SwitchCompat) views[0], (SwitchCompat) views[1],
                (SwitchCompat) views[2], (RadioButton) views[3], (RadioButton) views[4], (RadioGroup) views[5],
                (RadioButton) views[6], (SwitchCompat) views[7], views[8], views[9]);
    }
}
