/*
 * Calls handleOnBackPressed on the fragment's back-press callback directly, then logs the digital
 * clock back event.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockBackAction(
    private val fragment: DigitalClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.backPressedCallback.handleOnBackPressed()
        fragment.logEvent("digital_clock_style_customize_back")
    }
}
