/*
 * Starts a wallpaper download when the user confirms: the click closes the confirmation dialog and
 * passes every captured value to WallpaperDownloadDialog.showDownloadDialog, which does the actual
 * work. The listener keeps no state beyond these final references, so clicking it again repeats
 * the same call with the same image and callbacks.
 */
package app.dalletro;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;

import kotlin.jvm.functions.Function0;

public final class DownloadConfirmClickListener implements View.OnClickListener {
    public final Context context;
    public final LayoutInflater layoutInflater;
    public final DownloadsListViewModel viewModel;
    public final Dialog dialog;
    public final WallpaperDownloadDialog downloadDialog;
    public final BackgroundImageData data;
    /**
     * Passed through unchanged as the first callback argument of showDownloadDialog.
     */
    public final Function0 callbackDownloaded;
    /**
     * Passed as the second callback argument; both callbacks share the type Function0, so the
     * compiler cannot catch the two being swapped.
     */
    public final Function0 callbackCancel;
    public final boolean autoApply;

    public DownloadConfirmClickListener(Dialog dialog, WallpaperDownloadDialog wallpaperDownloadDialog, BackgroundImageData backgroundImageData, Function0 zeroArgFunction, Function0 zeroArgFunction2, boolean autoApply, Context context, LayoutInflater layoutInflater, DownloadsListViewModel downloadsListViewModel) {
        this.dialog = dialog;
        this.downloadDialog = wallpaperDownloadDialog;
        this.data = backgroundImageData;
        this.callbackDownloaded = zeroArgFunction;
        this.callbackCancel = zeroArgFunction2;
        this.autoApply = autoApply;
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.viewModel = downloadsListViewModel;
    }

    @Override
    public final void onClick(View view) {
        boolean autoApply = this.autoApply;
        Dialog dialog = this.dialog;
        WallpaperDownloadDialog wallpaperDownloadDialog = this.downloadDialog;
        BackgroundImageData backgroundImageData = this.data;
        Function0 zeroArgFunction = this.callbackDownloaded;
        Function0 zeroArgFunction2 = this.callbackCancel;
        Context context = this.context;
        LayoutInflater layoutInflater = this.layoutInflater;
        DownloadsListViewModel downloadsListViewModel = this.viewModel;
        // Dismissing first means that a failure inside showDownloadDialog still leaves the
        // confirmation dialog closed.
        dialog.dismiss();
        wallpaperDownloadDialog.showDownloadDialog(backgroundImageData, zeroArgFunction, zeroArgFunction2, autoApply, context, layoutInflater, downloadsListViewModel);
    }
}
