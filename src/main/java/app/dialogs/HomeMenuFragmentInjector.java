/*
 * Declares the single method a component uses to inject a HomeMenuFragment's members.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment;

public interface HomeMenuFragmentInjector {
  void injectHomeMenuFragment(HomeMenuFragment homeMenuFragment);
}
