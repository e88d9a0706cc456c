/*
 * Inflates or binds one live wallpaper item and keeps its root and three image views together.
 * inflate just inflates the item layout detached and hands it to bind. bind finds each child in
 * turn and stops at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for livewallpaper_item: a live wallpaper thumbnail with its downloaded and to-download icons.
 */
public final class LivewallpaperItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView videothumbnail;

  @NonNull
  public final ImageView downloaded;

  @NonNull
  public final ImageView todownload;

  public LivewallpaperItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView videothumbnail, @NonNull ImageView downloaded, @NonNull ImageView todownload) {
    this.root = root;
    this.videothumbnail = videothumbnail;
    this.downloaded = downloaded;
    this.todownload = todownload;
  }

  @NonNull
  public static LivewallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root gets no layout params from any container. Callers
    // that need them must inflate against the parent themselves and call bind.
    return bind(inflater.inflate(R.layout.livewallpaper_item, null, false));
  }

  @NonNull
  public static LivewallpaperItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: any failed lookup breaks out with id still set to
    // that view's id. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.videothumbnail;
      ImageView videothumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videothumbnail == null) {
        break missingId;
      }

      id = R.id.downloaded;
      ImageView downloaded = ViewBindings.findChildViewById(rootView, id);
      if (downloaded == null) {
        break missingId;
      }

      id = R.id.todownload;
      ImageView todownload = ViewBindings.findChildViewById(rootView, id);
      if (todownload == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LivewallpaperItemBinding((ConstraintLayout) rootView, videothumbnail, downloaded, todownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
