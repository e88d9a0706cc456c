package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for a layout holding two included bindings, a {@link ViewPager2} and a
 * {@link TabLayout}.
 */
public final class TabbedPagerBinding {
  @NonNull
  public final HeaderBinding headerBinding;
  @NonNull
  public final FooterBinding footerBinding;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds references only and has no inflate of its own, so whoever builds it must supply the
   * header and footer bindings and both widgets.
   */
  public TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding headerBinding,
      @NonNull FooterBinding footerBinding, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
