/*
 * Applies the neon clock style and then reopens the sheet. The frame sheet is hidden and
 * NeonClockRefreshLambda runs. After a 100 ms wait, the image source sheet is shown, the selected
 * icon is updated and the sheet is raised to half-expanded. The apply event is logged right after
 * the launch, before the delayed work runs.
 */
package app.clock.customize

import androidx.lifecycle.lifecycleScope
import app.dalletro.withTryCatch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class NeonStyleApplyAction(
    private val fragment: NeonClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        val host = fragment
        val bs = BottomSheetBehavior.from(host.binding.frame)
        bs.state = BottomSheetBehavior.STATE_HIDDEN
        withTryCatch(block = NeonClockRefreshLambda(host))
        // The IO coroutine only waits, and the view work is posted back through runOnUiThread.
        host.lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            // requireActivity throws once the fragment is detached, so isAdded is checked here. It
            // is checked again on the UI thread because the fragment may detach between posting
            // and running.
            if (!host.isAdded) return@launch
            host.requireActivity().runOnUiThread {
                if (!host.isAdded) return@runOnUiThread
                host.showImageSourceSheet()
                host.updateSelectedIcon()
                bs.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        host.logEvent("neon_clock_style_apply")
    }
}
