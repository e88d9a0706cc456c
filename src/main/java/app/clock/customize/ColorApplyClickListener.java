package app.clock.customize;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import app.dalletro.AppUtilsKt;

/**
 * Listener implementations for the color apply button and cancel button in the date time dialog.
 */
public final class ColorApplyClickListener implements View.OnClickListener {
    public final int mode;

    // The bottom sheet behavior.
    public final BottomSheetBehavior bottomSheet;

    // The analog customization fragment.
    public final AnalogCustomizationFragment fragment;
    /**
     * Constructor for the ColorApplyClickListener.
     *
     * @param fragment The analog customization fragment.
     * @param bottomSheet The bottom sheet behavior.
     */
    public ColorApplyClickListener(BottomSheetBehavior bottomSheet, AnalogCustomizationFragment fragment) {
        // Argument order picks the mode: (bottomSheet, fragment) builds the cancel listener, mode
        // 1.
        this.mode = 1;
        this.bottomSheet = bottomSheet;
        this.fragment = fragment;
    }

    /**
     * (fragment, bottomSheet) builds the apply listener, mode 0.
     */
    public ColorApplyClickListener(AnalogCustomizationFragment fragment, BottomSheetBehavior bottomSheet) {
        this.mode = 0;
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Handles the click event for the color apply button and cancel button.
     *
     * @param it The view that was clicked.
     */
    @Override
    public void onClick(View it) {
        switch (mode){
            case 0:{
                String colorCode = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{fragment.getBindingColorPicker().colorPicker.getColor()}, 1));
                // The date colour changes at once, before the toast is shown and before the sheet
                // call.
                fragment.getBinding().myclockView.setDateColor(android.graphics.Color.parseColor(colorCode));
                ImageFilterView imageFilterView = fragment.selectedColorView;
                // selectedColorView may be null when no swatch was chosen. Otherwise its image is
                // cleared, since resource 0 means no drawable.
                if (imageFilterView != null) {
                    imageFilterView.setImageResource(0);
                }
                String string = fragment.getResources().getString(R.string.colorapplied);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.colorapplied)");
                AppUtilsKt.showToast(fragment, string);
                // Apply and cancel end the same way: the sheet call with STATE_HIDDEN, then
                // showDateTimeDialog. The user comes back to the date/time dialog in both cases.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.showDateTimeDialog();
                break;
            }
            default:
            {
                // Hide the bottom sheet.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                // Show the date time dialog.
                fragment.showDateTimeDialog();
                break;
            }
        }

    }
}
