/*
 * Applies one preset colour on the neon clock screen, chosen by type. Type 0 passes the hex string
 * "#FFC000" to the fragment as the border colour and passes the first yellow border swatch to
 * selectBorderColorView. Any other value parses "#FF7E35" into an opaque colour for the clock
 * view's date text and passes the orange swatch to selectDateColorView.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NeonColorClickListener2 implements View.OnClickListener {
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding binding;
    /**
     * 0 selects the border colour action; every other value selects the date colour action.
     */
    public final int type;

    public NeonColorClickListener2(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int i) {
        this.type = i;
        this.fragment = neonClockCustomizationFragment;
        this.binding = datetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DatetimeCustomizationBinding datetimeCustomizationBinding = this.binding;
        NeonClockCustomizationFragment neonClockCustomizationFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(datetimeCustomizationBinding, "$bindingDialogDatetime");
                // The border colour is handed over as the unparsed hex string, while the date
                // branch below passes an int already parsed by Color.parseColor.
                neonClockCustomizationFragment.setBorderColor("#FFC000");
                ImageFilterView imageFilterView = datetimeCustomizationBinding.borderYellow1;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "bindingDialogDatetime.borderYellow1");
                neonClockCustomizationFragment.selectBorderColorView(imageFilterView);
                return;
            default:
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(datetimeCustomizationBinding, "$bindingDialogDatetime");
                // parseColor turns the six-digit string into 0xFFFF7E35, fully opaque, which is
                // set directly on the clock view.
                neonClockCustomizationFragment.getBinding().clockView.setDateColor(Color.parseColor("#FF7E35"));
                ImageFilterView imageFilterView2 = datetimeCustomizationBinding.orange;
                Intrinsics.checkNotNullExpressionValue(imageFilterView2, "bindingDialogDatetime.orange");
                // The swatch is passed on only after the colour has been applied, and the null
                // check above throws first if the binding lacks the view.
                neonClockCustomizationFragment.selectDateColorView(imageFilterView2);
                return;
        }
    }
}
