/*
 * Handles two click actions on an emoji clock's date/time customization dialog, chosen by the
 * action id given at construction. Action 0 sets the clock's time color to white and marks the
 * white swatch as selected through the fragment. Any other id builds and shows a font picker
 * dialog positioned from the font spinner. It then highlights the row of the font currently used
 * for the date text and gives each font row its own click listener. The fragment and the date/time
 * binding are held for the listener's lifetime and passed on to every listener created for the
 * font rows.
 */
package app.clock.customize;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.ui.clicks.ActionClickListener;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

public final class DateTimeClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int actionId;
    /**
     * Fragment that owns the clock view; both actions read its binding and update its selection
     * state.
     */
    public final EmojiClockCustomizationFragment fragment;
    /**
     * Binding of the date/time dialog; supplies the white time swatch and the font spinner used to
     * position the font dialog.
     */
    public final EmojiDateTimeDialogBinding dialogBinding;

    public DateTimeClickListener(EmojiClockCustomizationFragment emojiClockCustomizationFragment, EmojiDateTimeDialogBinding emojiDateTimeDialogBinding, int i) {
        this.actionId = i;
        this.fragment = emojiClockCustomizationFragment;
        this.dialogBinding = emojiDateTimeDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other value, including negative ones, opens the
        // font dialog.
        switch (this.actionId) {
            case 0: {
                EmojiClockCustomizationFragment emojiClockCustomizationFragment = this.fragment;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = this.dialogBinding;
                float scaleX = EmojiClockCustomizationFragment.scaleX;
                // Pure white, 0xFFFFFFFF as an ARGB int; the same value is applied to the clock
                // and reflected by the swatch selected next.
                int parseColor = Color.parseColor("#FFFFFF");
                emojiClockCustomizationFragment.getBinding().emojiClock.setTimeColor(parseColor);
                ImageFilterView imageFilterView = emojiDateTimeDialogBinding.timeWhiteEmojiOption;
                // Passing the white option view lets the fragment update which time color swatch
                // appears selected.
                emojiClockCustomizationFragment.selectTimeColor(imageFilterView);
                return;
            }
            default: {
                EmojiClockCustomizationFragment emojiClockCustomizationFragment = this.fragment;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = this.dialogBinding;
                // A fresh font dialog layout is inflated on each click, so the highlight and
                // listeners set below apply only to this instance.
                FontDialogBinding inflate = FontDialogBinding.inflate(emojiClockCustomizationFragment.getLayoutInflater());
                Dialog dialog = new Dialog(emojiClockCustomizationFragment.requireContext());
                dialog.setContentView(inflate.root);
                // Back presses and outside touches both close the dialog; no dismiss handler is
                // registered here.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The window attributes are read after show and pushed back with setAttributes, so
                // the position and dim changes apply to the already visible window.
                dialog.show();
                Window window = dialog.getWindow();
                // getWindow can return null, which is why each attribute change below is guarded.
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                // Place the font dialog just below the font selector
                View anchorView = emojiDateTimeDialogBinding.fontSpinner;
                if (attributes != null) {
                    // The cast truncates the anchor's float position; for example, getX of 40.7
                    // gives x = 40.
                    attributes.x = (int) anchorView.getX();
                }
                if (attributes != null) {
                    // The cast happens before the addition, so a spinner at getY 300.2 gives y =
                    // 300 + 100 = 400.
                    attributes.y = (int) anchorView.getY() + 100;
                }
                if (attributes != null) {
                    // A zero dim amount leaves the content behind the dialog undimmed.
                    attributes.dimAmount = 0.0f;
                }
                if (window != null) {
                    window.setAttributes(attributes);
                }
                // The font resource id currently used for the clock's date text decides which row
                // starts highlighted.
                int date_textview_fontfamily = emojiClockCustomizationFragment.getBinding().emojiClock.getDate_textview_fontfamily();
                // Each branch colors the matching row's label with the mygreen color, makes its
                // tick visible and stores both views in the fragment's previousTextView and
                // previousIconView fields. If the id matches none of the six fonts, no row is
                // highlighted and those fields keep their earlier values.
                if (date_textview_fontfamily == R.font.digital7) {
                    int selectedColor = androidx.core.content.ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = inflate.fontdigitaltvText;
                    fontText.setTextColor(selectedColor);
                    ImageView tickImage = inflate.tickfontdigitalImage;
                    tickImage.setVisibility(View.VISIBLE);
                    emojiClockCustomizationFragment.previousTextView = fontText;
                    emojiClockCustomizationFragment.previousIconView = tickImage;
                } else if (date_textview_fontfamily == R.font.dotmatri) {
                    int selectedColor = androidx.core.content.ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = inflate.fontDotmatritvText;
                    fontText.setTextColor(selectedColor);
                    ImageView tickImage = inflate.tickDotmatriImage;
                    tickImage.setVisibility(View.VISIBLE);
                    emojiClockCustomizationFragment.previousTextView = fontText;
                    emojiClockCustomizationFragment.previousIconView = tickImage;
                } else if (date_textview_fontfamily == R.font.llpixel) {
                    int selectedColor = androidx.core.content.ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = inflate.fontLLpixeltvText;
                    fontText.setTextColor(selectedColor);
                    ImageView tickImage = inflate.tickLLpixelImage;
                    tickImage.setVisibility(View.VISIBLE);
                    emojiClockCustomizationFragment.previousTextView = fontText;
                    emojiClockCustomizationFragment.previousIconView = tickImage;
                } else if (date_textview_fontfamily == R.font.poiretone) {
                    int selectedColor = androidx.core.content.ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = inflate.fontPoiretonetvText;
                    fontText.setTextColor(selectedColor);
                    ImageView tickImage = inflate.tickPoiretoneImage;
                    tickImage.setVisibility(View.VISIBLE);
                    emojiClockCustomizationFragment.previousTextView = fontText;
                    emojiClockCustomizationFragment.previousIconView = tickImage;
                } else if (date_textview_fontfamily == R.font.productsansregular) {
                    int selectedColor = androidx.core.content.ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = inflate.fontproductsanstvText;
                    fontText.setTextColor(selectedColor);
                    ImageView tickImage = inflate.tickproductssansImage;
                    tickImage.setVisibility(View.VISIBLE);
                    emojiClockCustomizationFragment.previousTextView = fontText;
                    emojiClockCustomizationFragment.previousIconView = tickImage;
                } else if (date_textview_fontfamily == R.font.sevensegment) {
                    int selectedColor = androidx.core.content.ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = inflate.fontsevensegmenttvText;
                    fontText.setTextColor(selectedColor);
                    ImageView tickImage = inflate.ticksevensegmentImage;
                    tickImage.setVisibility(View.VISIBLE);
                    emojiClockCustomizationFragment.previousTextView = fontText;
                    emojiClockCustomizationFragment.previousIconView = tickImage;
                }
                // Each font row gets a listener built from the fragment, the date/time binding and
                // this dialog's binding, together with the action id shown; the listener class
                // differs per row.
                inflate.fontproductsansLayout.setOnClickListener(new ActionClickListener(emojiClockCustomizationFragment, emojiDateTimeDialogBinding, inflate, 5));
                inflate.fontdigitalLayout.setOnClickListener(new FontColorClickListener(emojiClockCustomizationFragment, emojiDateTimeDialogBinding, inflate, 2));
                inflate.fontPoiretoneLayout.setOnClickListener(new FontSelectClickListener(emojiClockCustomizationFragment, emojiDateTimeDialogBinding, inflate, 1));
                inflate.fontDotmatriLayout.setOnClickListener(new FontSelectClickListener2(emojiClockCustomizationFragment, emojiDateTimeDialogBinding, inflate, 1));
                inflate.fontLLpixelLayout.setOnClickListener(new EmojiFontClickListener(emojiClockCustomizationFragment, emojiDateTimeDialogBinding, inflate, 1));
                inflate.fontsevensegmentLayout.setOnClickListener(new EmojiFontClickListener2(emojiClockCustomizationFragment, emojiDateTimeDialogBinding, inflate, 1));
                return;
            }
        }
    }
}
