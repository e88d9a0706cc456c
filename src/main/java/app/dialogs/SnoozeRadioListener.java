/*
 * Turns a radio choice in the snooze dialog into minutes held in a shared IntRef, and clears the
 * typed input so that the radio choice is the value saved.
 */
package app.dialogs;

import android.widget.RadioGroup;

import app.binding.RadioGroupDialogBinding;


import kotlin.jvm.internal.Ref;

/**
 * RadioListener for handling radio button for selection
 */
public final class SnoozeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioGroupDialogBinding binding;
    /**
     * Shared with SnoozeTimeSaveListener, which saves this value unless text has been typed.
     */
    public final Ref.IntRef snoozeTime;

    public SnoozeRadioListener(RadioGroupDialogBinding radioGroupDialogBinding, Ref.IntRef setMINT) {
        this.binding = radioGroupDialogBinding;
        this.snoozeTime = setMINT;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioGroupDialogBinding radioGroupDialogBinding = this.binding;
        Ref.IntRef setMINT = this.snoozeTime;

        // These are separate checks, not else-if; an id that matches none leaves the minutes
        // unchanged. radioFourth maps to 5, radioFirst to 10, radioSecond to 15 and radioThird to
        // 20.
        if (i == radioGroupDialogBinding.radioFourth.getId()) {
            setMINT.element = 5;
        }
        if (i == radioGroupDialogBinding.radioFirst.getId()) {
            setMINT.element = 10;
        }
        if (i == radioGroupDialogBinding.radioSecond.getId()) {
            setMINT.element = 15;
        }
        if (i == radioGroupDialogBinding.radioThird.getId()) {
            setMINT.element = 20;
        }

        // Cleared because non-empty text overrides the radio value on save.
        radioGroupDialogBinding.input.setText("");
        radioGroupDialogBinding.radioGroup.requestFocus();
    }
}
