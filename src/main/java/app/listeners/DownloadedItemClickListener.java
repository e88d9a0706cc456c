/*
 * Opens a downloaded wallpaper file from a list row, or drops the row when the file is gone. On
 * click it builds a navigation bundle that marks the file as still or moving by its extension. If
 * the file no longer exists on disk, the adapter's list and view are updated instead. Otherwise
 * the bundle gets the path and a downloaded flag, and the row's navigation controller moves to the
 * wallpaper viewer.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.talnoren.analogclock.digitalclock.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedItemClickListener implements View.OnClickListener {

    public final String extension;

    public final File file;

    public final RecyclerView.ViewHolder holder;

    public final DownloadAdapter adapter;

    /**
     * Index of the row in the adapter's file list, fixed when the listener was built.
     */
    public final int position;

    public DownloadedItemClickListener(String extension, File file, RecyclerView.ViewHolder holder, DownloadAdapter downloadAdapter, int position) {
        this.extension = extension;
        this.file = file;
        this.holder = holder;
        this.adapter = downloadAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String extension = this.extension;
        Intrinsics.checkNotNullParameter(extension, "$extension");
        File file = this.file;
        Intrinsics.checkNotNullParameter(file, "$pos");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        DownloadAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Bundle bundle = new Bundle();
        // Only the exact string "mp4" sets still to false; any other extension, including "MP4",
        // is treated as still.
        if (Intrinsics.areEqual(extension, "mp4")) {
            bundle.putBoolean("still", false);
        } else {
            bundle.putBoolean("still", true);
        }
        // A file removed since the list was built is dropped at the captured position. The whole
        // list is then refreshed and a short toast is shown.
        // The bundle goes unused on this path.
        if (!new File(file.getPath()).exists()) {
            adapter.getFiles().remove(position);
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.getContext(), R.string.file_donot_exixts, Toast.LENGTH_SHORT).show();
        } else {
            // The same file path is stored under both path keys.
            bundle.putString("path", file.getPath());
            bundle.putBoolean("isDownloaded", true);
            bundle.putString("wallpaperpath", file.getPath());
            Navigation.findNavController(holder.itemView).navigate(R.id.viewStaticLiveWallpaperFragment, bundle);
        }
    }
}
