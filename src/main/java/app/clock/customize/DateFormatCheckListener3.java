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
     * holder.element keeps the current pattern between calls and is rewritten in place, so each switch
     * change starts from the pattern the previous change left.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef formatHolder;
    public final DialogDateFormatBinding dialogBinding;
    public final BaseFragment owner;
    public final int mode;

    public DateFormatCheckListener3(kotlin.jvm.internal.Ref.ObjectRef formatHolder, DialogDateFormatBinding dialogBinding,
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
        kotlin.jvm.internal.Ref.ObjectRef holder = formatHolder;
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
                holder.element =
                        (dateBinding.showYearSwitch.isChecked()) ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " yyyy ") : (String) (holder.element)) : ((String) (holder.element)).replace(" yyyy ", "");
                holder.element =
                        (dateBinding.showMonthSwitch.isChecked()) ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " MM ") : (String) (holder.element)) : ((String) (holder.element)).replace(" MM ", "");

                // The day step after this one reads isChecked, not showDaySwitch, so in mode 0 this
                // listener belongs on the day switch.
                holder.element =
                        (dateBinding.showDayNameSwitch.isChecked()) ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " EEEE ") : (String) (holder.element)) : ((String) (holder.element)).replace(" EEEE ", "");

                // Set the day or remove it
                holder.element =
                        isChecked ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " dd ") : (String) (holder.element)) : ((String) (holder.element)).replace(" dd ", "");

                AnalogCustomizationBinding analogBinding = fragment.getBinding();
                String ddformat = (String) holder.element;
                analogBinding.myclockView.setDateFormat(ddformat);

                break;
            default:
                // Any mode other than 0 needs a TextClockCustomizationFragment owner, or this cast
                // throws ClassCastException.
                TextClockCustomizationFragment customizationFragment = (TextClockCustomizationFragment) baseFragment;

                // Here showDaySwitch is read directly and the weekday step reads isChecked, so this
                // listener belongs on the weekday switch.
                holder.element = dateBinding.showYearSwitch.isChecked() ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " yyyy ") : (String) (holder.element)) : ((String) (holder.element)).replace(" yyyy ", "");
                // Set the month or remove it
                holder.element = dateBinding.showMonthSwitch.isChecked() ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " MM ") : (String) (holder.element)) : ((String) (holder.element)).replace(" MM ", "");
                // Set the day or remove it
                holder.element = dateBinding.showDaySwitch.isChecked() ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " dd ") : (String) (holder.element)) : ((String) (holder.element)).replace(" dd ", "");
                // Set the weekday or remove it
                holder.element = isChecked ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " EEEE ") : (String) (holder.element)) : ((String) (holder.element)).replace(" EEEE ", "");
                // Apply the date format to the text clock
                TextClockBinding binding = customizationFragment.getBinding();
                binding.textClock.setDateFormat((String) holder.element);
                // Refresh the text clock
                TextClockBinding binding2 = customizationFragment.getBinding();
                // The analog branch has no refresh call; here the refresh runs only after the new
                // pattern is set.
                binding2.textClock.refresh();
                break;
        }


    }
}
