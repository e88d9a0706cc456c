/*
 * Handles two controls in the picture clock's date-time dialog: index 0 switches the clock to
 * 24-hour time and any other index sets the date colour to orange. The 24-hour choice is stored in
 * the static ClockSettings.is24HourFormat as well as applied to the preview, and the dialog's
 * 12/24 tabs are restyled so only the 24-hour one shows the selected background and check.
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

public final class PictureClockClickListener implements View.OnClickListener {
    public final int colorIndex;
    public final PictureClockSingleCustomizationFragment fragment;
    public final DialogDigitalDatetimeCustomizationBinding dialogBinding;

    public PictureClockClickListener(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding, int index) {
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // The static flag is set before the preview is updated, and being static it
                // outlives this dialog.
                ClockSettings.is24HourFormat = true;
                this$0.getBinding().pictureClock.setTime(true);
                // The preview shows even if it was hidden.
                this$0.getBinding().pictureClock.setVisibility(View.VISIBLE);
                // setTime(true) is called again after the view is made visible, so the preview
                // gets the format both before and after the change.
                this$0.getBinding().pictureClock.setTime(true);
                TextView hr24Text = bindingDialogDatetime.hr24Text;
                hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected);
                hr24Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0);
                TextView hr12Text = bindingDialogDatetime.hr12Text;
                hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected);
                hr12Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // This branch sets time size 11f, while PictureColorClickListener's 12-hour branch
                // sets 6.6f, so switching format also resizes the time.
                this$0.getBinding().pictureClock.setTimeSize(11.0f);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // "#FF7E35" parses to the opaque int 0xFFFF7E35; markSelectedDateColor then
                // receives the orangeButton swatch.
                this$0.getBinding().pictureClock.setMyDateColor(Color.parseColor("#FF7E35"));
                ImageFilterView orange = bindingDialogDatetime.orangeButton;
                Intrinsics.checkNotNullExpressionValue(orange, "bindingDialogDatetime.orangeButton");
                this$0.markSelectedDateColor(orange);
                return;
        }
    }
}
