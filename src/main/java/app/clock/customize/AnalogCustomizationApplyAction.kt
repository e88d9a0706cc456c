/*
 * Hides the fragment's frame sheet, runs AnalogApplyLambda inside withTryCatch, turns off touch
 * and then shows the apply interstitial. The same sheet behavior is passed to ApplyAdCallback,
 * which continues the apply flow once the ad ends.
 */
package app.clock.customize

import android.util.Log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import ads.InterstitialAdHelper
import app.dalletro.withTryCatch

class AnalogCustomizationApplyAction(val fragment: AnalogCustomizationFragment) :
    Function0<Unit?> {
    override fun invoke(): Unit? {
        val from = BottomSheetBehavior.from(fragment.binding.frame)
        from.state = BottomSheetBehavior.STATE_HIDDEN
        withTryCatch(block = AnalogApplyLambda(fragment))
        Log.d("fsadfsadf", "clickListeners: " + from.state)
        // Touch stays off after this call; nothing in this class turns it back on.
        fragment.isTouchEnabled = false
        // If the fragment has no activity, no ad is shown and null is returned.
        return fragment.activity?.let {
            InterstitialAdHelper.showInterstitial(
                it,
                fragment.getString(R.string.admob_apply_interstitial),
                false,
                ApplyAdCallback(
                    fragment,
                    from
                )
            )
        }
    }
}
