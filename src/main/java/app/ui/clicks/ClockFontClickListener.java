/*
 * Click listener that carries up to three objects and an action code, where the code chooses one
 * of six branches that cast those objects to fixed types. Codes 1 and 4 close a dialog and start
 * an image download on a customization fragment. Code 3 resets the background to black and applies
 * the edge clock. Code 0 selects the fourth alarm tone. Code 2 and the default branch apply a
 * specific font and mark its option as the selection. Only code 3 writes static state, in
 * WallpaperConfig or ClockSettings and in AppState.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.binding.RadioOptionsBinding;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Ref.ObjectRef;

import state.AppState;

public final class ClockFontClickListener implements View.OnClickListener {

     /**
      * First target; for code 0 it is an ObjectRef, otherwise a customization fragment.
      */
     public final Object storage;

     /**
      * Second target: a dialog, a binding, or for code 0 the alarm fragment.
      */
     public final Object second;

     /**
      * Third target: a dialog, image data or binding, depending on the branch.
      */
     public final Object third;

     /**
      * Branch selector; any value outside 0 to 4 reaches the picture-clock date-font branch.
      */
     public final int action;

    public ClockFontClickListener(Object storage, Object t2, Object t3, int action) {
        this.storage = storage;
        second = t2;
        third = t3;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // i stays 1 and only serves as the same-option result in the two font-selection tests.
        int i = 1;
        switch(action) {
            case 4: {
                EmojiClockCustomizationFragment f = (EmojiClockCustomizationFragment) storage;
                Dialog dialog = (Dialog) second;
                BackgroundImageData data = (BackgroundImageData) third;
                // The dialog is closed before the download is started.
                BaseFragment.dismissSafely(dialog);
                f.downloadImage(data);
                break;
            }
            case 3: {
                EdgeClockCustomizationFragment f = (EdgeClockCustomizationFragment) storage;
                Dialog dialog2 = (Dialog) second;
                Dialog dialog = (Dialog) third;
                // The first dialog closes before the background change. The second closes only
                // after the wallpaper step ends, whether it succeeded, showed an error toast, or
                // went through applyWallpaperFlow.
                BaseFragment.dismissSafely(dialog2);
                // liveWallpaperSet decides which static config set gets a black background with
                // no image. needsRefresh is cleared in both sets.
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
                // Outside edit mode, ActivityNotFoundException shows the unsupported-device
                // message and any other exception a generic one, so no failure leaves onClick.
                if (!f.isForAod()) {
                    try {
                        f.saveEdgeClockSettings();
                        // Settings are saved even when the fragment has no activity; only the
                        // live-wallpaper call needs one.
                        FragmentActivity activity = f.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, activity);
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(f.requireContext(),
                                f.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(f.requireContext(),
                                f.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // In the AOD case there is no save or live-wallpaper call here, because
                    // applyWallpaperFlow handles applying.
                    f.applyWallpaperFlow();
                }
                BaseFragment.dismissSafely(dialog);
                break;
            }
            case 1: {
                DigitalClockCustomizationFragment f = (DigitalClockCustomizationFragment) storage;
                Dialog dialog = (Dialog) second;
                BackgroundImageData data = (BackgroundImageData) third;
                BaseFragment.dismissSafely(dialog);
                f.downloadImage(data);
                break;
            }
            case 0: {
                // The caller shares this ObjectRef, so writing element hands it the result of
                // checkDayButtons.
                ObjectRef selected = (ObjectRef) storage;
                AddAlarmFragment f = (AddAlarmFragment) second;
                RadioOptionsBinding bind2 = (RadioOptionsBinding) third;
                int requestCode = AddAlarmFragment.DEFAULT_INDEX;
                // Index 4 goes to both checkDayButtons and setRingtone and matches the name "Alarm
                // Tone 4" set below.
                selected.element = AddAlarmFragment.checkDayButtons(bind2, 4);
                f.setRingtone(4);
                f.ringtoneName = "Alarm Tone 4";
                break;
            }
            case 2: {
                EdgeClockCustomizationFragment f = (EdgeClockCustomizationFragment) storage;
                EmojiDateTimeDialogBinding bind = (EmojiDateTimeDialogBinding) second;
                FontDialogBinding binding = (FontDialogBinding) third;
                // The font is applied to the clock first; the dialog label and the option row are
                // then updated to match.
                f.getBinding().clockView.setTimeFontname(R.font.poiretone);
                String string = f.getString(R.string.poiretonetx);
                TextView fontLabel = bind.fontSpinnerTime;
                fontLabel.setText(string);
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    // The label's typeface changes only while an activity exists; otherwise it
                    // gets the new text with its old typeface.
                    fontLabel.setTypeface(ResourcesCompat.getFont(activity, R.font.poiretone));
                }
                Context context = f.requireContext();
                int color = ContextCompat.getColor(context, R.color.mygreen);
                TextView option = binding.fontPoiretonetvText;
                option.setTextColor(color);
                ImageView check = binding.tickPoiretoneImage;
                check.setVisibility(View.VISIBLE);
                View previous = f.selectedFontText;
                // The expression is 1 only when a previous option exists and has this option's id.
                // For example, on the first pick previous is null, the result is 0, and
                // resetFontSelection clears any earlier highlight; picking the same option again
                // skips the reset.
                if ((previous == null || previous.getId() != option.getId() ? 0 : i) == 0) {
                    f.resetFontSelection();
                }
                // Stored after the reset so that the next click compares against this option.
                f.selectedFontText = option;
                f.selectedFontCheck = check;
                break;
            }
            default: {
                PictureClockSingleCustomizationFragment f = (PictureClockSingleCustomizationFragment) storage;
                DialogDigitalDatetimeCustomizationBinding bind = (DialogDigitalDatetimeCustomizationBinding) second;
                FontDialogBinding binding = (FontDialogBinding) third;
                PictureClockBinding clockBinding = f.getBinding();
                // The date typeface is set by a string resource, whereas code 2 passes a font
                // resource id.
                String string = f.getResources().getString(R.string.dotmatri);
                clockBinding.pictureClock.setDateTypeface(string);
                String string1 = f.getString(R.string.dotmatritv);
                TextView fontLabel = bind.dateFontSpinner;
                fontLabel.setText(string1);
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    fontLabel.setTypeface(ResourcesCompat.getFont(activity, R.font.dotmatri));
                }
                Context context = f.requireContext();
                int color = ContextCompat.getColor(context, R.color.mygreen);
                TextView option = binding.fontDotmatritvText;
                option.setTextColor(color);
                ImageView check = binding.tickDotmatriImage;
                check.setVisibility(View.VISIBLE);
                View previous = f.selectedFontView;
                // Same check as code 2, but against selectedFontView, with resetViews clearing the
                // previous highlight.
                if ((previous == null || previous.getId() != option.getId() ? 0 : i) == 0) {
                    f.resetViews();
                }
                f.selectedFontView = option;
                f.selectedFontCheck = check;
                break;
            }
        }
    }
}
