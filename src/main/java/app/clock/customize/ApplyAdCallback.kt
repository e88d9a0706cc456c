/*
 * Receives the apply interstitial's outcomes. A shown ad is only recorded with DialogTracker.
 * Dismissal and failure both set AppState.adFlowCompleted and then run AnalogClockApplyDelay with
 * the stored sheet behavior, so the apply flow continues whether or not the ad played. Failure
 * also records trackFailed first.
 */
package app.clock.customize

import android.os.Build
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState
import ads.InterstitialAdHelper

class ApplyAdCallback(
    val fragment: AnalogCustomizationFragment,
    val bottomSheet: BottomSheetBehavior<FrameLayout>
) : InterstitialAdHelper.DialogCallbacks {
    override fun onAdShown() {
        InterstitialAdHelper.DialogCallbacks.DialogTracker.trackShown()
    }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAdDismissed() {
        AppState.adFlowCompleted = true

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so the
        // delayed apply never runs after that. Dispatchers.IO keeps the delay off the main thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            AnalogClockApplyDelay(
                bottomSheet,
                fragment
            ).invoke(this)
        }

    }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAdFailed() {
        InterstitialAdHelper.DialogCallbacks.DialogTracker.trackFailed()
        AppState.adFlowCompleted = true

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // This is the same continuation as the dismissal path, so a failed ad leads to the
            // same apply step.
            AnalogClockApplyDelay(
                bottomSheet,
                fragment
            ).invoke(this)
        }


    }
}
