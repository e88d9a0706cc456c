package app.clock.customize;

import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.dialogs.BaseFragment;
import app.binding.AnalogCustomizationBinding;
import app.binding.DialogDateFormatBinding;
import app.binding.TextClockBinding;

/**
 * Rebuilds the date pattern when a date-part switch changes.
 * Mode 0 updates the analog clock, any other mode the text clock.
 */
public final class DateFormatCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    /**
     * holder.b keeps the current pattern between calls and is rewritten in place, so each switch
     * change starts from the pattern the previous change left.
     */
    public final eg.r_2 formatHolder;
    public final DialogDateFormatBinding dialogBinding;
    public final BaseFragment owner;
    public final int mode;

    public DateFormatCheckListener3(eg.r_2 formatHolder, DialogDateFormatBinding dialogBinding,
            BaseFragment owner, int mode) {
        this.mode = mode;
        this.formatHolder = formatHolder;
        this.dialogBinding = dialogBinding;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int currentMode = mode;
        DialogDateFormatBinding dateBinding = dialogBinding;
        eg.r_2 holder = formatHolder;
        BaseFragment baseFragment = owner;
        // Every step pairs one switch with one token that has a space on each side; the same
        // padded text is used in all three calls of a step.
        switch (currentMode) {
            case 0:

                // In mode 0 the owner must be an AnalogCustomizationFragment, otherwise this cast
                // throws ClassCastException.
                AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) baseFragment;

                // Steps run year, month, weekday, day here, but year, month, day, weekday in the
                // other branch.
                holder.b =
                        (dateBinding.yearSwitch.isChecked()) ? (!lg.q_2.B((CharSequence) (holder.b), " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " yyyy ") : (String) (holder.b)) : ((String) (holder.b)).replace(" yyyy ", "");
                holder.b =
                        (dateBinding.monthSwitch.isChecked()) ? (!lg.q_2.B((CharSequence) (holder.b), " MM ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " MM ") : (String) (holder.b)) : ((String) (holder.b)).replace(" MM ", "");

                // The day step after this one reads isChecked, not daySwitch, so in mode 0 this
                // listener belongs on the day switch.
                holder.b =
                        (dateBinding.weekdaySwitch.isChecked()) ? (!lg.q_2.B((CharSequence) (holder.b), " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " EEEE ") : (String) (holder.b)) : ((String) (holder.b)).replace(" EEEE ", "");

                // Set the day or remove it
                holder.b =
                        isChecked ? (!lg.q_2.B((CharSequence) (holder.b), " dd ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " dd ") : (String) (holder.b)) : ((String) (holder.b)).replace(" dd ", "");

                AnalogCustomizationBinding analogBinding = fragment.getBinding();
                String ddformat = (String) holder.b;
                analogBinding.clockView.setDateFormat(ddformat);

                break;
            default:
                // Any mode other than 0 needs a TextClockCustomizationFragment owner, or this cast
                // throws ClassCastException.
                TextClockCustomizationFragment customizationFragment = (TextClockCustomizationFragment) baseFragment;

                // Here daySwitch is read directly and the weekday step reads isChecked, so this
                // listener belongs on the weekday switch.
                holder.b = dateBinding.yearSwitch.isChecked() ? (!lg.q_2.B((CharSequence) (holder.b), " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " yyyy ") : (String) (holder.b)) : ((String) (holder.b)).replace(" yyyy ", "");
                // Set the month or remove it
                holder.b = dateBinding.monthSwitch.isChecked() ? (!lg.q_2.B((CharSequence) (holder.b), " MM ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " MM ") : (String) (holder.b)) : ((String) (holder.b)).replace(" MM ", "");
                // Set the day or remove it
                holder.b = dateBinding.daySwitch.isChecked() ? (!lg.q_2.B((CharSequence) (holder.b), " dd ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " dd ") : (String) (holder.b)) : ((String) (holder.b)).replace(" dd ", "");
                // Set the weekday or remove it
                holder.b = isChecked ? (!lg.q_2.B((CharSequence) (holder.b), " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " EEEE ") : (String) (holder.b)) : ((String) (holder.b)).replace(" EEEE ", "");
                // Apply the date format to the text clock
                TextClockBinding binding = customizationFragment.getBinding();
                binding.textClockView.setDateFormat((String) holder.b);
                // Refresh the text clock
                TextClockBinding binding2 = customizationFragment.getBinding();
                // The analog branch has no refresh call; here the refresh runs only after the new
                // pattern is set.
                binding2.textClockView.refresh(false);
                break;
        }


    }
}
