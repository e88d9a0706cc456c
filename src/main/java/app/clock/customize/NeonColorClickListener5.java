/*
 * Applies fixed colours from the neon clock's date and time dialog, with the action code choosing
 * the target: 0 sets the numbers green, 1 sets the border orange, and any other value sets the
 * date green. Each branch writes the colour first and then passes the tapped swatch to the
 * fragment's matching select method so the dialog marks it.
 */
package app.clock.customize;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;
import app.binding.NeonClockBinding;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NeonColorClickListener5 implements View.OnClickListener {


   /**
    * Only 0 and 1 are tested, so every other value takes the date branch.
    */
   public final int action;
   public final NeonClockCustomizationFragment fragment;
   public final DatetimeCustomizationBinding binding;


   public NeonColorClickListener5(NeonClockCustomizationFragment fragment, DatetimeCustomizationBinding binding, int action) {
      this.action = action;
      this.fragment = fragment;
      this.binding = binding;
   }


   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            NeonClockCustomizationFragment neonFragment = this.fragment;
            Intrinsics.checkNotNullParameter(neonFragment, "this$0");
            DatetimeCustomizationBinding datetimeBinding = this.binding;
            Intrinsics.checkNotNullParameter(datetimeBinding, "$bindingDialogDatetime");
            NeonClockBinding neonClockBinding = neonFragment.getBinding();
            // Parses to the opaque int 0xFF2EA464; the default branch uses the same value for the
            // date.
            int color = Color.parseColor("#2EA464");
            neonClockBinding.clockView.setNumbersColor(color);
            ImageFilterView imageView = datetimeBinding.numGreen;
            Intrinsics.checkNotNullExpressionValue(imageView, "bindingDialogDatetime.numGreen");
            neonFragment.selectNumbersColorView(imageView);
            break;
         case 1:
            NeonClockCustomizationFragment neonFragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(neonFragment2, "this$0");
            DatetimeCustomizationBinding datetimeBinding2 = this.binding;
            Intrinsics.checkNotNullParameter(datetimeBinding2, "$bindingDialogDatetime");
            // The border colour goes through the fragment as a hex string instead of straight to
            // the clock view, so the fragment's setBorderColor determines how it is applied.
            neonFragment2.setBorderColor("#FF7E35");
            ImageFilterView imageView2 = datetimeBinding2.borderOrange1;
            Intrinsics.checkNotNullExpressionValue(imageView2, "bindingDialogDatetime.borderOrange1");
            neonFragment2.selectBorderColorView(imageView2);
            break;
         default:
            NeonClockCustomizationFragment neonFragment3 = this.fragment;
            Intrinsics.checkNotNullParameter(neonFragment3, "this$0");
            DatetimeCustomizationBinding datetimeBinding3 = this.binding;
            Intrinsics.checkNotNullParameter(datetimeBinding3, "$bindingDialogDatetime");
            NeonClockBinding neonClockBinding2 = neonFragment3.getBinding();
            int color3 = Color.parseColor("#2EA464");
            neonClockBinding2.clockView.setDateColor(color3);
            ImageFilterView imageView3 = datetimeBinding3.green;
            Intrinsics.checkNotNullExpressionValue(imageView3, "bindingDialogDatetime.green");
            // The numbers, border and date swatches are each marked through their own select
            // method, so marking a date swatch goes through selectDateColorView only.
            neonFragment3.selectDateColorView(imageView3);
      }
   }
}
