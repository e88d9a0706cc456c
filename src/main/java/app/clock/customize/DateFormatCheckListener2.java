/*
 * Keeps a date pattern string in step with a set of date-part switches for one of three clock
 * customization screens, chosen by type. On each toggle it rebuilds the pattern in the shared
 * dateFormat holder one token at a time. A spaced token such as " yyyy " is added when its switch
 * is on and the token is absent, and removed when the switch is off. The result then goes to that
 * screen's clock view. Three tokens come from switches read off the dialog binding and the fourth
 * from the new checked state passed in; because the holder is written back, the next toggle starts
 * from this result.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DateFormatCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Mutable holder whose element must be a String pattern; it is read and overwritten on every
     * toggle, so any code holding the same holder sees the rebuilt pattern.
     */
    public final Ref.ObjectRef dateFormat;
    public final DialogDateFormatBinding dialogBinding;
    public final BaseFragment fragment;
    /**
     * Selects the branch: 0 casts the fragment to the edge clock screen, 1 to the emoji clock
     * screen, and any other value to the neon clock screen. The fragment passed in must be of the
     * matching class, or the cast throws ClassCastException.
     */
    public final int type;

    public DateFormatCheckListener2(Ref.ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, BaseFragment baseFragment, int i) {
        this.type = i;
        this.dateFormat = objectRef;
        this.dialogBinding = dialogDateFormatBinding;
        this.fragment = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean z) {
        int i = this.type;
        BaseFragment baseFragment = this.fragment;
        DialogDateFormatBinding dialogDateFormatBinding = this.dialogBinding;
        Ref.ObjectRef objectRef = this.dateFormat;
        switch (i) {
            case 0:
                // Each check throws a NullPointerException naming the captured variable if the
                // value is null, before the pattern is touched.
                Intrinsics.checkNotNullParameter(objectRef, "$dateFormatOwn");
                Intrinsics.checkNotNullParameter(dialogDateFormatBinding, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Example: with the pattern " MM  yyyy " and the year switch off, replace removes
                // " yyyy " and gives " MM ". With the switch on, the contains test finds the token
                // and the string is kept as it is, so the token is not added again and keeps its
                // place. Matching includes the surrounding spaces, so a bare "yyyy" without them
                // is neither found nor removed.
                objectRef.element = dialogDateFormatBinding.showYearSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " yyyy ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " yyyy ") : ((String) objectRef.element).replace(" yyyy ", "");
                objectRef.element = dialogDateFormatBinding.showMonthSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " MM ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " MM ") : ((String) objectRef.element).replace(" MM ", "");
                objectRef.element = dialogDateFormatBinding.showDaySwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " dd ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " dd ") : ((String) objectRef.element).replace(" dd ", "");
                // Here the day-name token " EEEE " follows z rather than a dialog switch; after
                // the pattern is written to the edge clock, the fragment also updates its font
                // size from the same pattern.
                objectRef.element = z ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " EEEE ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " EEEE ") : ((String) objectRef.element).replace(" EEEE ", "");
                ((EdgeClockCustomizationFragment) baseFragment).getBinding().edgeClock.setDateFormat((String) objectRef.element);
                ((EdgeClockCustomizationFragment) baseFragment).updateFontSize((String) objectRef.element);
                return;
            case 1:
                float f = EmojiClockCustomizationFragment.defaultScale;
                Intrinsics.checkNotNullParameter(objectRef, "$dateFomratOwn");
                Intrinsics.checkNotNullParameter(dialogDateFormatBinding, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                objectRef.element = dialogDateFormatBinding.showYearSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " yyyy ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " yyyy ") : ((String) objectRef.element).replace(" yyyy ", "");
                objectRef.element = dialogDateFormatBinding.showMonthSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " MM ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " MM ") : ((String) objectRef.element).replace(" MM ", "");
                // The emoji branch reads the day-name switch here and reads no day switch at all,
                // leaving " dd " to z on the next line.
                objectRef.element = dialogDateFormatBinding.showDayNameSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " EEEE ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " EEEE ") : ((String) objectRef.element).replace(" EEEE ", "");
                // The day token " dd " follows z; the result goes only to the emoji clock's
                // setDateFormat, with no font-size update.
                objectRef.element = z ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " dd ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " dd ") : ((String) objectRef.element).replace(" dd ", "");
                ((EmojiClockCustomizationFragment) baseFragment).getBinding().emojiClock.setDateFormat((String) objectRef.element);
                return;
            // Reached for every type other than 0 and 1, including negative values.
            default:
                Intrinsics.checkNotNullParameter(objectRef, "$dateFomratOwn");
                Intrinsics.checkNotNullParameter(dialogDateFormatBinding, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                objectRef.element = dialogDateFormatBinding.showYearSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " yyyy ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " yyyy ") : ((String) objectRef.element).replace(" yyyy ", "");
                objectRef.element = dialogDateFormatBinding.showDaySwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " dd ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " dd ") : ((String) objectRef.element).replace(" dd ", "");
                objectRef.element = dialogDateFormatBinding.showDayNameSwitch.isChecked() ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " EEEE ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " EEEE ") : ((String) objectRef.element).replace(" EEEE ", "");
                // This branch reads the year, day and day-name switches and lets z decide " MM ";
                // the neon clock receives the finished pattern through setMydateFormat.
                objectRef.element = z ? kotlin.text.StringsKt.contains((CharSequence) objectRef.element, " MM ", false) ? (String) objectRef.element : androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) objectRef.element, " MM ") : ((String) objectRef.element).replace(" MM ", "");
                ((NeonClockCustomizationFragment) baseFragment).getBinding().clockView.setMydateFormat((String) objectRef.element);
                return;
        }
    }
}
