package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;

import app.binding.RadioGroupDialogBinding;

import text.TimeTextFormatter;

import refs.SnoozeTimeHolder;

import sharedpref.MyPreferencesSetIntCoroutine;

import coroutines.Scopes;
import coroutines.WorkDispatchers;

import net.CoroutineLauncher;

/**
 * Snooze time listener
 */
public final class SnoozeTimeSaveListener implements View.OnClickListener {

    public final RadioGroupDialogBinding binding;
    public final SnoozeTimeHolder snoozeTime;
    public final SettingsFragment settingsFragment;
    public final Dialog dialog;

    public SnoozeTimeSaveListener(RadioGroupDialogBinding radioGroupDialogBinding, SnoozeTimeHolder setMINT, SettingsFragment settingsFragment, Dialog setDialog) {
        this.binding = radioGroupDialogBinding;
        this.snoozeTime = setMINT;
        this.settingsFragment = settingsFragment;
        this.dialog = setDialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = SettingsFragment.defaultCode;
        RadioGroupDialogBinding radioGroupDialogBinding = this.binding;
        SnoozeTimeHolder setMINT = this.snoozeTime;
        SettingsFragment settingsFragment = this.settingsFragment;
        Dialog setDialog = this.dialog;
        EditText editText = radioGroupDialogBinding.input;
        boolean isNotEmpty;
        // With empty input, the minutes already set by the radio listener are saved.
        if (editText.getText().length() > 0) {
            isNotEmpty = true;
        } else {
            isNotEmpty = false;
        }
        // A typed value replaces the radio selection and must lie between 1 and 60
        if (isNotEmpty && (Integer.parseInt(String.valueOf(setMINT.minutes = Integer.parseInt(editText.getText().toString()))) > 60 || Integer.parseInt(String.valueOf(setMINT.minutes)) == 0)) {
            // Text that is not a number makes parseInt throw before this point. A rejected value
            // has already been written to minutes and stays there.
            Toast.makeText(settingsFragment.requireContext(), R.string.enter_value_between_1to60, Toast.LENGTH_SHORT).show();
        } else {
            Context requireContext = settingsFragment.requireContext();
            // Read once here so the background write stores this value.
            int minutes = setMINT.minutes;
            // Stores the snooze time in the background
            CoroutineLauncher.launch(Scopes.create(WorkDispatchers.background), null, new MyPreferencesSetIntCoroutine(requireContext, "AlarmSnoozeTime", minutes, null), 3);
            // The dialog only closes on a valid value; on rejection it stays open for another try.
            setDialog.dismiss();
            // The label is read back from the preferences file with 5 as the fallback, not taken
            // from minutes.
            settingsFragment.getBinding().snoozeTimeText.setText(TimeTextFormatter.appendAndBuild(new StringBuilder(), settingsFragment.requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("AlarmSnoozeTime", 5), "mins"));
        }
    }
}
