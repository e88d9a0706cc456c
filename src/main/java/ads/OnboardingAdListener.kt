/*
 * Listens to a native ad request whose ad is kept in NativeAdPopulator.secondAd, and clears
 * isAdLoading on either load outcome. A failure also clears secondAd and passes the error message
 * to onNativeAdError. A success passes secondAd to onNativeAdLoaded, and an impression clears
 * secondAd.
 */
package ads

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import java.util.Locale

class OnboardingAdListener : AdListener() {
    val screenName = "onBoarding"

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        NativeAdPopulator.isAdLoading = false
        NativeAdPopulator.secondAd = null
        NativeAdPopulator.settingsActivity?.onNativeAdError(adError.getMessage())
        this.screenName.lowercase(Locale.ROOT)
        Log.i(
            "native_ad_log",
            "PreLoadNative Onboarding onAdFailedToLoad: Native ad failed to load with error: " + adError.getMessage()
        )
    }

    override fun onAdLoaded() {
        NativeAdPopulator.isAdLoading = false
        super.onAdLoaded()
        Log.i("native_ad_log", "PreLoadNative Onboarding onAdLoaded: native ad loaded")
        this.screenName.lowercase(Locale.ROOT)
        // The ad comes from shared state, not from the callback, so null is passed if nothing
        // stored an ad in secondAd.
        NativeAdPopulator.settingsActivity?.onNativeAdLoaded(NativeAdPopulator.secondAd)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        this.screenName.lowercase(Locale.ROOT)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        this.screenName.lowercase(Locale.ROOT)
        NativeAdPopulator.secondAd = null
    }
}
