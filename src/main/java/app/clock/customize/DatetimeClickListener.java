/*
 * Handles clicks in the neon clock's date and time customization panel: type 0 opens a font picker
 * dialog, and any other type applies a fixed border colour. For type 0 a FontDialogBinding is
 * inflated into a cancelable Dialog, shown, and then its window is moved next to the numbers font
 * spinner with dimming turned off. The font currently set on the clock view is marked in the
 * dialog, and the marked text and tick views are stored on the fragment. Each of the six font rows
 * then gets its own listener, built from the fragment, the panel binding and the dialog binding.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import app.listeners.ClockStyleClickListener;
import app.listeners.FontSelectClickListener;
import app.listeners.ViewClickDispatcher;
import app.listeners.ViewClickListener;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class DatetimeClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; 0 selects the font dialog and every other value selects the border
     * colour branch.
     */
    public final int type;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding binding;

    public DatetimeClickListener(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, int i) {
        this.type = i;
        this.fragment = neonClockCustomizationFragment;
        this.binding = datetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only used as the mode passed to ViewClickDispatcher for the dot-matrix row; the other
        // rows pass their mode numbers as literals.
        int i = 7;
        switch (this.type) {
            case 0: {
                DatetimeCustomizationBinding datetimeCustomizationBinding = this.binding;
                NeonClockCustomizationFragment fragment = this.fragment;
                int defaultIndex = NeonClockCustomizationFragment.defaultIndex;
                FontDialogBinding inflate = FontDialogBinding.inflate(fragment.getLayoutInflater());
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setContentView(inflate.root);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The position is applied after show(). Each null check lets a missing window or
                // missing attributes fall back to the dialog's default placement instead of
                // throwing.
                dialog.show();
                // Place the font dialog next to the numbers font picker, without dimming
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                View numbersFontSpinner = datetimeCustomizationBinding.numbersFontSpinner;
                if (attributes != null) {
                    // The window takes the spinner's x and the spinner's y plus 100, so a spinner
                    // at (40, 300) places the dialog at (40, 400).
                    attributes.x = (int) numbersFontSpinner.getX();
                }
                if (attributes != null) {
                    attributes.y = ((int) numbersFontSpinner.getY()) + 100;
                }
                if (attributes != null) {
                    // Setting the dim amount to zero keeps the content behind the dialog at full
                    // brightness.
                    attributes.dimAmount = 0.0f;
                }
                if (window != null) {
                    window.setAttributes(attributes);
                }
                // Highlight the font that is currently in use
                switch (fragment.getBinding().clockView.getNumbersFont()) {
                    // Each case compares the clock's numbers font with one font resource id. When
                    // it matches, that row's label turns green, its tick image becomes visible,
                    // and both views are stored on the fragment. A font that matches none of the
                    // six cases leaves every row plain and keeps the fragment's stored views as
                    // they were.
                    case R.font.digital7: {
                        Context requireContext = fragment.requireContext();
                        int color = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontText = inflate.fontdigitaltvText;
                        fontText.setTextColor(color);
                        ImageView imageView = inflate.tickfontdigitalImage;
                        // The tick is shown for the current font.
                        imageView.setVisibility(View.VISIBLE);
                        // These fields record which label and tick are currently highlighted.
                        // Every case writes them with its own row's views.
                        fragment.selectedFontText = fontText;
                        fragment.selectedFontTick = imageView;
                        break;
                    }
                    case R.font.dotmatri: {
                        Context requireContext = fragment.requireContext();
                        int color = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontText = inflate.fontDotmatritvText;
                        fontText.setTextColor(color);
                        ImageView imageView = inflate.tickDotmatriImage;
                        imageView.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontText;
                        fragment.selectedFontTick = imageView;
                        break;
                    }
                    case R.font.llpixel: {
                        Context requireContext = fragment.requireContext();
                        int color = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontText = inflate.fontLLpixeltvText;
                        fontText.setTextColor(color);
                        ImageView imageView = inflate.tickLLpixelImage;
                        imageView.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontText;
                        fragment.selectedFontTick = imageView;
                        break;
                    }
                    case R.font.poiretone: {
                        Context requireContext = fragment.requireContext();
                        int color = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontText = inflate.fontPoiretonetvText;
                        fontText.setTextColor(color);
                        ImageView imageView = inflate.tickPoiretoneImage;
                        imageView.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontText;
                        fragment.selectedFontTick = imageView;
                        break;
                    }
                    case R.font.productsansregular: {
                        Context requireContext = fragment.requireContext();
                        int color = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontText = inflate.fontproductsanstvText;
                        fontText.setTextColor(color);
                        ImageView imageView = inflate.tickproductssansImage;
                        imageView.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontText;
                        fragment.selectedFontTick = imageView;
                        break;
                    }
                    case R.font.sevensegment: {
                        Context requireContext = fragment.requireContext();
                        int color = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                        TextView fontText = inflate.fontsevensegmenttvText;
                        fontText.setTextColor(color);
                        ImageView imageView = inflate.ticksevensegmentImage;
                        imageView.setVisibility(View.VISIBLE);
                        fragment.selectedFontText = fontText;
                        fragment.selectedFontTick = imageView;
                        break;
                    }
                }
                // Each row's listener takes the same three arguments and a mode: 4 for product
                // sans, 5 for digital, 6 for poiretone, 7 through i for dot-matrix, and 0 for
                // LLpixel and seven-segment. LLpixel and seven-segment are told apart by their
                // listener classes rather than by mode.
                inflate.fontproductsansLayout.setOnClickListener(new FontSelectClickListener(fragment, datetimeCustomizationBinding, inflate, 4));
                inflate.fontdigitalLayout.setOnClickListener(new ClockStyleClickListener(fragment, datetimeCustomizationBinding, inflate, 5));
                inflate.fontPoiretoneLayout.setOnClickListener(new ViewClickListener(fragment, datetimeCustomizationBinding, inflate, 6));
                inflate.fontDotmatriLayout.setOnClickListener(new ViewClickDispatcher(fragment, datetimeCustomizationBinding, inflate, i));
                inflate.fontLLpixelLayout.setOnClickListener(new NeonFontClickListener(fragment, datetimeCustomizationBinding, inflate, 0));
                inflate.fontsevensegmentLayout.setOnClickListener(new NeonFontClickListener2(fragment, datetimeCustomizationBinding, inflate, 0));
                return;
            }
            // Any type other than 0 lands here. The colour string is passed to the fragment first,
            // and borderRed1 is then marked as the selected border view.
            default: {
                NeonClockCustomizationFragment fragment = this.fragment;
                DatetimeCustomizationBinding datetimeCustomizationBinding = this.binding;
                fragment.setBorderColor("#DE3730");
                ImageFilterView imageFilterView = datetimeCustomizationBinding.borderRed1;
                fragment.selectBorderColorView(imageFilterView);
                return;
            }
        }
    }
}
