/*
 * Suspending step that loads the bitmap at AppState.wallpaperPath, not imagePath, into the edge
 * customization fragment.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class EdgeApplyClockCoroutine(private val fragment: EdgeClockCustomizationFragment) {
    suspend fun invoke() {
        val imagePath = AppState.wallpaperPath
        fragment.loadBitmap(imagePath)
    }
}
