/*
 * Routes taps from alarm and clock customization screens to one of seven behaviours picked by
 * actionId, using three values captured when the listener was built. onClick casts those values to
 * the types its branch expects, so the creator must pair each actionId with matching objects in
 * the matching order. The font branches (2, 5 and default) set a font on the clock view, update
 * the spinner label and typeface, colour the tapped row and show its tick, then reset earlier
 * choices only when a different row was selected before, and finally store the new row on the
 * fragment. The image branches dismiss a dialog and start a download, and the colour branch turns
 * the picker colour into a hex string and applies it.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.binding.ColorPickerDialogBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.binding.RadioOptionsBinding;
import app.dialogs.BaseFragment;

import java.util.Arrays;

public final class FontPickClickListener implements View.OnClickListener {
    /**
     * Branch key for onClick: 0 to 5 have their own cases, and any other value falls to the
     * PictureClock date-font branch.
     */
    public final int actionId;
    /**
     * Holds the Ref holder in case 0, the ColorPickerDialogBinding in case 4, and the fragment in
     * every other case.
     */
    public final Object target;
    /**
     * Holds the AddAlarmFragment in case 0, a Dialog in cases 1 and 3, the NeonClock fragment in
     * case 4, and a date/time dialog binding in cases 2, 5 and default.
     */
    public final Object secondary;
    /**
     * Holds the RadioOptionsBinding in case 0, the BackgroundImageData in cases 1 and 3, the
     * BottomSheetBehavior in case 4, and the FontDialogBinding in the font cases.
     */
    public final Object extra;

    /**
     * Nothing is checked here; actionId comes last and the values are stored as plain Objects, so
     * a mismatched type only shows up as a ClassCastException on the first click.
     */
    public FontPickClickListener(Object target, Object secondary, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // actionId selects which captured click handler runs
        switch (this.actionId) {
            case 0: {
                final kotlin.jvm.internal.Ref.ObjectRef selected = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                final AddAlarmFragment fragment = (AddAlarmFragment) this.secondary;
                final RadioOptionsBinding binding2 = (RadioOptionsBinding) this.extra;
                int i = AddAlarmFragment.DEFAULT_INDEX;
                // These checks throw if any captured value is null, before any state changes, so a
                // partial update cannot happen.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "$selected");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding2, "$binding2");
                // The value 5 goes to both checkDayButtons and setRingtone, and the result
                // replaces whatever selected.element held.
                selected.element = AddAlarmFragment.checkDayButtons(binding2, 5);
                fragment.setRingtone(5);
                break;
            }
            case 1: {
                final AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) this.target;
                final Dialog dialog2 = (Dialog) this.secondary;
                final BackgroundImageData data = (BackgroundImageData) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                // The dialog is dismissed first, so it closes even when the download below is
                // skipped.
                BaseFragment.dismissSafely(dialog2);
                // By the time of the tap the fragment may be detached or its view destroyed; then
                // the branch ends without downloading.
                if (fragment.isAdded() && fragment.getView() != null) {
                    final androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
                    boolean isCurrent = true;
                    // A null destination or any id other than analogCustomizationFragment leaves
                    // isCurrent false; for example, after navigating to another screen the tap
                    // only closes the dialog.
                    if (destination == null || destination.getId() != R.id.analogCustomizationFragment) {
                        isCurrent = false;
                    }
                    if (isCurrent) {
                        fragment.downloadImage(data);
                        break;
                    }
                    break;
                }
                break;
            }
            case 2: {
                final EdgeClockCustomizationFragment fragment = (EdgeClockCustomizationFragment) this.target;
                final EmojiDateTimeDialogBinding bindingDialogDatetime = (EmojiDateTimeDialogBinding) this.secondary;
                final FontDialogBinding dialogFont = (FontDialogBinding) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // The edge clock gets the font by resource id, while the spinner below gets a
                // label string and a loaded Typeface.
                fragment.getBinding().edgeClock.setTimeFontname(R.font.dotmatri);
                final String fontLabel = fragment.getString(R.string.dotmatritv);
                final TextView fontSpinnerTime = bindingDialogDatetime.fontSpinnerTime;
                fontSpinnerTime.setText(fontLabel);
                // With no activity the label still changes but the spinner keeps its old typeface.
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    fontSpinnerTime.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.dotmatri));
                }
                // requireContext throws if the fragment is no longer attached, unlike the
                // null-checked getActivity above.
                final int selectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen);
                final TextView fontDotmatritvText = dialogFont.fontDotmatritvText;
                fontDotmatritvText.setTextColor(selectedColor);
                final ImageView tickDotmatriImage = dialogFont.tickDotmatriImage;
                // The tick next to the chosen font is shown.
                tickDotmatriImage.setVisibility(View.VISIBLE);
                // sameSelection ends true only when an earlier row exists and has the same view id
                // as the row just tapped; a null earlier row or a different id gives false and
                // triggers the reset.
                final View previousFontText = fragment.selectedFontText;
                boolean sameSelection;
                compare:
                {
                    if (previousFontText != null) {
                        sameSelection = true;
                        if (previousFontText.getId() == fontDotmatritvText.getId()) {
                            break compare;
                        }
                    }
                    sameSelection = false;
                }
                // The reset runs after the new row was coloured and ticked, so resetFontSelection
                // sees the new row already highlighted.
                if (!sameSelection) {
                    fragment.resetFontSelection();
                }
                // The stored row and tick are what the next tap compares against and what the next
                // reset works from.
                fragment.selectedFontText = fontDotmatritvText;
                fragment.selectedFontCheck = tickDotmatriImage;
                break;
            }
            case 3: {
                final EdgeClockCustomizationFragment fragment = (EdgeClockCustomizationFragment) this.target;
                final Dialog dialog2 = (Dialog) this.secondary;
                final BackgroundImageData data = (BackgroundImageData) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                // Unlike case 1, this branch downloads without checking that the fragment is
                // attached or still the current destination.
                BaseFragment.dismissSafely(dialog2);
                fragment.downloadImage(data);
                break;
            }
            case 4: {
                final ColorPickerDialogBinding bindingColorPicker = (ColorPickerDialogBinding) this.target;
                final NeonClockCustomizationFragment fragment = (NeonClockCustomizationFragment) this.secondary;
                final BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.extra;
                int selectedIndex = NeonClockCustomizationFragment.selectedIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingColorPicker, "$bindingColorPicker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                final int pickedColor = bindingColorPicker.colorPicker.getColor();
                // %06X pads to at least six hex digits; a colour with alpha such as 0xFF00FF00
                // prints all eight digits as "#FF00FF00", while 0x0000FF00 gives "#00FF00".
                final String colorHex = String.format("#%06X", Arrays.copyOf(new Object[]{pickedColor}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(colorHex, "format(format, *args)");
                // The colour is handed over as the hex string, not as a parsed int.
                fragment.setBorderGrad2Color(colorHex);
                final ImageFilterView textColorView = fragment.getSelectedBorderGrad2View();
                // Clears the image of the selected swatch view, if there is one.
                if (textColorView != null) {
                    textColorView.setImageResource(0);
                }
                // The toast and hiding the sheet both come after the colour is set, so the user
                // sees the result as the sheet closes.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The selected tab is reset last, after the color has been applied.
                fragment.updateSelectedIcon();
                break;
            }
            case 5: {
                final NeonClockCustomizationFragment fragment = (NeonClockCustomizationFragment) this.target;
                final DatetimeCustomizationBinding bindingDialogDatetime = (DatetimeCustomizationBinding) this.secondary;
                final FontDialogBinding dialogFont = (FontDialogBinding) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // Case 5 sets the date font of the neon clock, not the time font.
                fragment.getBinding().clockView.setDateFont(R.font.poiretone);
                final String fontLabel = fragment.getString(R.string.poiretonetx);
                final TextView dateFontSpinner = bindingDialogDatetime.dateFontSpinner;
                dateFontSpinner.setText(fontLabel);
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // As in case 2, a missing activity leaves the spinner typeface unchanged.
                    dateFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.poiretone));
                }
                final int selectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen);
                final TextView fontPoiretonetvText = dialogFont.fontPoiretonetvText;
                fontPoiretonetvText.setTextColor(selectedColor);
                final ImageView tickPoiretoneImage = dialogFont.tickPoiretoneImage;
                tickPoiretoneImage.setVisibility(View.VISIBLE);
                final View previousFontText = fragment.selectedFontText;
                boolean sameSelection;
                compare:
                {
                    if (previousFontText != null) {
                        sameSelection = true;
                        // Same comparison as case 2: a reset happens unless the earlier row has
                        // this row's id.
                        if (previousFontText.getId() == fontPoiretonetvText.getId()) {
                            break compare;
                        }
                    }
                    sameSelection = false;
                }
                if (!sameSelection) {
                    fragment.resetFontSelection();
                }
                fragment.selectedFontText = fontPoiretonetvText;
                // This fragment keeps the tick in selectedFontTick, unlike selectedFontCheck in
                // case 2.
                fragment.selectedFontTick = tickPoiretoneImage;
                break;
            }
            default: {
                final PictureClockSingleCustomizationFragment fragment = (PictureClockSingleCustomizationFragment) this.target;
                final DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime = (DialogDigitalDatetimeCustomizationBinding) this.secondary;
                final FontDialogBinding dialogFont = (FontDialogBinding) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                final PictureClockBinding clockBinding = fragment.getBinding();
                // The picture clock takes a font name string from resources rather than a font
                // resource id.
                final String fontName = fragment.getResources().getString(R.string.llpx3);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fontName, "resources.getString(\n   \u2026px3\n                    )");
                clockBinding.pictureClock.setDateTypeface(fontName);
                final String fontLabel = fragment.getString(R.string.llpixel);
                final TextView dateFontSpinner = bindingDialogDatetime.dateFontSpinner;
                dateFontSpinner.setText(fontLabel);
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    dateFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.llpixel));
                }
                final int selectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen);
                final TextView fontLLpixeltvText = dialogFont.fontLLpixeltvText;
                fontLLpixeltvText.setTextColor(selectedColor);
                final ImageView tickLLpixelImage = dialogFont.tickLLpixelImage;
                tickLLpixelImage.setVisibility(View.VISIBLE);
                // This fragment tracks its choice in selectedFontView and resets through
                // resetViews, but follows the same compare, reset and store order as the other
                // font branches.
                final View previousFontText = fragment.selectedFontView;
                boolean sameSelection;
                compare:
                {
                    if (previousFontText != null) {
                        sameSelection = true;
                        if (previousFontText.getId() == fontLLpixeltvText.getId()) {
                            break compare;
                        }
                    }
                    sameSelection = false;
                }
                if (!sameSelection) {
                    fragment.resetViews();
                }
                fragment.selectedFontView = fontLLpixeltvText;
                fragment.selectedFontCheck = tickLLpixelImage;
                break;
            }
        }
    }
}
