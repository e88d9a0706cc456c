package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_downloaded_wallpaper: the list of downloads, and the empty view with its
 * message and its grant-permission button. The fragment component looks the views up.
 */
public final class DownloadedWallpaperBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvGrantPermission;

    public DownloadedWallpaperBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
                                      @NonNull LinearLayout emptyView, @NonNull TextView textView3,
                                      @NonNull TextView tvGrantPermission) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.textView3 = textView3;
        this.tvGrantPermission = tvGrantPermission;
    }
}
