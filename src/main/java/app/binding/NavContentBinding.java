/*
 * Groups a navigation screen's root, two nested bindings and a RecyclerView. It is built only by
 * the constructor and does no lookups itself.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class NavContentBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BackgroundCardBinding backgroundCard;

    /**
     * Holds the HeaderBinding passed in as icon, and recyclerView holds mainrcv.
     */
    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * mainnav is accepted but not stored. backgroundCard and icon are bindings of included layouts,
     * passed in already built.
     */
    public NavContentBinding(@NonNull ConstraintLayout rootView,
                             @NonNull BackgroundCardBinding backgroundCard,
                             @NonNull ConstraintLayout mainnav,
                             @NonNull HeaderBinding icon,
                             @NonNull RecyclerView mainrcv) {
        this.root = rootView;
        this.backgroundCard = backgroundCard;
        this.headerBinding = icon;
        this.recyclerView = mainrcv;
    }

}
