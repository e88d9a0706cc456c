/*
 * Starts the neon clock's delayed bottom-sheet step by launching NeonBottomSheetCoroutine on the
 * IO dispatcher with the frame's behavior.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.lifecycleScope

internal class NeonClockRefreshLambda(
    private val fragment: NeonClockCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Zero-argument callback that starts the delayed interstitial step of the apply flow.
     */
    override fun invoke() {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            NeonBottomSheetCoroutine(BottomSheetBehavior.from(fragment.binding.frame), fragment)()
        }
    }
}
