/*
 * Declares a single callback that receives a text clock customization fragment to act on.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

public interface TextClockCallback {
    void apply(TextClockCustomizationFragment textClockCustomizationFragment);
}
