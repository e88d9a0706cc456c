/*
 * A suspending callable that reads AppState.bitmapKey when invoked, not when constructed, and
 * passes it to the text clock fragment's loadBitmap.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockApplyCoroutine2(
    private val fragment: TextClockCustomizationFragment
) {
    suspend operator fun invoke() {
        val bitmap = AppState.bitmapKey
        fragment.loadBitmap(bitmap)
    }
}
