/*
 * Applies one preset color to the neon clock, either to its numbers (mode 0) or to its border (any
 * other mode). It then marks the matching swatch in the date/time dialog as selected.
 */
package app.clock.customize;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import app.binding.DatetimeCustomizationBinding;

public final class NeonColorClickListener4 implements android.view.View.OnClickListener {
    /**
     * Only 0 is tested; all other values take the border branch.
     */
    public final int mode; // 0=Numbers, 1=Border

    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding binding;

    public NeonColorClickListener4(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int i) {
        this.mode = i;
        this.fragment = neonClockCustomizationFragment;
        this.binding = datetimeCustomizationBinding;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$bindingDialogDatetime");
                // The numbers color goes straight to the clock view as a parsed int, before the
                // yellow swatch is marked through selectNumbersColorView.
                fragment.getBinding().clockView.setNumbersColor(Color.parseColor("#FFC000"));
                ImageFilterView imageFilterView = binding.numYellow;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "bindingDialogDatetime.numYellow");
                fragment.selectNumbersColorView(imageFilterView);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$bindingDialogDatetime");
                // The border color is passed to the fragment as a hex string rather than to the
                // clock view, and the white swatch is then marked through selectBorderColorView.
                fragment.setBorderColor("#FFFFFF");
                ImageFilterView imageFilterView2 = binding.borderWhite1;
                Intrinsics.checkNotNullExpressionValue(imageFilterView2, "bindingDialogDatetime.borderWhite1");
                fragment.selectBorderColorView(imageFilterView2);
                return;
        }
    }
}
