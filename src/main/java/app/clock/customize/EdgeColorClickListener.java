package app.clock.customize;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import app.binding.EmojiDateTimeDialogBinding;

/**
 * Listener class for date color selection in the edge clock customization fragment.
 *
 * @property dialogBinding The binding for the date-time dialog.
 * @property fragment The fragment associated with this listener.
 */
public final class EdgeColorClickListener implements View.OnClickListener {
    public final int mode;
    public final EdgeClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding dialogBinding;

    /**
     * Constructor for EdgeColorClickListener.
     *
     * @param fragment The fragment associated with this listener.
     * @param it The binding for the date-time dialog.
     * @param mode Selects the color applied on click.
     */
    public EdgeColorClickListener(
            EdgeClockCustomizationFragment fragment,
            EmojiDateTimeDialogBinding it,
            int mode
            ) {
        this.mode = mode;
        this.dialogBinding = it;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        // Mode 0 applies yellow #FFC000 and any other mode applies red #DE3730. Both then mark a
        // swatch through selectColorView.
        switch (mode) {
            case 0: {
                int index = EdgeClockCustomizationFragment.defaultIndex;
                // parseColor reads this six-digit form as fully opaque.
                fragment.getBinding().edgeClock.setDateColor(Color.parseColor("#FFC000"));
                // The swatch passed to selectColorView comes from dialogBinding, not from the
                // clicked view, so mode alone decides which swatch is marked.
                ImageFilterView yellowColor = dialogBinding.yellowOption;
                Intrinsics.checkNotNullExpressionValue(yellowColor, "bindingDialogDatetime.yellow");
                fragment.selectColorView(yellowColor);
                break;
            }
            default: {
                fragment.getBinding().edgeClock.setDateColor(Color.parseColor("#DE3730"));
                ImageFilterView redColor = dialogBinding.redOption;
                Intrinsics.checkNotNullExpressionValue(redColor, "bindingDialogDatetime.red");
                fragment.selectColorView(redColor);
                break;
            }
        }
    }
}
