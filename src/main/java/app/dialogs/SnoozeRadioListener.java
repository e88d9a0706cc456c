package app.dialogs;

import android.widget.RadioGroup;

import app.binding.RadioGroupDialogBinding;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;

import refs.SnoozeTimeHolder;

/**
 * RadioListener for handling radio button for selection
 */
public final class SnoozeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioGroupDialogBinding binding;
    public final SnoozeTimeHolder snoozeTime;

    public SnoozeRadioListener(RadioGroupDialogBinding radioGroupDialogBinding, SnoozeTimeHolder setMINT) {
        this.binding = radioGroupDialogBinding;
        this.snoozeTime = setMINT;
    }

    /**
     * This only sets minutes in the shared holder; nothing is saved until the save button runs.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int defaultCode = SettingsFragment.defaultCode;
        RadioGroupDialogBinding radioGroupDialogBinding = this.binding;
        SnoozeTimeHolder setMINT = this.snoozeTime;

        if (i == radioGroupDialogBinding.radioSecond.getId()) {
            setMINT.minutes = 5;
        }
        if (i == radioGroupDialogBinding.radioFirst.getId()) {
            setMINT.minutes = 10;
        }
        if (i == radioGroupDialogBinding.radioSecond.getId()) {
            setMINT.minutes = 15;
        }
        if (i == radioGroupDialogBinding.radioThird.getId()) {
            setMINT.minutes = 20;
        }

        // The text must be cleared here: on save, any non-empty input takes the place of the radio
        // choice, so leftover text would undo this selection.
        radioGroupDialogBinding.input.setText("");
        radioGroupDialogBinding.radioGroup.requestFocus();
    }
}
