/*
 * Handles two clicks in the neon clock date/time dialog, with the type fixed by which constructor
 * is used. Type 0 sets a fixed border color on the fragment and marks borderGreen1 as the chosen
 * border swatch. Type 1 switches the clock face from a solid color to gradient mode, reveals
 * faceColorLinear2 and flips the face toggle labels to the gradient side.
 */
package app.clock.customize;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NeonClockClickListener2 implements View.OnClickListener {
    public final int type;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding dialogBinding;

    /**
     * Fragment first, binding second: this order builds the border-color handler (type 0).
     */
    public NeonClockClickListener2(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding) {
        type = 0;
        fragment = neonClockCustomizationFragment;
        dialogBinding = datetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DatetimeCustomizationBinding dialogBinding = this.dialogBinding;
        NeonClockCustomizationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                int defaultIndex = NeonClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                // The color goes to the fragment as a hex string, and selectBorderColorView then
                // gets the swatch view to mark it as chosen.
                fragment.setBorderColor("#2EA464");
                ImageFilterView bordergreen1 = dialogBinding.borderGreen1;
                Intrinsics.checkNotNullExpressionValue(bordergreen1, "bindingDialogDatetime.borderGreen1");
                fragment.selectBorderColorView(bordergreen1);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Gradient mode: the second color row is shown and setColorFace(false) turns off
                // the solid face color. The gradient label gets the selected background and check,
                // while the color label is reset.
                dialogBinding.faceColorLinear2.setVisibility(View.VISIBLE);
                fragment.getBinding().clockView.setColorFace(false);
                TextView mytextview = dialogBinding.faceGradient;
                mytextview.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected);
                mytextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0);
                TextView mytextview2 = dialogBinding.faceColorText;
                mytextview2.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected);
                mytextview2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
        }
    }

    /**
     * Binding first, fragment second: the same fields, but this order builds the face-gradient
     * handler (type 1). Only the parameter order tells the two constructors apart.
     */
    public NeonClockClickListener2(DatetimeCustomizationBinding datetimeCustomizationBinding, NeonClockCustomizationFragment neonClockCustomizationFragment) {
        type = 1;
        dialogBinding = datetimeCustomizationBinding;
        fragment = neonClockCustomizationFragment;
    }
}
