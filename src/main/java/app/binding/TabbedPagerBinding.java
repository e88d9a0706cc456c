package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the wallpapers tab: the included ad card and header, a {@link ViewPager2} and
 * a {@link TabLayout}.
 */
public final class TabbedPagerBinding {
  @NonNull
  public final BackgroundCardBinding backgroundCard;
  @NonNull
  public final HeaderBinding footerBinding;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final TabLayout wallpaperTabLayout;
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds references only and has no inflate of its own, so whoever builds it must supply the
   * ad card and header bindings and both widgets.
   */
  public TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull BackgroundCardBinding backgroundCard,
      @NonNull HeaderBinding footerBinding, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
    this.root = rootView;
    this.backgroundCard = backgroundCard;
    this.footerBinding = footerBinding;
    this.viewPager = viewPager;
    this.wallpaperTabLayout = tabLayout;
  }
}
