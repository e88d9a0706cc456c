package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class NeonClockRefreshLambda(
    private val fragment: NeonClockCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Zero-argument callback that hands off to the fragment's refresh.
     */
    override fun invoke() {
        fragment.refresh()
    }
}
