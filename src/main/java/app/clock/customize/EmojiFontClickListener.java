/*
 * Applies one font from the font dialog to the emoji clock, chosen by type. Type 0 sets the time
 * font to the Poiretone font resource and styles the time font picker to match; any other value
 * sets the date font to the LLpixel resource and styles the date font picker. Both branches then
 * colour their row's text green, show its tick, and compare that row with the one the fragment
 * recorded as previously selected. resetViews runs only when the two differ, and the new row is
 * then stored as previousTextView and previousIconView for the next click.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiFontClickListener implements View.OnClickListener {
    public final EmojiClockCustomizationFragment fragment;
    public final EmojiDateTimeDialogBinding binding;
    public final FontDialogBinding fontBinding;
    public final int type;

    public EmojiFontClickListener(EmojiClockCustomizationFragment emojiClockCustomizationFragment, EmojiDateTimeDialogBinding emojiDateTimeDialogBinding, FontDialogBinding fontDialogBinding, int i) {
        this.type = i;
        this.fragment = emojiClockCustomizationFragment;
        this.binding = emojiDateTimeDialogBinding;
        this.fontBinding = fontDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Flags set to 1 when the clicked row's text view has the same id as the fragment's
        // previously recorded one, and to 0 otherwise, including when nothing was recorded.
        int i;
        int i2;
        int i3 = this.type;
        EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = this.binding;
        EmojiClockCustomizationFragment emojiClockCustomizationFragment = this.fragment;
        FontDialogBinding fontDialogBinding = this.fontBinding;
        switch (i3) {
            case 0:
                Intrinsics.checkNotNullParameter(emojiClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // The clock receives the font resource id, while the picker label receives the
                // display string from resources.
                emojiClockCustomizationFragment.getBinding().emojiClock.setTimeFontname(R.font.poiretone);
                emojiDateTimeDialogBinding.fontSpinnerTime.setText(emojiClockCustomizationFragment.getString(R.string.poiretonetx));
                FragmentActivity activity = emojiClockCustomizationFragment.getActivity();
                // getActivity is null when the fragment is not attached to an activity; in that
                // case the picker's text still changes but its typeface is left as it was.
                if (activity != null) {
                    emojiDateTimeDialogBinding.fontSpinnerTime.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.poiretone));
                }
                Context requireContext = emojiClockCustomizationFragment.requireContext();
                int a = androidx.core.content.ContextCompat.getColor(requireContext, R.color.mygreen);
                TextView textView = fontDialogBinding.fontPoiretonetvText;
                textView.setTextColor(a);
                ImageView imageView = fontDialogBinding.tickPoiretoneImage;
                imageView.setVisibility(View.VISIBLE);
                // Example: if previousTextView is the LLpixel text, its id differs from the
                // Poiretone text and i2 becomes 0; clicking Poiretone a second time gives equal
                // ids and i2 becomes 1.
                View view3 = emojiClockCustomizationFragment.previousTextView;
                if (view3 != null) {
                    if (view3.getId() == textView.getId()) {
                        i2 = 1;
                    } else {
                        i2 = 0;
                    }
                } else {
                    i2 = 0;
                }
                // resetViews runs after the new row has been coloured, and is skipped when the
                // same row is clicked again.
                if (i2 == 0) {
                    emojiClockCustomizationFragment.resetViews();
                }
                // Stored last, so the next click compares against this row.
                emojiClockCustomizationFragment.previousTextView = textView;
                emojiClockCustomizationFragment.previousIconView = imageView;
                return;
            default:
                Intrinsics.checkNotNullParameter(emojiClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // The date branch changes the clock's date font and the date picker fontSpinner
                // rather than fontSpinnerTime.
                emojiClockCustomizationFragment.getBinding().emojiClock.setDateFontname(R.font.llpixel);
                emojiDateTimeDialogBinding.fontSpinner.setText(emojiClockCustomizationFragment.getString(R.string.llpixel));
                FragmentActivity activity2 = emojiClockCustomizationFragment.getActivity();
                if (activity2 != null) {
                    emojiDateTimeDialogBinding.fontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity2, R.font.llpixel));
                }
                Context requireContext2 = emojiClockCustomizationFragment.requireContext();
                int a2 = androidx.core.content.ContextCompat.getColor(requireContext2, R.color.mygreen);
                TextView textView2 = fontDialogBinding.fontLLpixeltvText;
                textView2.setTextColor(a2);
                ImageView imageView2 = fontDialogBinding.tickLLpixelImage;
                imageView2.setVisibility(View.VISIBLE);
                // Same comparison as in the time branch, here against the LLpixel row's text id.
                View view4 = emojiClockCustomizationFragment.previousTextView;
                if (view4 != null) {
                    if (view4.getId() == textView2.getId()) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                if (i == 0) {
                    emojiClockCustomizationFragment.resetViews();
                }
                emojiClockCustomizationFragment.previousTextView = textView2;
                emojiClockCustomizationFragment.previousIconView = imageView2;
                return;
        }
    }
}
