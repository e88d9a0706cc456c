/*
 * Applies the colour chosen in the colour picker bottom sheet to one part of the text clock,
 * picked by colorTarget. The picker's int colour is turned into a hex string and parsed back, then
 * written to the clock view. The preset swatch that was marked as selected is cleared, a toast
 * confirms the change, the sheet is hidden, and the dialog the picker was opened from is shown
 * again.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.ColorPickerDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

public final class ColorPickerApplyClickListener implements View.OnClickListener {

    public final ColorPickerDialogBinding bindingColorPicker;
    // 1 = quote text, 2 = date, 3 = time.
    public final int colorTarget;
    public final TextClockCustomizationFragment fragment;
    public final BottomSheetBehavior<?> bottomSheet;

    public ColorPickerApplyClickListener(ColorPickerDialogBinding colorPickerDialogBinding, int colorTarget, TextClockCustomizationFragment textClockCustomizationFragment, BottomSheetBehavior<?> bottomSheetBehavior) {
        this.bindingColorPicker = colorPickerDialogBinding;
        this.colorTarget = colorTarget;
        this.fragment = textClockCustomizationFragment;
        this.bottomSheet = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        int colorTarget = this.colorTarget;
        TextClockCustomizationFragment fragment = this.fragment;
        ColorPickerDialogBinding bindingColorPicker = this.bindingColorPicker;
        // Each captured value must be non-null; a missing one throws before anything changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingColorPicker, "$bindingColorPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSheetBehavior bottomSheet = this.bottomSheet;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
        // %X prints an int as unsigned hex, so an opaque colour keeps its alpha: 0xFFFF0000 gives
        // "#FFFF0000", which Color.parseColor reads back as #AARRGGBB.
        String format = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{bindingColorPicker.colorPicker.getColor()}, 1));
        switch (colorTarget) {
            case 1:
                fragment.getBinding().textClock.setQuoteTextColor(Color.parseColor(format));
                // setImageResource(0) clears the swatch's drawable, so no preset still looks
                // chosen once a custom colour is in place; a null reference means no preset was
                // selected.
                ImageFilterView imageFilterView = fragment.selectedQuoteColorView;
                if (imageFilterView != null) {
                    imageFilterView.setImageResource(0);
                }
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Quote colours return to the quote editor; date and time colours below return to
                // the date-and-time dialog.
                fragment.showQuoteEditorDialog();
                return;
            case 2:
                fragment.getBinding().textClock.setMyDateColor(Color.parseColor(format));
                ImageFilterView imageFilterView2 = fragment.selectedDateColorView;
                if (imageFilterView2 != null) {
                    imageFilterView2.setImageResource(0);
                }
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.showDateTimeCustomizationDialog();
                return;
            case 3:
                fragment.getBinding().textClock.setMyTimeColor(Color.parseColor(format));
                ImageFilterView imageFilterView3 = fragment.selectedTimeColorView;
                if (imageFilterView3 != null) {
                    imageFilterView3.setImageResource(0);
                }
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.showDateTimeCustomizationDialog();
                return;
            // An unknown target applies no colour but still shows the confirmation and hides the
            // sheet.
            default:
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
        }
    }
}
