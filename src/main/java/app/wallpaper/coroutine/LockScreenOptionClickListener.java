/*
 * Handles the lock-screen choice in a bottom-sheet dialog. It marks its own button as selected and
 * passes the home and both-screens buttons to the fragment's styleChoiceButtons. It then applies
 * the wallpaper with the target "lock" and dismisses the dialog. The image comes from the
 * fragment's wallpaper path, or, when that path is empty and the wallpaper is downloaded, from a
 * path resolved from the still-wallpaper id.
 */
package app.wallpaper.coroutine;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

public final class LockScreenOptionClickListener implements View.OnClickListener {

    public final Button btnLockScreen;
    public final ViewStaticLiveWallpaperFragment fragment;
    public final Button btnHomeScreen;
    public final Button bothScreens;
    public final BottomSheetDialog dialog;

    public LockScreenOptionClickListener(Button btnLockScreen, ViewStaticLiveWallpaperFragment fragment, Button btnHomeScreen, Button bothScreens, BottomSheetDialog dialog) {
        this.btnLockScreen = btnLockScreen;
        this.fragment = fragment;
        this.btnHomeScreen = btnHomeScreen;
        this.bothScreens = bothScreens;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        btnLockScreen.setBackgroundResource(R.drawable.curvedrectanglesetassolaigselected);
        btnLockScreen.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
        fragment.styleChoiceButtons(btnHomeScreen, bothScreens);
        // If the path is empty and isDownloaded() reports false, nothing happens beyond the
        // restyling.
        if (StringsKt.equals(fragment.getWallpaperPath(), "", false)) {
            Log.d("isWallpaperDownloaded", "clickListeners: " + fragment.isDownloaded());
            if (fragment.isDownloaded()) {
                // The id has an underscore appended before the lookup, just as the both-screens
                // listener does.
                String imagePath = String.valueOf(ViewStaticLiveWallpaperFragment.findFreeImagePath(fragment.getStillWallpaperData().getId() + "_"));
                fragment.applyDownloadedImage(imagePath, "lock");
                dialog.dismiss();
            }
        } else {
            fragment.applyDownloadedImage(fragment.getWallpaperPath(), "lock");
            dialog.dismiss();
        }
    }
}
