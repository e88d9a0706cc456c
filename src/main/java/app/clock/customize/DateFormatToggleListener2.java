package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.binding.PictureClockBinding;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

// Date format toggle listener — keeps the shared date-format pattern in sync with the year, month, day
// and day-of-week toggles and pushes the new format string to the picture clock preview.
public final class DateFormatToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    // Shared mutable holder for the current date-format pattern string.
    public final ObjectRef dateFormatHolder;

    // The dialog binding hosting the year, month and day toggles.
    public final DialogDateFormatBinding dialogBinding;

    // Host fragment whose clock preview receives the new format.
    public final PictureClockSingleCustomizationFragment fragment;

    public DateFormatToggleListener2(ObjectRef dateFormatHolder, DialogDateFormatBinding dialogBinding, PictureClockSingleCustomizationFragment fragment) {
        this.dateFormatHolder = dateFormatHolder;
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }

    /**
     * Rebuilds the pattern from all four toggles on every change, not only the one that fired. A
     * part already present keeps its place, and a newly turned-on part is appended at the end.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ObjectRef holder = this.dateFormatHolder;
        DialogDateFormatBinding binding = this.dialogBinding;
        PictureClockSingleCustomizationFragment fragment = this.fragment;
        // Each part is appended when its toggle is on and not yet present, and removed when it is off.
        holder.element = binding.showYearSwitch.isChecked()
                ? !kotlin.text.StringsKt.contains((CharSequence) holder.element, " yyyy ", false)
                ? (String) holder.element + " yyyy " : (String) holder.element
                : kotlin.text.StringsKt.replace((String) holder.element, " yyyy ", "", false);
        // Each step reads the holder.element written by the step before it, so this order (year,
        // month, day, day of week) decides how newly added parts are ordered. Each part carries
        // its own spaces, so from "" with year and day on the result is " yyyy " + " dd " = " yyyy
        // dd ".
        holder.element = binding.showMonthSwitch.isChecked()
                ? !kotlin.text.StringsKt.contains((CharSequence) holder.element, " MM ", false)
                ? (String) holder.element + " MM " : (String) holder.element
                : kotlin.text.StringsKt.replace((String) holder.element, " MM ", "", false);
        String format;
        if (binding.showDaySwitch.isChecked()) {
            if (!kotlin.text.StringsKt.contains((CharSequence) holder.element, " dd ", false)) {
                format = (String) holder.element + " dd ";
            } else {
                format = (String) holder.element;
            }
        } else {
            format = kotlin.text.StringsKt.replace((String) holder.element, " dd ", "", false);
        }
        // Written back before the day-of-week step, which appends to holder.element but tests and
        // replaces on format. The two are the same string after this line.
        holder.element = format;
        // The day-of-week part follows the toggle this listener is attached to.
        holder.element = isChecked ? !kotlin.text.StringsKt.contains(format, " EEEE ", false) ? (String) holder.element + " EEEE "
                : (String) holder.element : kotlin.text.StringsKt.replace(format, " EEEE ", "", false);
        PictureClockBinding pictureBinding = fragment.getBinding();
        String dateFormat = (String) holder.element;
        // The holder keeps the pattern for the next toggle, and the preview gets the same string.
        pictureBinding.pictureClock.setDateFormat(dateFormat);
    }
}
