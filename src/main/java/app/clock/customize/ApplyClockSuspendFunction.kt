/*
 * When suspended and resumed from a coroutine, applies the clock held in AppState.selectedClock at
 * call time to the fragment.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import state.AppState

class ApplyClockSuspendFunction(val fragment: AnalogCustomizationFragment) {
    suspend fun invokeSuspend() {
        fragment.applySelectedClock(AppState.selectedClock)
    }
}
