/*
 * Calls the fragment's resetIcons when invoked and returns Unit, so it fits where a () -> Any is
 * expected.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class DigitalClockRefreshLambda(
    private val fragment: DigitalClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        fragment.resetIcons()
        return Unit
    }
}
