/*
 * Handles two colour swatches in the Neon clock's date-time dialog: index 0 sets the clock's
 * numbers colour to orange and any other index sets the second gradient colour to green. In both
 * cases the colour is applied first and the swatch view is then passed to the fragment's matching
 * select method.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NeonColorClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding dialogBinding;

    public NeonColorClickListener(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int index) {
        this.colorIndex = index;
        this.fragment = neonClockCustomizationFragment;
        this.dialogBinding = datetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.colorIndex;
        DatetimeCustomizationBinding bindingDialogDatetime = this.dialogBinding;
        NeonClockCustomizationFragment this$0 = this.fragment;
        switch (index) {
            case 0:
                int defaultIndex = NeonClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // "#FF7E35" parses to the opaque int 0xFFFF7E35, which goes straight to the clock
                // view.
                this$0.getBinding().clockView.setNumbersColor(Color.parseColor("#FF7E35"));
                ImageFilterView numorange = bindingDialogDatetime.numOrange;
                // Fails with an exception if the binding's swatch view is null, before it reaches
                // the fragment.
                Intrinsics.checkNotNullExpressionValue(numorange, "bindingDialogDatetime.numOrange");
                this$0.selectNumbersColorView(numorange);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // Unlike case 0, this passes the hex string itself to setBorderGrad2Color rather
                // than a parsed int.
                this$0.setBorderGrad2Color("#2EA464");
                ImageFilterView bordergreen2 = bindingDialogDatetime.borderGreen2;
                Intrinsics.checkNotNullExpressionValue(bordergreen2, "bindingDialogDatetime.borderGreen2");
                this$0.selectBorderGrad2View(bordergreen2);
                return;
        }
    }
}
