/*
 * Handles taps inside the neon clock's date-and-time customization dialog, with one listener class
 * serving several controls chosen by variant. Variant 0 picks a preset border colour, 1 switches
 * the face to a solid colour, 2 picks a preset date colour, and any other value opens the font
 * chooser. The fragment holds the neon clock view and the current selections, and the dialog
 * binding supplies the controls to mark. The font branch builds a small dialog, marks the clock's
 * current date font in it and wires every font row to its own listener.
 */
package app.clock.customize;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.FontPickClickListener;
import app.ui.clicks.StyleClickListener;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import androidx.core.content.ContextCompat;

public final class NeonDateTimeClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs.
    public final int variant;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding bindingDialogDatetime;

    public NeonDateTimeClickListener(NeonClockCustomizationFragment fragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.bindingDialogDatetime = datetimeCustomizationBinding;
    }

    /**
     * Shortcut constructor that fixes variant 1, the solid face colour handler, and takes its
     * arguments in the other order.
     */
    public NeonDateTimeClickListener(DatetimeCustomizationBinding datetimeCustomizationBinding, NeonClockCustomizationFragment fragment) {
        this.variant = 1;
        this.bindingDialogDatetime = datetimeCustomizationBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        DatetimeCustomizationBinding bindingDialogDatetime = this.bindingDialogDatetime;
        NeonClockCustomizationFragment fragment = this.fragment;
        // Each case starts with null checks on the captured fragment and binding, which throw at
        // once if either is missing.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // The border colour is passed to the fragment as a hex string, while variant 2
                // parses the same value into an int itself.
                fragment.setBorderColor("#0085FF");
                ImageFilterView borderblue1 = bindingDialogDatetime.borderBlue1;
                // Throws if the binding has no such view, before the selection moves.
                Intrinsics.checkNotNullExpressionValue(borderblue1, "bindingDialogDatetime.borderBlue1");
                // The tapped swatch is handed to the fragment as the new selected border colour
                // view.
                fragment.selectBorderColorView(borderblue1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bindingDialogDatetime.faceColorLinear2.setVisibility(View.GONE);
                // setColorFace(true) is set on every tap, so a repeated tap just reapplies the
                // same state.
                fragment.getBinding().clockView.setColorFace(true);
                // The solid and gradient labels act as a two-part toggle: the solid one gets the
                // selected right-curved background and a check mark on the left, and the gradient
                // one gets the unselected left-curved background and no drawable.
                TextView colorFaceColor = bindingDialogDatetime.faceColorText;
                colorFaceColor.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected);
                // The arguments are the left, top, right and bottom drawables; 0 means none.
                colorFaceColor.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0);
                TextView gradientFaceColor = bindingDialogDatetime.faceGradient;
                gradientFaceColor.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected);
                gradientFaceColor.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // Unlike variant 0, the colour goes straight to the clock view, and the swatch is
                // then passed to selectDateColorView.
                fragment.getBinding().clockView.setDateColor(Color.parseColor("#0085FF"));
                ImageFilterView blue = bindingDialogDatetime.blue;
                Intrinsics.checkNotNullExpressionValue(blue, "bindingDialogDatetime.blue");
                fragment.selectDateColorView(blue);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                // A fresh binding and dialog are built on every tap; nothing here keeps the
                // previous one.
                FontDialogBinding fontDialogBinding = FontDialogBinding.inflate(fragment.getLayoutInflater());
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached, so this path needs an attached fragment.
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setContentView(fontDialogBinding.root);
                // The dialog closes on back or on a touch outside it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Window attributes are read after show() and written back with setAttributes,
                // which applies them to the window already showing; a null window leaves the
                // default placement.
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
                View dateFontSpinner = bindingDialogDatetime.dateFontSpinner;
                if (layoutParams != null) {
                    // x and y are integer pixels, so the spinner's float position is truncated
                    // (120.7 becomes 120), and y is offset 100 pixels down from the spinner's y.
                    layoutParams.x = (int) dateFontSpinner.getX();
                }
                if (layoutParams != null) {
                    layoutParams.y = (int) dateFontSpinner.getY() + 100;
                }
                if (layoutParams != null) {
                    // A dim amount of 0 leaves the screen behind the dialog undimmed.
                    layoutParams.dimAmount = 0.0f;
                }
                if (window != null) {
                    window.setAttributes(layoutParams);
                }
                // getDateFont returns a font resource id; the matching row's text turns mygreen,
                // its tick becomes visible, and both views are stored on the fragment as the
                // current selection.
                switch (fragment.getBinding().clockView.getDateFont()) {
                    case R.font.digital7:
                        Context requireContext = fragment.requireContext();
                        int green = ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontdigitaltvText = fontDialogBinding.fontdigitaltvText;
                        fontdigitaltvText.setTextColor(green);
                        ImageView tickfontdigitalImage = fontDialogBinding.tickfontdigitalImage;
                        tickfontdigitalImage.setVisibility(View.VISIBLE);
                        // Storing the row's text and tick lets the fragment reach the currently
                        // marked row after this method returns.
                        fragment.selectedFontText = fontdigitaltvText;
                        fragment.selectedFontTick = tickfontdigitalImage;
                        break;
                    case R.font.dotmatri:
                        Context requireContext2 = fragment.requireContext();
                        int green2 = ContextCompat.getColor(requireContext2, R.color.mygreen);
                        TextView fontdotmatritvText = fontDialogBinding.fontDotmatritvText;
                        fontdotmatritvText.setTextColor(green2);
                        ImageView tickdotmatriImage = fontDialogBinding.tickDotmatriImage;
                        tickdotmatriImage.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontdotmatritvText;
                        fragment.selectedFontTick = tickdotmatriImage;
                        break;
                    case R.font.llpixel:
                        Context requireContext3 = fragment.requireContext();
                        int green3 = ContextCompat.getColor(requireContext3, R.color.mygreen);
                        TextView fontLLpixeltvText = fontDialogBinding.fontLLpixeltvText;
                        fontLLpixeltvText.setTextColor(green3);
                        ImageView tickLLpixelImage = fontDialogBinding.tickLLpixelImage;
                        tickLLpixelImage.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontLLpixeltvText;
                        fragment.selectedFontTick = tickLLpixelImage;
                        break;
                    case R.font.poiretone:
                        Context requireContext4 = fragment.requireContext();
                        int green4 = ContextCompat.getColor(requireContext4, R.color.mygreen);
                        TextView fontPoiretonetvText = fontDialogBinding.fontPoiretonetvText;
                        fontPoiretonetvText.setTextColor(green4);
                        ImageView tickPoiretoneImage = fontDialogBinding.tickPoiretoneImage;
                        tickPoiretoneImage.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontPoiretonetvText;
                        fragment.selectedFontTick = tickPoiretoneImage;
                        break;
                    case R.font.productsansregular:
                        Context requireContext5 = fragment.requireContext();
                        int green5 = ContextCompat.getColor(requireContext5, R.color.mygreen);
                        TextView fontproductsanstvText = fontDialogBinding.fontproductsanstvText;
                        fontproductsanstvText.setTextColor(green5);
                        ImageView tickproductssansImage = fontDialogBinding.tickproductssansImage;
                        tickproductssansImage.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontproductsanstvText;
                        fragment.selectedFontTick = tickproductssansImage;
                        break;
                    case R.font.sevensegment:
                        Context requireContext6 = fragment.requireContext();
                        int green6 = ContextCompat.getColor(requireContext6, R.color.mygreen);
                        TextView fontsevensegmenttvText = fontDialogBinding.fontsevensegmenttvText;
                        fontsevensegmenttvText.setTextColor(green6);
                        ImageView ticksevensegmentImage = fontDialogBinding.ticksevensegmentImage;
                        ticksevensegmentImage.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontsevensegmenttvText;
                        fragment.selectedFontTick = ticksevensegmentImage;
                        break;
                    // A font with no row here leaves every row unmarked and keeps whatever
                    // selectedFontText and selectedFontTick held before.
                    default:
                        break;
                }
                // Each of the six font rows gets its own listener holding the fragment, the
                // date-time binding and this font binding; the trailing numbers pick the variant
                // inside those listener classes.
                fontDialogBinding.fontproductsansLayout.setOnClickListener(new NeonFontClickListener(fragment, bindingDialogDatetime, fontDialogBinding, 1));
                fontDialogBinding.fontdigitalLayout.setOnClickListener(new NeonFontClickListener2(fragment, bindingDialogDatetime, fontDialogBinding, 1));
                fontDialogBinding.fontPoiretoneLayout.setOnClickListener(new FontPickClickListener(fragment, bindingDialogDatetime, fontDialogBinding, 5));
                fontDialogBinding.fontDotmatriLayout.setOnClickListener(new CustomizationClickListener3(fragment, bindingDialogDatetime, fontDialogBinding, 5));
                fontDialogBinding.fontLLpixelLayout.setOnClickListener(new StyleClickListener(fragment, bindingDialogDatetime, fontDialogBinding, 5));
                fontDialogBinding.fontsevensegmentLayout.setOnClickListener(new ActionClickListener(fragment, bindingDialogDatetime, fontDialogBinding, 7));
                return;
        }
    }
}
