/*
 * Suspend function object that ignores its scope and loads the bitmap at AppState.wallpaperPath as
 * it stands when it runs.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlinx.coroutines.CoroutineScope

internal class NeonClockApplyCoroutine(
    private val fragment: NeonClockCustomizationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadBitmap(AppState.wallpaperPath)
    }
}
