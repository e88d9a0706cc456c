/*
 * Applies one of two fixed colours to the edge clock from the date and time dialog, chosen by the
 * action code: 0 sets the time colour to blue, and any other value sets the date colour to orange.
 * In both branches the colour goes to the clock view first, and the tapped swatch is then passed
 * to the fragment's matching select method so the dialog can mark it.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.EdgeClockBinding;
import app.binding.EmojiDateTimeDialogBinding;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeColorClickListener3 implements View.OnClickListener {

    /**
     * Only 0 is tested, so every other value, negative ones included, takes the date-colour
     * branch.
     */
    public final int action;
    public final EdgeClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding binding;


    public EdgeColorClickListener3(EdgeClockCustomizationFragment fragment, EmojiDateTimeDialogBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                EdgeClockCustomizationFragment edgeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(edgeFragment, "this$0");
                EmojiDateTimeDialogBinding datetimeBinding = this.binding;
                Intrinsics.checkNotNullParameter(datetimeBinding, "$bindingDialogDatetime");
                EdgeClockBinding edgeClockBinding = edgeFragment.getBinding();

                // The six-digit string parses to the opaque colour 0xFF0085FF.
                int color = Color.parseColor("#0085FF");
                edgeClockBinding.edgeClockView.setTimeColor(color);

                ImageFilterView imageView = datetimeBinding.timeBlueEmojiOption;
                Intrinsics.checkNotNullExpressionValue(imageView, "bindingDialogDatetime.timeblueemoji");
                edgeFragment.selectTimeColor(imageView);
                break;
            default:
                EdgeClockCustomizationFragment edgeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(edgeFragment2, "this$0");
                EmojiDateTimeDialogBinding datetimeBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(datetimeBinding2, "$bindingDialogDatetime");
                EdgeClockBinding edgeClockBinding2 = edgeFragment2.getBinding();

                int color2 = Color.parseColor("#FF7E35");
                // Unlike case 0, this branch writes the date colour, and the swatch goes to
                // selectDateColor instead of selectTimeColor.
                edgeClockBinding2.edgeClockView.setDateColor(color2);

                ImageFilterView imageView2 = datetimeBinding2.orangeOption;
                Intrinsics.checkNotNullExpressionValue(imageView2, "bindingDialogDatetime.orange");
                edgeFragment2.selectDateColor(imageView2);
        }
    }

}
