/*
 * Click handler for two fixed colour choices in the emoji clock's date/time dialog. Mode 0 sets
 * the time colour to green and marks the green time option as selected. Any other mode sets the
 * date colour to white and marks the white option. Both paths change the clock through the
 * fragment's binding first, then pass the matching option view to the fragment's selection method.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import app.binding.EmojiClockBinding;
import app.binding.EmojiDateTimeDialogBinding;

public final class EmojiColorClickListener2 implements View.OnClickListener {
    public final EmojiDateTimeDialogBinding dialogBinding;
    public final EmojiClockCustomizationFragment fragment;
    /**
     * 0 chooses the time-colour path; every other value chooses the date-colour path.
     */
    public final int mode;

    public EmojiColorClickListener2(EmojiClockCustomizationFragment fragment,
            EmojiDateTimeDialogBinding dialogBinding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final void onClick(View v) {
        int currentMode = mode;
        EmojiDateTimeDialogBinding dialogBinding1 = dialogBinding;
        EmojiClockCustomizationFragment fragment1 = fragment;
        switch (currentMode) {
            case 0:

                // Green time colour
                EmojiClockCustomizationFragment fragment2 = fragment1;
                EmojiDateTimeDialogBinding dateTimeDialogBinding = dialogBinding1;
                EmojiClockBinding binding2 = fragment2.getBinding();
                // Color.parseColor turns the #RRGGBB string into an opaque ARGB int. A string it
                // cannot parse would throw IllegalArgumentException.
                int color = Color.parseColor("#2EA464");
                binding2.emojiClock.setTimeColor(color);
                ImageFilterView imageFilterView = dateTimeDialogBinding.timeGreenEmojiOption;
                fragment2.selectTimeColor(imageFilterView);

                break;
            default:
                // White date colour
                EmojiClockCustomizationFragment fragment3 = fragment1;
                EmojiDateTimeDialogBinding dateTimeDialogBinding1 = dialogBinding1;
                EmojiClockBinding binding3 = fragment3.getBinding();
                // The date path mirrors the time path but calls setDateColor and selectDateColor
                // with the white option view.
                int color2 = Color.parseColor("#FFFFFF");
                binding3.emojiClock.setDateColor(color2);
                ImageFilterView imageFilterView2 = dateTimeDialogBinding1.whiteOption;
                fragment3.selectDateColor(imageFilterView2);

        }

    }
}
