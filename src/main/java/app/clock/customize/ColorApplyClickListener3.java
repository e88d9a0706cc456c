/*
 * Reads the colour from a picker binding held in a shared ObjectRef, so the listener uses whatever
 * binding the holder points to at click time. isTimeMode decides whether the edge clock's time or
 * its date receives the colour.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import app.binding.ColorPickerDialogBinding;
import app.dalletro.AppUtilsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

// Applies the picked color to the edge clock's time or date, hides the color sheet and shows a toast.
public final class ColorApplyClickListener3 implements View.OnClickListener {
    public final ObjectRef colorBinding;
    public final boolean isTimeMode;
    public final EdgeClockCustomizationFragment fragment;
    public final BottomSheetBehavior bottomSheet;

    public ColorApplyClickListener3(ObjectRef colorBinding, boolean isTimeMode, EdgeClockCustomizationFragment fragment, BottomSheetBehavior bottomSheet) {
        this.colorBinding = colorBinding;
        this.isTimeMode = isTimeMode;
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View var1) {
        ObjectRef colorBinding = this.colorBinding;
        EdgeClockCustomizationFragment fragment = this.fragment;
        BottomSheetBehavior bottomSheet = this.bottomSheet;
        // %06X prints the int as unsigned hex and only pads values shorter than six digits. An
        // opaque colour such as 0xFF112233 becomes #FF112233, which parseColor reads as ARGB.
        String hexColor = String.format("#%06X",
                ((ColorPickerDialogBinding) colorBinding.element).colorPicker.getColor());
        if (isTimeMode) {
            fragment.getBinding().edgeClockView.setTimeColor(Color.parseColor(hexColor));
        } else {
            fragment.getBinding().edgeClockView.setDateColor(Color.parseColor(hexColor));
        }
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        String string = fragment.getString(R.string.colorapplied);
        AppUtilsKt.showToast(fragment, string);
        fragment.hidePanel();
    }
}
