/*
 * Gives typed access to the single cancel text of the wrong-date download failure layout. bind
 * checks that the text exists under the root built by inflate, or under any root it is given,
 * before wrapping both.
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
 * Binding for dilaogbox_downloading_failed_datetimeahead: the dialog shown when a download fails on a wrong device date, with its cancel text.
 */
public final class DilaogboxDownloadingFailedDatetimeaheadBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancel;

  public DilaogboxDownloadingFailedDatetimeaheadBinding(@NonNull LinearLayout root, @NonNull TextView cancel) {
    this.root = root;
    this.cancel = cancel;
  }

  @NonNull
  public static DilaogboxDownloadingFailedDatetimeaheadBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dilaogbox_downloading_failed_datetimeahead, null, false));
  }

  @NonNull
  public static DilaogboxDownloadingFailedDatetimeaheadBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block either returns at once or breaks out with id
    // set to the cancel id for the error message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DilaogboxDownloadingFailedDatetimeaheadBinding((LinearLayout) rootView, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
