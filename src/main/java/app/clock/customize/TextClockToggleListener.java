/*
 * Reacts to the switch for automatic quote colours on a text clock. Mode 0 changes only the
 * customization sheet, swapping the colour row for a note. Every other mode changes the clock
 * itself, turning automatic quote colour on and the fixed quote colour off, or the reverse.
 */
package app.clock.customize;

import android.view.View;
import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

public final class TextClockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextClockCustomizationFragment fragment;
    /**
     * 0 picks the sheet-layout branch. All other values reach default, which is written first but
     * still runs only for non-zero modes.
     */
    public final int mode;

    public TextClockToggleListener(final int mode, final TextClockCustomizationFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.mode) {
            default: {
                // Automatic quote colours replace the fixed quote colour
                if (isChecked) {
                    this.fragment.getBinding().textClock.setAutoChangeQuoteColorFrag(true);
                    // On both paths the two setters get opposite values, so one of automatic and
                    // fixed quote colour is enabled at a time.
                    this.fragment.getBinding().textClock.setQuoteColor(false);
                } else {
                    this.fragment.getBinding().textClock.setAutoChangeQuoteColorFrag(false);
                    this.fragment.getBinding().textClock.setQuoteColor(true);
                }
                break;
            }
            case 0:
                // With automatic colours on, the colour swatches give way to a note.
                if (isChecked) {
                    // GONE removes the colour row from layout, and the note takes its place.
                    this.fragment.getTextSheetBinding().colorRow.setVisibility(View.GONE);
                    this.fragment.getTextSheetBinding().autoColorNote.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.getTextSheetBinding().colorRow.setVisibility(View.VISIBLE);
                    this.fragment.getTextSheetBinding().autoColorNote.setVisibility(View.GONE);
                }
                break;
        }

    }
}
