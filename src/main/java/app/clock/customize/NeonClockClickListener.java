/*
 * Handles three click actions in the Neon clock's date-time dialog, chosen by actionIndex: index 0
 * selects the gradient border option, 1 sets the second gradient colour to white, and any other
 * index sets the date colour to red. Each action updates the preview clock through the fragment,
 * then marks the matching control as selected in the dialog.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NeonClockClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding dialogBinding;

    public NeonClockClickListener(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int index) {
        this.actionIndex = index;
        this.fragment = neonClockCustomizationFragment;
        this.dialogBinding = datetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.actionIndex;
        NeonClockCustomizationFragment this$0 = this.fragment;
        DatetimeCustomizationBinding bindingDialogDatetime = this.dialogBinding;
        switch (index) {
            case 0:
                int defaultIndex = NeonClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                bindingDialogDatetime.borderColorLinear2.setVisibility(View.VISIBLE);
                // Every entry of the clock's isColorBorder list is set to FALSE in place, so none
                // stays true; an empty list leaves the loop with nothing to do.
                int size = this$0.getBinding().clockView.isColorBorder().size();
                for (int i = 0; i < size; i++) {
                    this$0.getBinding().clockView.isColorBorder().set(i, Boolean.FALSE);
                }
                // The gradient tab gets the selected background and a check icon on its left,
                // while the colour tab gets the unselected background with all compound drawables
                // cleared, so exactly one shows as chosen.
                TextView textView = bindingDialogDatetime.borderGradient;
                textView.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0);
                TextView textView2 = bindingDialogDatetime.borderColorText;
                textView2.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected);
                textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                this$0.setBorderGrad2Color("#FFFFFF");
                ImageFilterView borderwhite2 = bindingDialogDatetime.borderWhite2;
                Intrinsics.checkNotNullExpressionValue(borderwhite2, "bindingDialogDatetime.borderWhite2");
                this$0.selectBorderGrad2View(borderwhite2);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // Color.parseColor turns "#DE3730" into the opaque int 0xFFDE3730, since six-digit
                // hex strings get full alpha.
                this$0.getBinding().clockView.setDateColor(Color.parseColor("#DE3730"));
                ImageFilterView red = bindingDialogDatetime.red;
                Intrinsics.checkNotNullExpressionValue(red, "bindingDialogDatetime.red");
                this$0.selectDateColorView(red);
                return;
        }
    }

    /**
     * Parameters come in the opposite order to the other constructor, and actionIndex is fixed at
     * 0, so a listener built this way always runs the gradient branch.
     */
    public NeonClockClickListener(DatetimeCustomizationBinding datetimeCustomizationBinding, NeonClockCustomizationFragment neonClockCustomizationFragment) {
        this.actionIndex = 0;
        this.dialogBinding = datetimeCustomizationBinding;
        this.fragment = neonClockCustomizationFragment;
    }
}
