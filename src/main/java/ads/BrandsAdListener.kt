/*
 * Listens to a native ad request whose ad is kept in NativeAdPopulator.firstAd. Both load outcomes
 * clear isAdShown. A failure also clears firstAd before the error message goes to
 * settingsActivity, and a success hands firstAd on.
 */
package ads

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import java.util.Locale

/**
 * Reports preload results for firstAd to NativeAdPopulator.settingsActivity, and resets shared
 * preloader state.
 */
class BrandsAdListener : AdListener() {
    val screenName = "language"

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        NativeAdPopulator.isAdShown = false
        NativeAdPopulator.firstAd = null
        NativeAdPopulator.settingsActivity?.onNativeAdFailed(adError.getMessage())
        this.screenName.lowercase(Locale.ROOT)
        Log.i(
            "native_ad_log",
            "PreLoadNative Brands onAdFailedToLoad: Native ad failed to load with error: " + adError.getMessage()
        )
    }

    override fun onAdLoaded() {
        NativeAdPopulator.isAdShown = false
        super.onAdLoaded()
        Log.i("native_ad_log", "PreLoadNative Brands onAdLoaded: native ad loaded")
        this.screenName.lowercase(Locale.ROOT)
        // The SDK callback carries no ad, so the ad is read from NativeAdPopulator.firstAd. If
        // nothing stored an ad there, the activity receives null.
        NativeAdPopulator.settingsActivity?.onNativeAdClicked(NativeAdPopulator.firstAd)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        this.screenName.lowercase(Locale.ROOT)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.i("native_ad_log", "onAdImpression: Brands ad impression received")
        this.screenName.lowercase(Locale.ROOT)
    }
}
