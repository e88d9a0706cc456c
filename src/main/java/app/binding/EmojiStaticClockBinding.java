package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_emoji_static_list: the static emoji clocks list. AppComponentImpl looks the views up.
 */
public final class EmojiStaticClockBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView clocksRecyclerView;

  public EmojiStaticClockBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView clocksRecyclerView) {
    this.root = root;
    this.clocksRecyclerView = clocksRecyclerView;
  }
}
