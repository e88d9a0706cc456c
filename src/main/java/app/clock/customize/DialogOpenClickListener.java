/*
 * Handles taps in the edge clock's date and time dialog, with the action code given at
 * construction choosing what happens. Code 0 paints the edge clock's time white and marks the
 * white swatch through the fragment; every other code opens a font picker dialog. The picker is
 * placed from the font label's coordinates. It highlights the row for the clock's current date
 * font by writing that row into the fragment's selectedFontText and selectedFontCheck, then gives
 * each font row its own listener. Row listeners compare against those shared fields to decide
 * whether the previous highlight must be reset.
 */
package app.clock.customize;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import app.binding.EdgeClockBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.AnalogOptionClickListener;
import app.ui.clicks.ClockOptionClickListener;
import app.ui.clicks.FragmentClickListener2;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogOpenClickListener implements View.OnClickListener {


   /**
    * Selects the branch in onClick: 0 gives the white time colour, and any other value, negative
    * ones included, opens the font dialog.
    */
   public final int action;
   public final EdgeClockCustomizationFragment fragment;
   public final EmojiDateTimeDialogBinding binding;

   public DialogOpenClickListener(EdgeClockCustomizationFragment fragment, EmojiDateTimeDialogBinding binding, int action) {
      this.action = action;
      this.fragment = fragment;
      this.binding = binding;
   }


   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            EdgeClockCustomizationFragment edgeFragment = this.fragment;
            // Each branch checks the captured fragment and binding first and throws if either is
            // null, before anything on screen changes.
            Intrinsics.checkNotNullParameter(edgeFragment, "this$0");
            EmojiDateTimeDialogBinding datetimeBinding = this.binding;
            Intrinsics.checkNotNullParameter(datetimeBinding, "$bindingDialogDatetime");
            EdgeClockBinding edgeClockBinding = edgeFragment.getBinding();
            // A six-digit string parses to an opaque colour, here 0xFFFFFFFF.
            int color = Color.parseColor("#FFFFFF");
            edgeClockBinding.edgeClockView.setTimeColor(color);
            ImageFilterView imageView = datetimeBinding.timeWhiteEmojiOption;
            Intrinsics.checkNotNullExpressionValue(imageView, "bindingDialogDatetime.timewhiteemoji");
            // The swatch is marked only after the clock view already has the new colour, and
            // selectTimeColor receives the swatch view itself.
            edgeFragment.selectTimeColor(imageView);
            break;
         default:
            EdgeClockCustomizationFragment edgeFragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(edgeFragment2, "this$0");
            EmojiDateTimeDialogBinding datetimeBinding2 = this.binding;
            Intrinsics.checkNotNullParameter(datetimeBinding2, "$bindingDialogDatetime");
            // A fresh binding and Dialog are built on every tap, so row highlights from an earlier
            // picker never carry over. The dialog closes on back or on a touch outside it.
            final FontDialogBinding bindingFont = FontDialogBinding.inflate(edgeFragment2.getLayoutInflater());
            final Dialog dialog2open = new Dialog(edgeFragment2.requireContext());
            dialog2open.setContentView(bindingFont.root);
            dialog2open.setCancelable(true);
            dialog2open.setCanceledOnTouchOutside(true);
            // Attributes are read after show() and then written back with setAttributes, so the
            // window that is already showing takes the new position.
            dialog2open.show();
            // Place the font list just below the date font label, without dimming the screen
            Window window = dialog2open.getWindow();
            // getWindow can return null, so each attribute write and the final setAttributes are
            // guarded; with no window the dialog stays where it opened.
            WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
            View anchor = datetimeBinding2.fontSpinner;
            if (lp != null) {
               // getX and getY give the label's position within its parent, truncated to int. The
               // y value is pushed down by 100 pixels, so a label at y=240.6 puts the dialog at
               // y=340.
               lp.x = (int) anchor.getX();
            }
            if (lp != null) {
               lp.y = ((int) anchor.getY()) + 100;
            }
            if (lp != null) {
               lp.dimAmount = 0.0f;
            }
            if (window != null) {
               window.setAttributes(lp);
            }
            // Highlight the font currently used for the date
            switch (edgeFragment2.getBinding().edgeClockView.getDate_textview_fontfamily()) {
               // Each matching case turns the row text green, shows its tick, and stores both
               // views in the fragment so the row listeners know which row is active. A font id
               // that matches no case leaves every row plain and keeps the fragment's previous
               // references.
               case R.font.digital7:
                  TextView textView = bindingFont.fontdigitaltvText;
                  textView.setTextColor(ContextCompat.getColor(edgeFragment2.requireContext(), R.color.mygreen));
                  bindingFont.tickfontdigitalImage.setVisibility(View.VISIBLE);
                  edgeFragment2.selectedFontText = textView;
                  edgeFragment2.selectedFontCheck = bindingFont.tickfontdigitalImage;
                  break;
               case R.font.dotmatri:
                  TextView textView2 = bindingFont.fontDotmatritvText;
                  textView2.setTextColor(ContextCompat.getColor(edgeFragment2.requireContext(), R.color.mygreen));
                  bindingFont.tickDotmatriImage.setVisibility(View.VISIBLE);
                  edgeFragment2.selectedFontText = textView2;
                  edgeFragment2.selectedFontCheck = bindingFont.tickDotmatriImage;
                  break;
               case R.font.llpixel:
                  TextView textView3 = bindingFont.fontLLpixeltvText;
                  textView3.setTextColor(ContextCompat.getColor(edgeFragment2.requireContext(), R.color.mygreen));
                  bindingFont.tickLLpixelImage.setVisibility(View.VISIBLE);
                  edgeFragment2.selectedFontText = textView3;
                  edgeFragment2.selectedFontCheck = bindingFont.tickLLpixelImage;
                  break;
               case R.font.poiretone:
                  TextView textView4 = bindingFont.fontPoiretonetvText;
                  textView4.setTextColor(ContextCompat.getColor(edgeFragment2.requireContext(), R.color.mygreen));
                  bindingFont.tickPoiretoneImage.setVisibility(View.VISIBLE);
                  edgeFragment2.selectedFontText = textView4;
                  edgeFragment2.selectedFontCheck = bindingFont.tickPoiretoneImage;
                  break;
               case R.font.productsansregular:
                  TextView textView5 = bindingFont.fontproductsanstvText;
                  textView5.setTextColor(ContextCompat.getColor(edgeFragment2.requireContext(), R.color.mygreen));
                  bindingFont.tickproductssansImage.setVisibility(View.VISIBLE);
                  edgeFragment2.selectedFontText = textView5;
                  edgeFragment2.selectedFontCheck = bindingFont.tickproductssansImage;
                  break;
               case R.font.sevensegment:
                  TextView textView6 = bindingFont.fontsevensegmenttvText;
                  textView6.setTextColor(ContextCompat.getColor(edgeFragment2.requireContext(), R.color.mygreen));
                  bindingFont.ticksevensegmentImage.setVisibility(View.VISIBLE);
                  edgeFragment2.selectedFontText = textView6;
                  edgeFragment2.selectedFontCheck = bindingFont.ticksevensegmentImage;
                  break;
            }
            // Each row gets its own listener, whose action code picks that row's font. The Poiret
            // One row, for example, uses FontColorClickListener with code 1, which sets that font
            // for the edge clock's date.
            EdgeFontClickListener edgeFontClickListener = new EdgeFontClickListener(edgeFragment2,datetimeBinding2,bindingFont,0);
            bindingFont.fontproductsansLayout.setOnClickListener(edgeFontClickListener);


            ActionClickListener actionClickListener = new ActionClickListener(edgeFragment2,datetimeBinding2,bindingFont,3);
            bindingFont.fontdigitalLayout.setOnClickListener(actionClickListener);

            FontColorClickListener fontColorClickListener = new FontColorClickListener(edgeFragment2,datetimeBinding2, bindingFont,1);
            bindingFont.fontPoiretoneLayout.setOnClickListener(fontColorClickListener);
            // All of these listeners receive the same fragment, date and time binding, and font
            // binding, so one choice can update the clock, the dialog's font label and this
            // picker's rows together.
            ClockOptionClickListener clockOptionClickListener  =
                    new ClockOptionClickListener(edgeFragment2, datetimeBinding2, bindingFont,2);
            bindingFont.fontDotmatriLayout.setOnClickListener(clockOptionClickListener);
            AnalogOptionClickListener analogOptionClickListener =
                    new AnalogOptionClickListener(edgeFragment2, datetimeBinding2, bindingFont,2);
            bindingFont.fontLLpixelLayout.setOnClickListener(analogOptionClickListener);
            FragmentClickListener2 fragmentClickListener2 =
                    new FragmentClickListener2(edgeFragment2, datetimeBinding2, bindingFont,3);
            bindingFont.fontsevensegmentLayout.setOnClickListener(fragmentClickListener2);
            break;
      }
   }

}
