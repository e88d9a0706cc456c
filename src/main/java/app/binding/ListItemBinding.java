/*
 * Holds one list row's root, image, nested RecyclerView and two texts, all taken from constructor
 * arguments.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The stored texts come from the fifth and sixth arguments. textView2 becomes titleText and
     * textView3 becomes subtitleText, so callers must pass them in that order.
     */
    public ListItemBinding(@NonNull ConstraintLayout constraintLayout,
                           @NonNull TextView textView,
                           @NonNull ImageView imageView,
                           @NonNull RecyclerView recyclerView,
                           @NonNull TextView textView2,
                           @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.image = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }
}
