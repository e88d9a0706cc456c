/*
 * A suspending block that waits briefly, then shows the interstitial held by InterstitialAdHelper
 * on the main thread and runs onComplete when the flow can move on. It shares state through
 * AdStateFlags.isShowingAd, InterstitialAdHelper.interstitialAd and lastShownTime. The loading
 * dialog is dismissed on every exit path except the one taken when ads are disabled.
 */
package ads

import android.app.Activity
import android.util.Log
import flags.AdStateFlags
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashInterstitialCoroutine(
    private val activity: Activity,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 600 ms, then switches to Dispatchers.Main, because showing the ad and touching the
        // dialog need the UI thread.
        delay(600)
        withContext(Dispatchers.Main) {
            // When ads are disabled, the block returns without dismissing the dialog or calling
            // onComplete.
            if (AdStateFlags.isAdDisabled) return@withContext
            if (InterstitialAdHelper.interstitialAd == null) {
                LoadingDialogHolder.dismissLoadingDialog()
                onComplete()
                return@withContext
            }
            // Set before show so that code reading the flag sees an ad in progress.
            AdStateFlags.isShowingAd = true
            InterstitialAdHelper.interstitialAd?.show(activity)
            // The callback is attached right after show(). onComplete runs on impression or on a
            // show failure, but not on dismissal.
            InterstitialAdHelper.interstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        LoadingDialogHolder.dismissLoadingDialog()
                        AdStateFlags.isShowingAd = false
                        // Records the dismissal time in milliseconds. A show failure also stamps
                        // this value.
                        InterstitialAdHelper.lastShownTime = Calendar.getInstance().timeInMillis
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        super.onAdFailedToShowFullScreenContent(p0)
                        Log.i("SplashInterstitialAd", "high splash failed to show add" + p0.message)
                        LoadingDialogHolder.dismissLoadingDialog()
                        AdStateFlags.isShowingAd = false
                        onComplete()
                        InterstitialAdHelper.interstitialAd = null
                        InterstitialAdHelper.lastShownTime = Calendar.getInstance().timeInMillis
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.i("SplashInterstitialAd", "high splash" + "showAndLoadInterstitial: onAdImpression")
                        LoadingDialogHolder.dismissLoadingDialog()
                        onComplete()
                        // The ad is dropped once its impression is recorded, so it cannot be shown
                        // a second time.
                        InterstitialAdHelper.interstitialAd = null
                    }
                }
        }
    }
}
