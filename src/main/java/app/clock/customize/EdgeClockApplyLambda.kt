/*
 * Runs the apply step of the edge clock editor. It logs the event, hides the options sheet and
 * applies pending changes at once, then waits half a second on the IO dispatcher and switches back
 * to the main thread before deciding on an interstitial ad. The wallpaper itself is applied only
 * from the ad callbacks, after the ad is dismissed or fails. If the sheet is fully expanded again
 * by then, or the fragment has no activity, applyPendingWallpaper is not called from here.
 */
package app.clock.customize

import ads.InterstitialAdHelper
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EdgeClockApplyLambda(
    private val fragment: EdgeClockCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.logEvent("edge_clock_style_apply")
        // The same behavior object is kept, so the delayed check reads the state set here unless
        // the user has moved the sheet since.
        val bottomSheet = BottomSheetBehavior.from(fragment.binding.frame)
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        fragment.applyPendingChanges()
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            delay(500L)
            withContext(Dispatchers.Main) {
                // Hidden, collapsed and half-expanded pass, while expanded, dragging or settling
                // skip the ad.
                if (bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN ||
                    bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED ||
                    bottomSheet.state == BottomSheetBehavior.STATE_HALF_EXPANDED
                ) {
                    fragment.getActivity()?.let { activity ->
                        InterstitialAdHelper.showInterstitial(
                            activity,
                            fragment.getString(R.string.admob_apply_interstitial),
                            false,
                            object : InterstitialAdHelper.DialogCallbacks {
                                @RequiresApi(Build.VERSION_CODES.TIRAMISU)
                                override fun onAdDismissed() {
                                    InterstitialAdHelper.DialogCallbacks.DialogTracker.trackDismissed()
                                    // Dismissal and failure both end in the wallpaper apply, and
                                    // onAdShown only records tracking.
                                    EdgeClockCustomizationFragment.applyPendingWallpaper(fragment)
                                }

                                @RequiresApi(Build.VERSION_CODES.TIRAMISU)
                                override fun onAdFailed() {
                                    Log.d(
                                        "onAdNullINterstitial",
                                        "onInterstitialAdNull: on ad null"
                                    )
                                    EdgeClockCustomizationFragment.applyPendingWallpaper(fragment)
                                }

                                override fun onAdShown() {
                                    InterstitialAdHelper.DialogCallbacks.DialogTracker.trackShown()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
