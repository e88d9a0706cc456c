/*
 * Suspend function object that ignores its scope and loads the bitmap at AppState.wallpaperPath as
 * it stands when it runs.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import kotlinx.coroutines.CoroutineScope

internal class EmojiClockApplyCoroutine(
    private val fragment: EmojiClockCustomizationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadBitmap(AppState.wallpaperPath)
    }
}
