/*
 * Handles five click actions from one listener class, picked by the action index given at
 * construction, and casts the three captured objects in onClick to the types the chosen case
 * needs. Those cases toggle Sunday repeat on an alarm form, set llpixel as the digital clock time
 * font, or set dotmatri as the edge clock date font. The remaining two apply the picked color to
 * the neon clock face, or set a black background and then either start the live wallpaper or take
 * the always-on-display path. Objects must be passed in the order and types the case casts, or the
 * click throws ClassCastException.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import app.binding.CardTextBinding;
import app.binding.ColorPickerDialogBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import androidx.core.content.ContextCompat;
import app.dialogs.BaseFragment;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import state.AppState;

public final class ClockOptionClickListener implements View.OnClickListener {
    /**
     * In cases 0 to 2 and default the fragment is first; in case 3 the color picker binding is
     * first and the fragment second.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * 0 to 3 pick the matching case; every other value runs the default branch.
     */
    public final int action;

    /**
     * Nothing is checked here; a wrong type or null only surfaces when the view is clicked.
     */
    public ClockOptionClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Lowered only inside a branch; case 0 stores it as the next toggle value, cases 1 and 2
        // use it to decide whether earlier font rows are reset.
        boolean state = true;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) first;
                CardTextBinding cardTextBinding = (CardTextBinding) second;
                final FragmentActivity fragmentActivity = (FragmentActivity) third;
                int requestCode = AddAlarmFragment.DEFAULT_INDEX;
                // Each case throws before touching any view if one of its captured objects is
                // null.
                Intrinsics.checkNotNullParameter(addAlarmFragment, "this$0");
                Intrinsics.checkNotNullParameter(cardTextBinding, "$bind");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$context");
                // sundayTapSelects means "the next click selects". When it is true, text4 is drawn
                // as selected, Sunday repeat is stored as the string "true", and state drops to
                // false, so the flag flips to false below. The next click undoes all of it.
                // sundayRepeat holds the strings "true"/"false", not a boolean.
                if (addAlarmFragment.sundayTapSelects) {
                    cardTextBinding.text4.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    cardTextBinding.text4.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.bg));
                    addAlarmFragment.sundayRepeat = "true";
                    addAlarmFragment.isSundaySelected = true;
                    state = false;
                } else {
                    cardTextBinding.text4.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                    cardTextBinding.text4.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.black));
                    addAlarmFragment.sundayRepeat = "false";
                    addAlarmFragment.isSundaySelected = false;
                }
                addAlarmFragment.sundayTapSelects = state;
                return;
            case 1:
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) first;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) second;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) third;
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");

                // selectedDigitalClock must be set before this click; if it is null the helper
                // throws an error naming the property, and the following throw is never reached.
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }

                // The time typeface is set from a string resource value passed as a name, while
                // the spinner below shows the llpixel label and font resource.
                String string = digitalClockCustomizationFragment.getResources().getString(R.string.llpx3);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.llpx3)");
                digitalClockCustomView.setTimeTypeface(string);

                dialogDigitalDatetimeCustomizationBinding.timeFontSpinner.setText(digitalClockCustomizationFragment.getString(R.string.llpixel));
                // getActivity is null once the fragment is detached; only the spinner typeface is
                // skipped then.
                FragmentActivity activity = digitalClockCustomizationFragment.getActivity();
                if (activity != null) {
                    dialogDigitalDatetimeCustomizationBinding.timeFontSpinner.setTypeface(ResourcesCompat.getFont(activity, R.font.llpixel));
                }

                // The llpixel row is marked chosen with the green color and its tick is shown.
                int unselectedColor = ContextCompat.getColor(digitalClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView textView = fontDialogBinding.fontLLpixeltvText;
                textView.setTextColor(unselectedColor);
                ImageView imageView = fontDialogBinding.tickLLpixelImage;
                imageView.setVisibility(View.VISIBLE);

                View previousFont = digitalClockCustomizationFragment.subtitleText;
                // resetLabels runs when no row was chosen before or the chosen row has a different
                // id; reselecting the same row skips it.
                if (!(previousFont != null && previousFont.getId() == textView.getId())) {
                    state = false;
                }
                if (!state) {
                    digitalClockCustomizationFragment.resetLabels();
                }
                // This fragment keeps its current font row in subtitleText and its tick in
                // backgroundImage; the next font click compares ids against them.
                digitalClockCustomizationFragment.subtitleText = textView;
                digitalClockCustomizationFragment.backgroundImage = imageView;
                return;
            case 2:
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) first;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) second;
                FontDialogBinding edgeFontDialogBinding = (FontDialogBinding) third;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(edgeFontDialogBinding, "$dialogFont");
                // Same flow as case 1 in the edge fragment, with the dotmatri font and the
                // selectedFontText and selectedFontCheck fields.
                edgeClockCustomizationFragment.getBinding().edgeClockView.setDateFontname(R.font.dotmatri);
                emojiDateTimeDialogBinding.fontSpinner.setText(edgeClockCustomizationFragment.getString(R.string.dotmatritv));
                FragmentActivity edgeActivity = edgeClockCustomizationFragment.getActivity();
                if (edgeActivity != null) {
                    emojiDateTimeDialogBinding.fontSpinner.setTypeface(ResourcesCompat.getFont(edgeActivity, R.font.dotmatri));
                }
                int selectedColor = ContextCompat.getColor(edgeClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView dotmatriText = edgeFontDialogBinding.fontDotmatritvText;
                dotmatriText.setTextColor(selectedColor);
                ImageView dotmatriTick = edgeFontDialogBinding.tickDotmatriImage;
                dotmatriTick.setVisibility(View.VISIBLE);
                View previousEdgeFont = edgeClockCustomizationFragment.selectedFontText;
                // A previous row with a different id, or none, causes resetFontSelection to run.
                if (!(previousEdgeFont != null && previousEdgeFont.getId() == dotmatriText.getId())) {
                    state = false;
                }
                if (!state) {
                    edgeClockCustomizationFragment.resetFontSelection();
                }
                edgeClockCustomizationFragment.selectedFontText = dotmatriText;
                edgeClockCustomizationFragment.selectedFontCheck = dotmatriTick;
                return;
            case 3:
                ColorPickerDialogBinding colorPickerDialogBinding = (ColorPickerDialogBinding) first;
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) second;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) third;
                Intrinsics.checkNotNullParameter(colorPickerDialogBinding, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // The color int prints as unsigned hex: 0xFFFF0000 gives "#FFFF0000", which
                // parseColor reads as opaque red; a color with zero alpha prints six digits and
                // parses as opaque.
                String hexCode = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{colorPickerDialogBinding.colorPicker.getColor()}, 1));
                // isColorFace decides whether the color becomes the solid face color or the first
                // gradient color.
                if (neonClockCustomizationFragment.getBinding().clockView.isColorFace()) {
                    neonClockCustomizationFragment.getBinding().clockView.setFaceColor(Color.parseColor(hexCode));
                } else {
                    neonClockCustomizationFragment.getBinding().clockView.setFaceGrad1(Color.parseColor(hexCode));
                }
                // When a face color view is selected, its drawable is removed because resource id
                // 0 sets no image.
                ImageFilterView imageFilterView = neonClockCustomizationFragment.getSelectedFaceColorView();
                if (imageFilterView != null) {
                    imageFilterView.setImageResource(0);
                }
                Toast.makeText(neonClockCustomizationFragment.getContext(), neonClockCustomizationFragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The sheet is hidden, then updateSelectedIcon runs.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                neonClockCustomizationFragment.updateSelectedIcon();
                return;
            default:
                TextClockCustomizationFragment textClockCustomizationFragment = (TextClockCustomizationFragment) first;
                final Dialog dialog2 = (Dialog) second;
                Dialog dialog = (Dialog) third;
                Intrinsics.checkNotNullParameter(textClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // dialog2 is closed before the background settings are written.
                BaseFragment.dismissSafely(dialog2);
                // liveWallpaperSet decides which settings holder receives the black background:
                // WallpaperConfig when it is false, ClockSettings when it is true; both also clear
                // the picture flag and refreshPending.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.refreshPending = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.refreshPending = false;
                }
                // The second dialog is closed only after the settings are written.
                BaseFragment.dismissSafely(dialog);
                // When forAOD is false the clock state is saved and a live wallpaper is requested;
                // otherwise the background is applied for the always-on display.
                if (!textClockCustomizationFragment.forAOD) {
                    try {
                        textClockCustomizationFragment.saveCurrentTextClockState();
                        FragmentActivity textActivity = textClockCustomizationFragment.getActivity();
                        // With a detached fragment the saved state stays but no wallpaper request
                        // is made.
                        if (textActivity != null) {
                            Context applicationContext = textActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, textActivity);
                        }
                    } catch (ActivityNotFoundException notFound) {
                        Toast.makeText(textClockCustomizationFragment.requireContext(), textClockCustomizationFragment.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
                    } catch (Exception error) {
                        Toast.makeText(textClockCustomizationFragment.requireContext(), textClockCustomizationFragment.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // The always-on-display path applies the background, then requests overlay
                // permission and saves.
                textClockCustomizationFragment.applyAodBackground();
                textClockCustomizationFragment.requestOverlayPermissionAndSave();
                return;
        }
    }
}
