/*
 * Applies a chosen font to the emoji clock from the font picker dialog, then updates both dialogs
 * to show the choice. The int given at construction picks the option: 0 sets the time font to
 * digital7, and any other value sets the date font to dotmatri. Each branch relabels the matching
 * spinner text in the date-time dialog and restyles it in the new typeface. It then colors the
 * option green, shows its tick and records that option on the fragment as the current selection.
 */
package app.clock.customize;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.EmojiClockBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

/**
 * Handles font selection for emoji clock
 */
public final class FontSelectClickListener2 implements View.OnClickListener {
    private final int mode;
    private final EmojiClockCustomizationFragment fragment;
    private final EmojiDateTimeDialogBinding datetimeBinding;
    private final FontDialogBinding fontBinding;

    public FontSelectClickListener2(EmojiClockCustomizationFragment fragment,
                                    EmojiDateTimeDialogBinding datetimeBinding,
                                    FontDialogBinding fontBinding,
                                    int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.datetimeBinding = datetimeBinding;
        this.fontBinding = fontBinding;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                float scaleX = EmojiClockCustomizationFragment.scaleX;

                EmojiClockBinding clockBinding = fragment.getBinding();
                // Only the time font changes in this branch; the date font stays as it was.
                clockBinding.emojiClock.setTimeFontname(R.font.digital7);

                String digitalText = fragment.getString(R.string.digital);
                TextView timeFontView = datetimeBinding.fontSpinnerTime;
                timeFontView.setText(digitalText);

                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached; in that case the spinner
                // keeps its new label but not the new typeface.
                if (activity != null) {
                    Typeface digitalTypeface = ResourcesCompat.getFont(activity, R.font.digital7);
                    timeFontView.setTypeface(digitalTypeface);
                }

                // requireContext throws IllegalStateException when the fragment has no context,
                // unlike the null-checked activity lookup above.
                Context context = fragment.requireContext();
                int myGreen = ContextCompat.getColor(context, R.color.mygreen);

                TextView digitalFontText = fontBinding.fontdigitaltvText;
                digitalFontText.setTextColor(myGreen);

                ImageView digitalTick = fontBinding.tickfontdigitalImage;
                digitalTick.setVisibility(View.VISIBLE);

                View previous = fragment.previousTextView;
                // A null previous selection counts as different, so the first pick always calls
                // resetViews. Picking the same option again skips it, because the views are
                // compared by id.
                boolean isSame = previous != null && previous.getId() == digitalFontText.getId();
                if (!isSame) {
                    fragment.resetViews();
                }

                // These are recorded after clearing, so resetViews acts on the previous
                // selection, not this one.
                fragment.previousTextView = digitalFontText;
                fragment.previousIconView = digitalTick;
                break;
            }

            default: {
                EmojiClockBinding clockBinding = fragment.getBinding();
                // Same steps as the time branch, applied to the date: dotmatri becomes the date
                // font and the date spinner, fontSpinner, is updated.
                clockBinding.emojiClock.setDateFontname(R.font.dotmatri);

                String dotmatrixText = fragment.getString(R.string.dotmatritv);
                TextView dateFontView = datetimeBinding.fontSpinner;
                dateFontView.setText(dotmatrixText);

                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Typeface dotTypeface = ResourcesCompat.getFont(activity, R.font.dotmatri);
                    dateFontView.setTypeface(dotTypeface);
                }

                Context context = fragment.requireContext();
                int myGreen = ContextCompat.getColor(context, R.color.mygreen);

                TextView dotmatrixFontText = fontBinding.fontDotmatritvText;
                dotmatrixFontText.setTextColor(myGreen);

                ImageView dotmatrixTick = fontBinding.tickDotmatriImage;
                dotmatrixTick.setVisibility(View.VISIBLE);

                View previous = fragment.previousTextView;
                // Same id check as above, this time against the dot-matrix option text.
                boolean isSame = previous != null && previous.getId() == dotmatrixFontText.getId();
                if (!isSame) {
                    fragment.resetViews();
                }

                // A later pick of a different option compares against this text view's id.
                fragment.previousTextView = dotmatrixFontText;
                fragment.previousIconView = dotmatrixTick;
                break;
            }
        }
    }
}
