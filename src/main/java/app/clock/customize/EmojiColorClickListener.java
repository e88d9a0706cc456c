/*
 * Click handler for the emoji clock's date and time dialog. Variant 0 applies a fixed time color
 * and any other variant a fixed date color; each then marks the matching option in the dialog.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import app.binding.EmojiDateTimeDialogBinding;

public final class EmojiColorClickListener implements View.OnClickListener {

    public final EmojiClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding dialogBinding;
    public final int variant;

    public EmojiColorClickListener(
            EmojiClockCustomizationFragment fragment,
            EmojiDateTimeDialogBinding dialogBinding,
            int variant) {
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                // The clock color is set before the dialog option is marked; Color.parseColor
                // would throw IllegalArgumentException on a malformed hex string.
                fragment.getBinding().emojiClock.setTimeColor(Color.parseColor("#FFC000"));
                fragment.selectTimeColor(dialogBinding.timeYellowEmojiOption);
                break;
            }
            default: {
                fragment.getBinding().emojiClock.setDateColor(Color.parseColor("#DE3730"));
                fragment.selectDateColor(dialogBinding.redOption);
                break;
            }
        }
    }
}
