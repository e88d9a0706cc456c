/*
 * Waits half a second, then on the main thread shows the apply interstitial ad for the digital
 * clock screen, provided the bottom sheet is hidden, collapsed or half expanded. The ad unit comes
 * from a string resource, and a DigitalPermissionCallback built on the fragment is handed to the
 * ad helper as its callback object.
 */
package app.clock.customize

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import ads.InterstitialAdHelper
import app.dalletro.withTryCatch
import kotlinx.coroutines.CoroutineScope

class DigitalClockApplyDelay(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val fragment: DigitalClockCustomizationFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * delay is cancellable, so a cancelled caller never reaches the ad; showing it must happen on
     * Dispatchers.Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(500); kotlinx.coroutines.withContext(
            kotlinx.coroutines.Dispatchers.Main
        ) {
            class DigitalClockAdGate(

                private val behavior: BottomSheetBehavior<FrameLayout>,

                private val fragment: DigitalClockCustomizationFragment
            ) {
                fun execute() {

                    withTryCatch {
                        val state = behavior.state
                        // In any other state, such as expanded, dragging or settling, no ad is
                        // shown and nothing else happens. Unlike the analog variant, there is no
                        // navigation check and no event log.
                        if (state == STATE_HIDDEN || state == STATE_COLLAPSED || state == STATE_HALF_EXPANDED) {
                            // Without an activity, this leaves only the withTryCatch lambda, so
                            // the ad is skipped.
                            val context = fragment.activity ?: return@withTryCatch
                            InterstitialAdHelper.showInterstitial(
                                context,
                                fragment.getString(R.string.admob_apply_interstitial),
                                adUniqueName = false,
                                DigitalPermissionCallback(fragment),
                            )
                        }
                    }
                }
            }

            DigitalClockAdGate(behavior, fragment).execute()
        }; return kotlin.Unit
    }
}
