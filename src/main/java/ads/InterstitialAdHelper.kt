/*
 * Holds at most one interstitial at a time in interstitialAd. showInterstitial shows that ad if it
 * is present; otherwise it starts a load behind a loading dialog and, once the ad arrives, calls
 * itself again, and this time finds the ad and shows it. pendingCallback ties an in-flight load to
 * the most recent caller: if a newer call replaces it, the older load still stores its ad but
 * neither shows it nor notifies the older caller. Premium users and non-Activity contexts get
 * onAdFailed at once.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import state.AppState
import java.util.Calendar

/**
 * The one interstitial slot: the splash preloads it (InterstitialLoadCallback), screens show it
 * through showInterstitial. With no ad to show the callback hears onAdFailed and the caller goes on.
 */
object InterstitialAdHelper {
    /**
     * Cleared when the ad is dismissed or fails to show, so each loaded ad is shown at most once.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Epoch milliseconds of the last dismissal; it stays 0 until an ad has been dismissed.
     */
    @JvmField var lastShownTime: Long = 0L
    /**
     * The caller waiting on the load now in flight. It is null when no load is pending.
     */
    @JvmField var pendingCallback: DialogCallbacks? = null

    fun showInterstitial(activity: Context, adId: String, adUniqueName: Boolean, callback: DialogCallbacks) {
        // A full-screen ad needs an Activity to show in, so any other Context is treated as having
        // no ad.
        if (AppState.isPremium || activity !is Activity) {
            callback.onAdFailed()
            return
        }
        val ad = interstitialAd
        if (ad != null) {
            // The callback is attached before show(), so every screen event reaches the current
            // caller.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() = callback.onAdShown()

                override fun onAdDismissedFullScreenContent() {
                    // Clearing the slot first means the next call starts a fresh load.
                    interstitialAd = null
                    lastShownTime = Calendar.getInstance().timeInMillis
                    callback.onAdDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    callback.onAdFailed()
                }
            }
            ad.show(activity)
            return
        }
        // Nothing preloaded: load one behind the loading dialog and show it once it arrives.
        pendingCallback = callback
        // The loading dialog is shown only for a FragmentActivity; other activities load without
        // one.
        if (activity is FragmentActivity) LoadingDialogHolder.showLoadingDialog(activity, "Loading Ad")
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                LoadingDialogHolder.dismissLoadingDialog()
                // The ad is stored even when the caller has been superseded, so the next call can
                // show it without loading.
                this@InterstitialAdHelper.interstitialAd = interstitialAd
                // An identity check: only the latest caller is served. The recursive call finds
                // interstitialAd set and shows it.
                if (pendingCallback === callback) {
                    pendingCallback = null
                    showInterstitial(activity, adId, adUniqueName, callback)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.i("interstitial_ad_log", "onAdFailedToLoad ${loadAdError.message}")
                LoadingDialogHolder.dismissLoadingDialog()
                // A superseded caller hears nothing; only the latest pending caller gets
                // onAdFailed.
                if (pendingCallback === callback) {
                    pendingCallback = null
                    callback.onAdFailed()
                }
            }
        })
    }

    /** What a screen hears of its interstitial: shown, then dismissed; or failed (none to show). */
    interface DialogCallbacks {
        /**
         * Default no-op: only onAdDismissed must be implemented.
         */
        fun onAdShown() {}

        fun onAdDismissed()

        fun onAdFailed() {}

        object DialogTracker {
            fun trackShown() = Log.i("interstitial_ad_log", "interstitial shown")

            fun trackDismissed() = Log.i("interstitial_ad_log", "interstitial dismissed")

            fun trackFailed() = Log.i("interstitial_ad_log", "interstitial failed")
        }
    }
}
