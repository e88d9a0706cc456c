/*
 * Applies the picture clock settings. In order, it logs the apply event, hides the frame's bottom
 * sheet, calls applySettings, then starts the delayed follow-up on the IO dispatcher.
 */
package app.clock.customize

import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

class PictureApplyAction(
    val fragment: PictureClockSingleCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        fragment.logEvent("picture_clock_style_apply")

        val behavior = BottomSheetBehavior.from(fragment.binding.frame)

        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        fragment.applySettings()

        // lifecycleScope cancels this job when the fragment's lifecycle is destroyed. The behavior
        // is handed over together with the fragment.
        fragment.lifecycleScope.launch(Dispatchers.IO, block = PictureClockApplyDelay(behavior, fragment))
    }
}
