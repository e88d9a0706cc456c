/*
 * Waits half a second, then runs EmojiSheetCheckCoroutine on the main dispatcher. The sheet's
 * state is therefore read after the pause and on the thread where views and the ad call must run.
 */
package app.clock.customize

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EmojiApplyDelayCoroutine(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val fragment: EmojiClockCustomizationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking a thread; cancelling the caller's scope during the pause
        // skips the sheet check.
        delay(500L)
        withContext(
            Dispatchers.Main,
            EmojiSheetCheckCoroutine(behavior, fragment)
        )
    }
}
