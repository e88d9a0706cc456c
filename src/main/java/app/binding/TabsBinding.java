/*
 * Holds a tabbed screen's root, TabLayout, ViewPager2, a nested NativeAdBinding and a nested
 * HeaderBinding. It only stores the constructor's arguments.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    @NonNull
    public final HeaderBinding contentBinding;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NativeAdBinding toolbarBinding;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The nested NativeAdBinding is stored as toolbarBinding and the HeaderBinding as
     * contentBinding. The field names follow that mapping, not the argument types.
     */
    public TabsBinding(@NonNull ConstraintLayout constraintLayout,
                       @NonNull ViewPager2 viewPager2,
                       @NonNull TabLayout tabLayout,
                       @NonNull NativeAdBinding nativeAdBinding,
                       @NonNull HeaderBinding headerBinding) {
        this.root = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.toolbarBinding = nativeAdBinding;
        this.contentBinding = headerBinding;
    }
}
