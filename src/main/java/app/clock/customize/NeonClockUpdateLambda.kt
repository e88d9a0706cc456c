/*
 * Zero-argument callback that defers entirely to the fragment's applyClockIfPermitted.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class NeonClockUpdateLambda(
    private val fragment: NeonClockCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.applyClockIfPermitted()
    }
}
