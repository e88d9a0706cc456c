package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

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
     * There are four SwitchCompat arguments. The first three fill soundSwitch, vibrateSwitch and
     * notifySwitch, in that order; the fourth, after the third radio button, fills autoSwitch.
     * Radio buttons one and two come before the group and three after it. The dividers are the
     * last two Views.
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
}
