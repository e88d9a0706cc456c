/*
 * Routes taps from alarm, clock and permission screens to one of nine behaviours picked by
 * actionId, using three captured Object values cast per branch. The field called dialog holds a
 * Dialog only in cases 0, 1 and default; in other cases it holds a fragment or a colour picker
 * binding, so the creator must match types and order to the actionId. Case 0 saves the chosen
 * ringtone index, stops the shared ringtone player and shows the ringtone name; the font branches
 * highlight the tapped row and store it for the next comparison; the colour branches format the
 * picker colour as hex and apply it. The default branch closes a dialog, clears the fragment's
 * showing flag and reports false to a callback.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.dalletro.RingtonePlayer;
import app.binding.AddAlarmBinding;
import app.binding.ColorPickerDialogBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.dialogs.BaseFragment;
import state.AppState;

public final class StyleClickListener implements View.OnClickListener {
    /**
     * Branch key: 0 to 7 have their own cases, and any other value runs the default
     * dismiss-and-callback branch.
     */
    public final int actionId;
    /**
     * A fragment in most cases, but the date/time dialog binding in cases 2, 5 and 6.
     */
    public final Object target;
    /**
     * A Dialog in cases 0, 1 and default; the fragment in cases 2, 5 and 6; the
     * ColorPickerDialogBinding in cases 3, 4 and 7.
     */
    public final Object dialog;
    /**
     * The Ref holder in case 0, BackgroundImageData in case 1, FontDialogBinding in 2, 5 and 6,
     * BottomSheetBehavior in 3, 4 and 7, and the Function1 callback in default.
     */
    public final Object extra;

    /**
     * Typed shortcut that fixes actionId to 1, so the three values always match what case 1 casts
     * them to.
     */
    public StyleClickListener(AnalogCustomizationFragment fragment, Dialog dialog, BackgroundImageData data) {
        this.actionId = 1;
        this.target = fragment;
        this.dialog = dialog;
        this.extra = data;
    }

    /**
     * The parameter order puts the dialog slot first and target second, the reverse of the typed
     * constructor above.
     */
    public StyleClickListener(Object dialog, Object target, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // actionId selects which captured click handler runs
        switch (this.actionId) {
            case 0: {
                final Dialog dialog = (Dialog) this.dialog;
                final AddAlarmFragment fragment = (AddAlarmFragment) this.target;
                final kotlin.jvm.internal.Ref.ObjectRef selected = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
                int i = AddAlarmFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "$selected");
                dialog.dismiss();
                // Without an activity nothing is saved and the label is not updated; the tap only
                // closes the dialog.
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    final Object ringtoneIndex = selected.element;
                    // selected.element must hold a non-null Number here; anything else fails the cast on
                    // the next line.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(ringtoneIndex);
                    final int intValue = ((Number) ringtoneIndex).intValue();
                    // The chosen index is stored under the key "ringtone" in
                    // TalnoRenPref.
                    activity.getSharedPreferences("TalnoRenPref", 0).edit().putInt("ringtone", intValue).apply();
                    // The player is a shared static; a null player counts as not playing, so there
                    // is nothing to stop.
                    MediaPlayer mediaPlayer = RingtonePlayer.mediaPlayer;
                    Boolean value;
                    if (mediaPlayer != null) {
                        value = mediaPlayer.isPlaying();
                    }
                    else {
                        value = false;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    if (value) {
                        // Each step re-reads the static field and checks it for null before stop,
                        // reset and release, then clears it so later code sees no player; any
                        // exception from these calls is ignored and the branch continues.
                        try {
                            final MediaPlayer mediaPlayer2 = RingtonePlayer.mediaPlayer;
                            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                                final MediaPlayer mediaPlayer3 = RingtonePlayer.mediaPlayer;
                                if (mediaPlayer3 != null) {
                                    mediaPlayer3.stop();
                                }
                                final MediaPlayer mediaPlayer4 = RingtonePlayer.mediaPlayer;
                                if (mediaPlayer4 != null) {
                                    mediaPlayer4.reset();
                                }
                                final MediaPlayer mediaPlayer5 = RingtonePlayer.mediaPlayer;
                                if (mediaPlayer5 != null) {
                                    mediaPlayer5.release();
                                }
                                RingtonePlayer.mediaPlayer = null;
                            }
                        }
                        catch (final Exception ex) {}
                    }
                    // The preference is already saved by this point, so a missing binding throws
                    // only after the index was persisted.
                    final AddAlarmBinding binding = fragment.binding;
                    if (binding != null) {
                        // Shows the name held in fragment.ringtoneName; this branch does not
                        // derive it from the saved index.
                        binding.txtDefaultRingtone.setText(fragment.ringtoneName);
                        dialog.dismiss();
                        break;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 1: {
                final AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) this.target;
                final Dialog dialog = (Dialog) this.dialog;
                final BackgroundImageData data = (BackgroundImageData) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
                // Same flow as the typed listener's case 1: close the dialog, then download only
                // if the fragment is attached and the navigation controller is still on
                // analogCustomizationFragment.
                BaseFragment.dismissSafely(dialog);
                if (fragment.isAdded() && fragment.getView() != null) {
                    final androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
                    boolean isCurrent = true;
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
                final DigitalClockCustomizationFragment fragment = (DigitalClockCustomizationFragment) this.dialog;
                final DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime = (DialogDigitalDatetimeCustomizationBinding) this.target;
                final FontDialogBinding dialogFont = (FontDialogBinding) this.extra;
                String defaultText = DigitalClockCustomizationFragment.defaultText;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // A null selectedDigitalClock throws before any font or row changes, so the dialog
                // state stays as it was.
                final DigitalClockCustomView selectedDigitalClock = fragment.selectedDigitalClock;
                if (selectedDigitalClock != null) {
                    // The clock gets the font by name string, while the spinner below loads
                    // R.font.digital7 as a Typeface for its own display.
                    final String fontName = fragment.getResources().getString(R.string.digital7);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fontName, "resources.getString(R.string.digital7)");
                    selectedDigitalClock.setTimeTypeface(fontName);
                    final String fontLabel = fragment.getString(R.string.digital);
                    final TextView timeFontSpinner = bindingDialogDatetime.timeFontSpinner;
                    timeFontSpinner.setText(fontLabel);
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        timeFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.digital7));
                    }
                    final int selectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen);
                    final TextView fontdigitaltvText = dialogFont.fontdigitaltvText;
                    fontdigitaltvText.setTextColor(selectedColor);
                    final ImageView tickfontdigitalImage = dialogFont.tickfontdigitalImage;
                    tickfontdigitalImage.setVisibility(View.VISIBLE);
                    // This fragment keeps the previous row in subtitleText and its tick in
                    // backgroundImage; a reset through resetLabels happens unless the earlier row
                    // has the same view id.
                    final View previousFontText = fragment.subtitleText;
                    boolean sameSelection;
                    compare:
                    {
                        if (previousFontText != null) {
                            sameSelection = true;
                            if (previousFontText.getId() == fontdigitaltvText.getId()) {
                                break compare;
                            }
                        }
                        sameSelection = false;
                    }
                    if (!sameSelection) {
                        fragment.resetLabels();
                    }
                    fragment.subtitleText = fontdigitaltvText;
                    fragment.backgroundImage = tickfontdigitalImage;
                    break;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                throw null;
            }
            case 3: {
                final ColorPickerDialogBinding bindingColorPicker = (ColorPickerDialogBinding) this.dialog;
                final EmojiClockCustomizationFragment fragment = (EmojiClockCustomizationFragment) this.target;
                final BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingColorPicker, "$bindingColorPicker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // %06X gives at least six hex digits, so an opaque colour such as 0xFF336699
                // becomes "#FF336699" and 0x00336699 becomes "#336699"; Color.parseColor below
                // accepts both forms.
                final String colorHex = String.format("#%06X", new Object[]{bindingColorPicker.colorPicker.getColor()});
                final ColorDrawable imageDrawable = new ColorDrawable(Color.parseColor(colorHex));
                fragment.getBinding().backgroundImage.setImageDrawable(imageDrawable);
                fragment.getBinding().backgroundImage.requestLayout();
                // The shared state records a plain colour as the active background: colour mode
                // on, image and photo modes off, no dimming, an empty custom image and the new hex
                // as customColor.
                AppState.colorEnabled = true;
                AppState.imageEnabled = false;
                AppState.customColor = colorHex;
                AppState.customImage = "";
                AppState.photoEnabled = false;
                AppState.dimmed = false;
                Toast.makeText(fragment.getContext(), fragment.getText(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The sheet is hidden only after the view and shared state are updated.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            }
            case 4: {
                final ColorPickerDialogBinding bindingColorPicker = (ColorPickerDialogBinding) this.dialog;
                final NeonClockCustomizationFragment fragment = (NeonClockCustomizationFragment) this.target;
                final BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.extra;
                int selectedIndex = NeonClockCustomizationFragment.selectedIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingColorPicker, "$bindingColorPicker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                final String colorHex = String.format("#%06X", new Object[]{bindingColorPicker.colorPicker.getColor()});
                // Here the hex string is parsed back to an int for the date colour, unlike the
                // border colour path that takes the string.
                fragment.getBinding().clockView.setDateColor(Color.parseColor(colorHex));
                final ImageFilterView dateColorView = fragment.getSelectedDateColorView();
                if (dateColorView != null) {
                    // Clears the image of the selected date swatch view, if there is one.
                    dateColorView.setImageResource(0);
                }
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The selected tab is reset only after the color has been applied.
                fragment.updateSelectedIcon();
                break;
            }
            case 5: {
                final NeonClockCustomizationFragment fragment = (NeonClockCustomizationFragment) this.dialog;
                final DatetimeCustomizationBinding bindingDialogDatetime = (DatetimeCustomizationBinding) this.target;
                final FontDialogBinding dialogFont = (FontDialogBinding) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // Same as the other neon date-font branch, but with the llpixel font and label.
                fragment.getBinding().clockView.setDateFont(R.font.llpixel);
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
                final View previousFontText = fragment.selectedFontText;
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
                    // The reset runs unless the earlier row has this row's view id, and it runs
                    // after the new row is already highlighted.
                    fragment.resetFontSelection();
                }
                fragment.selectedFontText = fontLLpixeltvText;
                fragment.selectedFontTick = tickLLpixelImage;
                break;
            }
            case 6: {
                final PictureClockSingleCustomizationFragment fragment = (PictureClockSingleCustomizationFragment) this.dialog;
                final DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime = (DialogDigitalDatetimeCustomizationBinding) this.target;
                final FontDialogBinding dialogFont = (FontDialogBinding) this.extra;
                String defaultText = PictureClockSingleCustomizationFragment.defaultText;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                final PictureClockBinding clockBinding = fragment.getBinding();
                // The picture clock's time font is set by name string from resources, while the
                // spinner loads the matching font resource.
                final String fontName = fragment.getResources().getString(R.string.digital7);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fontName, "resources.getString(\n   \u2026al7\n                    )");
                clockBinding.pictureClock.setTimeTypeface(fontName);
                final String fontLabel = fragment.getString(R.string.digital);
                final TextView timeFontSpinner = bindingDialogDatetime.timeFontSpinner;
                timeFontSpinner.setText(fontLabel);
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    timeFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.digital7));
                }
                final int selectedColor = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen);
                final TextView fontdigitaltvText = dialogFont.fontdigitaltvText;
                fontdigitaltvText.setTextColor(selectedColor);
                final ImageView tickfontdigitalImage = dialogFont.tickfontdigitalImage;
                tickfontdigitalImage.setVisibility(View.VISIBLE);
                // The compare, reset and store order matches the other font branches, using this
                // fragment's selectedFontView, resetViews and selectedFontCheck.
                final View previousFontText = fragment.selectedFontView;
                boolean sameSelection;
                compare:
                {
                    if (previousFontText != null) {
                        sameSelection = true;
                        if (previousFontText.getId() == fontdigitaltvText.getId()) {
                            break compare;
                        }
                    }
                    sameSelection = false;
                }
                if (!sameSelection) {
                    fragment.resetViews();
                }
                fragment.selectedFontView = fontdigitaltvText;
                fragment.selectedFontCheck = tickfontdigitalImage;
                break;
            }
            case 7: {
                final ColorPickerDialogBinding bindingColorPicker = (ColorPickerDialogBinding) this.dialog;
                final PictureClockSingleCustomizationFragment fragment = (PictureClockSingleCustomizationFragment) this.target;
                final BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingColorPicker, "$bindingColorPicker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                final String colorHex = String.format("#%06X", new Object[]{bindingColorPicker.colorPicker.getColor()});
                // The hex string is parsed back to an int for the picture clock date colour.
                fragment.getBinding().pictureClock.setMyDateColor(Color.parseColor(colorHex));
                // Here the sheet is hidden before the toast, the reverse of the neon colour
                // branch.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                Toast.makeText(fragment.getContext(), fragment.getText(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The selected tab is reset after the date color is applied.
                fragment.resetSelection();
                break;
            }
            default: {
                final Dialog dialog = (Dialog) this.dialog;
                final BaseFragment fragment = (BaseFragment) this.target;
                final kotlin.jvm.functions.Function1 allowCallBack = (kotlin.jvm.functions.Function1) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allowCallBack, "$allowCallBack");
                // The dialog is dismissed and the showing flag cleared before the callback, so the
                // callback runs with the flag already false.
                dialog.dismiss();
                fragment.setDialogShowing(false);
                // Always reports false to the callback; this branch has no path that passes true.
                allowCallBack.invoke(Boolean.FALSE);
                break;
            }
        }
    }
}
