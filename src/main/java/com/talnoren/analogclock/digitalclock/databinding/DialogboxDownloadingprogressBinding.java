/*
 * Gives typed access to the progress bar and the two text views of the download progress layout.
 * inflate builds the layout with no parent and passes its root to bind. bind looks up the progress
 * bar, the percent text and the cancel text by id, in that order, and either returns a binding or
 * throws for the first id it cannot find.
 */
package com.talnoren.analogclock.digitalclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for dialogbox_downloadingprogress: the download progress dialog, with its bar, percent text and cancel text.
 */
public final class DialogboxDownloadingprogressBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; a root of any other type makes that cast
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView downloadpercent;

  @NonNull
  public final TextView canxcel;

  public DialogboxDownloadingprogressBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressbar, @NonNull TextView downloadpercent, @NonNull TextView canxcel) {
    this.root = root;
    this.progressbar = progressbar;
    this.downloadpercent = downloadpercent;
    this.canxcel = canxcel;
  }

  @NonNull
  public static DialogboxDownloadingprogressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, so the caller still has to
    // place it, for example as a dialog's content view.
    return bind(inflater.inflate(R.layout.dialogbox_downloadingprogress, null, false));
  }

  @NonNull
  public static DialogboxDownloadingprogressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a failed lookup breaks out with id still naming the
    // missing view; the lines after the block turn that id into the error message.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.downloadpercent;
      TextView downloadpercent = ViewBindings.findChildViewById(rootView, id);
      if (downloadpercent == null) {
        break missingId;
      }

      id = R.id.canxcel;
      TextView canxcel = ViewBindings.findChildViewById(rootView, id);
      if (canxcel == null) {
        break missingId;
      }

      return new DialogboxDownloadingprogressBinding((LinearLayout) rootView, progressbar, downloadpercent, canxcel);
    }
    // If the canxcel text is absent, the progress bar and percent text were found, so the message
    // names canxcel rather than an earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
