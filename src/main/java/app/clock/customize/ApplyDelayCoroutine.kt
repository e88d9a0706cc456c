/*
 * Waits briefly after the text clock's apply action. Then, if the bottom sheet stayed closed, it
 * shows an interstitial ad and applies the customization once the ad is dismissed or fails.
 * TextClockApplyLambda launches run on an IO coroutine, so the UI work switches to the main
 * thread.
 */
package app.clock.customize

import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.InterstitialAdHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ApplyDelayCoroutine(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val fragment: TextClockCustomizationFragment
) {
    suspend fun run() {
        // The 500 ms pause lets the sheet finish the hide that TextClockApplyLambda requested
        // before its state is read.
        delay(500)
        withContext(Dispatchers.Main) {
            Log.i("Asdsadas", "clickListeners: ${behavior.state}")
            // Expanded, dragging or settling states match none of these, so neither the ad nor
            // applyAfterAd runs.
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN ||
                behavior.state == BottomSheetBehavior.STATE_COLLAPSED ||
                behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
            ) {
                val activity: FragmentActivity? = fragment.activity
                // A detached fragment has no activity, and then nothing is applied.
                if (activity != null) {
                    val adId: String = fragment.getString(R.string.admob_apply_interstitial)
                    InterstitialAdHelper.showInterstitial(activity, adId,
                        false, object : InterstitialAdHelper.DialogCallbacks {
                        override fun onAdShown() {
                            super.onAdShown()
                        }

                        override fun onAdDismissed() {
                            fragment.applyAfterAd()
                        }

                        // A failed ad still applies the customization, so the user's change is not
                        // lost.
                        override fun onAdFailed() {
                            super.onAdFailed()
                            fragment.applyAfterAd()
                        }
                    })
                }
            }
        }
    }
}
