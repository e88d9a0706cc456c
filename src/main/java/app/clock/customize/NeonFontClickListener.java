/*
 * A click updates the neon preview's clockView, then echoes the font name and typeface in the
 * date/time customization dialog, then highlights the chosen row of the font dialog. Selection
 * state lives in the fragment's selectedFontText and selectedFontTick fields, shared by every font
 * option of that fragment. Each click therefore compares against whatever the last click stored.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.DatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

// Font option in the neon clock font dialog — same role as [EdgeFontClickListener]:
// mode 0 sets the numbers font, any other mode the date font.
public final class NeonFontClickListener implements View.OnClickListener {
    public final int mode;
    public final NeonClockCustomizationFragment fragment;
    public final DatetimeCustomizationBinding dateTimeDialogBinding;
    public final FontDialogBinding fontDialogBinding;

    public NeonFontClickListener(NeonClockCustomizationFragment fragment, DatetimeCustomizationBinding dateTimeDialogBinding, FontDialogBinding fontDialogBinding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dateTimeDialogBinding = dateTimeDialogBinding;
        this.fontDialogBinding = fontDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FontDialogBinding fontDialog = this.fontDialogBinding;
        DatetimeCustomizationBinding dateTimeDialog = this.dateTimeDialogBinding;
        NeonClockCustomizationFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int requestCode = NeonClockCustomizationFragment.REQUEST_CODE;
                // Case 0 puts the pixel font on the clock numbers. The label shows the llpixel
                // string resource.
                fragment.getBinding().clockView.setNumbersFont(R.font.llpixel);
                String string = fragment.getString(R.string.llpixel);
                TextView numbersFontName = dateTimeDialog.numbersFontSpinner;
                numbersFontName.setText(string);
                // Null once the fragment is detached. The label then keeps its previous typeface
                // even though its text is already updated.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    numbersFontName.setTypeface(ResourcesCompat.getFont(activity, R.font.llpixel));
                }
                // requireContext throws when detached, so the highlight below needs an attached
                // fragment even though the typeface step tolerates a missing activity.
                Context context = fragment.requireContext();
                int color = ContextCompat.getColor(context, R.color.mygreen);
                TextView option = fontDialog.fontLLpixeltvText;
                option.setTextColor(color);
                ImageView check = fontDialog.tickLLpixelImage;
                check.setVisibility(View.VISIBLE);
                // Read before it is overwritten below. Ids are compared, so tapping the already
                // selected row skips resetFontSelection and leaves its highlight on.
                View selected = fragment.selectedFontText;
                // Clear the previous selection only when another option was selected.
                if (selected == null || selected.getId() != option.getId()) {
                    // Runs after this row was coloured and ticked but before selectedFontText is
                    // replaced, so the fragment still holds the previous selection.
                    fragment.resetFontSelection();
                }
                // Text and tick are stored together so both refer to the row just picked.
                fragment.selectedFontText = option;
                fragment.selectedFontTick = check;
                return;
            }
            // Mirrors case 0 for the date font, using the product sans row of the same
            // FontDialogBinding that the edge clock listener uses for its date font.
            default: {
                fragment.getBinding().clockView.setDateFont(R.font.productsansregular);
                String string = fragment.getString(R.string.productsans);
                TextView dateFontName = dateTimeDialog.dateFontSpinner;
                dateFontName.setText(string);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    dateFontName.setTypeface(ResourcesCompat.getFont(activity, R.font.productsansregular));
                }
                Context context = fragment.requireContext();
                int color = ContextCompat.getColor(context, R.color.mygreen);
                TextView option = fontDialog.fontproductsanstvText;
                option.setTextColor(color);
                ImageView check = fontDialog.tickproductssansImage;
                check.setVisibility(View.VISIBLE);
                View selected = fragment.selectedFontText;
                if (selected == null || selected.getId() != option.getId()) {
                    fragment.resetFontSelection();
                }
                fragment.selectedFontText = option;
                fragment.selectedFontTick = check;
                return;
            }
        }
    }
}
