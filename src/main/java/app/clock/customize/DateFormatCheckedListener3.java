/*
 * Rebuilds a date pattern whenever one switch in the date format dialog changes, then pushes it to
 * a clock view. Each token is kept with surrounding spaces: a checked switch appends the token if
 * it is absent, and an unchecked one strips it. The listened switch's new state arrives as
 * isSelected, while the other switches are read from the dialog binding. The steps run in order:
 * year, then day or month, then day name, then the listened token. The pattern lives in a shared
 * holder, so listeners on the other switches start from this result.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.binding.DialogDateFormatBinding;
import app.dialogs.BaseFragment;
import kotlin.jvm.internal.Ref;

public final class DateFormatCheckedListener3 implements CompoundButton.OnCheckedChangeListener {

    public final int variant;
    /**
     * Mutable holder shared between listeners; its element must be non-null, since contains and
     * replace are called on it.
     */
    public final Ref.ObjectRef<String> dateFormatHolder;
    public final DialogDateFormatBinding dialogBinding;
    public final BaseFragment fragment;

    public DateFormatCheckedListener3(
            Ref.ObjectRef<String> dateFormatHolder,
            DialogDateFormatBinding dialogBinding,
            BaseFragment fragment,
            int variant) {
        this.variant = variant;
        this.dateFormatHolder = dateFormatHolder;
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        switch (variant) {
            case 0: {
                AnalogCustomizationFragment analogFragment = (AnalogCustomizationFragment) fragment;
                // Example: start from an empty pattern with year, day and this switch on and day
                // name off. The steps give " yyyy ", then " yyyy  dd ", then no change, then "
                // yyyy  dd  MM ".
                dateFormatHolder.element = dialogBinding.showYearSwitch.isChecked()
                        ? !dateFormatHolder.element.contains(" yyyy ")
                        ? dateFormatHolder.element + " yyyy " : dateFormatHolder.element
                        : dateFormatHolder.element.replace(" yyyy ", "");
                dateFormatHolder.element = dialogBinding.showDaySwitch.isChecked()
                        ? !dateFormatHolder.element.contains(" dd ")
                        ? dateFormatHolder.element + " dd " : dateFormatHolder.element
                        : dateFormatHolder.element.replace(" dd ", "");
                String format;
                if (dialogBinding.showDayNameSwitch.isChecked()) {
                    if (!dateFormatHolder.element.contains(" EEEE ")) {
                        format = dateFormatHolder.element + " EEEE ";
                    } else {
                        format = dateFormatHolder.element;
                    }
                } else {
                    // replace removes every occurrence, so a token present twice is dropped in one
                    // pass.
                    format = dateFormatHolder.element.replace(" EEEE ", "");
                }
                dateFormatHolder.element = format;
                // In this branch isSelected drives the month token, which the other branch takes
                // from showMonthSwitch.
                dateFormatHolder.element = isSelected
                        ? !format.contains(" MM ") ? dateFormatHolder.element + " MM " : dateFormatHolder.element
                        : format.replace(" MM ", "");
                analogFragment.getBinding().myclockView.setDateFormat(dateFormatHolder.element);
                break;
            }
            default: {
                // Casts to the text fragment; passing another fragment type with a non-zero
                // variant throws ClassCastException.
                TextClockCustomizationFragment textFragment = (TextClockCustomizationFragment) fragment;
                dateFormatHolder.element = dialogBinding.showYearSwitch.isChecked()
                        ? !dateFormatHolder.element.contains(" yyyy ")
                        ? dateFormatHolder.element + " yyyy " : dateFormatHolder.element
                        : dateFormatHolder.element.replace(" yyyy ", "");
                dateFormatHolder.element = dialogBinding.showMonthSwitch.isChecked()
                        ? !dateFormatHolder.element.contains(" MM ")
                        ? dateFormatHolder.element + " MM " : dateFormatHolder.element
                        : dateFormatHolder.element.replace(" MM ", "");
                String format;
                if (dialogBinding.showDayNameSwitch.isChecked()) {
                    if (!dateFormatHolder.element.contains(" EEEE ")) {
                        format = dateFormatHolder.element + " EEEE ";
                    } else {
                        format = dateFormatHolder.element;
                    }
                } else {
                    format = dateFormatHolder.element.replace(" EEEE ", "");
                }
                dateFormatHolder.element = format;
                // Here isSelected drives the day token instead.
                dateFormatHolder.element = isSelected
                        ? !format.contains(" dd ") ? dateFormatHolder.element + " dd " : dateFormatHolder.element
                        : format.replace(" dd ", "");
                // Only the text clock gets an explicit refresh after its format changes.
                textFragment.getBinding().textClock.setDateFormat(dateFormatHolder.element);
                textFragment.getBinding().textClock.refresh();
                break;
            }
        }
    }
}
