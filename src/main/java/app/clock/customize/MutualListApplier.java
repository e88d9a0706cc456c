package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment;

/**
 * Member injector for {@link MutualListFragment}.
 */
public interface MutualListApplier {
    /**
     * Fills the injected members of the given MutualListFragment.
     */
    void applyToList(MutualListFragment fragment);
}
