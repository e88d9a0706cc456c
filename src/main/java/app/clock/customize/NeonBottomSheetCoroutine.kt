/*
 * Shows the apply interstitial after a short pause, but only if the neon customization sheet is
 * not open. The outer invoke waits, moves to the main thread and calls the nested coroutine, which
 * runs the state check through withTryCatch. The check reads the sheet state at that moment, not
 * when the wait began.
 */
package app.clock.customize

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R as AppR
import ads.InterstitialAdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NeonBottomSheetCoroutine(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val fragment: NeonClockCustomizationFragment,
) {

    class NeonApplyInterstitialCoroutine(
        private val behavior: BottomSheetBehavior<FrameLayout>,
        private val fragment: NeonClockCustomizationFragment,
    ) {

        class NeonApplyCheckAction(
            private val behavior: BottomSheetBehavior<FrameLayout>,
            private val fragment: NeonClockCustomizationFragment,
        ) : () -> Unit {

            override fun invoke() {
                // The interstitial is shown only while the sheet is hidden, collapsed or half expanded.
                val state = behavior.state
                if (state == BottomSheetBehavior.STATE_HIDDEN ||
                    state == BottomSheetBehavior.STATE_COLLAPSED ||
                    state == BottomSheetBehavior.STATE_HALF_EXPANDED
                ) {
                    // activity is null once the fragment has detached during the wait, and then no
                    // ad is shown.
                    fragment.activity?.let {
                        InterstitialAdHelper.showInterstitial(it, fragment.getString(AppR.string.admob_apply_interstitial), false, NeonClockInterstitialCallback(fragment))
                    }
                }
            }
        }

        suspend operator fun invoke() {
            withTryCatch(block = NeonApplyCheckAction(behavior, fragment))
        }
    }

    suspend operator fun invoke() {
        // Waits 500 ms, so a sheet still moving at the time of the click may have settled by the
        // time its state is read.
        delay(500)
        // Reading the sheet and showing the ad touch the UI, so they run on the main dispatcher.
        withContext(Dispatchers.Main) {
            NeonApplyInterstitialCoroutine(behavior, fragment)()
        }
    }
}
