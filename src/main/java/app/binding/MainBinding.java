/*
 * Groups a root layout, a tab row, a view pager and two nested bindings given by the caller. The
 * constructor copies them into final fields and does no lookup of its own.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * header and content are bindings, not views. Their types differ, so the compiler catches them
     * if they are passed in swapped positions.
     */
    @NonNull
    public final BackgroundCardBinding header;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AnalogHeaderBinding content;

    @NonNull
    public final ViewPager2 viewPager;

    public MainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BackgroundCardBinding header,
            @NonNull TabLayout tabLayout,
            @NonNull AnalogHeaderBinding content,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.header = header;
        this.tabLayout = tabLayout;
        this.content = content;
        this.viewPager = viewPager;
    }
}
