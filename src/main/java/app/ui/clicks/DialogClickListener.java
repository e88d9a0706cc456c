/*
 * Handles taps inside several dialogs of the alarm and clock-customization screens, with action
 * choosing the case. The cases pick alarm tone 3, choose the digital time font for the edge clock,
 * download a background image, confirm custom text for a text clock, apply the neon clock with a
 * black background, and choose the Poiret One date font for the picture clock. The three Object
 * slots are cast differently in each case, so the constructor's argument order must match the
 * case. The two font cases share one pattern: apply the font, show it in the spinner, highlight
 * the option, reset the others only if a different option was selected, then remember this option.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.binding.AddTextDialogBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.binding.RadioOptionsBinding;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dalletro.ClockSettings;
import androidx.core.content.ContextCompat;
import app.dialogs.BaseFragment;
import androidx.core.content.res.ResourcesCompat;
import state.AppState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * host, binding and extra have no fixed roles. For example, case 0 casts host to a Kotlin
     * ObjectRef and binding to the fragment, while case 3 casts host to the text dialog binding.
     * Passing them in an order the case does not expect throws ClassCastException.
     */
    public final Object host;
    public final Object binding;
    public final Object extra;
    /**
     * Values 0 to 4 pick a case; any other value falls to the picture-clock default case.
     */
    public final int action;

    public DialogClickListener(Object host, Object binding, Object extra, int action) {
        this.host = host;
        this.binding = binding;
        this.extra = extra;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ObjectRef selected = (ObjectRef) host;
                AddAlarmFragment fragment = (AddAlarmFragment) binding;
                RadioOptionsBinding radio3 = (RadioOptionsBinding) extra;
                int i = AddAlarmFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(selected, "$selected");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(radio3, "$binding2");
                // ObjectRef is a shared mutable holder, so storing the checkDayButtons result in
                // element makes it visible to every other holder of this same reference.
                selected.element = AddAlarmFragment.checkDayButtons(radio3, 3);
                // The number 3 here matches both the checkDayButtons argument above and the tone
                // name written next.
                fragment.setRingtone(3);
                fragment.ringtoneName = "Alarm Tone 3";
                return;
            }
            case 1: {
                boolean DEF_INDEX = true;
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) host;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) binding;
                FontDialogBinding fontDialogBinding4 = (FontDialogBinding) extra;

                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding4, "$dialogFont");
                edgeClockCustomizationFragment.getBinding().edgeClock.setTimeFontname(R.font.digital7);
                emojiDateTimeDialogBinding.fontSpinnerTime.setText(edgeClockCustomizationFragment.getString(R.string.digital));
                FragmentActivity activity5 = edgeClockCustomizationFragment.getActivity();
                // The spinner typeface is updated only while the fragment is attached to an
                // activity; the clock font and spinner text change either way.
                if (activity5 != null) {
                    emojiDateTimeDialogBinding.fontSpinnerTime.setTypeface(ResourcesCompat.getFont(activity5, R.font.digital7));
                }
                Context requireContext4 = edgeClockCustomizationFragment.requireContext();
                fontDialogBinding4.fontdigitaltvText.setTextColor(ContextCompat.getColor(requireContext4, R.color.mygreen));
                fontDialogBinding4.tickfontdigitalImage.setVisibility(View.VISIBLE);
                // This compares against the same selectedFontText that the edge clock's date-font
                // handler writes.
                View textView5 = edgeClockCustomizationFragment.selectedFontText;
                // DEF_INDEX stays true, and resetFontSelection runs, when nothing was selected yet
                // or a different option was. Tapping digital again leaves the highlights as they
                // are. Example: a prior seven-segment pick has a different id, so the others are
                // reset.
                if (textView5 != null && textView5.getId() == fontDialogBinding4.fontdigitaltvText.getId()) {
                    DEF_INDEX = false;
                }

                if (DEF_INDEX == true) {
                    edgeClockCustomizationFragment.resetFontSelection();
                }
                // Records this option and its tick so the next font tap can compare against them.
                edgeClockCustomizationFragment.selectedFontText = fontDialogBinding4.fontdigitaltvText;
                edgeClockCustomizationFragment.selectedFontCheck = fontDialogBinding4.tickfontdigitalImage;
                return;
            }
            case 2: {
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) host;
                Dialog dialog2 = (Dialog) binding;
                BackgroundImageData backgroundImageData = (BackgroundImageData) extra;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                // The dialog is closed before the download is started.
                BaseFragment.dismissSafely(dialog2);
                edgeClockCustomizationFragment.downloadImage(backgroundImageData);
                return;
            }
            case 3: {
                AddTextDialogBinding bind = (AddTextDialogBinding) host;
                TextClockListFragment this$0 = (TextClockListFragment) binding;
                AlertDialog dialog = (AlertDialog) extra;
                boolean EdittextValidator = true;
                Intrinsics.checkNotNullParameter(bind, "$bind");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EditText editTextInput = bind.textInput;
                CharSequence charSequence = editTextInput.getText();
                // A null text is treated as empty, so the length check below cannot throw.
                if (charSequence == null) {
                    charSequence = "";
                }
                // Only an empty string is rejected; whitespace-only text has a length above zero
                // and is accepted.
                EdittextValidator = charSequence.length() == 0 ? true : false;
                if (!(EdittextValidator == true)) {
                    Bundle bundle = new Bundle();
                // The bundle tells the customization screen to open the custom text clock with the
                // typed text and this list's AOD mode.
                bundle.putString("clockName", "customTextClock");
                    bundle.putBoolean("forAOD", this$0.isForAOD());
                    bundle.putString("customText", editTextInput.getText().toString());
                    this$0.navigateToFragment(R.id.action_textClockListFragment_to_textClockCustomizationFragment, R.id.textClockCustomizationFragment, bundle);
                    // Throws if dialog is null, after navigation has already happened.
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialog");

                    BaseFragment.dismissSafely(dialog);
                } else {
                    // On empty input the dialog stays open and a toast asks for text.
                    Toast.makeText(this$0.getContext(), this$0.getString(R.string.enter_text), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) host;
                Dialog dialog2 = (Dialog) binding;
                Dialog dialog = (Dialog) extra;
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // dialog2 is dismissed before the settings change and dialog after them, so both
                // are closed before the apply step below.
                BaseFragment.dismissSafely(dialog2);
                // liveWallpaperSet picks which store gets the black background; the other store is
                // left as it was.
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
                if (!neonClockCustomizationFragment.isForAod()) {
                    try {
                        // Details are stored before the wallpaper call, so they are saved even
                        // when no activity is attached and no wallpaper is set.
                        neonClockCustomizationFragment.storeClockDetails();
                        FragmentActivity it = neonClockCustomizationFragment.getActivity();
                        if (it != null) {
                            Context applicationContext = it.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, it);
                        }
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException is caught before the general Exception handler
                        // because it is a subclass; the reverse order would not compile.
                        Toast.makeText(neonClockCustomizationFragment.requireContext(), neonClockCustomizationFragment.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
                    } catch (Exception e2) {
                        Toast.makeText(neonClockCustomizationFragment.requireContext(), neonClockCustomizationFragment.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // In AOD mode no wallpaper is set; the selected icon is refreshed and then
                    // applyClockIfPermitted runs.
                    neonClockCustomizationFragment.updateSelectedIcon();
                    neonClockCustomizationFragment.applyClockIfPermitted();
                }
                return;
            }

            default: {
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) host;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) binding;
                FontDialogBinding fontDialogBinding5 = (FontDialogBinding) extra;

                boolean Edittext = true;

                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding5, "$dialogFont");
                PictureClockBinding pictureClockBinding = pictureClockSingleCustomizationFragment.getBinding();
                // The clock receives the Poiret One typeface through a string resource name, while
                // the spinner shows a separate display label from another resource.
                String string3 = pictureClockSingleCustomizationFragment.getResources().getString(R.string.poiretone);
                Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(\n   \u2026one\n                    )");
                pictureClockBinding.pictureClock.setDateTypeface(string3);
                dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setText(pictureClockSingleCustomizationFragment.getString(R.string.poiretonetx));
                FragmentActivity activity4 = pictureClockSingleCustomizationFragment.getActivity();
                if (activity4 != null) {
                    dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setTypeface(ResourcesCompat.getFont(activity4, R.font.poiretone));
                }
                Context requireContext3 = pictureClockSingleCustomizationFragment.requireContext();
                fontDialogBinding5.fontPoiretonetvText.setTextColor(ContextCompat.getColor(requireContext3, R.color.mygreen));
                fontDialogBinding5.tickPoiretoneImage.setVisibility(View.VISIBLE);
                View textView4 = pictureClockSingleCustomizationFragment.selectedFontView;
                // Tapping the already chosen Poiret One option skips resetViews.
                if (textView4 != null && textView4.getId() == fontDialogBinding5.fontPoiretonetvText.getId()) {
                    Edittext = false;
                }
                if (Edittext == true) {
                    pictureClockSingleCustomizationFragment.resetViews();
                }

                // This option becomes the reference for the next tap's same-option check.
                pictureClockSingleCustomizationFragment.selectedFontView = fontDialogBinding5.fontPoiretonetvText;
                pictureClockSingleCustomizationFragment.selectedFontCheck = fontDialogBinding5.tickPoiretoneImage;
                return;
            }
        }
    }
}
