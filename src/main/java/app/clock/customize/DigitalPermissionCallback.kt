/*
 * Reacts to how an interstitial ad turns out on the digital clock screen. Both dismissal and
 * failure end in the fragment's applySelectionIfNeeded. Showing and failing are also recorded in
 * the dialog tracker.
 */
package app.clock.customize

import android.os.Build
import androidx.annotation.RequiresApi
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import ads.InterstitialAdHelper

class DigitalPermissionCallback(private val fragment: DigitalClockCustomizationFragment) :
    InterstitialAdHelper.DialogCallbacks {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAdDismissed() {
        DigitalClockCustomizationFragment.applySelectionIfNeeded(fragment)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAdFailed() {
        // A failed ad still leads to applying the selection, after the failure has been recorded.
        InterstitialAdHelper.DialogCallbacks.DialogTracker.trackFailed()
        DigitalClockCustomizationFragment.applySelectionIfNeeded(fragment)
    }

    override fun onAdShown() {
        InterstitialAdHelper.DialogCallbacks.DialogTracker.trackShown()
    }

}
