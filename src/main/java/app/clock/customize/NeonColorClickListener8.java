/*
 * Handles two color swatch clicks in the neon clock's date/time customization panel, chosen by the
 * action id. Action 0 sets the clock's numbers to white and marks the numWhite swatch as selected.
 * Any other id sets the date color to #FFC000 and marks the yellow swatch as selected.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class NeonColorClickListener8 implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int actionId;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding dialogBinding;

    public NeonColorClickListener8(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int i) {
        this.actionId = i;
        this.fragment = neonClockCustomizationFragment;
        this.dialogBinding = datetimeCustomizationBinding;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly; any other id, not just 1, takes the date color path.
        switch (this.actionId) {
            case 0: {
                NeonClockCustomizationFragment neonClockCustomizationFragment = this.fragment;
                DatetimeCustomizationBinding datetimeCustomizationBinding = this.dialogBinding;
                int requestCode = NeonClockCustomizationFragment.requestCode;
                int parseColor = Color.parseColor("#FFFFFF");
                // The parsed color is applied to the clock view first, then the swatch selection
                // is updated so the two stay in step.
                neonClockCustomizationFragment.getBinding().clockView.setNumbersColor(parseColor);
                ImageFilterView imageFilterView = datetimeCustomizationBinding.numWhite;
                neonClockCustomizationFragment.selectNumbersColorView(imageFilterView);
                return;
            }
            default: {
                NeonClockCustomizationFragment neonClockCustomizationFragment = this.fragment;
                DatetimeCustomizationBinding datetimeCustomizationBinding = this.dialogBinding;
                // #FFC000 parses to the opaque ARGB int 0xFFFFC000.
                int parseColor = Color.parseColor("#FFC000");
                neonClockCustomizationFragment.getBinding().clockView.setDateColor(parseColor);
                ImageFilterView imageFilterView = datetimeCustomizationBinding.yellow;
                // Passing the yellow view lets the fragment update which date color swatch appears
                // selected.
                neonClockCustomizationFragment.selectDateColorView(imageFilterView);
                return;
            }
        }
    }
}
