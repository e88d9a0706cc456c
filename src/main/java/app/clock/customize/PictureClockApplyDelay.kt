/*
 * Waits half a second, switches to the main thread and, when the bottom sheet is hidden, collapsed
 * or half expanded, shows the apply interstitial for the picture clock screen.
 * PictureClockAdCallback then completes the flow. A dismissed ad and a failed ad both end in
 * PictureClockSingleCustomizationFragment.applySelection, so the selection is applied either way.
 * DialogTracker records shown and failed ads.
 */
package app.clock.customize

import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import ads.InterstitialAdHelper
import ads.InterstitialAdHelper.DialogCallbacks.DialogTracker
import kotlinx.coroutines.CoroutineScope

class PictureClockApplyDelay(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val fragment: PictureClockSingleCustomizationFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(500); kotlinx.coroutines.withContext(
            kotlinx.coroutines.Dispatchers.Main
        ) {
            class PictureClockAdGate(

                private val behavior: BottomSheetBehavior<FrameLayout>,

                private val fragment: PictureClockSingleCustomizationFragment
            ) {
                fun execute() {
                    // Only show the ad once the bottom sheet is hidden, collapsed or half expanded
                    val state = behavior.state
                    if (state == 5 || state == 4 || state == 6) {
                        // Here return leaves execute itself; unlike the digital variant, this body
                        // has no withTryCatch around it.
                        val context = fragment.activity ?: return
                        InterstitialAdHelper.showInterstitial(
                            context,
                            fragment.getString(R.string.admob_apply_interstitial),
                            false,
                            PictureClockAdCallback(fragment),
                        )
                    }
                }
            }

            PictureClockAdGate(behavior, fragment).execute()
        }; return kotlin.Unit
    }
}

/**
 * Receives the ad helper's callbacks and holds the fragment so the selection can be applied once
 * the ad is out of the way.
 */
class PictureClockAdCallback(
    private val fragment: PictureClockSingleCustomizationFragment,
) : InterstitialAdHelper.DialogCallbacks {

    override fun onAdShown() {
        DialogTracker.trackShown()
    }

    /**
     * Marked RequiresApi(33), so lint expects callers to check for API level 33 before this path
     * runs.
     */
    @RequiresApi(33)
    override fun onAdDismissed() = PictureClockSingleCustomizationFragment.applySelection(fragment)

    @RequiresApi(33)
    override fun onAdFailed() {
        // The failure is recorded before the selection is applied; the dismissed path records
        // nothing.
        DialogTracker.trackFailed()
        PictureClockSingleCustomizationFragment.applySelection(fragment)
    }
}
