/*
 * Holds a ConstraintLayout and the RecyclerView inside it. There is no inflate here, so the caller
 * must find both views and pass them to the constructor.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a layout holding a single {@link RecyclerView}.
 */
public final class RecyclerListBinding2 {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }
}
