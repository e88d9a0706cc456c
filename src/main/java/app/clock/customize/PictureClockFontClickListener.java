/*
 * Handles font choices in the font dialog of the single picture clock screen: type 0 sets the time
 * font, and any other type sets the date font. Each click sends a font name string to the picture
 * clock view and shows the font's display name and typeface on the matching spinner in the
 * date/time dialog. It also highlights the chosen row in the font dialog. The fragment's
 * selectedFontView and selectedFontCheck keep the highlighted row between clicks, and resetViews
 * runs only when the choice moves to another row.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PictureClockFontClickListener implements View.OnClickListener {
    public final int type;
    public final PictureClockSingleCustomizationFragment fragment;
    public final DialogDigitalDatetimeCustomizationBinding dialogBinding;
    public final FontDialogBinding dialogFont;

    public PictureClockFontClickListener(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding, FontDialogBinding fontDialogBinding, int type) {
        this.type = type;
        this.fragment = pictureClockSingleCustomizationFragment;
        this.dialogBinding = dialogDigitalDatetimeCustomizationBinding;
        this.dialogFont = fontDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        FontDialogBinding dialogFont = this.dialogFont;
        DialogDigitalDatetimeCustomizationBinding dialogBinding = this.dialogBinding;
        PictureClockSingleCustomizationFragment fragment = this.fragment;
        // Set to true only when the previously selected row has the same id as the one clicked.
        boolean sameView = false;
        switch (type) {
            case 0:
                String label = PictureClockSingleCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                PictureClockBinding binding = fragment.getBinding();
                // The clock view takes the typeface as a string from resources, while the spinner
                // below loads the font resource itself through ResourcesCompat. Because the two
                // lookups are separate, changing this font means changing both the string and the
                // font resource used here.
                String string = fragment.getResources().getString(R.string.productsansregular);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …lar\n                    )");
                binding.pictureClock.setTimeTypeface(string);
                dialogBinding.timeFontSpinner.setText(fragment.getString(R.string.productsans));
                FragmentActivity activity = fragment.getActivity();
                // With no attached activity the spinner typeface is left as it is, but the text
                // and the clock font still change.
                if (activity != null) {
                    dialogBinding.timeFontSpinner.setTypeface(ResourcesCompat.getFont(activity, R.font.productsansregular));
                }
                Context requireContext = fragment.requireContext();
                // The row is highlighted first and then compared with selectedFontView, which
                // still points at the previous row. resetViews is skipped when the same row is
                // tapped again.
                dialogFont.fontproductsanstvText.setTextColor(ContextCompat.getColor(requireContext, R.color.mygreen));
                dialogFont.tickproductssansImage.setVisibility(View.VISIBLE);
                View view2 = fragment.selectedFontView;
                if (view2 != null && view2.getId() == dialogFont.fontproductsanstvText.getId()) {
                    sameView = true;
                }
                if (!sameView) {
                    fragment.resetViews();
                }
                // Record the new row and its tick image so that the next click can compare against
                // them.
                fragment.selectedFontView = dialogFont.fontproductsanstvText;
                fragment.selectedFontCheck = dialogFont.tickproductssansImage;
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // Date branch: the same steps with setDateTypeface, dateFontSpinner and the
                // seven-segment row.
                PictureClockBinding binding2 = fragment.getBinding();
                String string2 = fragment.getResources().getString(R.string.sevensegment);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(\n   …ent\n                    )");
                binding2.pictureClock.setDateTypeface(string2);
                dialogBinding.dateFontSpinner.setText(fragment.getString(R.string.sevensegmenttv));
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    dialogBinding.dateFontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.sevensegment));
                }
                Context requireContext2 = fragment.requireContext();
                dialogFont.fontsevensegmenttvText.setTextColor(ContextCompat.getColor(requireContext2, R.color.mygreen));
                dialogFont.ticksevensegmentImage.setVisibility(View.VISIBLE);
                View view3 = fragment.selectedFontView;
                if (view3 != null && view3.getId() == dialogFont.fontsevensegmenttvText.getId()) {
                    sameView = true;
                }
                if (!sameView) {
                    fragment.resetViews();
                }
                fragment.selectedFontView = dialogFont.fontsevensegmenttvText;
                fragment.selectedFontCheck = dialogFont.ticksevensegmentImage;
                return;
        }
    }
}
