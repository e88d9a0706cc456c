/*
 * Keeps references to the views of one video item: nine passed to the constructor and two, topBar
 * and bottomBar, found by id under rootLayout during construction. There is no inflate step; the
 * caller supplies the root and its children.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

public final class VideoItemBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView thumbnailImage;

  /** The groups of top (back) and bottom (apply, preview) controls that preview mode hides. */
  @NonNull
  public final View topBar, bottomBar;

  /**
   * rootLayout must already contain descendants with the ids topBar and bottomBar when this runs,
   * since they are searched for here.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout videoContainer,
      @NonNull TextView durationText, @NonNull CheckBox selectCheckBox,
      @NonNull ProgressBar loadingBar, @NonNull VideoView videoView,
      @NonNull ImageView thumbnailImage) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.videoContainer = videoContainer;
    this.durationText = durationText;
    this.selectCheckBox = selectCheckBox;
    this.loadingBar = loadingBar;
    this.videoView = videoView;
    this.thumbnailImage = thumbnailImage;
    // findViewById searches rootLayout and its descendants and returns the first match; a later
    // change to the tree is not reflected in these fields.
    this.topBar = rootLayout.findViewById(R.id.topBar);
    this.bottomBar = rootLayout.findViewById(R.id.bottomBar);
  }
}
