/*
 * A shared no-op native-ad callback that ignores the ad it receives.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

class EmptyNativeAdHandler : (NativeAd?) -> Unit {
    override fun invoke(p1: NativeAd?) {}

    companion object {
        val instance = EmptyNativeAdHandler()
    }
}
