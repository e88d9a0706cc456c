package app.clock.customize;

import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.dialogs.BaseFragment;
import app.binding.AnalogCustomizationBinding;
import app.binding.DialogDateFormatBinding;
import app.binding.PictureClockBinding;

/**
 * Rebuilds the date pattern when a date-part switch changes.
 * Mode 0 updates the analog clock, any other mode the picture clock.
 */
public final class DateFormatSettingsListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogDateFormatBinding dialogBinding;
    /**
     * holder.b keeps the current pattern and is rewritten in place, so each change builds on the
     * result of the previous one.
     */
    public final eg.r_2 formatHolder;
    public final BaseFragment owner;
    public final int mode;

    public DateFormatSettingsListener(eg.r_2 formatHolder, DialogDateFormatBinding dialogBinding,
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
        switch (currentMode) {
            case 0:
                // Mode 0 needs an AnalogCustomizationFragment owner; any other owner throws
                // ClassCastException here.
                AnalogCustomizationFragment clockCustomizationFragment = (AnalogCustomizationFragment) baseFragment;


                holder.b =
                        (dateBinding.yearSwitch.isChecked()) ? (!lg.q_2.B((CharSequence) (holder.b), " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " yyyy ") : (String) (holder.b)) : ((String) (holder.b)).replace(" yyyy ", "");
                holder.b =
                        (dateBinding.monthSwitch.isChecked()) ? (!lg.q_2.B((CharSequence) (holder.b), " MM ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " MM ") : (String) (holder.b)) : ((String) (holder.b)).replace(" MM ", "");
                holder.b =
                    (dateBinding.daySwitch.isChecked()) ? (!lg.q_2.B((CharSequence) (holder.b), " dd ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " dd ") : (String) (holder.b)) : ((String) (holder.b)).replace(" dd ", "");
                // The weekday step reads isChecked instead of weekdaySwitch, so in mode 0 this
                // listener belongs on the weekday switch.
                holder.b =
                        isChecked ? (!lg.q_2.B((CharSequence) (holder.b), " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " EEEE ") : (String) (holder.b)) : ((String) (holder.b)).replace(" EEEE ", "");


                AnalogCustomizationBinding analogBinding = clockCustomizationFragment.getBinding();
                String ddformat = (String) holder.b;
                analogBinding.clockView.setDateFormat(ddformat);

                break;
            default:
                // Other modes need a PictureClockSingleCustomizationFragment owner, or this cast
                // throws ClassCastException.
                PictureClockSingleCustomizationFragment clockCustomizationFragment2 = (PictureClockSingleCustomizationFragment) baseFragment;

                // This branch runs month, day, weekday, year, while mode 0 runs year, month, day,
                // weekday. yearSwitch is never read here.
                holder.b =

                        dateBinding.monthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) holder.b, " MM ", false) ?
                                androidx.activity.e_2.f(new StringBuilder(), (String) holder.b, " MM ") : (String) holder.b :
                                ((String) holder.b).replace(" MM ", "");

                holder.b =
                        dateBinding.daySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) holder.b, " dd ", false) ? androidx.activity.e_2.f(new StringBuilder(), (String) holder.b, " dd ") : (String) holder.b :
                                ((String) holder.b).replace(" dd ", "");

                holder.b =
                        dateBinding.weekdaySwitch.isChecked() ? (!lg.q_2.B((CharSequence) (holder.b), " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " EEEE ") : (String) (holder.b)) : ((String) (holder.b)).replace(" EEEE ", "");

                // The year step reads isChecked, so outside mode 0 this listener belongs on the
                // year switch.
                holder.b =
                        isChecked ? (!lg.q_2.B((CharSequence) (holder.b), " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) (holder.b), " yyyy ") : (String) (holder.b)) : ((String) (holder.b)).replace(" yyyy ", "");


                PictureClockBinding pictureClockBinding = clockCustomizationFragment2.getBinding();
                String dddformat = (String) holder.b;
                // The pattern is applied once, after all four steps, so the view never receives a
                // half-built pattern.
                pictureClockBinding.pictureClockView.setDateFormat(dddformat);

        }

    }
}
