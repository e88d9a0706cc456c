/*
 * Applies the color chosen in a bottom-sheet color picker to the emoji clock of
 * EmojiClockCustomizationFragment, as either the time color or the date color depending on
 * isTimeColor. On click it reads the picker's value and turns it into a hex string. It parses that
 * string back into a color int and sets it on the clock, then shows a confirmation toast and
 * finally hides the sheet.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding.ColorPickerDialogBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerApplyListener implements View.OnClickListener {
    public final ColorPickerDialogBinding colorPickerBinding;
    /**
     * Fixed at construction: true sends the color to setTimeColor, false sends it to setDateColor.
     */
    public final boolean isTimeColor;
    public final EmojiClockCustomizationFragment fragment;
    public final BottomSheetBehavior bottomSheet;

    public ColorPickerApplyListener(ColorPickerDialogBinding colorPickerBinding, boolean isTimeColor, EmojiClockCustomizationFragment fragment, BottomSheetBehavior bottomSheet) {
        this.colorPickerBinding = colorPickerBinding;
        this.isTimeColor = isTimeColor;
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(this.colorPickerBinding, "$bindingColorPicker");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
        // For an int color such as 0x00ABCDEF this yields "#ABCDEF", which parseColor reads as
        // opaque RGB. A value with alpha bits such as 0xFF123456 formats as all eight digits,
        // "#FF123456", which parseColor reads as ARGB.
        String colour = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{this.colorPickerBinding.colorPicker.getColor()}, 1));
        if (this.isTimeColor) {
            this.fragment.getBinding().emojiClock.setTimeColor(Color.parseColor(colour));
        } else {
            this.fragment.getBinding().emojiClock.setDateColor(Color.parseColor(colour));
        }
        Toast.makeText(this.fragment.getContext(), this.fragment.getText(R.string.colorapplied), Toast.LENGTH_SHORT).show();
        // 5 is the hidden state of the sheet
        this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
