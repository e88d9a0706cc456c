package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class NavContentBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NativeAdBinding nativeAd;

    @NonNull
    public final HeaderBinding icon;

    @NonNull
    public final RecyclerView mainrcv;

    /**
     * mainnav is accepted but not stored. nativeAd and icon are bindings of included layouts,
     * passed in already built.
     */
    public NavContentBinding(@NonNull ConstraintLayout rootView,
                             @NonNull NativeAdBinding nativeAd,
                             @NonNull ConstraintLayout mainnav,
                             @NonNull HeaderBinding icon,
                             @NonNull RecyclerView mainrcv) {
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.icon = icon;
        this.mainrcv = mainrcv;
    }

}
