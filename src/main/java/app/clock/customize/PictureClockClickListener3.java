/*
 * Handles two clicks on the picture clock's date and time dialog, chosen by type. Type 0 sets the
 * picture clock's colour to an opaque blue and passes the blue time swatch to
 * markSelectedClockColor. Any other type builds a fresh font dialog and shows it below the time
 * font picker without dimming. This branch highlights no current font; it hides two rows and
 * attaches a listener to each of the other four, each listener receiving the fragment and both
 * bindings.
 */
package app.clock.customize;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.StyleClickListener;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PictureClockClickListener3 implements View.OnClickListener {
    public final PictureClockSingleCustomizationFragment fragment;
    public final DialogDigitalDatetimeCustomizationBinding binding;
    /**
     * 0 applies the blue colour; every other value opens the font dialog.
     */
    public final int type;

    public PictureClockClickListener3(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding, int i) {
        this.type = i;
        this.fragment = pictureClockSingleCustomizationFragment;
        this.binding = dialogDigitalDatetimeCustomizationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = this.binding;
        PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                // #0085FF parses to 0xFF0085FF, a fully opaque colour.
                pictureClockSingleCustomizationFragment.getBinding().pictureClock.setClockColor(Color.parseColor("#0085FF"));
                ImageFilterView imageFilterView = dialogDigitalDatetimeCustomizationBinding.timeBlueButton;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "bindingDialogDatetime.timeBlueButton");
                pictureClockSingleCustomizationFragment.markSelectedClockColor(imageFilterView);
                return;
            default:
                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                // Inflated anew on each click, so every click creates a separate dialog with its
                // own rows.
                FontDialogBinding inflate = FontDialogBinding.inflate(pictureClockSingleCustomizationFragment.getLayoutInflater());
                Dialog dialog = new Dialog(pictureClockSingleCustomizationFragment.requireContext());
                dialog.setContentView(inflate.root);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The dialog is shown first; the position and dim changes below reach the window
                // only through setAttributes, and are all skipped when getWindow returns null.
                dialog.show();
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                View view2 = dialogDigitalDatetimeCustomizationBinding.timeFontSpinner;
                // place the font dialog just below the time font picker
                if (attributes != null) {
                    // x is the time picker's left edge relative to its parent, truncated to an int
                    // by the cast.
                    attributes.x = (int) view2.getX();
                }
                if (attributes != null) {
                    // The offset is the picker's top plus 100 pixels; for example, getY of 240.0
                    // gives y 340.
                    attributes.y = (int) view2.getY() + 100;
                }
                if (attributes != null) {
                    // A dim amount of 0 leaves the screen behind the dialog undimmed.
                    attributes.dimAmount = 0.0f;
                }
                if (window != null) {
                    window.setAttributes(attributes);
                }
                // Each visible row gets a different listener class; the trailing number picks the
                // branch that runs inside that class.
                inflate.fontproductsansLayout.setOnClickListener(new PictureClockFontClickListener(pictureClockSingleCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 0));
                inflate.fontdigitalLayout.setOnClickListener(new StyleClickListener(pictureClockSingleCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 6));
                // The Poiretone and LLpixel rows are hidden and get no listener,
                // which leaves four selectable rows.
                inflate.fontPoiretoneLayout.setVisibility(View.GONE);
                inflate.fontDotmatriLayout.setOnClickListener(new ActionClickListener(pictureClockSingleCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 8));
                inflate.fontLLpixelLayout.setVisibility(View.GONE);
                inflate.fontsevensegmentLayout.setOnClickListener(new FontColorClickListener(pictureClockSingleCustomizationFragment, dialogDigitalDatetimeCustomizationBinding, inflate, 4));
                return;
        }
    }
}
