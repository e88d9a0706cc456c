/*
 * Gives typed access to the cancel and retry texts of the download failure layout. inflate builds
 * the layout with no parent and passes its root to bind. bind looks up both views in order and
 * returns a binding only when both exist.
 */
package com.talnoren.analogclock.digitalclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for dilaogbox_downloadingfailed: the download failed dialog, with its cancel and retry texts.
 */
public final class DilaogboxDownloadingfailedBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView retry;

  public DilaogboxDownloadingfailedBinding(@NonNull LinearLayout root, @NonNull TextView cancel, @NonNull TextView retry) {
    this.root = root;
    this.cancel = cancel;
    this.retry = retry;
  }

  @NonNull
  public static DilaogboxDownloadingfailedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dilaogbox_downloadingfailed, null, false));
  }

  @NonNull
  public static DilaogboxDownloadingfailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancel is checked first, so a layout that lacks both views reports the cancel id in the
      // exception.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // instead of the missing-view exception.
      return new DilaogboxDownloadingfailedBinding((LinearLayout) rootView, cancel, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
