/*
 * Handles taps on several alarm and clock-customization screens, picked by action. The cases
 * toggle Tuesday as a repeat day, set the digital date font on the analog and digital clocks, set
 * the seven-segment date font on the edge clock, apply a picked gradient color to the neon clock,
 * and apply the text clock with a black background. host, binding and extra are cast to different
 * types in each case. The font cases store the chosen option's label and tick in fragment fields,
 * and call the fragment's reset method only when a different option was chosen before. The apply
 * case writes shared static background settings, then either saves and sets the wallpaper or takes
 * the AOD path.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.binding.CardTextBinding;
import app.binding.ColorPickerDialogBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import androidx.core.content.ContextCompat;
import app.dialogs.BaseFragment;
import androidx.core.content.res.ResourcesCompat;
import state.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener2 implements View.OnClickListener {

    /**
     * The three Object slots change meaning from case to case. Case 4, for instance, expects the
     * color picker binding as host and the fragment as binding, so arguments must be passed in the
     * order the chosen case casts them.
     */
    public final Object host;
    public final Object binding;
    public final Object extra;
    /**
     * Values 0 to 4 pick a case; every other value runs the text-clock default case.
     */
    public final int action;

    public FragmentClickListener2(Object host, Object binding, Object extra, int action) {
        this.host = host;
        this.binding = binding;
        this.extra = extra;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // z always ends up as the inverse of tuesdayTapSelects, so each click flips the flag.
                boolean z = false;
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) host;
                CardTextBinding cardTextBinding2 = (CardTextBinding) binding;
                FragmentActivity context2 = (FragmentActivity) extra;
                int i = AddAlarmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(addAlarmFragment, "this$0");
                Intrinsics.checkNotNullParameter(cardTextBinding2, "$bind");
                Intrinsics.checkNotNullParameter(context2, "$context");
                // tuesdayTapSelects tells whether this tap selects or deselects. Example: when it
                // is true, the tap highlights Tuesday, stores "true" and flips the flag to false;
                // the next tap clears the highlight, stores "false" and flips the flag back to
                // true.
                if (addAlarmFragment.tuesdayTapSelects) {
                    cardTextBinding2.text6.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    cardTextBinding2.text6.setTextColor(ContextCompat.getColor(context2, R.color.bg));
                    // tuesdayRepeat keeps the state as the string "true" or "false" alongside the
                    // boolean isTuesdaySelected, and each branch writes both.
                    addAlarmFragment.tuesdayRepeat = "true";
                    addAlarmFragment.isTuesdaySelected = true;
                } else {
                    cardTextBinding2.text6.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                    cardTextBinding2.text6.setTextColor(ContextCompat.getColor(context2, R.color.black));
                    addAlarmFragment.tuesdayRepeat = "false";
                    addAlarmFragment.isTuesdaySelected = false;
                    z = true;
                }
                addAlarmFragment.tuesdayTapSelects = z;
                return;
            }
            case 1: {
                boolean DEF_INDEX = true;
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) host;
                EditorPanelBinding editorPanelBinding = (EditorPanelBinding) binding;
                FontDialogBinding fontDialogBinding3 = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(analogCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(editorPanelBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding3, "$dialogFont");
                // The analog clock's date font always changes; the spinner typeface below changes
                // only while an activity is attached.
                analogCustomizationFragment.getBinding().myclockView.setDateFont(R.font.digital7);
                editorPanelBinding.titleText.setText(analogCustomizationFragment.getString(R.string.digital));
                FragmentActivity activity = analogCustomizationFragment.getActivity();
                if (activity != null) {
                    editorPanelBinding.titleText.setTypeface(ResourcesCompat.getFont(activity, R.font.digital7));
                }
                Context requireContext = analogCustomizationFragment.requireContext();
                fontDialogBinding3.fontdigitaltvText.setTextColor(ContextCompat.getColor(requireContext, R.color.mygreen));
                ImageView imageView = fontDialogBinding3.tickfontdigitalImage;
                imageView.setVisibility(View.VISIBLE);
                View textView = analogCustomizationFragment.titleView;
                // titleView and indicatorView hold the label and tick of the option chosen last.
                // resetTextColors runs when there was none or when it differs from the digital
                // option.
                if (textView != null && textView.getId() == fontDialogBinding3.fontdigitaltvText.getId()) {
                    DEF_INDEX = false;
                }
                if (DEF_INDEX) {
                    analogCustomizationFragment.resetTextColors();
                }

                // Saved as the current option for the next font tap's comparison.
                analogCustomizationFragment.titleView = fontDialogBinding3.fontdigitaltvText;
                analogCustomizationFragment.indicatorView = fontDialogBinding3.tickfontdigitalImage;
                return;
            }
            case 2: {
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) host;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) binding;
                FontDialogBinding fontDialogBinding6 = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding6, "$dialogFont");
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                // selectedDigitalClock must be set before this dialog is used; otherwise the tap
                // throws before any font or highlight changes.
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // The digital clock takes the typeface by its string resource name, unlike the
                // analog case, which passes the font resource id.
                String string = digitalClockCustomizationFragment.getResources().getString(R.string.digital7);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.digital7)");
                digitalClockCustomView.setDateTypeface(string);
                dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setText(digitalClockCustomizationFragment.getString(R.string.digital));
                FragmentActivity activity2 = digitalClockCustomizationFragment.getActivity();
                if (activity2 != null) {
                    dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.digital7));
                }
                Context requireContext2 = digitalClockCustomizationFragment.requireContext();
                fontDialogBinding6.fontdigitaltvText.setTextColor(ContextCompat.getColor(requireContext2, R.color.mygreen));
                fontDialogBinding6.tickfontdigitalImage.setVisibility(View.VISIBLE);
                View textView2 = digitalClockCustomizationFragment.subtitleText;
                // subtitleText and backgroundImage hold the previously chosen font label and tick,
                // and resetLabels runs unless the digital option is tapped again.
                if (!(textView2 != null && textView2.getId() == fontDialogBinding6.fontdigitaltvText.getId())) {
                    digitalClockCustomizationFragment.resetLabels();
                }
                digitalClockCustomizationFragment.subtitleText = fontDialogBinding6.fontdigitaltvText;
                digitalClockCustomizationFragment.backgroundImage = fontDialogBinding6.tickfontdigitalImage;
                return;
            }
            case 3: {
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) host;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) binding;
                FontDialogBinding fontDialogBinding2 = (FontDialogBinding) extra;
                int i = EdgeClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding2, "$dialogFont");
                // This sets the date font. selectedFontText is the same field the time-font
                // handler in DialogClickListener reads and writes, so switching between a time
                // pick and a date pick calls resetFontSelection.
                edgeClockCustomizationFragment.getBinding().edgeClock.setDateFontname(R.font.sevensegment);
                emojiDateTimeDialogBinding.fontSpinner.setText(edgeClockCustomizationFragment.getString(R.string.sevensegmenttv));
                FragmentActivity activity3 = edgeClockCustomizationFragment.getActivity();
                if (activity3 != null) {
                    emojiDateTimeDialogBinding.fontSpinner.setTypeface(ResourcesCompat.getFont(activity3, R.font.sevensegment));
                }
                Context requireContext3 = edgeClockCustomizationFragment.requireContext();
                fontDialogBinding2.fontsevensegmenttvText.setTextColor(ContextCompat.getColor(requireContext3, R.color.mygreen));
                fontDialogBinding2.ticksevensegmentImage.setVisibility(View.VISIBLE);
                View textView4 = edgeClockCustomizationFragment.selectedFontText;
                if (!(textView4 != null && textView4.getId() == fontDialogBinding2.fontsevensegmenttvText.getId())) {
                    edgeClockCustomizationFragment.resetFontSelection();
                }

                edgeClockCustomizationFragment.selectedFontText = fontDialogBinding2.fontsevensegmenttvText;
                edgeClockCustomizationFragment.selectedFontCheck = fontDialogBinding2.ticksevensegmentImage;
                return;
            }
            case 4: {
                ColorPickerDialogBinding colorPickerDialogBinding = (ColorPickerDialogBinding) host;
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) binding;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) extra;
                Intrinsics.checkNotNullParameter(colorPickerDialogBinding, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // getColor returns an ARGB int, and %06X formats it as unsigned hex. An opaque
                // 0xFF336699 becomes "#FF336699", which parseColor reads as #AARRGGBB, while
                // 0x00336699 becomes "#336699".
                int color = colorPickerDialogBinding.colorPicker.getColor();
                String format = String.format("#%06X", new Object[]{Integer.valueOf(color)});
                String str = format;
                neonClockCustomizationFragment.getBinding().clockView.setFaceGrad2(Color.parseColor(str));
                ImageFilterView imageFilterView1 = neonClockCustomizationFragment.getSelectedFaceGrad2View();
                if (imageFilterView1 != null) {
                    // Resource id 0 clears the image on the previously selected face-gradient
                    // swatch, if there is one.
                    imageFilterView1.setImageResource(0);
                }
                Toast.makeText(neonClockCustomizationFragment.getContext(), neonClockCustomizationFragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The sheet is hidden and the selected icon refreshed only after the color is
                // applied and confirmed with a toast.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                neonClockCustomizationFragment.updateSelectedIcon();
                return;
            }
            default: {
                TextClockCustomizationFragment this$0 = (TextClockCustomizationFragment) host;
                Dialog dialog2 = (Dialog) binding;
                Dialog dialog = (Dialog) extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // dialog2 closes before the settings change and dialog after them, so both are
                // gone before the save and wallpaper step.
                BaseFragment.dismissSafely(dialog2);
                // liveWallpaperSet decides which store is reset. Both get a black background, and
                // AppState.needsRefresh is left false either way.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.needsRefresh = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.needsRefresh = false;
                }
                BaseFragment.dismissSafely(dialog);
                // Outside AOD mode, the clock state is saved before setLiveWallpaper, so it is
                // kept even if no activity is attached or the call fails.
                if (!this$0.forAOD) {
                    try {
                        this$0.saveCurrentTextClockState();
                        FragmentActivity it = this$0.getActivity();
                        if (it != null) {
                            Context applicationContext = it.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, it);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Any other failure during save or apply gets the
                        // generic message below.
                        Toast.makeText(this$0.requireContext(), this$0.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
                    } catch (Exception e2) {
                        // ActivityNotFoundException is handled first because it is a subclass of
                        // Exception.
                        Toast.makeText(this$0.requireContext(), this$0.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // In AOD mode the icon tints are reset and requestOverlayPermissionAndSave
                    // runs instead of setting a wallpaper.
                    this$0.resetIconTints();
                    this$0.requestOverlayPermissionAndSave();
                }
            }
        }
    }
}
