package app.clock.customize;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.FontDialogBinding;

/**
 * Listener for font selection in the digital clock customization fragment.
 * This listener updates the font used for both time and date text views.
 */
public final class FontSelectClickListener3 implements View.OnClickListener {

    public final int mode;

    public final DigitalClockCustomizationFragment fragment;

    public final DialogDigitalDatetimeCustomizationBinding dialogBinding;

    public final FontDialogBinding fontBinding;
    /**
     * Constructs a new FontSelectClickListener3 instance.
     *
     * @param fragment           The fragment associated with the digital clock customization.
     * @param dialogBinding      The dialog binding for the digital date-time customization.
     * @param fontBinding        The binding for the font dialog.
     */
    public FontSelectClickListener3(
            DigitalClockCustomizationFragment fragment,
            DialogDigitalDatetimeCustomizationBinding dialogBinding,
            FontDialogBinding fontBinding,
            int mode
    ) {
        // Initialize properties.
        this.mode = mode;
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
        this.fontBinding = fontBinding;
    }

    /**
     * Handles the click event for a font selection.
     * Updates the font of the time and date text views based on the selected font.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Mode 0 picks Product Sans for the date; any other mode picks Seven Segment for the time.
        // Each branch applies the choice to the clock, the dialog spinner and the font list.
        switch (mode){
            case 0: {
                fragment.selectedDigitalClock.setDateTypeface(fragment.getResources().getString(R.string.productsansregular));
                dialogBinding.dateFontSpinner.setText(fragment.getString(R.string.productsans));
                // getActivity returns null once the fragment is detached. The spinner then keeps
                // its old typeface, while its text and the clock still change.
                FragmentActivity requireActivity = fragment.getActivity();
                if (requireActivity != null) {
                    dialogBinding.dateFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireActivity, R.font.productsansregular));
                }
                // Both branches use the same highlight colour, mygreen, for the selected font.
                int colorRes = R.color.mygreen;
                fontBinding.fontproductsanstvText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), colorRes));
                fontBinding.tickproductssansImage.setVisibility(View.VISIBLE);
                View view2 = fragment.subtitleText;
                // resetLabels runs only when a row with a different id was highlighted before. It
                // must run before subTitleText and backgroundImage are replaced below.
                boolean isEquals = view2 != null && view2.getId() == fontBinding.fontproductsanstvText.getId();
                if (!isEquals) {
                    fragment.resetLabels();
                }
                // subTitleText and backgroundImage record the highlighted row and its tick, so the
                // next selection can compare ids against them.
                fragment.subtitleText = fontBinding.fontproductsanstvText;
                fragment.backgroundImage = fontBinding.tickproductssansImage;
                break;
            }
            default: {
                fragment.selectedDigitalClock.setTimeTypeface(fragment.getResources().getString(R.string.sevensegment));
                dialogBinding.timeFontSpinner.setText(fragment.getString(R.string.sevensegmenttv));
                FragmentActivity requireActivity2 = fragment.getActivity();
                if (requireActivity2 != null) {
                    dialogBinding.timeFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireActivity2, R.font.sevensegment));
                }
                int colorRes2 = R.color.mygreen;
                fontBinding.fontsevensegmenttvText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), colorRes2));
                fontBinding.ticksevensegmentImage.setVisibility(View.VISIBLE);
                View view4 = fragment.subtitleText;
                boolean isEquals2 = view4 != null && view4.getId() == fontBinding.fontsevensegmenttvText.getId();
                if (!isEquals2) {
                    fragment.resetLabels();
                }
                fragment.subtitleText = fontBinding.fontsevensegmenttvText;
                fragment.backgroundImage = fontBinding.ticksevensegmentImage;
                break;
            }
        }

    }
}
