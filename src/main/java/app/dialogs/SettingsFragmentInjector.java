/*
 * Entry point a Hilt component is cast to when it injects a SettingsFragment.
 */
package app.dialogs;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;

public interface SettingsFragmentInjector {

    /**
     * Injects {@code SettingsFragment}.
     */
    void injectSettingsFragment(SettingsFragment fragment);
}
