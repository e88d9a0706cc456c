package app.clock.customize;

import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import app.binding.DialogDateFormatBinding;

/**
 * Listener implementation for the CompoundButton to toggle date format options and apply changes.
 */
public final class DateFormatToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Reference to the date format holder.
    public final eg.r_2 dateFormatHolder;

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
            eg.r_2 dateFormatHolder,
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
        int index = TextClockCustomizationFragment.DEFAULT_INDEX;
        // dateFormatHolder.b must hold a String; each cast below throws ClassCastException
        // otherwise.
        StringBuilder dateBuilder = new StringBuilder((String) dateFormatHolder.b);
        //Month
        if (dateDialogBinding.showMonthSwitch.isChecked()) {
            // Tokens keep their surrounding spaces, and a newly enabled token is appended at the
            // end, so order follows when each was switched on. For example, " yyyy " plus " MM "
            // gives " yyyy  MM ".
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.b, " MM ", false))
                dateBuilder = new StringBuilder(dateBuilder + " MM ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.b).replace(" MM ", ""));

        // The result is written back after each section, so the next section starts from the
        // updated pattern.
        dateFormatHolder.b = dateBuilder.toString();
        dateBuilder = new StringBuilder((String) dateFormatHolder.b);
        //Date
        if (dateDialogBinding.showDaySwitch.isChecked()) {
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.b, " dd ", false))
                dateBuilder = new StringBuilder(dateBuilder + " dd ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.b).replace(" dd ", ""));

        dateFormatHolder.b = dateBuilder.toString();
        dateBuilder = new StringBuilder((String) dateFormatHolder.b);
        //Day name
        if (dateDialogBinding.showDayNameSwitch.isChecked()) {
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.b, " EEEE ", false))
                dateBuilder = new StringBuilder(dateBuilder + " EEEE ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.b).replace(" EEEE ", ""));

        dateFormatHolder.b = dateBuilder.toString();
        dateBuilder = new StringBuilder((String) dateFormatHolder.b);
        //Year
        if (isChecked) {
            if (!kotlin.text.StringsKt.contains((CharSequence) dateFormatHolder.b, " yyyy ", false))
                dateBuilder = new StringBuilder(dateBuilder + " yyyy ");
        } else
            dateBuilder = new StringBuilder(((String) dateFormatHolder.b).replace(" yyyy ", ""));

        dateFormatHolder.b = dateBuilder.toString();
        // The full pattern goes to textClock only once, after all four sections.
        fragment.getBinding().textClock.setDateFormat((String) dateFormatHolder.b);
        fragment.getBinding().textClock.setEditable(false);
    }

}
