/*
 * Date-format listener for the picture clock that rewrites the pattern string held in an ObjectRef
 * and hands it to the view's setDateFormat. Year, day and weekday tokens follow the dialog's
 * showYearSwitch, showDaySwitch and showDayNameSwitch, while the month token follows the checked
 * state of the button this listener is set on. A token that should show is added only when absent,
 * and one that should not is removed everywhere it occurs. Each token has a space on both sides.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.binding.PictureClockBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DayFirstDateFormatListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogDateFormatBinding binding;
    /**
     * Holds the current pattern; each callback reads it, rewrites it in four steps and leaves the
     * result there for the next toggle.
     */
    public final ObjectRef dateFormatHolder;
    public final PictureClockSingleCustomizationFragment fragment;

    public DayFirstDateFormatListener(ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, PictureClockSingleCustomizationFragment fragment) {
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
        // Year step: with showYearSwitch on, the appendAndBuild result is used only when " yyyy "
        // is absent, so repeated toggles never add a second copy; with it off, replace removes
        // every " yyyy ".
        yearRef.element = this.binding.showYearSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) yearRef.element, " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " yyyy ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) yearRef.element, " yyyy ", "", false);
        ObjectRef dayRef = this.dateFormatHolder;
        // Day uses the same rule with " dd ". For example, removal turns a holder of " dd  MM "
        // with showDaySwitch off into " MM ".
        dayRef.element = this.binding.showDaySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dayRef.element, " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " dd ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) dayRef.element, " dd ", "", false);
        ObjectRef weekdayRef = this.dateFormatHolder;
        weekdayRef.element = this.binding.showDayNameSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) weekdayRef.element, " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " EEEE ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) weekdayRef.element, " EEEE ", "", false);
        ObjectRef monthRef = this.dateFormatHolder;
        // Here the changed button's own state, not showMonthSwitch, decides whether " MM " is kept.
        monthRef.element = checked ? !kotlin.text.StringsKt.contains((CharSequence) monthRef.element, " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) this.dateFormatHolder.element, " MM ") : (String) this.dateFormatHolder.element : kotlin.text.StringsKt.replace((String) monthRef.element, " MM ", "", false);
        // Reached only after all four tokens are settled, so the view gets the finished pattern;
        // with every switch off and the button unchecked, all four tokens are stripped.
        PictureClockBinding pictureClockBinding = this.fragment.getBinding();
        String dateFormat = (String) this.dateFormatHolder.element;
        pictureClockBinding.pictureClock.setDateFormat(dateFormat);
    }
}
