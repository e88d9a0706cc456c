package app.clock.customize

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
        val behavior = BottomSheetBehavior.from(host.getBinding().frame)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        host.updateIconState()
        host.lifecycleScope.launch(ng.l0_2.b) {
            // This short pause lets the hide take effect before reopening at half height. Nothing
            // happens if the fragment has detached.
            delay(80)
            if (!host.isAdded) return@launch
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // Icons reset about 180 ms after invoke: 80 ms plus 100 ms.
            delay(100)
            host.resetIcons()
        }
    }
}
