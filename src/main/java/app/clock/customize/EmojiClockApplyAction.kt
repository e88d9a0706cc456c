/*
 * Applies the chosen emoji clock style. It logs the apply event, hides the frame sheet and updates
 * the icon state, then launches EmojiApplyDelayCoroutine on the IO dispatcher.
 */
package app.clock.customize

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmojiClockApplyAction(
    private val fragment: EmojiClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        val host = fragment
        host.logEvent("emoji_animated_clock_style_apply")
        // The same behavior object is handed to the coroutine, so later state changes act on this
        // sheet.
        val behavior = BottomSheetBehavior.from(host.binding.frame)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        host.updateIconState()
        // The interstitial and the apply follow once the sheet has settled.
        host.lifecycleScope.launch(Dispatchers.IO, block = EmojiApplyDelayCoroutine(behavior, host))
    }
}
