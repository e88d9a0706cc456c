/*
 * A suspending callable that loads the clock named by the key fixed at construction into the edge
 * clock fragment, so it can only be invoked from a coroutine.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class EdgeClockSetClockCoroutine(
    private val fragment: EdgeClockCustomizationFragment,
    private val key: String
) {
    suspend operator fun invoke() {
        fragment.loadClock(key)
    }
}
