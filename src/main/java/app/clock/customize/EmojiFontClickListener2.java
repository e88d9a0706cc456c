/*
 * Handles picking a font from the font dialog on the emoji clock screen: type 0 applies one font
 * to the clock's time text, and any other type applies another font to its date text. Each click
 * updates the clock view, the spinner label and typeface in the date/time dialog, and the
 * highlighted row in the font dialog. The fragment's previousTextView and previousIconView record
 * the highlighted row between clicks. resetViews runs only when the selection moves to a different
 * row.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiFontClickListener2 implements View.OnClickListener {
    public final int type;
    public final EmojiClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding dialogBinding;
    public final FontDialogBinding dialogFont;

    public EmojiFontClickListener2(EmojiClockCustomizationFragment emojiClockCustomizationFragment, EmojiDateTimeDialogBinding emojiDateTimeDialogBinding, FontDialogBinding fontDialogBinding, int type) {
        this.type = type;
        this.fragment = emojiClockCustomizationFragment;
        this.dialogBinding = emojiDateTimeDialogBinding;
        this.dialogFont = fontDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        FontDialogBinding dialogFont = this.dialogFont;
        EmojiDateTimeDialogBinding dialogBinding = this.dialogBinding;
        EmojiClockCustomizationFragment fragment = this.fragment;
        // Shared by both branches; only one branch runs per click, so starting at false is enough.
        boolean sameView = false;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // The clock gets the font resource id directly, while the spinner text below gets
                // a display name from a string resource.
                fragment.getBinding().emojiClock.setTimeFontname(R.font.dotmatri);
                dialogBinding.fontSpinnerTime.setText(fragment.getString(R.string.dotmatritv));
                FragmentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached. In that case the spinner
                // keeps its old typeface, but its text still changes.
                if (activity != null) {
                    dialogBinding.fontSpinnerTime.setTypeface(ResourcesCompat.getFont(activity, R.font.dotmatri));
                }
                Context requireContext = fragment.requireContext();
                // The new row is highlighted before resetViews, and previousTextView still names
                // the old row at that point, so the reset sees the prior selection.
                dialogFont.fontDotmatritvText.setTextColor(ContextCompat.getColor(requireContext, R.color.mygreen));
                dialogFont.tickDotmatriImage.setVisibility(View.VISIBLE);
                View view2 = fragment.previousTextView;
                // The comparison is by id, so clicking the same row again skips resetViews for the
                // row just highlighted.
                if (view2 != null && view2.getId() == dialogFont.fontDotmatritvText.getId()) {
                    sameView = true;
                }
                if (!sameView) {
                    fragment.resetViews();
                }
                // Only now is the selection recorded, which makes this row the one the next click
                // compares against.
                fragment.previousTextView = dialogFont.fontDotmatritvText;
                fragment.previousIconView = dialogFont.tickDotmatriImage;
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // Date branch: the same sequence with the date font, the date spinner and the
                // seven-segment row.
                fragment.getBinding().emojiClock.setDateFontname(R.font.sevensegment);
                dialogBinding.fontSpinner.setText(fragment.getString(R.string.sevensegmenttv));
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    dialogBinding.fontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.sevensegment));
                }
                Context requireContext2 = fragment.requireContext();
                dialogFont.fontsevensegmenttvText.setTextColor(ContextCompat.getColor(requireContext2, R.color.mygreen));
                dialogFont.ticksevensegmentImage.setVisibility(View.VISIBLE);
                View view3 = fragment.previousTextView;
                if (view3 != null && view3.getId() == dialogFont.fontsevensegmenttvText.getId()) {
                    sameView = true;
                }
                if (!sameView) {
                    fragment.resetViews();
                }
                fragment.previousTextView = dialogFont.fontsevensegmenttvText;
                fragment.previousIconView = dialogFont.ticksevensegmentImage;
                return;
        }
    }
}
