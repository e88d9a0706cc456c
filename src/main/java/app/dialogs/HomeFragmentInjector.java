/*
 * Declares the single method a component uses to inject a HomeFragment's members.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
