/*
 * Runs the whole digital apply sequence inside withTryCatch, wrapped around the withTryCatch that
 * DigitalApplyAction already uses for its refresh step.
 */
package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalOpenAction(
    val fragment: DigitalClockCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        withTryCatch(
            block = DigitalApplyAction(fragment)
        )

    }
}
