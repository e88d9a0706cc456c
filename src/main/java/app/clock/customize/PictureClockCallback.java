/*
 * Single-method callback that is handed a PictureClockSingleCustomizationFragment.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

public interface PictureClockCallback {
    void accept(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment);
}
