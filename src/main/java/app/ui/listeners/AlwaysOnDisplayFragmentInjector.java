/*
 * Hilt entry point the base fragment uses to inject an AlwaysOnDisplayFragment.
 */
package app.ui.listeners;

import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment;

public interface AlwaysOnDisplayFragmentInjector {
    void inject(AlwaysOnDisplayFragment fragment);
}
