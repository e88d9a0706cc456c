/*
 * Loads the background stored in AppState.savedBackgroundPath into the text clock fragment,
 * reading the path when the coroutine runs rather than when it is created.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import kotlinx.coroutines.CoroutineScope

class TextClockApplyCoroutine(
    private val fragment: TextClockCustomizationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bg = AppState.savedBackgroundPath
        fragment.loadBitmap(bg)
    }
}
