/*
 * Rebuilds the neon clock's date pattern when a date format switch changes. Year, month and day
 * tokens follow the dialog's switches, and the switch that fired decides the day-name token last,
 * before the result goes to the neon clock view. The pattern is the element of a Ref.ObjectRef
 * passed in, so successive steps, and any other holder of that Ref, share the same string.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class NeonDateFormatCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final kotlin.jvm.internal.Ref.ObjectRef dateFomratOwn;
    public final DialogDateFormatBinding bindingDateFormatDialog;
    public final NeonClockCustomizationFragment fragment;

    public NeonDateFormatCheckedListener(kotlin.jvm.internal.Ref.ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, NeonClockCustomizationFragment fragment) {
        this.dateFomratOwn = objectRef;
        this.bindingDateFormatDialog = dialogDateFormatBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        kotlin.jvm.internal.Ref.ObjectRef dateFomratOwn = this.dateFomratOwn;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFomratOwn, "$dateFomratOwn");
        DialogDateFormatBinding bindingDateFormatDialog = this.bindingDateFormatDialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
        NeonClockCustomizationFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A checked token is appended at the end only when missing, and an unchecked one has every
        // occurrence removed; since each token carries its own spaces, neighbouring tokens end up
        // two spaces apart.
        dateFomratOwn.element = bindingDateFormatDialog.showYearSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " yyyy ", false) ? ((String) dateFomratOwn.element + " yyyy ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " yyyy ", "", false);
        dateFomratOwn.element = bindingDateFormatDialog.showMonthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " MM ", false) ? ((String) dateFomratOwn.element + " MM ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " MM ", "", false);
        String myformate = bindingDateFormatDialog.showDaySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " dd ", false) ? ((String) dateFomratOwn.element + " dd ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " dd ", "", false);
        dateFomratOwn.element = myformate;
        // Example: from " dd " with year on, month off and day on, the steps give " dd  yyyy ",
        // then no change, then no change, and with isChecked true " dd  yyyy  EEEE "; tokens keep
        // the order in which they were added.
        dateFomratOwn.element = isChecked ? !kotlin.text.StringsKt.contains(myformate, " EEEE ", false) ? ((String) dateFomratOwn.element + " EEEE ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace(myformate, " EEEE ", "", false);
        fragment.getBinding().clockView.setMydateFormat((String) dateFomratOwn.element);
    }
}
