package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import state.AppState

/**
 * Preloads the language screen's native ad into NativeAdPopulator.firstAd; BrandsAdListener hands
 * the result on. Skipped for premium users and while an ad is held or loading.
 */
fun PreLoadNative(context: Context, adUnitId: String) {
    if (AppState.isPremium) return
    if (NativeAdPopulator.firstAd == null && !NativeAdPopulator.isAdShown) {
        Log.i("native_ad_log", "PreLoadNative: Brands Loading Native Ad with ID: $adUnitId")
        NativeAdPopulator.isAdShown = true
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> NativeAdPopulator.firstAd = ad }
            .withAdListener(BrandsAdListener())
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
            .build()
            .loadAd(AdRequest.Builder().build())
    } else {
        Log.i("native_ad_log", "PreLoadNative: Brands Native ad is already loaded or loading")
    }
}
