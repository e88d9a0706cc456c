package app.clock.customize;

import android.widget.CompoundButton;

import base.CustomizationFragment;
import app.binding.DialogDateFormatBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import text.StringReplacer;
import text.StringUtils;

/**
 * Rebuilds the date pattern held in dateFomratOwn when a switch in the date-format dialog changes.
 * Variant 0 writes to the emoji clock and any other value to the neon clock, so the fragment must
 * be of the matching type.
 */
public final class DateFormatCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the merged checked-change handlers runs.
    public final int variant;
    public final DialogDateFormatBinding bindingDateFormatDialog;
    public final eg.r_2 dateFomratOwn;
    public final CustomizationFragment fragment;

    public DateFormatCheckedListener2(eg.r_2 objectRef, DialogDateFormatBinding dialogDateFormatBinding, CustomizationFragment customizationFragment, int variant) {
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
        CustomizationFragment fragment = this.fragment;
        eg.r_2 dateFomratOwn = this.dateFomratOwn;
        switch (variant) {
            case 0:
                float defaultTextSize = EmojiClockCustomizationFragment.DEFAULT_TEXT_SIZE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFomratOwn, "$dateFomratOwn");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                EmojiClockCustomizationFragment emojiFragment = (EmojiClockCustomizationFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
                // Each token is settled from its switch. It is kept when already present, joined
                // onto the current string when missing, and removed when the switch is off. Tokens
                // carry a space on each side, so only the spaced form matches; "MM" without spaces
                // is not found.
                if (bindingDateFormatDialog.showYearSwitch.isChecked()) {
                    if (StringUtils.contains((CharSequence) dateFomratOwn.b, " yyyy ")) {
                        yearFormat = (String) dateFomratOwn.b;
                    } else {
                        yearFormat = androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " yyyy ");
                    }
                } else {
                    yearFormat = StringReplacer.replace((String) dateFomratOwn.b, " yyyy ", "");
                }
                dateFomratOwn.b = yearFormat;
                if (bindingDateFormatDialog.showMonthSwitch.isChecked()) {
                    if (StringUtils.contains((CharSequence) dateFomratOwn.b, " MM ")) {
                        monthFormat = (String) dateFomratOwn.b;
                    } else {
                        monthFormat = androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " MM ");
                    }
                } else {
                    monthFormat = StringReplacer.replace((String) dateFomratOwn.b, " MM ", "");
                }
                dateFomratOwn.b = monthFormat;
                if (bindingDateFormatDialog.showDaySwitch.isChecked()) {
                    if (StringUtils.contains((CharSequence) dateFomratOwn.b, " dd ")) {
                        dayFormat = (String) dateFomratOwn.b;
                    } else {
                        dayFormat = androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " dd ");
                    }
                } else {
                    dayFormat = StringReplacer.replace((String) dateFomratOwn.b, " dd ", "");
                }
                dateFomratOwn.b = dayFormat;
                // The last token follows the listener's isChecked instead of a switch read. In
                // variant 0 that token is EEEE.
                dateFomratOwn.b = isChecked ? !StringUtils.contains(dayFormat, " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " EEEE ") : (String) dateFomratOwn.b : StringReplacer.replace(dayFormat, " EEEE ", "");
                emojiFragment.getBinding().clockView.setDateFormat((String) dateFomratOwn.b);
                return;
            default:
                int defaultIndex = NeonClockCustomizationFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFomratOwn, "$dateFomratOwn");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((NeonClockCustomizationFragment) fragment, "this$0");
                // In the neon path, EEEE is read from showDayNameSwitch and dd follows isChecked,
                // so the day name is settled before dd, the reverse of variant 0.
                dateFomratOwn.b = bindingDateFormatDialog.showYearSwitch.isChecked() ? !StringUtils.contains((CharSequence) dateFomratOwn.b, " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " yyyy ") : (String) dateFomratOwn.b : StringReplacer.replace((String) dateFomratOwn.b, " yyyy ", "");
                dateFomratOwn.b = bindingDateFormatDialog.showMonthSwitch.isChecked() ? !StringUtils.contains((CharSequence) dateFomratOwn.b, " MM ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " MM ") : (String) dateFomratOwn.b : StringReplacer.replace((String) dateFomratOwn.b, " MM ", "");
                String myformate = bindingDateFormatDialog.showDayNameSwitch.isChecked() ? !StringUtils.contains((CharSequence) dateFomratOwn.b, " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " EEEE ") : (String) dateFomratOwn.b : StringReplacer.replace((String) dateFomratOwn.b, " EEEE ", "");
                dateFomratOwn.b = myformate;
                dateFomratOwn.b = isChecked ? !StringUtils.contains(myformate, " dd ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " dd ") : (String) dateFomratOwn.b : StringReplacer.replace(myformate, " dd ", "");
                ((NeonClockCustomizationFragment) fragment).getBinding().clockView.setMydateFormat((String) dateFomratOwn.b);
                return;
        }
    }
}
