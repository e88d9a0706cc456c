/*
 * Keeps a date pattern, held in a shared holder, in step with the switches of a date-format
 * dialog. On each check change it walks four date parts in turn. When a part's switch is on and
 * its spaced token (" yyyy ", " MM ", " dd ", " EEEE ") is missing, it passes the pattern and the
 * token to appendAndBuild. When the switch is off, it deletes every copy of the token. The result
 * goes to the analog clock in mode 0 and to the picture clock in other modes. The last step of
 * each branch takes its on/off state from isChecked, not from a dialog switch.
 */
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
    /**
     * Supplies the year, month, day and weekday switch states that are read again on every change.
     */
    public final DialogDateFormatBinding dialogBinding;
    /**
     * holder.element keeps the current pattern and is rewritten in place, so each change builds on the
     * result of the previous one.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef formatHolder;
    public final BaseFragment owner;
    /**
     * 0 casts owner to AnalogCustomizationFragment and any other value casts it to
     * PictureClockSingleCustomizationFragment, so owner must match the mode or the cast throws
     * ClassCastException.
     */
    public final int mode;

    public DateFormatSettingsListener(kotlin.jvm.internal.Ref.ObjectRef formatHolder, DialogDateFormatBinding dialogBinding,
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
        switch (currentMode) {
            case 0:
                AnalogCustomizationFragment clockCustomizationFragment = (AnalogCustomizationFragment) baseFragment;


                // The contains test is case-sensitive (ignoreCase false). When the switch is off,
                // every " yyyy " is removed: for example " yyyy  MM " becomes " MM ". A null
                // holder.element would make replace throw NullPointerException.
                holder.element =
                        (dateBinding.showYearSwitch.isChecked()) ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " yyyy ") : (String) (holder.element)) : ((String) (holder.element)).replace(" yyyy ", "");
                holder.element =
                        (dateBinding.showMonthSwitch.isChecked()) ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " MM ") : (String) (holder.element)) : ((String) (holder.element)).replace(" MM ", "");
                // In mode 0 the day token follows showDaySwitch as read from the dialog.
                holder.element =
                    (dateBinding.showDaySwitch.isChecked()) ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " dd ") : (String) (holder.element)) : ((String) (holder.element)).replace(" dd ", "");
                // The weekday step reads isChecked instead of showDayNameSwitch, so in mode 0 this
                // listener belongs on the weekday switch.
                holder.element =
                        isChecked ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " EEEE ") : (String) (holder.element)) : ((String) (holder.element)).replace(" EEEE ", "");


                // The binding is fetched only after all four steps, so the clock gets one
                // setDateFormat call per change with the finished pattern.
                AnalogCustomizationBinding analogBinding = clockCustomizationFragment.getBinding();
                String ddformat = (String) holder.element;
                analogBinding.myclockView.setDateFormat(ddformat);

                break;
            default:
                // Any non-zero mode lands here, so owner must then be a
                // PictureClockSingleCustomizationFragment.
                PictureClockSingleCustomizationFragment clockCustomizationFragment2 = (PictureClockSingleCustomizationFragment) baseFragment;

                // This branch runs month, day, weekday, year, while mode 0 runs year, month, day,
                // weekday. showYearSwitch is never read here.
                holder.element =

                        dateBinding.showMonthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) holder.element, " MM ", false) ?
                                androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) holder.element, " MM ") : (String) holder.element :
                                ((String) holder.element).replace(" MM ", "");

                // The day step reads showDaySwitch in both branches, so the day token follows the
                // dialog in every mode.
                holder.element =
                        dateBinding.showDaySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) holder.element, " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) holder.element, " dd ") : (String) holder.element :
                                ((String) holder.element).replace(" dd ", "");

                holder.element =
                        dateBinding.showDayNameSwitch.isChecked() ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " EEEE ") : (String) (holder.element)) : ((String) (holder.element)).replace(" EEEE ", "");

                // In this branch the year token is decided by isChecked alone; a year token left
                // by earlier changes is kept or removed by that value.
                holder.element =
                        isChecked ? (!kotlin.text.StringsKt.contains((CharSequence) (holder.element), " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) (holder.element), " yyyy ") : (String) (holder.element)) : ((String) (holder.element)).replace(" yyyy ", "");


                PictureClockBinding pictureClockBinding = clockCustomizationFragment2.getBinding();
                String dddformat = (String) holder.element;
                // There is no break after this call, but default is the last case, so control
                // leaves the switch anyway.
                pictureClockBinding.pictureClock.setDateFormat(dddformat);

        }

    }
}
