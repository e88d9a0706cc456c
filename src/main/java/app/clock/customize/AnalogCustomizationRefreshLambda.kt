/*
 * Re-applies the fragment's current clockSize through updateClockSize when invoked, then returns
 * Unit as its result.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class AnalogCustomizationRefreshLambda(
    private val fragment: AnalogCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        fragment.updateClockSize(fragment.clockSize)
        return Unit
    }
}
