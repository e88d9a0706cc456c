/*
 * Holds the views of one screen: its root, a floating action button, a RecyclerView and two nested
 * bindings. It only stores what its constructor receives and does no inflating or lookups.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BackgroundCardBinding contentBinding;

    @NonNull
    public final AnalogHeaderBinding footerBinding;

    /**
     * Arguments are stored as given, with no null checks. The two nested bindings are kept as
     * whole objects, so their own fields are reached through contentBinding and footerBinding.
     */
    public FabListBinding(@NonNull ConstraintLayout constraintLayout,
                          @NonNull FloatingActionButton floatingActionButton,
                          @NonNull RecyclerView recyclerView,
                          @NonNull BackgroundCardBinding backgroundCardBinding,
                          @NonNull AnalogHeaderBinding analogHeaderBinding) {
        this.root = constraintLayout;
        this.fab = floatingActionButton;
        this.recyclerView = recyclerView;
        this.contentBinding = backgroundCardBinding;
        this.footerBinding = analogHeaderBinding;
    }
}
