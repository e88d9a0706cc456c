/*
 * Applies one fixed date color to the digital clock that is currently selected on the
 * customization screen, then marks the matching swatch in the dialog as chosen. The int given at
 * construction picks the color: 0 gives #FFC000 with the yellow swatch, and any other value gives
 * #FF7E35 with the orange swatch.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

/**
 * Handles date color selection for digital clock
 */
public final class DigitalDateColorClickListener implements View.OnClickListener {
    private final int mode;
    private final DigitalClockCustomizationFragment fragment;
    private final DialogDigitalDatetimeCustomizationBinding dialogBinding;

    public DigitalDateColorClickListener(DigitalClockCustomizationFragment fragment,
                                         DialogDigitalDatetimeCustomizationBinding dialogBinding,
                                         int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                String defaultText = DigitalClockCustomizationFragment.defaultText;

                // selectedDigitalClock is read at click time, so the color goes to whichever clock
                // is selected when the swatch is tapped, not when the listener was built.
                DigitalClockCustomView digitalClock = fragment.selectedDigitalClock;
                // Color.parseColor turns the #RRGGBB string into an opaque ARGB int.
                digitalClock.setMyDateColor(Color.parseColor("#FFC000"));

                ImageFilterView yellowButton = dialogBinding.yellowButton;
                fragment.selectColorView(yellowButton);
                break;
            }
            default: {
                DigitalClockCustomView digitalClock = fragment.selectedDigitalClock;
                digitalClock.setMyDateColor(Color.parseColor("#FF7E35"));

                ImageFilterView orangeButton = dialogBinding.orangeButton;
                fragment.selectColorView(orangeButton);
                break;
            }
        }
    }
}
