/*
 * Handles two buttons of a dialog shown by the single picture clock customization fragment, chosen
 * by the action id. Action 0 only dismisses the dialog. Any other id dismisses it, switches the
 * background to black and clears AppState.needsRefresh. The black background goes into
 * ClockSettings when a live wallpaper is already set and into WallpaperConfig otherwise. It then
 * either finishes an always-on display selection or prepares the wallpaper and starts live
 * wallpaper setup.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import app.dialogs.BaseFragment;
import state.AppState;

public final class DialogClickListener3 implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int actionId;
    public final PictureClockSingleCustomizationFragment fragment;
    public final Dialog dialog;

    public DialogClickListener3(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, Dialog dialog, int i) {
        this.actionId = i;
        this.fragment = pictureClockSingleCustomizationFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly; every other value takes the apply path.
        switch (this.actionId) {
            case 0: {
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = this.fragment;
                Dialog dialog = this.dialog;
                BaseFragment.dismissSafely(dialog);
                return;
            }
            default: {
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = this.fragment;
                Dialog dialog = this.dialog;
                BaseFragment.dismissSafely(dialog);
                // Both branches write the same values and differ only in which settings holder
                // receives them.
                if (WallpaperUtils.liveWallpaperSet) {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    // Marks the background as a changed color rather than a picture.
                    ClockSettings.backgroundPicChanged = false;
                    AppState.needsRefresh = false;
                } else {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.needsRefresh = false;
                }
                // In AOD mode the clock is copied and saved for the always-on display only. No wallpaper is applied and
                // live wallpaper setup is not started.
                if (pictureClockSingleCustomizationFragment.isForAod) {
                    // This call sits outside the try block, so an exception here is not turned
                    // into a toast.
                    pictureClockSingleCustomizationFragment.prepareWallpaper();
                    pictureClockSingleCustomizationFragment.finishSelection();
                    return;
                }
                try {
                    // Preparation runs inside the try, so its failures are reported by the same
                    // toasts as failures in setLiveWallpaper.
                    pictureClockSingleCustomizationFragment.prepareWallpaper();
                    FragmentActivity activity = pictureClockSingleCustomizationFragment.getActivity();
                    // If the fragment has no activity, live wallpaper setup is skipped without any
                    // message after preparation.
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, activity);
                    }
                } catch (ActivityNotFoundException e) {
                    androidx.activity.s.showToast(pictureClockSingleCustomizationFragment, R.string.sorry_your_device_is_not_supported, pictureClockSingleCustomizationFragment.requireContext(), 1);
                } catch (Exception e) {
                    androidx.activity.s.showToast(pictureClockSingleCustomizationFragment, R.string.sorry_some_error_occurred, pictureClockSingleCustomizationFragment.requireContext(), 1);
                }
                return;
            }
        }
    }
}
