package app.clock.customize;

import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import app.binding.DialogDateFormatBinding;

/**
 * Listener implementation for the CompoundButton to toggle date format options and apply changes.
 */
public final class DateFormatToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Reference to the date format holder.
    public final kotlin.jvm.internal.Ref.ObjectRef dateFormatHolder;

    // Binding for the date format dialog.
    public final DialogDateFormatBinding dateDialogBinding;

    // Reference to the text clock customization fragment.
    public final TextClockCustomizationFragment fragment;

    /**
     * Constructor for DateFormatToggleListener.
     *
     * @param dateFormatHolder Reference to the date format holder.
     * @param bindingDateFormatDialog Binding for the date format dialog.
     * @param fragment Reference to the text clock customization fragment.
     */
    public DateFormatToggleListener(
            kotlin.jvm.internal.Ref.ObjectRef dateFormatHolder,
            DialogDateFormatBinding bindingDateFormatDialog,
            TextClockCustomizationFragment fragment
    ) {
        this.dateFormatHolder = dateFormatHolder;
        this.dateDialogBinding = bindingDateFormatDialog;
        this.fragment = fragment;
    }

    /**
     * Every change rebuilds the pattern from all four switches. isChecked counts only for the year
     * switch; the others are read from the binding.
     */
    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // dateFormatHolder.element must hold a String; each cast below throws ClassCastException
        // otherwise.
        StringBuilder dateBuilder = new StringBuilder((String) dateFormatHolder.element);
        //Month
        if (dateDialogBinding.showMonthSwitch.isChecked()) {
            // Tokens keep their surrounding spaces, and a newly enabled token is appended at the
            // end, so order follows when each was switched on. For example, " yyyy " plus " MM "
            // gives " yyyy  MM ".
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.element, " MM ", false))
                dateBuilder = new StringBuilder(dateBuilder + " MM ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.element).replace(" MM ", ""));

        // The result is written back after each section, so the next section starts from the
        // updated pattern.
        dateFormatHolder.element = dateBuilder.toString();
        dateBuilder = new StringBuilder((String) dateFormatHolder.element);
        //Date
        if (dateDialogBinding.showDaySwitch.isChecked()) {
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.element, " dd ", false))
                dateBuilder = new StringBuilder(dateBuilder + " dd ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.element).replace(" dd ", ""));

        dateFormatHolder.element = dateBuilder.toString();
        dateBuilder = new StringBuilder((String) dateFormatHolder.element);
        //Day name
        if (dateDialogBinding.showDayNameSwitch.isChecked()) {
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.element, " EEEE ", false))
                dateBuilder = new StringBuilder(dateBuilder + " EEEE ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.element).replace(" EEEE ", ""));

        dateFormatHolder.element = dateBuilder.toString();
        dateBuilder = new StringBuilder((String) dateFormatHolder.element);
        //Year
        if (isChecked) {
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.element, " yyyy ", false))
                dateBuilder = new StringBuilder(dateBuilder + " yyyy ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.element).replace(" yyyy ", ""));

        dateFormatHolder.element = dateBuilder.toString();
        // The full pattern goes to textClock only once, after all four sections.
        fragment.getBinding().textClock.setDateFormat((String) dateFormatHolder.element);
        fragment.getBinding().textClock.refresh();
    }

}
