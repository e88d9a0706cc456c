/*
 * Shows the apply interstitial only when the emoji sheet is hidden, collapsed or half expanded,
 * and the ad callbacks then apply the selected background. When the sheet is in any other state,
 * or the fragment has no activity, no ad is shown and nothing is applied here.
 */
package app.clock.customize

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import ads.InterstitialAdHelper
import kotlinx.coroutines.CoroutineScope

class EmojiSheetCheckCoroutine(
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val fragment: EmojiClockCustomizationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = behavior.state
        // Despite its name, the flag also covers STATE_HALF_EXPANDED, so only expanded, dragging
        // or settling states skip the ad.
        val isHiddenOrCollapsed = state == BottomSheetBehavior.STATE_HIDDEN ||
            state == BottomSheetBehavior.STATE_COLLAPSED ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED
        if (isHiddenOrCollapsed) {
            val activity = fragment.activity
            activity?.let {
                val interstitialId = fragment.getString(R.string.admob_apply_interstitial)
                InterstitialAdHelper.showInterstitial(
                    it,
                    interstitialId,
                    false,
                    EmojiInterstitialCallback(fragment)
                )
            }
        }
    }
}
