/*
 * Mirror of DigitalClockClickListener for the same date/time dialog. Type 0 applies a different
 * fixed clock color and marks timeBlueButton, and any other type switches the selected digital
 * clock to 24-hour format. As in that class, fragment.selectedDigitalClock must be initialised
 * before either click, or the handler throws an uninitialized-property exception. Each format
 * click rewrites both the 12h and the 24h labels, so after either click exactly one side shows as
 * selected.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.dalletro.ClockSettings;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalClockColorFormatListener implements View.OnClickListener {
    public final int type;
    public final DialogDigitalDatetimeCustomizationBinding dialogBinding;
    public final DigitalClockCustomizationFragment fragment;

    public DigitalClockColorFormatListener(DigitalClockCustomizationFragment digitalClockCustomizationFragment, DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding, int type) {
        this.type = type;
        this.fragment = digitalClockCustomizationFragment;
        this.dialogBinding = dialogDigitalDatetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DialogDigitalDatetimeCustomizationBinding dialogBinding = this.dialogBinding;
        DigitalClockCustomizationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                String defaultText = DigitalClockCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                DigitalClockCustomView digitalClockCustomView = fragment.selectedDigitalClock;
                if (digitalClockCustomView != null) {
                    // Same pattern as the other swatch: a fixed hex value is applied, then
                    // selectSecondaryFilter highlights this button as the current choice.
                    digitalClockCustomView.setClockColor(Color.parseColor("#0085FF"));
                    ImageFilterView timeblue = dialogBinding.timeBlueButton;
                    Intrinsics.checkNotNullExpressionValue(timeblue, "bindingDialogDatetime.timeblue");
                    fragment.selectSecondaryFilter(timeblue);
                    return;
                }
                // Throws UninitializedPropertyAccessException naming selectedDigitalClock, so the
                // throw null after it is unreachable.
                Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                // ClockSettings.is24HourFormat is static shared state. It is set before the null
                // check, so a missing clock still leaves the global flag at 24-hour.
                ClockSettings.is24HourFormat = true;
                DigitalClockCustomView digitalClockCustomView2 = fragment.selectedDigitalClock;
                if (digitalClockCustomView2 != null) {
                    // true selects 24-hour display on the view, matching the global flag written
                    // above.
                    digitalClockCustomView2.setTime(true);
                    TextView hr24Text = dialogBinding.hr24Text;
                    // The 24h label becomes selected with a check icon on its left. The 12h label
                    // is reset to unselected and its drawables are cleared with zeros.
                    hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected);
                    hr24Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0);
                    TextView mytextview = dialogBinding.hr12Text;
                    mytextview.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected);
                    mytextview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                throw null;
        }
    }
}
