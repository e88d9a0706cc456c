/*
 * Cancels a wallpaper download when its cancel view is clicked. The click closes both this
 * listener's dialog and the static progress dialog shared through WallpaperDownloadDialog, clears
 * the download record, resets the image's downloaded flag, then runs the cancel callback and shows
 * a toast.
 */
package app.dalletro;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;

import com.liulishuo.filedownloader.FileDownloader;

import kotlin.jvm.functions.Function0;

public final class DownloadCancelClickListener implements View.OnClickListener {
    public final WallpaperDownloadDialog downloadDialog;
    public final Dialog dialog;
    public final BackgroundImageData data;
    public final Function0 callbackCancel;
    public final Context context;

    public DownloadCancelClickListener(WallpaperDownloadDialog wallpaperDownloadDialog, Dialog dialog, BackgroundImageData backgroundImageData, Function0 zeroArgFunction, Context context) {
        this.downloadDialog = wallpaperDownloadDialog;
        this.dialog = dialog;
        this.data = backgroundImageData;
        this.callbackCancel = zeroArgFunction;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        final WallpaperDownloadDialog wallpaperDownloadDialog = this.downloadDialog;
        final Dialog dialog = this.dialog;
        final BackgroundImageData backgroundImageData = this.data;
        final Function0 zeroArgFunction = this.callbackCancel;
        final Context context = this.context;
        wallpaperDownloadDialog.setDownloadActive(true);
        dialog.dismiss();
        Dialog dialog2 = WallpaperDownloadDialog.progressDialog;
        dialog2.dismiss();
        // The image id must parse as an int, or parseInt throws NumberFormatException before the
        // flag reset, the callback and the toast can run; the target path is taken from the
        // dialog's downloaded file.
        FileDownloader.getImpl().clear(Integer.parseInt(backgroundImageData.getId()), wallpaperDownloadDialog.getDownloadedFile().getAbsolutePath());
        backgroundImageData.setDownloaded(false);
        // Runs after setDownloaded(false), so the callback already sees the image as not
        // downloaded.
        zeroArgFunction.invoke();
        Toast.makeText(context, context.getResources().getString(R.string.downloadcancelled), Toast.LENGTH_SHORT).show();
        Log.i("hangissue", "cancelled");
        Log.i("hangissue", backgroundImageData.getId());
    }
}
