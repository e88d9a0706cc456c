package app.clock.customize;

import android.widget.CompoundButton;

import app.binding.DialogDateFormatBinding;
import app.binding.PictureClockBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import runtime.Intrinsics;
import runtime.ObjectRef;
import text.StringReplacer;
import text.StringUtils;

public final class MonthFirstDateFormatListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogDateFormatBinding binding;
    public final ObjectRef dateFormatHolder;
    public final PictureClockSingleCustomizationFragment fragment;

    public MonthFirstDateFormatListener(ObjectRef objectRef, DialogDateFormatBinding dialogDateFormatBinding, PictureClockSingleCustomizationFragment fragment) {
        this.dateFormatHolder = objectRef;
        this.binding = dialogDateFormatBinding;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        String tag = PictureClockSingleCustomizationFragment.TAG;
        Intrinsics.checkNotNullParameter(this.dateFormatHolder, "$dateFomratOwn");
        Intrinsics.checkNotNullParameter(this.binding, "$bindingDateFormatDialog");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ObjectRef yearRef = this.dateFormatHolder;
        yearRef.element = this.binding.yearCheckBox.isChecked() ? !StringUtils.contains((CharSequence) yearRef.element, " yyyy ") ? androidx.activity.e_2.f(new StringBuilder(), (String) this.dateFormatHolder.element, " yyyy ") : (String) this.dateFormatHolder.element : StringReplacer.replace((String) yearRef.element, " yyyy ", "");
        ObjectRef monthRef = this.dateFormatHolder;
        monthRef.element = this.binding.monthCheckBox.isChecked() ? !StringUtils.contains((CharSequence) monthRef.element, " MM ") ? androidx.activity.e_2.f(new StringBuilder(), (String) this.dateFormatHolder.element, " MM ") : (String) this.dateFormatHolder.element : StringReplacer.replace((String) monthRef.element, " MM ", "");
        ObjectRef weekdayRef = this.dateFormatHolder;
        weekdayRef.element = this.binding.weekdayCheckBox.isChecked() ? !StringUtils.contains((CharSequence) weekdayRef.element, " EEEE ") ? androidx.activity.e_2.f(new StringBuilder(), (String) this.dateFormatHolder.element, " EEEE ") : (String) this.dateFormatHolder.element : StringReplacer.replace((String) weekdayRef.element, " EEEE ", "");
        ObjectRef dayRef = this.dateFormatHolder;
        dayRef.element = checked ? !StringUtils.contains((CharSequence) dayRef.element, " dd ") ? androidx.activity.e_2.f(new StringBuilder(), (String) this.dateFormatHolder.element, " dd ") : (String) this.dateFormatHolder.element : StringReplacer.replace((String) dayRef.element, " dd ", "");
        PictureClockBinding pictureClockBinding = this.fragment.getBinding();
        String dateFormat = (String) this.dateFormatHolder.element;
        pictureClockBinding.clockView.setDateFormat(dateFormat);
    }
}
