/*
 * Interstitial callbacks for the neon clock apply step. Both dismissal and failure apply the
 * wallpaper selection, so it happens whether or not an ad appeared, and only dismissal and showing
 * report to DialogTracker.
 */
package app.clock.customize

import ads.InterstitialAdHelper
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonClockInterstitialCallback(
    private val fragment: NeonClockCustomizationFragment
) : InterstitialAdHelper.DialogCallbacks {
    override fun onAdDismissed() {
        InterstitialAdHelper.DialogCallbacks.DialogTracker.trackDismissed()
        NeonClockCustomizationFragment.applyWallpaperSelection(fragment)
    }

    override fun onAdFailed() {
        NeonClockCustomizationFragment.applyWallpaperSelection(fragment)
    }

    override fun onAdShown() {
        InterstitialAdHelper.DialogCallbacks.DialogTracker.trackShown()
    }
}
