/*
 * Single-method contract that receives a NeonClockCustomizationFragment through onNeonFragment.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public interface NeonClockCallback {

    void onNeonFragment(NeonClockCustomizationFragment neonFragment);

}
