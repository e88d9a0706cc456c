/*
 * Stores the outcome of each interstitial load in InterstitialAdHelper's shared slot and logs it
 * under one tag.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.i("interstitial_ad_log", "splash showAndLoadInterstitial: onAdFailedToLoad ${adError.message}")
        // Nulling the slot also discards any ad stored earlier.
        InterstitialAdHelper.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.i("interstitial_ad_log", "splash Ad loaded.")
        InterstitialAdHelper.interstitialAd = interstitialAd
    }
}
