/*
 * Tracks the lifecycle of a shown app open ad. On show it raises both showing flags. On dismissal
 * it drops the used ad, lowers the flags, records dismissal times and fetches a replacement.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.talnoren.analogclock.digitalclock.advertisement.AppOpenManager
import flags.AdStateFlags
import java.util.Calendar

class AppOpenContentCallback(
    private val manager: AppOpenManager
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
        AdStateFlags.isShowing = true
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit

    override fun onAdDismissedFullScreenContent() {
        // Dropped first, because a dismissed app open ad cannot be shown again.
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        AdStateFlags.isShowing = false
        manager.lastShowTime = Calendar.getInstance().timeInMillis
        AdStateFlags.lastDismissTime = Calendar.getInstance().timeInMillis
        manager.fetchAd()
    }
}
