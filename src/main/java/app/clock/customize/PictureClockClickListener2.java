/*
 * Handles two taps in the picture clock's date-time customization dialog, chosen by the int given
 * at construction. 0 sets the clock color to #2EA464 and marks the green time swatch, and any
 * other value opens the font picker dialog near the date font spinner. For the picker it inflates
 * a fresh FontDialogBinding and shows it in a new Dialog. It then positions the window, turns off
 * dimming and gives each of six font rows its own click listener, built from the fragment, both
 * bindings and an int.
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
import app.binding.PictureClockBinding;
import app.listeners.ViewClickDispatcher;
import app.listeners.ViewClickListener;
import app.ui.clicks.ClockFontClickListener;
import app.ui.clicks.DialogClickListener;
import app.ui.clicks.FontPickClickListener;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

/**
 * Handles picture clock clicks
 */
public final class PictureClockClickListener2 implements View.OnClickListener {
    private final int mode;
    private final PictureClockSingleCustomizationFragment fragment;
    private final DialogDigitalDatetimeCustomizationBinding dialogBinding;

    public PictureClockClickListener2(PictureClockSingleCustomizationFragment fragment,
                                      DialogDigitalDatetimeCustomizationBinding dialogBinding,
                                      int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // timegreen click
                String label = PictureClockSingleCustomizationFragment.defaultText;

                PictureClockBinding binding = fragment.getBinding();
                binding.pictureClock.setClockColor(Color.parseColor("#2EA464"));

                ImageFilterView timeGreenButton = dialogBinding.timeGreenButton;
                fragment.markSelectedClockColor(timeGreenButton);
                break;
            }

            default: {
                // font dialog open
                FontDialogBinding dialogFont =
                        FontDialogBinding.inflate(fragment.getLayoutInflater());

                // A new Dialog and a new binding are made on every tap, so the listeners attached
                // below belong only to this dialog instance.
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setContentView(dialogFont.root);
                // Both the back button and a touch outside dismiss the picker.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The window attributes are read after show and then written back with
                // setAttributes, so the position and dim changes apply to the window that is
                // already visible.
                dialog.show();

                // getWindow can return null, so each later use of the params or the window is
                // guarded.
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams =
                        window != null ? window.getAttributes() : null;

                View anchor = dialogBinding.dateFontSpinner;
                if (layoutParams != null) {
                    // getX and getY give the spinner's position in its parent in pixels, truncated
                    // to int; y is moved 100 pixels further down.
                    layoutParams.x = (int) anchor.getX();
                }
                if (layoutParams != null) {
                    layoutParams.y = (int) anchor.getY() + 100;
                }
                if (layoutParams != null) {
                    // A dimAmount of 0 leaves the screen behind the dialog undimmed.
                    layoutParams.dimAmount = 0f;
                }
                if (window != null) {
                    window.setAttributes(layoutParams);
                }

                // product sans
                ViewClickListener productSansListener = new ViewClickListener(
                        fragment,
                        dialogBinding,
                        dialogFont,
                        8
                );
                // Each font row gets a listener of a different class, but all six receive the same
                // fragment and the same two bindings.
                dialogFont.fontproductsansLayout.setOnClickListener(productSansListener);

                // digital
                ViewClickDispatcher digitalListener = new ViewClickDispatcher(
                        fragment,
                        dialogBinding,
                        dialogFont,
                        9
                );
                dialogFont.fontdigitalLayout.setOnClickListener(digitalListener);

                // poiretone
                DialogClickListener poiretoneListener = new DialogClickListener(
                        fragment,
                        dialogBinding,
                        dialogFont,
                        5
                );
                dialogFont.fontPoiretoneLayout.setOnClickListener(poiretoneListener);

                // dotmatrix
                ClockFontClickListener dotmatrixListener = new ClockFontClickListener(
                        fragment,
                        dialogBinding,
                        dialogFont,
                        5
                );
                dialogFont.fontDotmatriLayout.setOnClickListener(dotmatrixListener);

                // ll pixel
                FontPickClickListener llPixelListener = new FontPickClickListener(
                        fragment,
                        dialogBinding,
                        dialogFont,
                        6
                );
                dialogFont.fontLLpixelLayout.setOnClickListener(llPixelListener);

                // seven segment
                PictureClockFontClickListener sevenSegmentListener =
                        new PictureClockFontClickListener(
                                fragment,
                                dialogBinding,
                                dialogFont,
                                1
                        );
                dialogFont.fontsevensegmentLayout.setOnClickListener(sevenSegmentListener);
                break;
            }
        }
    }
}
