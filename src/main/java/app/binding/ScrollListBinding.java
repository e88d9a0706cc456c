/*
 * Holds a scrolling screen's root ScrollView, a RecyclerView, an image, two LinearLayout
 * containers and a nested BackgroundCardBinding. The constructor only stores the references it
 * receives.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding {
    @NonNull
    public final BackgroundCardBinding contentBinding;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ScrollView rootScroll;

    /**
     * The two LinearLayout arguments are told apart by position: the first becomes leftContainer
     * and the second becomes rightContainer.
     */
    public ScrollListBinding(@NonNull ScrollView scrollView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ImageView imageView,
                             @NonNull BackgroundCardBinding backgroundCardBinding,
                             @NonNull LinearLayout linearLayout,
                             @NonNull LinearLayout linearLayout2) {
        this.rootScroll = scrollView;
        this.recyclerView = recyclerView;
        this.image = imageView;
        this.contentBinding = backgroundCardBinding;
        this.leftContainer = linearLayout;
        this.rightContainer = linearLayout2;
    }
}
