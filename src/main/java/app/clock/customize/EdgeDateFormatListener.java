/*
 * Rebuilds the Edge clock's date pattern when the firing button toggles; that button stands for
 * the year, while month, day and day name come from the dialog's switches. The pattern sits in a
 * shared ObjectRef, so each call continues from the last result. Each token is appended once when
 * on and every copy removed when off, then the final pattern goes to the preview and to
 * updateFontSize.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EdgeDateFormatListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holder shared with the creator; element must be a String, as every step casts it.
     */
    public final ObjectRef dateFormat;
    public final DialogDateFormatBinding dialogBinding;
    public final EdgeClockCustomizationFragment fragment;

    public EdgeDateFormatListener(ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, EdgeClockCustomizationFragment edgeClockCustomizationFragment) {
        this.dateFormat = objectRef;
        this.dialogBinding = dialogDateFormatBinding;
        this.fragment = edgeClockCustomizationFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ObjectRef dateFormatOwn = this.dateFormat;
        Intrinsics.checkNotNullParameter(dateFormatOwn, "$dateFormatOwn");
        DialogDateFormatBinding bindingDateFormatDialog = this.dialogBinding;
        Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
        EdgeClockCustomizationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Starting from " MM  dd " with month off and day on, the replace leaves " dd ", and the
        // day check then finds its token and keeps the pattern unchanged.
        dateFormatOwn.element = bindingDateFormatDialog.showMonthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFormatOwn.element, " MM ", false) ? ((String) dateFormatOwn.element + " MM ") : (String) dateFormatOwn.element : ((String) dateFormatOwn.element).replace(" MM ", "");
        dateFormatOwn.element = bindingDateFormatDialog.showDaySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFormatOwn.element, " dd ", false) ? ((String) dateFormatOwn.element + " dd ") : (String) dateFormatOwn.element : ((String) dateFormatOwn.element).replace(" dd ", "");
        String current = (String) dateFormatOwn.element;
        dateFormatOwn.element = bindingDateFormatDialog.showDayNameSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) current, " EEEE ", false) ? (current + " EEEE ") : current : (current).replace(" EEEE ", "");
        dateFormatOwn.element = isChecked ? !kotlin.text.StringsKt.contains((CharSequence) dateFormatOwn.element, " yyyy ", false) ? ((String) dateFormatOwn.element + " yyyy ") : (String) dateFormatOwn.element : ((String) dateFormatOwn.element).replace(" yyyy ", "");
        this$0.getBinding().clockView.setDateFormat((String) dateFormatOwn.element);
        // updateFontSize receives the same final pattern as the preview, after all four tokens are
        // applied.
        this$0.updateFontSize((String) dateFormatOwn.element);
    }
}
