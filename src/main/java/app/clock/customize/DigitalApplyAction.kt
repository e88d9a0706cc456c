/*
 * Applies the chosen digital clock style. It hides the overlay sheet, runs the refresh step
 * through withTryCatch, starts the delayed follow-up on the IO dispatcher within the fragment's
 * lifecycle scope, and logs the apply event.
 */
package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.lifecycleScope

class DigitalApplyAction(
    val fragment: DigitalClockCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        val behavior = BottomSheetBehavior.from(fragment.binding.overlayFrame)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        withTryCatch(block = DigitalClockRefreshLambda(fragment))

        // The behavior is passed on so the delayed step can check the sheet state.
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = DigitalClockApplyDelay(
                behavior,
                fragment
            )
        )

        // launch returns at once, so this event is logged without waiting for the delayed step.
        fragment.logEvent("digital_clock_style_apply")

    }
}
