/*
 * Rebuilds a date pattern each time one of the date format switches changes, then hands it to the
 * emoji clock (variant 0) or, for any other variant, the neon clock. The pattern lives in the
 * element of a shared Ref.ObjectRef, so every step reads the value left by the step before, and
 * whoever holds the same Ref sees the final string. Each token is handled the same way: with its
 * switch on it is kept if already present and added if missing, and with its switch off every
 * occurrence is removed.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.dialogs.BaseFragment;
import app.binding.DialogDateFormatBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class DateFormatCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the merged checked-change handlers runs.
    public final int variant;
    public final DialogDateFormatBinding bindingDateFormatDialog;
    /**
     * Holds the current pattern string; it is read and overwritten on every change and must hold a
     * String, since each read is cast.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef dateFomratOwn;
    public final BaseFragment fragment;

    public DateFormatCheckedListener2(kotlin.jvm.internal.Ref.ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, BaseFragment customizationFragment, int variant) {
        this.variant = variant;
        this.dateFomratOwn = objectRef;
        this.bindingDateFormatDialog = dialogDateFormatBinding;
        this.fragment = customizationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String yearFormat;
        String monthFormat;
        String dayFormat;
        int variant = this.variant;
        DialogDateFormatBinding bindingDateFormatDialog = this.bindingDateFormatDialog;
        BaseFragment fragment = this.fragment;
        kotlin.jvm.internal.Ref.ObjectRef dateFomratOwn = this.dateFomratOwn;
        switch (variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFomratOwn, "$dateFomratOwn");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                EmojiClockCustomizationFragment emojiFragment = (EmojiClockCustomizationFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
                // Year, month and day follow their switches on the dialog binding; the switch that
                // fired, passed in as isChecked, controls the day-name token last.
                if (bindingDateFormatDialog.showYearSwitch.isChecked()) {
                    if (kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " yyyy ", false)) {
                        yearFormat = (String) dateFomratOwn.element;
                    } else {
                        // The helper is reached only when the token is absent, so a year token
                        // that is already present is not added twice.
                        yearFormat = androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " yyyy ");
                    }
                } else {
                    // Removal is case-sensitive and includes the surrounding spaces, so only the
                    // exact " yyyy " form disappears.
                    yearFormat = kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " yyyy ", "", false);
                }
                dateFomratOwn.element = yearFormat;
                if (bindingDateFormatDialog.showMonthSwitch.isChecked()) {
                    if (kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " MM ", false)) {
                        monthFormat = (String) dateFomratOwn.element;
                    } else {
                        monthFormat = androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " MM ");
                    }
                } else {
                    monthFormat = kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " MM ", "", false);
                }
                dateFomratOwn.element = monthFormat;
                if (bindingDateFormatDialog.showDaySwitch.isChecked()) {
                    if (kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " dd ", false)) {
                        dayFormat = (String) dateFomratOwn.element;
                    } else {
                        dayFormat = androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " dd ");
                    }
                } else {
                    dayFormat = kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " dd ", "", false);
                }
                dateFomratOwn.element = dayFormat;
                // Day name is settled last and decided by the fired switch, not read from the
                // binding; for example " yyyy  MM  EEEE ", with month off and this switch
                // unchecked, loses " MM " and then " EEEE ", leaving " yyyy ".
                dateFomratOwn.element = isChecked ? !kotlin.text.StringsKt.contains(dayFormat, " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " EEEE ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace(dayFormat, " EEEE ", "", false);
                // The emoji clock gets the pattern only after all four steps, so one call pushes
                // the whole result.
                emojiFragment.getBinding().emojiClock.setDateFormat((String) dateFomratOwn.element);
                return;
            // Any non-zero variant lands here: the fragment must be a
            // NeonClockCustomizationFragment or the casts throw.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFomratOwn, "$dateFomratOwn");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((NeonClockCustomizationFragment) fragment, "this$0");
                // The neon order differs: year, month and day name follow the binding's switches,
                // and the fired switch decides the " dd " token last.
                dateFomratOwn.element = bindingDateFormatDialog.showYearSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " yyyy ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " yyyy ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " yyyy ", "", false);
                dateFomratOwn.element = bindingDateFormatDialog.showMonthSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " MM ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " MM ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " MM ", "", false);
                String myformate = bindingDateFormatDialog.showDayNameSwitch.isChecked() ? !kotlin.text.StringsKt.contains((CharSequence) dateFomratOwn.element, " EEEE ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " EEEE ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace((String) dateFomratOwn.element, " EEEE ", "", false);
                dateFomratOwn.element = myformate;
                // myformate already equals the element here, so checking either one gives the same
                // answer.
                dateFomratOwn.element = isChecked ? !kotlin.text.StringsKt.contains(myformate, " dd ", false) ? androidx.activity.e_2.appendAndBuild(new StringBuilder(), (String) dateFomratOwn.element, " dd ") : (String) dateFomratOwn.element : kotlin.text.StringsKt.replace(myformate, " dd ", "", false);
                ((NeonClockCustomizationFragment) fragment).getBinding().clockView.setMydateFormat((String) dateFomratOwn.element);
                return;
        }
    }
}
