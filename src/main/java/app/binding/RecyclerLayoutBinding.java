/*
 * Holds a root, a heading text, a premium icon and an item RecyclerView, each set once through the
 * constructor. There is no factory, so the caller supplies every view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final ImageView premiumIcon;

    /**
     * This class sets neither an adapter nor a layout manager on the list.
     */
    @NonNull
    public final RecyclerView itemRecyclerView;

    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView headingText,
                                 @NonNull ImageView premiumIcon,
                                 @NonNull RecyclerView itemRecyclerView) {
        this.rootView = rootView;
        this.headingText = headingText;
        this.premiumIcon = premiumIcon;
        this.itemRecyclerView = itemRecyclerView;
    }

}
