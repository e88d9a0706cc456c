/*
 * Declares the single call through which a component supplies members to the edge clock
 * customization fragment.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

/**
 * Member injector for {@link EdgeClockCustomizationFragment}.
 */
public interface EdgeFragmentApplier {
    void applyTo(EdgeClockCustomizationFragment fragment);
}
