/*
 * Handles three taps in the neon clock's date-time customization dialog, chosen by the int given
 * at construction. 0 switches the border to plain color mode, 1 picks #FF7E35 as the second border
 * gradient color, and any other value sets the date color to white. Each branch updates the neon
 * clock through the fragment, then marks the tapped option as selected.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;
import app.binding.NeonClockBinding;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

/**
 * Handles neon clock customization options
 */
public final class NeonOptionClickListener implements View.OnClickListener {
    private final int mode;
    private final NeonClockCustomizationFragment fragment;
    private final DatetimeCustomizationBinding dialogBinding;


    public NeonOptionClickListener(NeonClockCustomizationFragment fragment,
                                   DatetimeCustomizationBinding dialogBinding,
                                   int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
    }

    /**
     * Shorthand with the arguments in the other order; it always builds the plain border color
     * handler, mode 0.
     */
    public NeonOptionClickListener(DatetimeCustomizationBinding dialogBinding,
                                   NeonClockCustomizationFragment fragment) {
        this.mode = 0;
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                int defaultIndex = NeonClockCustomizationFragment.defaultIndex;

                dialogBinding.borderColorLinear2.setVisibility(View.GONE);

                NeonClockBinding neonBinding = fragment.getBinding();
                // The list size is read once before the loop, and each entry is set to true in
                // place through the getter, so the list must be mutable; an empty list leaves
                // nothing to set.
                int size = neonBinding.clockView.isColorBorder().size();
                for (int i = 0; i < size; i++) {
                    fragment.getBinding().clockView.isColorBorder().set(i, true);
                }

                TextView borderColorText = dialogBinding.borderColorText;
                borderColorText.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected);
                // The color option gets the selected rounded background and a check icon on its
                // left; passing 0 for a side means no drawable there.
                borderColorText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.checkformat, 0, 0, 0
                );

                TextView borderGradient = dialogBinding.borderGradient;
                borderGradient.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected);
                // The gradient option goes back to the unselected background and loses all its
                // icons, so only one of the two options looks chosen.
                borderGradient.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }

            case 1: {
                // Border orange 2
                int defaultIndex = NeonClockCustomizationFragment.defaultIndex;

                // Passes the color as a hex string, unlike the date branch below, which parses it
                // to an int first.
                fragment.setBorderGrad2Color("#FF7E35");

                ImageFilterView borderOrange2 = dialogBinding.borderOrange2;
                fragment.selectBorderGrad2View(borderOrange2);
                break;
            }

            default: {
                // Date color white
                NeonClockBinding neonBinding = fragment.getBinding();
                neonBinding.clockView.setDateColor(Color.parseColor("#FFFFFF"));

                ImageFilterView whiteImage = dialogBinding.white;
                fragment.selectDateColorView(whiteImage);
                break;
            }

        }
    }
}
