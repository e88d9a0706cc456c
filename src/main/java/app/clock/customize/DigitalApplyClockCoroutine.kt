/*
 * Suspending step that loads the bitmap at AppState.imagePath into the digital customization
 * fragment, so it must run inside a coroutine.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalApplyClockCoroutine(private val fragment: DigitalClockCustomizationFragment) {
    suspend fun invoke() {
        val path = AppState.imagePath
        fragment.loadBitmap(path)
    }
}
