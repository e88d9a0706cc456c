/*
 * Applies one preset color to the edge clock preview and marks the matching swatch in the
 * date/time dialog as selected. Mode 0 sets the time color; any other value sets the date color.
 */
package app.clock.customize;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

import app.binding.EmojiDateTimeDialogBinding;

public final class EdgeColorClickListener2 implements android.view.View.OnClickListener {
    /**
     * Only 0 is tested; every other value takes the date branch.
     */
    public final int mode; // 0=TimeColor, 1=DateColor

    public final EdgeClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding binding;

    public EdgeColorClickListener2(EdgeClockCustomizationFragment edgeClockCustomizationFragment, EmojiDateTimeDialogBinding emojiDateTimeDialogBinding, int i) {
        this.mode = i;
        this.fragment = edgeClockCustomizationFragment;
        this.binding = emojiDateTimeDialogBinding;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$bindingDialogDatetime");
                // The color is set on the clock view first. The green swatch is then passed to
                // selectTimeColor, so the dialog's highlight follows the change.
                fragment.getBinding().clockView.setTimeColor(Color.parseColor("#2EA464"));
                ImageFilterView imageFilterView = binding.timeGreenEmojiOption;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "bindingDialogDatetime.timegreenemoji");
                fragment.selectTimeColor(imageFilterView);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$bindingDialogDatetime");
                // The date branch pairs a fixed white with the white swatch in the same way, this
                // time through selectDateColor.
                fragment.getBinding().clockView.setDateColor(Color.parseColor("#FFFFFF"));
                ImageFilterView imageFilterView2 = binding.whiteOption;
                Intrinsics.checkNotNullExpressionValue(imageFilterView2, "bindingDialogDatetime.white");
                fragment.selectDateColor(imageFilterView2);
                return;
        }
    }
}
