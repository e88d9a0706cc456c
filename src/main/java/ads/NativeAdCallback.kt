/*
 * Receives native ad outcomes, where every ad and error argument may be null.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd?)
    fun onNativeAdFailed(error: String?)
    fun onNativeAdClicked(nativeAd: NativeAd?)
    fun onNativeAdError(error: String?)
}
