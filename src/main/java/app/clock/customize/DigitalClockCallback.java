/*
 * Single-method callback that is handed a DigitalClockCustomizationFragment to act on.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

public interface DigitalClockCallback {
    void accept(DigitalClockCustomizationFragment digitalClockCustomizationFragment);
}
