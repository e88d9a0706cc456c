/*
 * Stops the tick player and then applies the fragment's current clockSize again through
 * updateClockSize.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogResetAction(val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        val fragment = fragment
        fragment.tickPlayer.stop()
        fragment.updateClockSize(fragment.clockSize)
    }
}
