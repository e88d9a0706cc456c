/*
 * Applies a fixed colour to one part of the emoji clock and marks the matching swatch as selected.
 * Action 0 colours the time and passes timeBlueEmojiOption to selectTimeColor; any other value
 * colours the date and passes orangeOption to selectDateColor. The fragment and the date-time
 * dialog binding are captured at construction and null-checked on each click.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.EmojiDateTimeDialogBinding;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiColorClickListener3 implements View.OnClickListener {

    public final int action;
    public final EmojiClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding bindingDialogDatetime;

    /**
     * i selects the branch; only 0 picks the time branch, so 1, -1 or any other value acts on the
     * date.
     */
    public EmojiColorClickListener3(EmojiClockCustomizationFragment emojiClockCustomizationFragment, EmojiDateTimeDialogBinding emojiDateTimeDialogBinding, int i) {
        this.action = i;
        this.fragment = emojiClockCustomizationFragment;
        this.bindingDialogDatetime = emojiDateTimeDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EmojiClockCustomizationFragment fragment = this.fragment;
                final EmojiDateTimeDialogBinding bindingDialogDatetime = this.bindingDialogDatetime;
                float f = EmojiClockCustomizationFragment.scaleX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // The clock's time colour changes before selectTimeColor is called with the
                // swatch, so the swatch is marked only after the view has its new colour.
                fragment.getBinding().emojiClock.setTimeColor(Color.parseColor("#0085FF"));
                ImageFilterView timeBlue = bindingDialogDatetime.timeBlueEmojiOption;
                Intrinsics.checkNotNullExpressionValue(timeBlue, "bindingDialogDatetime.timeBlueEmojiOption");
                fragment.selectTimeColor(timeBlue);
                return;
            }
            default: {
                EmojiClockCustomizationFragment fragment = this.fragment;
                final EmojiDateTimeDialogBinding bindingDialogDatetime = this.bindingDialogDatetime;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // parseColor throws IllegalArgumentException only for malformed strings; this
                // literal has the six hex digits it accepts.
                fragment.getBinding().emojiClock.setDateColor(Color.parseColor("#FF7E35"));
                ImageFilterView orange = bindingDialogDatetime.orangeOption;
                Intrinsics.checkNotNullExpressionValue(orange, "bindingDialogDatetime.orangeOption");
                fragment.selectDateColor(orange);
                return;
            }
        }
    }
}
