package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only the message text and progress bar are kept. A caller that needs the root view must hold it
 * itself.
 */
public final class LoadingBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  // The root layout and the first text view are accepted but not kept.
  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView messageText, @NonNull ProgressBar progressBar) {
    this.messageText = messageText;
    this.progressBar = progressBar;
  }
}
