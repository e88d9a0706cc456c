/*
 * Applies a font picked in the Emoji clock's font dialog: index 0 sets the time font and any other
 * index sets the date font. Each branch updates the preview clock and the matching label in the
 * date-time dialog, then highlights its own row in the font dialog with green text and a visible
 * tick. The fragment's previousTextView and previousIconView track the selected row across clicks,
 * and resetViews is called when the selection moves to a different row.
 */
package app.clock.customize;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FontSelectClickListener implements View.OnClickListener {
    public final int fontIndex;
    public final EmojiClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding dialogBinding;
    public final FontDialogBinding fontDialog;

    public FontSelectClickListener(EmojiClockCustomizationFragment emojiClockCustomizationFragment, EmojiDateTimeDialogBinding emojiDateTimeDialogBinding, FontDialogBinding fontDialogBinding, int index) {
        this.fontIndex = index;
        this.fragment = emojiClockCustomizationFragment;
        this.dialogBinding = emojiDateTimeDialogBinding;
        this.fontDialog = fontDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.fontIndex;
        // Starts true and is cleared below unless the previously selected text view has this row's
        // id, so with no previous selection resetViews still runs.
        boolean isSameView = true;
        FontDialogBinding fontDialog = this.fontDialog;
        EmojiDateTimeDialogBinding bindingDialogDatetime = this.dialogBinding;
        EmojiClockCustomizationFragment this$0 = this.fragment;
        switch (index) {
            case 0:
                float scaleX = EmojiClockCustomizationFragment.scaleX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialog, "$dialogFont");
                this$0.getBinding().emojiClock.setTimeFontname(R.font.productsansregular);
                bindingDialogDatetime.fontSpinnerTime.setText(this$0.getString(R.string.productsans));
                FragmentActivity activity = this$0.getActivity();
                // getActivity is null when the fragment is detached; the label's text still
                // changes but its typeface is left as it was.
                if (activity != null) {
                    bindingDialogDatetime.fontSpinnerTime.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.productsansregular));
                }
                fontDialog.fontproductsanstvText.setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.mygreen));
                ImageView tickproductssansImage = fontDialog.tickproductssansImage;
                tickproductssansImage.setVisibility(View.VISIBLE);
                View view2 = this$0.previousTextView;
                // Ids are compared rather than references, so a different view carrying the same
                // id counts as the same row.
                if (!(view2 != null && view2.getId() == fontDialog.fontproductsanstvText.getId())) {
                    isSameView = false;
                }
                if (!isSameView) {
                    // resetViews runs before previousTextView and previousIconView are replaced,
                    // so anything it reads from them is still the old selection.
                    this$0.resetViews();
                }
                // Recording this row makes the next click compare against it.
                this$0.previousTextView = fontDialog.fontproductsanstvText;
                this$0.previousIconView = fontDialog.tickproductssansImage;
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialog, "$dialogFont");
                // Mirrors case 0 but sets the date font, the fontSpinner label and the poiretone
                // row.
                this$0.getBinding().emojiClock.setDateFontname(R.font.poiretone);
                bindingDialogDatetime.fontSpinner.setText(this$0.getString(R.string.poiretonetx));
                FragmentActivity activity2 = this$0.getActivity();
                if (activity2 != null) {
                    bindingDialogDatetime.fontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity2, R.font.poiretone));
                }
                fontDialog.fontPoiretonetvText.setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.mygreen));
                ImageView tickPoiretoneImage = fontDialog.tickPoiretoneImage;
                tickPoiretoneImage.setVisibility(View.VISIBLE);
                View view3 = this$0.previousTextView;
                if (!(view3 != null && view3.getId() == fontDialog.fontPoiretonetvText.getId())) {
                    isSameView = false;
                }
                if (!isSameView) {
                    this$0.resetViews();
                }
                this$0.previousTextView = fontDialog.fontPoiretonetvText;
                this$0.previousIconView = fontDialog.tickPoiretoneImage;
                return;
        }
    }
}
