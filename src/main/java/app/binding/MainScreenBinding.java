/*
 * Holds the main screen's root layout, add button and item list together with two nested bindings,
 * all handed in by the caller and stored unchanged in final fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final BackgroundCardBinding emptyStateBinding;

  @NonNull
  public final AnalogHeaderBinding footerBinding;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Nested bindings are taken as whole objects, so their own views are reached through
   * emptyStateBinding and footerBinding.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FloatingActionButton addButton, @NonNull BackgroundCardBinding emptyStateBinding,
      @NonNull AnalogHeaderBinding footerBinding, @NonNull RecyclerView itemsList) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.emptyStateBinding = emptyStateBinding;
    this.footerBinding = footerBinding;
    this.itemsList = itemsList;
  }
}
