/*
 * A function object that forwards each native ad it receives, even null, to onLoaded.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdRelay(
    private val onLoaded: (NativeAd?) -> Unit
) : (NativeAd?) -> Unit {
    override fun invoke(nativeAd: NativeAd?) {
        onLoaded(nativeAd)
    }
}
