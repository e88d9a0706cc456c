package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import text.StringReplacer;
import text.StringUtils;

/**
 * Neon clock version of the date-format rebuild. Year, month and day come from the dialog switches
 * at the moment of the change, and EEEE comes from the switch that fired.
 */
public final class NeonDateFormatCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final eg.r_2 dateFomratOwn;
    public final DialogDateFormatBinding bindingDateFormatDialog;
    public final NeonClockCustomizationFragment fragment;

    public NeonDateFormatCheckedListener(eg.r_2 objectRef, DialogDateFormatBinding dialogDateFormatBinding, NeonClockCustomizationFragment fragment) {
        this.dateFomratOwn = objectRef;
        this.bindingDateFormatDialog = dialogDateFormatBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int defaultIndex = NeonClockCustomizationFragment.DEFAULT_INDEX;
        eg.r_2 dateFomratOwn = this.dateFomratOwn;
        eg.j_2.g(dateFomratOwn, "$dateFomratOwn");
        DialogDateFormatBinding bindingDateFormatDialog = this.bindingDateFormatDialog;
        eg.j_2.g(bindingDateFormatDialog, "$bindingDateFormatDialog");
        NeonClockCustomizationFragment fragment = this.fragment;
        eg.j_2.g(fragment, "this$0");
        // Resolved in the order year, month, day. A token is joined on only when absent, so it is
        // never added twice.
        dateFomratOwn.b = bindingDateFormatDialog.showYearSwitch.isChecked() ? !StringUtils.contains((CharSequence) dateFomratOwn.b, " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " yyyy ") : (String) dateFomratOwn.b : StringReplacer.replace((String) dateFomratOwn.b, " yyyy ", "");
        dateFomratOwn.b = bindingDateFormatDialog.showMonthSwitch.isChecked() ? !StringUtils.contains((CharSequence) dateFomratOwn.b, " MM ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " MM ") : (String) dateFomratOwn.b : StringReplacer.replace((String) dateFomratOwn.b, " MM ", "");
        String myformate = bindingDateFormatDialog.showDaySwitch.isChecked() ? !StringUtils.contains((CharSequence) dateFomratOwn.b, " dd ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " dd ") : (String) dateFomratOwn.b : StringReplacer.replace((String) dateFomratOwn.b, " dd ", "");
        dateFomratOwn.b = myformate;
        // The day name follows isChecked, the new state of the changed switch, rather than a
        // switch read.
        dateFomratOwn.b = isChecked ? !StringUtils.contains(myformate, " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) dateFomratOwn.b, " EEEE ") : (String) dateFomratOwn.b : StringReplacer.replace(myformate, " EEEE ", "");
        // The shared holder is updated before the clock receives the pattern, so the next listener
        // call starts from this result.
        fragment.getBinding().clockView.setMydateFormat((String) dateFomratOwn.b);
    }
}
