/*
 * Counterpart of PictureClockClickListener for the same dialog: index 0 switches the picture clock
 * to 12-hour time and any other index sets the date colour to white. The 12-hour choice is written
 * to the static ClockSettings.is24HourFormat, applied to the preview, and reflected by giving the
 * 12-hour tab the selected style and the 24-hour tab the unselected one.
 */
package app.clock.customize;

import app.dalletro.ClockSettings;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DialogDigitalDatetimeCustomizationBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PictureColorClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final PictureClockSingleCustomizationFragment fragment;
    public final DialogDigitalDatetimeCustomizationBinding dialogBinding;

    public PictureColorClickListener(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding, int index) {
        this.colorIndex = index;
        this.fragment = pictureClockSingleCustomizationFragment;
        this.dialogBinding = dialogDigitalDatetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.colorIndex;
        DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime = this.dialogBinding;
        PictureClockSingleCustomizationFragment this$0 = this.fragment;
        switch (index) {
            case 0:
                String text = PictureClockSingleCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // Writing the static flag before touching the preview keeps ClockSettings in step
                // with what the preview shows.
                ClockSettings.is24HourFormat = false;
                this$0.getBinding().pictureClock.setTime(false);
                // The preview shows even if it was hidden.
                this$0.getBinding().pictureClock.setVisibility(View.VISIBLE);
                // setTime(false) repeats after the visibility change, in the same order as the
                // 24-hour branch.
                this$0.getBinding().pictureClock.setTime(false);
                // Time size drops to 6.6f here, against 11f in the 24-hour branch, and is set
                // before the tabs are restyled.
                this$0.getBinding().pictureClock.setTimeSize(6.6f);
                TextView hr12Text = bindingDialogDatetime.hr12Text;
                hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedselected);
                // Only the selected tab gets the check drawable; the other has every compound
                // drawable cleared with zeros, so one tab shows as chosen.
                hr12Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0);
                TextView hr24Text = bindingDialogDatetime.hr24Text;
                hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedunselected);
                hr24Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // "#FFFFFF" parses to opaque white, 0xFFFFFFFF, and the whiteButton swatch is then
                // marked selected.
                this$0.getBinding().pictureClock.setMyDateColor(Color.parseColor("#FFFFFF"));
                ImageFilterView white = bindingDialogDatetime.whiteButton;
                Intrinsics.checkNotNullExpressionValue(white, "bindingDialogDatetime.whiteButton");
                this$0.markSelectedDateColor(white);
                return;
        }
    }
}
