/*
 * Date-format listener for the picture clock that rebuilds the pattern held in an ObjectRef and
 * pushes it to the view. Year, month and weekday tokens follow the dialog's showYearSwitch,
 * showMonthSwitch and showDayNameSwitch, while the " dd " token follows the checked state of the
 * button this listener is attached to. A switched-on token is added only when absent, and a
 * switched-off one is removed wherever it occurs.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.binding.PictureClockBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MonthFirstDateFormatListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogDateFormatBinding binding;
    /**
     * Read and overwritten in place, so each step below sees the previous step's result.
     */
    public final ObjectRef dateFormatHolder;
    public final PictureClockSingleCustomizationFragment fragment;

    public MonthFirstDateFormatListener(ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, PictureClockSingleCustomizationFragment fragment) {
        this.dateFormatHolder = objectRef;
        this.binding = dialogDateFormatBinding;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(this.dateFormatHolder, "$dateFomratOwn");
        Intrinsics.checkNotNullParameter(this.binding, "$bindingDateFormatDialog");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ObjectRef yearRef = this.dateFormatHolder;
        yearRef.element = this.binding.showYearSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) yearRef.element, " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " yyyy ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) yearRef.element, " yyyy ", "", false);
        ObjectRef monthRef = this.dateFormatHolder;
        // Month step, same rule as year: " MM " is kept or added when showMonthSwitch is on, and
        // otherwise every copy is cut. For example, " yyyy  MM " with the switch off becomes "
        // yyyy ".
        monthRef.element = this.binding.showMonthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) monthRef.element, " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " MM ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) monthRef.element, " MM ", "", false);
        ObjectRef weekdayRef = this.dateFormatHolder;
        weekdayRef.element = this.binding.showDayNameSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) weekdayRef.element, " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " EEEE ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) weekdayRef.element, " EEEE ", "", false);
        ObjectRef dayRef = this.dateFormatHolder;
        // Unlike the three steps above, the day step uses the changed button's own state rather
        // than a dialog switch.
        dayRef.element = checked ? !kotlin.text.StringsKt.contains((CharSequence) dayRef.element, " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " dd ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) dayRef.element, " dd ", "", false);
        PictureClockBinding pictureClockBinding = this.fragment.getBinding();
        String dateFormat = (String) this.dateFormatHolder.element;
        // The view receives the pattern only after all four steps have run.
        pictureClockBinding.pictureClock.setDateFormat(dateFormat);
    }
}
