/*
 * Confirms a set-wallpaper dialog. On click it closes the dialog, then hands the captured bitmap,
 * target file and image data to the fragment to be saved.
 */
package app.wallpaper.coroutine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;


import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

import java.io.File;


public final class SetWallpaperClickListener implements View.OnClickListener {

    public final Dialog dialog2;
    public final ViewStaticLiveWallpaperFragment fragment;
    public final Bitmap bitmap;
    public final File file;
    public final BackgroundImageData data;

    public SetWallpaperClickListener(Dialog dialog2, ViewStaticLiveWallpaperFragment fragment, Bitmap bitmap, File file, BackgroundImageData data) {
        this.dialog2 = dialog2;
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.file = file;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is gone before the save is started.
        dialog2.dismiss();
        // The save launches its own IO coroutine.
        fragment.saveBitmapToFile(bitmap, file, data);
    }
}
