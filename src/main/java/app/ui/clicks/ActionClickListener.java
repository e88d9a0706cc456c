/*
 * Handles clicks for several clock, alarm and wallpaper customization screens through one listener
 * type, picking the behaviour from an integer action code fixed at construction. Each case casts
 * the three stored objects to the types that case expects, checks them for null, and then updates
 * views on the owning fragment, shared static settings in AppState, WallpaperConfig or
 * ClockSettings, and any dialog or bottom sheet it was given. The font-picker cases share one
 * pattern: apply the font, mark the chosen row green with its tick, clear the earlier mark only
 * when a different row was marked, then remember the new row. Callers must pass objects whose
 * runtime types match the chosen action, or the casts in onClick fail.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.binding.AddAlarmBinding;
import app.binding.ColorPickerDialogBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.dalletro.AppUtilsKt;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import androidx.core.content.ContextCompat;
import app.dialogs.BaseFragment;
import androidx.core.content.res.ResourcesCompat;
import state.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

// Shared click listener for several fragments; the action index selects which click is handled.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick; 0 to 8 each have their own case, and every other value,
     * including negatives, falls to the default background-image download.
     */
    public final int action;

    /**
     * First captured object; in most cases it is the fragment being updated, but in actions 4 and
     * 6 it is the color picker dialog binding and the fragment moves to argument.
     */
    public final Object owner;

    /**
     * Second captured object, such as a context, dialog, dialog binding or fragment, depending on
     * the action.
     */
    public final Object argument;

    /**
     * Third captured object, typically a dialog, font dialog binding, bottom sheet behaviour or
     * image data; its type is set only by what the chosen case casts it to.
     */
    public final Object extra;

    /**
     * The action code comes last, after the three objects; nothing is checked here, so a wrong
     * object type or null only shows up when the view is clicked.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, int i2) {
        this.action = i2;
        this.owner = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    /**
     * Each branch finishes with its own return, so no case falls through into the next; a type
     * mismatch raises ClassCastException at the cast, and a null object fails the Kotlin parameter
     * check before any view is touched.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0: the owner is the alarm fragment, the argument is the activity used to
                // resolve colors, and the extra is the day-picker alert dialog.
                AddAlarmFragment this$0 = (AddAlarmFragment) this.owner;
                FragmentActivity context = (FragmentActivity) this.argument;
                Dialog dialogBindingDay = (AlertDialog) this.extra;
                int i2 = AddAlarmFragment.DEFAULT_INDEX;
                // These checks fail fast if the fragment or context is null; the dialog is not
                // checked, so a null dialog would only fail at dismiss.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // A day counts as selected when its boolean is set or its string flag is exactly
                // "true"; areEqual returns false for a null flag, so null, "True" or "false" all
                // leave the day gray unless the boolean is set.
                if (this$0.isSundaySelected || Intrinsics.areEqual(this$0.sundayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    // If the binding has not been assigned yet, an
                    // UninitializedPropertyAccessException is thrown, and the dialog stays open
                    // because dismiss is only reached after all seven days are coloured.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.sunday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.sunday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                // The same green-or-gray rule repeats for each remaining day, and each day is
                // decided only by its own boolean and flag.
                if (this$0.isMondaySelected || Intrinsics.areEqual(this$0.mondayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.monday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.monday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                if (this$0.isTuesdaySelected || Intrinsics.areEqual(this$0.tuesdayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tuesday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tuesday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                if (this$0.isWednesdaySelected || Intrinsics.areEqual(this$0.wednesdayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.wednesday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.wednesday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                if (this$0.isThursdaySelected || Intrinsics.areEqual(this$0.thursdayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.thursday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.thursday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                if (this$0.isFridaySelected || Intrinsics.areEqual(this$0.fridayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.friday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.friday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                if (this$0.isSaturdaySelected || Intrinsics.areEqual(this$0.saturdayFlag, "true")) {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.saturday.setTextColor(ContextCompat.getColor(context, R.color.mygreen));
                } else {
                    AddAlarmBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.saturday.setTextColor(ContextCompat.getColor(context, R.color.graycoloredgeposition));
                }
                // The dialog is dismissed only after all seven labels are refreshed, so the alarm
                // screen already shows the final selection when it reappears.
                dialogBindingDay.dismiss();
                return;
            case 1:
                // Action 1: resets the analog clock background to plain black and applies it
                // either to the always-on display or as the live wallpaper.
                AnalogCustomizationFragment this$02 = (AnalogCustomizationFragment) this.owner;
                Dialog dialog2 = (Dialog) this.argument;
                Dialog dialog3 = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                // The secondary dialog is closed first, before any settings change, while the main
                // dialog stays open until the settings below are written.
                BaseFragment.dismissSafely(dialog2);
                // The liveWallpaperSet flag decides which settings holder receives the reset:
                // WallpaperConfig when it is false, ClockSettings when it is true. Either way the
                // color is marked changed, the value #000000 is stored, and the picture background
                // is switched off.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    // The color selector flag is cleared in both branches, so it ends up false
                    // whichever holder was updated.
                    AppState.isColorSelectorActive = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.isColorSelectorActive = false;
                }
                // The main dialog is closed only after the settings are written, and then the
                // ticking sound stops and the clock is resized to its current size so the preview
                // redraws.
                BaseFragment.dismissSafely(dialog3);
                this$02.getTickPlayer().stop();
                this$02.updateClockSize(this$02.getClockSize());
                // In the always-on display flow the selection views are reset and the
                // permission-check path applies the change; the wallpaper save and launch below
                // are skipped completely.
                if (this$02.isForAod()) {
                    this$02.resetSelectionViews();
                    this$02.checkPermissionAndApply();
                    return;
                }
                try {
                    // The clock state is saved before the live wallpaper is requested, so the
                    // saved state is already written when the wallpaper is launched.
                    this$02.saveClockState();
                    FragmentActivity it = this$02.getActivity();
                    // When the fragment is no longer attached, getActivity returns null; the state
                    // is still saved but no wallpaper is requested and no message is shown.
                    if (it != null) {
                        Context applicationContext = it.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                        app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, it);
                    }
                    return;
                } catch (ActivityNotFoundException e2) {
                    String string = this$02.getString(R.string.sorry_your_device_is_not_supported);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sorry…_device_is_not_supported)");
                    AppUtilsKt.showToast(this$02, string);
                    return;
                } catch (Exception e3) {
                    String string2 = this$02.getString(R.string.sorry_some_error_occurred);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.sorry_some_error_occurred)");
                    AppUtilsKt.showToast(this$02, string2);
                    return;
                }
            case 2:
                // Action 2: sets the Poiret One typeface as the time font of the selected digital
                // clock and marks that row in the font dialog.
                DigitalClockCustomizationFragment this$03 = (DigitalClockCustomizationFragment) this.owner;
                DialogDigitalDatetimeCustomizationBinding dialogDatetimeBinding = (DialogDigitalDatetimeCustomizationBinding) this.argument;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(dialogDatetimeBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                DigitalClockCustomView digitalClockCustomView = this$03.selectedDigitalClock;
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // The clock view receives the font as a resource string name, while the spinner
                // label below shows a separate display string and loads the actual font resource.
                String str2 = this$03.getResources().getString(R.string.poiretone);
                Intrinsics.checkNotNullExpressionValue(str2, "resources.getString(R.string.poiretone)");
                digitalClockCustomView.setTimeTypeface(str2);
                TextView tvTimeFontSpinner = dialogDatetimeBinding.timeFontSpinner;
                tvTimeFontSpinner.setText(this$03.getString(R.string.poiretonetx));
                // The spinner typeface is changed only while an activity is attached; the label
                // text is set either way.
                FragmentActivity activity = this$03.getActivity();
                if (activity != null) {
                    tvTimeFontSpinner.setTypeface(ResourcesCompat.getFont(activity, R.font.poiretone));
                }
                TextView tvText = fontDialogBinding.fontPoiretonetvText;
                tvText.setTextColor(ContextCompat.getColor(this$03.requireContext(), R.color.mygreen));
                ImageView ivIcon = fontDialogBinding.tickPoiretoneImage;
                // The tick on the chosen row is shown before any reset of the
                // previous row runs.
                ivIcon.setVisibility(View.VISIBLE);
                View view2 = this$03.subtitleText;
                // The previous mark is compared by view id. For example, on the first pick
                // subtitleText is null, so z is false and resetLabels runs; picking the same row
                // again gives matching ids, and the reset is skipped so the new mark is not
                // cleared.
                boolean z = view2 != null && view2.getId() == tvText.getId();
                if (!z) {
                    this$03.resetLabels();
                }
                // The chosen text and tick are stored as the current mark so the next font pick
                // can compare against them and clear them.
                this$03.subtitleText = tvText;
                this$03.backgroundImage = ivIcon;
                return;
            case 3:
                // Action 3: sets the digital-7 font as the date font on the edge clock and updates
                // the date/time dialog spinner to match.
                EdgeClockCustomizationFragment this$04 = (EdgeClockCustomizationFragment) this.owner;
                EmojiDateTimeDialogBinding dialogDatetimeBinding2 = (EmojiDateTimeDialogBinding) this.argument;
                FontDialogBinding fontDialogBinding2 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(dialogDatetimeBinding2, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding2, "$dialogFont");
                // The clock receives the font resource id directly, unlike the digital clock case,
                // which passes a string name.
                this$04.getBinding().clockView.setDateFontname(R.font.digital7);
                String string3 = this$04.getString(R.string.digital);
                TextView textView15 = dialogDatetimeBinding2.fontSpinner;
                textView15.setText(string3);
                // Loading the typeface needs an attached activity; without one the spinner keeps
                // its old typeface but still shows the new name.
                FragmentActivity context2 = this$04.getActivity();
                if (context2 != null) {
                    textView15.setTypeface(ResourcesCompat.getFont(context2, R.font.digital7));
                }
                TextView fontDigitalTextView = fontDialogBinding2.fontdigitaltvText;
                fontDigitalTextView.setTextColor(ContextCompat.getColor(this$04.requireContext(), R.color.mygreen));
                fontDialogBinding2.tickfontdigitalImage.setVisibility(View.VISIBLE);
                View view3 = this$04.selectedFontText;
                // This uses the same id comparison as the digital font pick; resetFontSelection runs only
                // when a different row was marked.
                boolean z2 = view3 != null && view3.getId() == fontDigitalTextView.getId();
                if (!z2) {
                    this$04.resetFontSelection();
                }
                // The chosen text view and its tick become the current selection that
                // resetFontSelection works from on the next pick.
                this$04.selectedFontText = fontDigitalTextView;
                this$04.selectedFontCheck = fontDialogBinding2.tickfontdigitalImage;
                return;
            case 4:
                // Action 4: the roles are swapped here, so owner is the color picker binding,
                // argument is the edge clock fragment and extra is the bottom sheet.
                ColorPickerDialogBinding colorPickerBinding = (ColorPickerDialogBinding) this.owner;
                EdgeClockCustomizationFragment this$05 = (EdgeClockCustomizationFragment) this.argument;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                Intrinsics.checkNotNullParameter(colorPickerBinding, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // The pending-picker flag is cleared before the color is read, so it is already
                // false when the background and shared color state change.
                AppState.isPickerPending = false;
                int color = colorPickerBinding.colorPicker.getColor();
                // The color is formatted with %06X, which pads to at least six hex digits but
                // prints all eight for a color with an alpha byte. For example, opaque red, -65536
                // or 0xFFFF0000, becomes "#FFFF0000", which parseColor reads as ARGB; 0x00123456
                // becomes "#123456".
                String hexColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color)}, 1));
                Intrinsics.checkNotNullExpressionValue(hexColor, "format(format, *args)");
                // The edge clock background image is replaced with a flat drawable of that color,
                // and a layout pass is requested so the new drawable is shown.
                ColorDrawable newDrawable = new ColorDrawable(Color.parseColor(hexColor));
                this$05.getBinding().backgroundImage.setImageDrawable(newDrawable);
                this$05.getBinding().backgroundImage.requestLayout();
                // The shared state records a custom color: the default flag is turned off, the hex
                // string is stored for later use, and the color name is cleared because a picked
                // color has no name.
                AppState.hasCustomColor = true;
                AppState.isDefaultColor = false;
                AppState.customColorHex = hexColor;
                AppState.customColorName = "";
                AppState.isColorSelectorActive = false;
                String string4 = this$05.getString(R.string.colorapplied);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.colorapplied)");
                AppUtilsKt.showToast(this$05, string4);
                // The sheet hides after the toast has been
                // shown.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 5:
                // Action 5: sets Product Sans as the date font of the emoji clock and marks that
                // row in the font dialog.
                EmojiClockCustomizationFragment this$06 = (EmojiClockCustomizationFragment) this.owner;
                EmojiDateTimeDialogBinding dialogDatetimeBinding3 = (EmojiDateTimeDialogBinding) this.argument;
                FontDialogBinding fontDialogBinding3 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(dialogDatetimeBinding3, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding3, "$dialogFont");
                this$06.getBinding().emojiClock.setDateFontname(R.font.productsansregular);
                dialogDatetimeBinding3.fontSpinner.setText(this$06.getString(R.string.productsans));
                FragmentActivity activity4 = this$06.getActivity();
                if (activity4 != null) {
                    dialogDatetimeBinding3.fontSpinner.setTypeface(ResourcesCompat.getFont(activity4, R.font.productsansregular));
                }
                TextView tvText2 = fontDialogBinding3.fontproductsanstvText;
                tvText2.setTextColor(ContextCompat.getColor(this$06.requireContext(), R.color.mygreen));
                ImageView ivIcon2 = fontDialogBinding3.tickproductssansImage;
                ivIcon2.setVisibility(View.VISIBLE);
                // As in the other font cases, resetViews runs only when the previously remembered
                // text view is null or has a different id from the Product Sans row.
                View view4 = this$06.previousTextView;
                boolean z3 = view4 != null && view4.getId() == tvText2.getId();
                if (!z3) {
                    this$06.resetViews();
                }
                // The remembered text and icon are replaced with this row so the next pick can
                // clear it.
                this$06.previousTextView = tvText2;
                this$06.previousIconView = ivIcon2;
                return;
            case 6:
                // Action 6: the color picker binding is the owner, the neon clock fragment is the
                // argument and the bottom sheet is the extra; the chosen color becomes the neon
                // border color.
                ColorPickerDialogBinding colorPickerBinding2 = (ColorPickerDialogBinding) this.owner;
                NeonClockCustomizationFragment this$07 = (NeonClockCustomizationFragment) this.argument;
                BottomSheetBehavior bottomSheetBehavior2 = (BottomSheetBehavior) this.extra;
                Intrinsics.checkNotNullParameter(colorPickerBinding2, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior2, "$bottomSheet");
                // The same %06X formatting as action 4 is used, so opaque colors come out as eight
                // hex digits including alpha.
                String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorPickerBinding2.colorPicker.getColor())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                this$07.setBorderColor(format);
                // The currently highlighted preset border swatch, if there is one, has its image
                // cleared by setting resource 0, so no preset looks selected after a custom color
                // is applied.
                ImageFilterView imageFilterView = this$07.getSelectedBorderColorView();
                if (imageFilterView != null) {
                    imageFilterView.setImageResource(0);
                }
                Toast.makeText(this$07.getContext(), this$07.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The clock is redrawn last, after the color is applied and the sheet is hidden.
                this$07.getBinding().clockView.invalidate();
                return;
            case 7:
                // Action 7: sets the seven-segment font as the neon clock date font and updates
                // the spinner in the basic date/time dialog.
                NeonClockCustomizationFragment this$08 = (NeonClockCustomizationFragment) this.owner;
                DatetimeCustomizationBinding dialogDateTimeBasic = (DatetimeCustomizationBinding) this.argument;
                FontDialogBinding fontDialogBinding4 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(dialogDateTimeBasic, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding4, "$dialogFont");
                // The clock takes the font resource id, while the spinner shows the display string
                // and, when an activity is attached, loads the same font resource.
                this$08.getBinding().clockView.setDateFont(R.font.sevensegment);
                TextView tvDateFontSpinner = dialogDateTimeBasic.dateFontSpinner;
                tvDateFontSpinner.setText(this$08.getString(R.string.sevensegmenttv));
                FragmentActivity activity2 = this$08.getActivity();
                if (activity2 != null) {
                    tvDateFontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.sevensegment));
                }
                TextView tvText3 = fontDialogBinding4.fontsevensegmenttvText;
                tvText3.setTextColor(ContextCompat.getColor(this$08.requireContext(), R.color.mygreen));
                ImageView ivIcon3 = fontDialogBinding4.ticksevensegmentImage;
                ivIcon3.setVisibility(View.VISIBLE);
                View view5 = this$08.selectedFontText;
                boolean z4 = view5 != null && view5.getId() == tvText3.getId();
                // resetFontSelection runs only when the previously marked row has a different id from the
                // seven-segment row.
                if (!z4) {
                    this$08.resetFontSelection();
                }
                // The mark is stored in selectedFontTick, which is the field resetFontSelection
                // can use to clear this tick later.
                this$08.selectedFontText = tvText3;
                this$08.selectedFontTick = ivIcon3;
                return;
            case 8:
                // Action 8: sets the dot-matrix time font on the picture clock and marks that row
                // in the font dialog.
                PictureClockSingleCustomizationFragment this$09 = (PictureClockSingleCustomizationFragment) this.owner;
                DialogDigitalDatetimeCustomizationBinding dialogDatetimeBinding4 = (DialogDigitalDatetimeCustomizationBinding) this.argument;
                FontDialogBinding fontDialogBinding5 = (FontDialogBinding) this.extra;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                Intrinsics.checkNotNullParameter(dialogDatetimeBinding4, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding5, "$dialogFont");
                PictureClockBinding binding = this$09.getBinding();
                String string5 = this$09.getResources().getString(R.string.dotmatri);
                Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(\n   …tri\n                    )");
                binding.pictureClock.setTimeTypeface(string5);
                TextView tvTimeFontSpinner2 = dialogDatetimeBinding4.timeFontSpinner;
                tvTimeFontSpinner2.setText(this$09.getString(R.string.dotmatritv));
                FragmentActivity activity3 = this$09.getActivity();
                if (activity3 != null) {
                    tvTimeFontSpinner2.setTypeface(ResourcesCompat.getFont(activity3, R.font.dotmatri));
                }
                TextView tvText4 = fontDialogBinding5.fontDotmatritvText;
                tvText4.setTextColor(ContextCompat.getColor(this$09.requireContext(), R.color.mygreen));
                ImageView ivIcon4 = fontDialogBinding5.tickDotmatriImage;
                ivIcon4.setVisibility(View.VISIBLE);
                // selectedFontView holds the last marked row; resetViews runs when it is null or
                // when its id differs from the dot-matrix row.
                View view6 = this$09.selectedFontView;
                boolean z5 = view6 != null && view6.getId() == tvText4.getId();
                if (!z5) {
                    this$09.resetViews();
                }
                // The new text and tick are stored so a later pick on a different row can clear
                // them.
                this$09.selectedFontView = tvText4;
                this$09.selectedFontCheck = ivIcon4;
                return;
            default:
                // Default: any action code outside 0 to 8 is treated as a background image choice
                // for the picture clock, with a dialog and the image data as the extra objects.
                PictureClockSingleCustomizationFragment this$010 = (PictureClockSingleCustomizationFragment) this.owner;
                Dialog dialog4 = (Dialog) this.argument;
                BackgroundImageData data = (BackgroundImageData) this.extra;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(dialog4, "$dialog2");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The dialog is closed before the download starts, so the download runs with no
                // dialog showing.
                BaseFragment.dismissSafely(dialog4);
                this$010.downloadImage(data);
                return;
        }
    }
}
