/*
 * Validates and saves the snooze length when the dialog's save button is clicked. The minutes come
 * from the typed input if it is non-empty, or otherwise from the IntRef that SnoozeRadioListener
 * fills. The value is stored in shared preferences under AlarmSnoozeTime, the dialog closes, and
 * the settings label is refreshed from the stored value.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;

import app.binding.RadioGroupDialogBinding;


import kotlin.jvm.internal.Ref;




/**
 * Snooze time listener
 */
public final class SnoozeTimeSaveListener implements View.OnClickListener {

    public final RadioGroupDialogBinding binding;
    /**
     * Shared with SnoozeRadioListener, and overwritten here when a valid value is typed.
     */
    public final Ref.IntRef snoozeTime;
    public final SettingsFragment settingsFragment;
    public final Dialog dialog;

    public SnoozeTimeSaveListener(RadioGroupDialogBinding radioGroupDialogBinding, Ref.IntRef setMINT, SettingsFragment settingsFragment, Dialog setDialog) {
        this.binding = radioGroupDialogBinding;
        this.snoozeTime = setMINT;
        this.settingsFragment = settingsFragment;
        this.dialog = setDialog;
    }

    @Override
    public final void onClick(View view) {
        RadioGroupDialogBinding radioGroupDialogBinding = this.binding;
        Ref.IntRef setMINT = this.snoozeTime;
        SettingsFragment settingsFragment = this.settingsFragment;
        Dialog setDialog = this.dialog;
        EditText editText = radioGroupDialogBinding.input;
        boolean isNotEmpty;
        // Example: text "25" passes and is saved as 25, while "75" or "0" shows the toast and
        // leaves the dialog open.
        if (editText.getText().length() > 0) {
            isNotEmpty = true;
        } else {
            isNotEmpty = false;
        }
        // A typed value replaces the radio selection and must lie between 1 and 60
        if (isNotEmpty && (Integer.parseInt(editText.getText().toString()) > 60 || Integer.parseInt(editText.getText().toString()) == 0)) {
            // Text that is not a number makes parseInt throw before this point. A rejected value
            // is not written to minutes.
            Toast.makeText(settingsFragment.requireContext(), R.string.enter_value_between_1to60, Toast.LENGTH_SHORT).show();
        } else {
            Context requireContext = settingsFragment.requireContext();
            if (isNotEmpty) {
                // The typed value is also written back to the IntRef so it matches what gets
                // stored.
                setMINT.element = Integer.parseInt(editText.getText().toString());
            }
            int minutes = setMINT.element;
            // Stores the snooze time; apply writes to disk in the background
            requireContext.getSharedPreferences("TalnoRenPref", 0).edit().putInt("AlarmSnoozeTime", minutes).apply();
            // The dialog is dismissed only on success; the toast branch leaves it open for
            // correction.
            setDialog.dismiss();
            // Read back with a default of 5 and shown with a suffix, so 15 becomes "15mins". apply
            // has already updated the in-memory preferences, so this read sees the new value.
            settingsFragment.getBinding().snoozeText.setText(settingsFragment.requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("AlarmSnoozeTime", 5) + "mins");
        }
    }
}
