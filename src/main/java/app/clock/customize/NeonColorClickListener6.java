/*
 * Click handler for the neon clock's color dialog. Variant 0 sets the clock's numbers color from a
 * parsed hex string and marks the numRed view. Any other variant passes a hex string to
 * setBorderGrad2Color and marks the borderYellow2 view.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import app.binding.DatetimeCustomizationBinding;

public final class NeonColorClickListener6 implements View.OnClickListener {

    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding dialogBinding;
    public final int variant;

    public NeonColorClickListener6(
            NeonClockCustomizationFragment fragment,
            DatetimeCustomizationBinding dialogBinding,
            int variant) {
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                fragment.getBinding().clockView.setNumbersColor(Color.parseColor("#DE3730"));
                fragment.selectNumbersColorView(dialogBinding.numRed);
                break;
            }
            default: {
                // Unlike the numbers branch, this passes the raw string and leaves parsing to the
                // fragment method.
                fragment.setBorderGrad2Color("#FFC000");
                fragment.selectBorderGrad2View(dialogBinding.borderYellow2);
                break;
            }
        }
    }
}
