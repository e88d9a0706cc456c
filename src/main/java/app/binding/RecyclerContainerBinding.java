/*
 * Holds a root ConstraintLayout with a RecyclerView and a LinearLayout container, all given to the
 * constructor.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerContainerBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * No lookups happen here. The three views must come from one inflated layout for the fields to
     * refer to the same screen.
     */
    public RecyclerContainerBinding(@NonNull ConstraintLayout constraintLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.container = linearLayout;
    }
}
