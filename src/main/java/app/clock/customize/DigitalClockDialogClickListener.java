/*
 * Handles the two buttons of a dialog on the digital clock customization screen. Index 0 only
 * closes the dialog; any other index closes it, resets the background to solid black in one of two
 * static settings holders, and then either takes the forAOD route through resetIcons and
 * applyWithOverlayPermission or saves the attributes and starts setting the live wallpaper.
 * Failures while setting the wallpaper are shown to the user as a toast rather than propagating.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallUtilsKtKt;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;
import state.AppState;

public final class DigitalClockDialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;
    public final DigitalClockCustomizationFragment fragment;

    public DigitalClockDialogClickListener(DigitalClockCustomizationFragment digitalClockCustomizationFragment, Dialog dialog, int index) {
        this.actionType = index;
        this.fragment = digitalClockCustomizationFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.actionType;
        Dialog dialog = this.dialog;
        DigitalClockCustomizationFragment this$0 = this.fragment;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                BaseFragment.dismissSafely(dialog);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                // The dialog closes before any settings change, so it is already gone even if the
                // wallpaper step below throws and only a toast appears.
                BaseFragment.dismissSafely(dialog);
                // Which holder gets the black background depends on liveWallpaperSet; both
                // branches clear AppState.isCustomImage.
                if (!WallpaperUtils.liveWallpaperSet) {
                    // The colour-changed flag is set and the picture-changed flag cleared
                    // together, so the holder records a colour change with no picture change.
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.isCustomImage = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.isCustomImage = false;
                }
                if (this$0.forAOD) {
                    this$0.resetIcons();
                    this$0.applyWithOverlayPermission();
                    return;
                } else {
                    try {
                        // saveWallpaperAttributes runs before setLiveWallpaper and both sit inside
                        // the try, so an exception from either lands in the catches below; with no
                        // activity nothing further happens.
                        this$0.saveWallpaperAttributes();
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            WallUtilsKtKt.setLiveWallpaper(activity.getApplicationContext(), activity);
                            return;
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this$0.requireContext(), this$0.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this$0.requireContext(), this$0.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
        }
    }
}
