/*
 * Declares a single callback method that takes an AnalogCustomizationFragment instance as its only
 * argument.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;

public interface AnalogFragmentCallback {
    void injectAnalogCustomizationFragment(AnalogCustomizationFragment fragment);
}
