/*
 * Handles the home-screen choice in a bottom-sheet dialog. It marks its own button as selected and
 * passes the lock-screen and both-screens buttons to the fragment's styleChoiceButtons. It then
 * applies the wallpaper with the target "home" and closes the dialog. The image comes from the
 * fragment's wallpaper path, or, if that path is empty and the wallpaper is downloaded, from a
 * path found by the still-wallpaper id.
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

public final class HomeScreenOptionClickListener  implements View.OnClickListener {

    public final Button btnHomeScreen;
    public final ViewStaticLiveWallpaperFragment fragment;
    public final Button btnLockScreen;
    public final Button bothScreens;
    public final BottomSheetDialog dialog;

    public HomeScreenOptionClickListener(Button btnHomeScreen, ViewStaticLiveWallpaperFragment fragment, Button btnLockScreen, Button bothScreens, BottomSheetDialog dialog) {
        this.btnHomeScreen = btnHomeScreen;
        this.fragment = fragment;
        this.btnLockScreen = btnLockScreen;
        this.bothScreens = bothScreens;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        btnHomeScreen.setBackgroundResource(R.drawable.curvedrectanglesetassolaigselected);
        btnHomeScreen.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
        fragment.styleChoiceButtons(btnLockScreen, bothScreens);
        // If the path is empty and isDownloaded() is false, nothing is applied and the dialog
        // remains open.
        if (StringsKt.equals(fragment.getWallpaperPath(), "", false)) {
            Log.d("isWallpaperDownloaded", "clickListeners: " + fragment.isDownloaded());
            if (fragment.isDownloaded()) {
                // The bare id is passed here, while the lock and both-screens listeners append an
                // underscore.
                String imagePath = String.valueOf(ViewStaticLiveWallpaperFragment.findFreeImagePath(fragment.getStillWallpaperData().getId()));
                fragment.applyDownloadedImage(imagePath, "home");
                dialog.dismiss();
            }
        } else {
            fragment.applyDownloadedImage(fragment.getWallpaperPath(), "home");
            dialog.dismiss();
        }
    }
}
