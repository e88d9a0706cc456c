/*
 * Handles the "both screens" choice in a bottom-sheet dialog. It marks its own button as selected,
 * passes the other two buttons to the fragment's styleChoiceButtons, then asks the fragment to
 * apply the wallpaper with the target "both" and closes the dialog. The image comes from the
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

public final class BothScreensOptionClickListener implements View.OnClickListener {

    public final Button bothScreens;
    public final ViewStaticLiveWallpaperFragment fragment;
    public final Button btnHomeScreen;
    public final Button btnLockScreen;
    public final BottomSheetDialog dialog;

    public BothScreensOptionClickListener(Button bothScreens, ViewStaticLiveWallpaperFragment fragment, Button btnHomeScreen, Button btnLockScreen, BottomSheetDialog dialog) {
        this.bothScreens = bothScreens;
        this.fragment = fragment;
        this.btnHomeScreen = btnHomeScreen;
        this.btnLockScreen = btnLockScreen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        bothScreens.setBackgroundResource(R.drawable.curvedrectanglesetassolaigselected);
        bothScreens.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
        fragment.styleChoiceButtons(btnHomeScreen, btnLockScreen);
        // When the path is empty and isDownloaded() is false, nothing is applied and the dialog
        // stays open, so the user can pick again.
        if (StringsKt.equals(fragment.getWallpaperPath(), "", false)) {
            Log.d("isWallpaperDownloaded", "clickListeners: " + fragment.isDownloaded());
            if (fragment.isDownloaded()) {
                // An underscore is appended to the id before the lookup; the home-screen listener
                // passes the bare id instead.
                String imagePath = String.valueOf(ViewStaticLiveWallpaperFragment.findFreeImagePath(fragment.getStillWallpaperData().getId() + "_"));
                fragment.applyDownloadedImage(imagePath, "both");
                // The dialog is dismissed only after applyDownloadedImage returns.
                dialog.dismiss();
            }
        } else {
            fragment.applyDownloadedImage(fragment.getWallpaperPath(), "both");
            dialog.dismiss();
        }
    }
}
