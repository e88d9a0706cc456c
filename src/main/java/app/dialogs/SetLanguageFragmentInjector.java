/*
 * Declares the single method a component uses to inject a SetLanguageFragment's members.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment;

public interface SetLanguageFragmentInjector {
  void injectSetLanguageFragment(SetLanguageFragment setLanguageFragment);
}
