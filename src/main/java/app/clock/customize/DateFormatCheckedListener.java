/*
 * Rebuilds a date pattern whenever a switch in the date format dialog changes, then pushes it to
 * the clock preview. The pattern lives in a shared ObjectRef, so each call starts from the
 * previous result and the creator sees the new text. Each space-padded token is handled in turn:
 * if its switch is on and the token is missing it is appended, and if the switch is off every
 * occurrence is removed. actionIndex picks the target fragment and which token the firing button
 * stands for.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.dialogs.BaseFragment;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DateFormatCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionIndex;
    /**
     * Mutable holder shared with the code that built this listener; element must hold a String,
     * since every branch casts it.
     */
    public final ObjectRef dateFormat;
    public final DialogDateFormatBinding dialogBinding;
    public final BaseFragment owner;

    /**
     * owner must be an EdgeClockCustomizationFragment when index is 0 and an
     * EmojiClockCustomizationFragment for any other index, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public DateFormatCheckedListener(ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, BaseFragment baseFragment, int index) {
        this.actionIndex = index;
        this.dateFormat = objectRef;
        this.dialogBinding = dialogDateFormatBinding;
        this.owner = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int index = this.actionIndex;
        DialogDateFormatBinding dialogBinding = this.dialogBinding;
        ObjectRef dateFormat = this.dateFormat;
        BaseFragment baseFragment = this.owner;
        // Index 0 drives the Edge clock; every other value falls to the Emoji branch.
        switch (index) {
            case 0:
                EdgeClockCustomizationFragment fragment = (EdgeClockCustomizationFragment) baseFragment;
                Intrinsics.checkNotNullParameter(dateFormat, "$dateFormatOwn");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Worked case: element is " dd ", year on, day and day name off, isChecked true.
                // Year gives " dd  yyyy ", removing " dd " leaves " yyyy ", day name changes
                // nothing, and month gives " yyyy  MM ". The contains check keeps a token from
                // being added twice.
                dateFormat.element = dialogBinding.showYearSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFormat.element, " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFormat.element, " yyyy ") : (String) dateFormat.element : ((String) dateFormat.element).replace(" yyyy ", "");
                dateFormat.element = dialogBinding.showDaySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFormat.element, " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFormat.element, " dd ") : (String) dateFormat.element : ((String) dateFormat.element).replace(" dd ", "");
                String current = (String) dateFormat.element;
                dateFormat.element = dialogBinding.showDayNameSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) current, " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), current, " EEEE ") : current : (current).replace(" EEEE ", "");
                // In this branch the firing button stands for the month, so its new state
                // isChecked is used instead of a switch read from the binding.
                dateFormat.element = isChecked ? !kotlin.text.StringsKt.contains((CharSequence) dateFormat.element, " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFormat.element, " MM ") : (String) dateFormat.element : ((String) dateFormat.element).replace(" MM ", "");
                fragment.getBinding().clockView.setDateFormat((String) dateFormat.element);
                // Edge also hands the pattern to updateFontSize; the Emoji branch only updates
                // the preview.
                fragment.updateFontSize((String) dateFormat.element);
                return;
            default:
                EmojiClockCustomizationFragment fragment2 = (EmojiClockCustomizationFragment) baseFragment;
                Intrinsics.checkNotNullParameter(dateFormat, "$dateFomratOwn");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                dateFormat.element = dialogBinding.showMonthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFormat.element, " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFormat.element, " MM ") : (String) dateFormat.element : ((String) dateFormat.element).replace(" MM ", "");
                dateFormat.element = dialogBinding.showDaySwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFormat.element, " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFormat.element, " dd ") : (String) dateFormat.element : ((String) dateFormat.element).replace(" dd ", "");
                String current2 = (String) dateFormat.element;
                dateFormat.element = dialogBinding.showDayNameSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) current2, " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), current2, " EEEE ") : current2 : (current2).replace(" EEEE ", "");
                // Here the firing button stands for the year, while the month is read from
                // showMonthSwitch instead.
                dateFormat.element = isChecked ? !kotlin.text.StringsKt.contains((CharSequence) dateFormat.element, " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFormat.element, " yyyy ") : (String) dateFormat.element : ((String) dateFormat.element).replace(" yyyy ", "");
                fragment2.getBinding().emojiClock.setDateFormat((String) dateFormat.element);
                return;
        }
    }
}
