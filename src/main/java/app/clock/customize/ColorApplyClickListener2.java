/*
 * Applies the color picked in the digital clock fragment's color picker to the selected clock
 * view, as either its date color or its digit color. It then closes the picker sheet, shows a
 * confirmation toast and reopens the date/time dialog. The picker color is read only when the
 * click arrives, so the most recent pick is the one applied.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import java.util.Arrays;

public final class ColorApplyClickListener2 implements android.view.View.OnClickListener {
    /**
     * Only 1 and 2 change a color; any other value goes straight to hiding the sheet, the toast
     * and the dialog.
     */
    public final int colorMode; // 1=date, 2=clock
    public final BottomSheetBehavior bottomSheet;
    public final DigitalClockCustomizationFragment fragment;

    public ColorApplyClickListener2(DigitalClockCustomizationFragment fragment, int colorMode, BottomSheetBehavior bottomSheet) {
        this.fragment = fragment;
        this.colorMode = colorMode;
        this.bottomSheet = bottomSheet;
    }

    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");

        // The int color becomes an uppercase hex string padded to at least six digits. An opaque
        // pick such as 0xFF2EA464 prints all eight digits, "#FF2EA464", which Color.parseColor
        // reads back as ARGB.
        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(fragment.getBindingColorPicker().colorPicker.getColor())}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        if (colorMode != 1) {
            if (colorMode == 2) {
                DigitalClockCustomView digitalClockCustomView = fragment.selectedDigitalClock;
                if (digitalClockCustomView != null) {
                    digitalClockCustomView.setClockColor(Color.parseColor(format));
                } else {
                    // Throws UninitializedPropertyAccessException when no clock view has been
                    // selected, so the throw below it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
            }
        } else {
            DigitalClockCustomView digitalClockCustomView2 = fragment.selectedDigitalClock;
            if (digitalClockCustomView2 != null) {
                digitalClockCustomView2.setMyDateColor(Color.parseColor(format));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                throw null;
            }
        }
        // Runs only after the color was set, so a failed lookup above leaves the sheet open and
        // shows no toast.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        Toast.makeText(fragment.getContext(), fragment.getText(R.string.colorapplied), Toast.LENGTH_SHORT).show();
        fragment.showDateTimeDialog();
    }
}
