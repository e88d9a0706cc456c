/*
 * Each instance is bound to one mode and three collaborators. The fragment owns the preview and
 * the selection state shared by all font options. The date/time dialog binding holds the label
 * that echoes the choice, and the font dialog binding holds the option rows. A click writes to
 * them in a fixed order: the preview font, then the dialog label text and typeface, then the
 * option highlight. Last come the fragment's selectedFontText and selectedFontCheck fields, which
 * the next click compares against.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

/**
 * Font option in the edge clock font dialog.
 * On tap: applies the font to the edge clock preview, shows the font name in the
 * date/time dialog and marks the option as selected, clearing a previous selection.
 * Mode 0 sets the date font, any other mode the time font.
 */
public final class EdgeFontClickListener implements View.OnClickListener {
    public final int mode;
    public final EdgeClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding dateTimeDialogBinding;
    public final FontDialogBinding fontDialogBinding;

    public EdgeFontClickListener(EdgeClockCustomizationFragment fragment,
                                 EmojiDateTimeDialogBinding dateTimeDialogBinding,
                                 FontDialogBinding fontDialogBinding,
                                 int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dateTimeDialogBinding = dateTimeDialogBinding;
        this.fontDialogBinding = fontDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FontDialogBinding fontDialog = this.fontDialogBinding;
        EmojiDateTimeDialogBinding dateTimeDialog = this.dateTimeDialogBinding;
        EdgeClockCustomizationFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int requestCode = EdgeClockCustomizationFragment.REQUEST_CODE;
                fragment.getBinding().edgeClockView.setDateFontname(R.font.productsansregular);
                String string = fragment.getString(R.string.productsans);
                TextView dateFontName = dateTimeDialog.fontSpinner;
                dateFontName.setText(string);
                // getActivity is null when the fragment is detached. In that case the label text
                // is still set but keeps its old typeface.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    dateFontName.setTypeface(ResourcesCompat.getFont(activity, R.font.productsansregular));
                }
                // Unlike getActivity above, requireContext throws when the fragment is detached,
                // so the highlight step needs an attached fragment.
                Context context = fragment.requireContext();
                int color = ContextCompat.getColor(context, R.color.mygreen);
                TextView option = fontDialog.fontproductsanstvText;
                option.setTextColor(color);
                ImageView check = fontDialog.tickproductssansImage;
                check.setVisibility(View.VISIBLE);
                // Read before it is overwritten below. The comparison is by view id, so tapping
                // the already selected option skips resetFontSelection and keeps its green text
                // and tick.
                View selected = fragment.selectedFontText;
                // Clear the previous selection only when another option was selected.
                if (selected == null || selected.getId() != option.getId()) {
                    // Called after this option was coloured and ticked but before selectedFontText
                    // is replaced, so the fragment still sees the previous option.
                    fragment.resetFontSelection();
                }
                // Text and tick are stored together so both refer to the option just picked.
                fragment.selectedFontText = option;
                fragment.selectedFontCheck = check;
                return;
            }
            // Mirrors case 0 for the time font: the seven-segment font on the preview, the
            // fontSpinnerTime label, and the seven-segment row and tick.
            default: {
                fragment.getBinding().edgeClockView.setTimeFontname(R.font.sevensegment);
                String string = fragment.getString(R.string.sevensegmenttv);
                TextView timeFontName = dateTimeDialog.fontSpinnerTime;
                timeFontName.setText(string);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    timeFontName.setTypeface(ResourcesCompat.getFont(activity, R.font.sevensegment));
                }
                Context context = fragment.requireContext();
                int color = ContextCompat.getColor(context, R.color.mygreen);
                TextView option = fontDialog.fontsevensegmenttvText;
                option.setTextColor(color);
                ImageView check = fontDialog.ticksevensegmentImage;
                check.setVisibility(View.VISIBLE);
                View selected = fragment.selectedFontText;
                if (selected == null || selected.getId() != option.getId()) {
                    fragment.resetFontSelection();
                }
                fragment.selectedFontText = option;
                fragment.selectedFontCheck = check;
                return;
            }
        }
    }
}
