/*
 * Shared click handler whose three untyped fields mean different things for each action code, so
 * each branch casts them to the types it expects. Codes 0, 1, 2 and 4 apply one fixed font from a
 * font picker row to the digital, edge, emoji or picture clock. They also update the dialog's font
 * label text and typeface, highlight the tapped row and record it in the fragment. Code 3 applies
 * the neon colour picker's colour as the background and hides the bottom sheet. Any other code
 * closes a dialog and downloads the chosen background image for the text clock. A code paired with
 * fields of other types fails at the cast.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.ColorPickerDialogBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.dialogs.BaseFragment;
import state.AppState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FontColorClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values outside 0 to 4 fall through to the text clock download
     * branch.
     */
    public final int action;
    /**
     * For code 3 the slots are used in a different order: fragment holds the colour picker
     * binding, binding holds the neon fragment, and extra holds the bottom sheet behaviour.
     */
    public final Object fragment;
    public final Object binding;
    public final Object extra;

    /**
     * The arguments are stored without checks; their types are only tested when a tap runs the
     * cast in onClick.
     */
    public FontColorClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.fragment = obj;
        this.binding = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                DigitalClockCustomizationFragment digitalFragment = (DigitalClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(digitalFragment, "this$0");
                DialogDigitalDatetimeCustomizationBinding digitalDatetimeBinding = (DialogDigitalDatetimeCustomizationBinding) this.binding;
                Intrinsics.checkNotNullParameter(digitalDatetimeBinding, "$bindingDialogDatetime");
                FontDialogBinding fontDialogBinding = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                DigitalClockCustomView selectedDigitalClock = digitalFragment.selectedDigitalClock;
                // A null clock means the fragment never set this property, so the tap throws
                // UninitializedPropertyAccessException and the throw null after it is never
                // reached.
                if (selectedDigitalClock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // The digital clock takes its typeface as a resource string name, while the edge
                // and emoji branches pass an R.font id to setDateFontname.
                String string = digitalFragment.getResources().getString(R.string.dotmatri);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.dotmatri)");
                selectedDigitalClock.setTimeTypeface(string);
                digitalDatetimeBinding.timeFontSpinner.setText(digitalFragment.getString(R.string.dotmatritv));
                FragmentActivity activity = digitalFragment.getActivity();
                // getActivity is null once the fragment is detached. In that case the label text
                // still changes but keeps its old typeface.
                if (activity != null) {
                    digitalDatetimeBinding.timeFontSpinner.setTypeface(ResourcesCompat.getFont(activity, R.font.dotmatri));
                }
                Context requireContext = digitalFragment.requireContext();
                // The tapped row is highlighted before the previous-row check and the reset call.
                fontDialogBinding.fontDotmatritvText.setTextColor(ContextCompat.getColor(requireContext, R.color.mygreen));
                fontDialogBinding.tickDotmatriImage.setVisibility(View.VISIBLE);
                View previousFont = digitalFragment.subtitleText;
                // Rows are compared by view id. A row from a freshly inflated picker that has the
                // same id as the stored row therefore still counts as the same font.
                boolean sameFont = previousFont != null && previousFont.getId() == fontDialogBinding.fontDotmatritvText.getId();
                // A null previous row counts as different, so resetLabels also runs on the
                // first pick. It runs before subtitleText and backgroundImage are
                // reassigned, so during the call they still hold the previous row. A repeat tap on
                // the already recorded row skips it.
                if (!sameFont) {
                    digitalFragment.resetLabels();
                }
                digitalFragment.subtitleText = fontDialogBinding.fontDotmatritvText;
                digitalFragment.backgroundImage = fontDialogBinding.tickDotmatriImage;
                return;
            case 1:
                EdgeClockCustomizationFragment edgeFragment = (EdgeClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(edgeFragment, "this$0");
                EmojiDateTimeDialogBinding datetimeBinding = (EmojiDateTimeDialogBinding) this.binding;
                Intrinsics.checkNotNullParameter(datetimeBinding, "$bindingDialogDatetime");
                FontDialogBinding fontDialogBinding2 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(fontDialogBinding2, "$dialogFont");
                // Same sequence as code 0, but for the edge clock's date font. The row is recorded
                // in selectedFontText and selectedFontCheck, the same fields
                // DialogOpenClickListener fills when the picker opens.
                edgeFragment.getBinding().edgeClockView.setDateFontname(R.font.poiretone);
                datetimeBinding.fontSpinner.setText(edgeFragment.getString(R.string.poiretonetx));
                FragmentActivity activity2 = edgeFragment.getActivity();
                if (activity2 != null) {
                    datetimeBinding.fontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.poiretone));
                }
                Context requireContext2 = edgeFragment.requireContext();
                fontDialogBinding2.fontPoiretonetvText.setTextColor(ContextCompat.getColor(requireContext2, R.color.mygreen));
                fontDialogBinding2.tickPoiretoneImage.setVisibility(View.VISIBLE);
                View previousFont2 = edgeFragment.selectedFontText;
                boolean sameFont2 = previousFont2 != null && previousFont2.getId() == fontDialogBinding2.fontPoiretonetvText.getId();
                // When the picker opened with Poiret One already pre-selected, tapping that row
                // finds equal ids and skips resetFontSelection.
                if (!sameFont2) {
                    edgeFragment.resetFontSelection();
                }
                edgeFragment.selectedFontText = fontDialogBinding2.fontPoiretonetvText;
                edgeFragment.selectedFontCheck = fontDialogBinding2.tickPoiretoneImage;
                return;
            case 2:
                EmojiClockCustomizationFragment emojiFragment = (EmojiClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
                EmojiDateTimeDialogBinding datetimeBinding2 = (EmojiDateTimeDialogBinding) this.binding;
                Intrinsics.checkNotNullParameter(datetimeBinding2, "$bindingDialogDatetime");
                FontDialogBinding fontDialogBinding3 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(fontDialogBinding3, "$dialogFont");
                // Emoji clock variant: digital7 becomes the date font, the row is tracked through
                // previousTextView and previousIconView, and resetViews is the reset call.
                emojiFragment.getBinding().emojiClock.setDateFontname(R.font.digital7);
                datetimeBinding2.fontSpinner.setText(emojiFragment.getString(R.string.digital));
                FragmentActivity activity3 = emojiFragment.getActivity();
                if (activity3 != null) {
                    datetimeBinding2.fontSpinner.setTypeface(ResourcesCompat.getFont(activity3, R.font.digital7));
                }
                Context requireContext3 = emojiFragment.requireContext();
                fontDialogBinding3.fontdigitaltvText.setTextColor(ContextCompat.getColor(requireContext3, R.color.mygreen));
                fontDialogBinding3.tickfontdigitalImage.setVisibility(View.VISIBLE);
                View previousFont3 = emojiFragment.previousTextView;
                boolean sameFont3 = previousFont3 != null && previousFont3.getId() == fontDialogBinding3.fontdigitaltvText.getId();
                if (!sameFont3) {
                    emojiFragment.resetViews();
                }
                emojiFragment.previousTextView = fontDialogBinding3.fontdigitaltvText;
                emojiFragment.previousIconView = fontDialogBinding3.tickfontdigitalImage;
                return;
            case 3:
                ColorPickerDialogBinding colorPickerBinding = (ColorPickerDialogBinding) this.fragment;
                NeonClockCustomizationFragment neonFragment = (NeonClockCustomizationFragment) this.binding;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                // In this branch the cast variables are checked in the order picker binding,
                // fragment, then sheet, each throwing if null.
                Intrinsics.checkNotNullParameter(colorPickerBinding, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(neonFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // %X prints the whole 32-bit ARGB int, so an opaque colour keeps its alpha. For
                // example, 0xFF2EA464 gives "#FF2EA464", which parseColor reads as ARGB. The same
                // string is kept in AppState.backgroundColor, which the neon apply reads.
                String colorHex = String.format("#%06X", colorPickerBinding.colorPicker.getColor());
                // parseColor turns the string back into an int for the preview drawable, so the
                // preview shows the same string that is stored in AppState below.
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorHex));
                neonFragment.getBinding().backgroundImage.setImageDrawable(colorDrawable);
                // requestLayout asks the image view to lay out again with its new drawable.
                neonFragment.getBinding().backgroundImage.requestLayout();
                // The picked colour becomes the background the neon apply takes
                AppState.isColorBackground = true;
                // The other background kinds are cleared in the same step, so only the colour flag
                // is left true and no image stays selected.
                AppState.gradientSelected = false;
                AppState.backgroundColor = colorHex;
                AppState.selectedImage = null;
                AppState.isImageBackground = false;
                AppState.patternSelected = false;
                Toast.makeText(neonFragment.getContext(), neonFragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The sheet closes only after the
                // preview and AppState are updated.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 4:
                PictureClockSingleCustomizationFragment pictureFragment = (PictureClockSingleCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(pictureFragment, "this$0");
                DialogDigitalDatetimeCustomizationBinding digitalDatetimeBinding2 = (DialogDigitalDatetimeCustomizationBinding) this.binding;
                Intrinsics.checkNotNullParameter(digitalDatetimeBinding2, "$bindingDialogDatetime");
                FontDialogBinding fontDialogBinding4 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(fontDialogBinding4, "$dialogFont");
                // Picture clock variant: like code 0 it sets the time typeface by string name, and
                // it tracks the row through selectedFontView and selectedFontCheck.
                pictureFragment.getBinding().pictureClock.setTimeTypeface(pictureFragment.getResources().getString(R.string.sevensegment));
                digitalDatetimeBinding2.timeFontSpinner.setText(pictureFragment.getString(R.string.sevensegmenttv));
                FragmentActivity activity4 = pictureFragment.getActivity();
                if (activity4 != null) {
                    digitalDatetimeBinding2.timeFontSpinner.setTypeface(ResourcesCompat.getFont(activity4, R.font.sevensegment));
                }
                Context requireContext4 = pictureFragment.requireContext();
                fontDialogBinding4.fontsevensegmenttvText.setTextColor(ContextCompat.getColor(requireContext4, R.color.mygreen));
                fontDialogBinding4.ticksevensegmentImage.setVisibility(View.VISIBLE);
                View previousFont4 = pictureFragment.selectedFontView;
                boolean sameFont4 = previousFont4 != null && previousFont4.getId() == fontDialogBinding4.fontsevensegmenttvText.getId();
                if (!sameFont4) {
                    pictureFragment.resetViews();
                }
                pictureFragment.selectedFontView = fontDialogBinding4.fontsevensegmenttvText;
                pictureFragment.selectedFontCheck = fontDialogBinding4.ticksevensegmentImage;
                return;
            default:
                TextClockCustomizationFragment textFragment = (TextClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(textFragment, "this$0");
                Dialog dialog = (Dialog) this.binding;
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                BackgroundImageData backgroundImageData = (BackgroundImageData) this.extra;
                Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                // The dialog is dismissed before the download starts, so it is already closing
                // while downloadImageAndApply handles the chosen data.
                BaseFragment.dismissSafely(dialog);
                textFragment.downloadImageAndApply(backgroundImageData);
                return;
        }
    }
}
