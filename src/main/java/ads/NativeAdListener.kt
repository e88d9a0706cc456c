/*
 * Reacts to the lifecycle events of a native ad in one slot. A click shows the loading label,
 * clears the container and starts a fresh load. A failure hides the slot. A successful load takes
 * the ad stored in NativeAdLoader's companion, shows and populates the slot, clears that shared
 * field and passes the ad to onLoaded.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.talnoren.analogclock.digitalclock.R
import java.util.Locale

class NativeAdListener(
    private val adContainerView: FrameLayout,
    private val rootView: ConstraintLayout,
    private val nativeLoader: NativeAdLoader,
    private val layoutRes: Int,
    private val screenKey: String,
    private val adId: String,
    private val onLoaded: (NativeAd?) -> Unit,
    private val isEnabled: Boolean,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        screenKey.lowercase(Locale.ROOT)
        rootView.findViewById<TextView?>(R.id.loading_ad)?.visibility = View.VISIBLE
        adContainerView.removeAllViews()
        // Once the container is emptied, a new ad is requested for the same slot with the same
        // callback.
        NativeAdLoader.loadNative(
            adContainerView, rootView, nativeLoader, layoutRes, adId, screenKey,
            { nativeAd -> onLoaded(nativeAd) }, isEnabled
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.i("native_ad_log", "Native Ad Failed to load; code: ${loadAdError.code}, message: ${loadAdError.message}")
        screenKey.lowercase(Locale.ROOT)
        // Hiding the whole root leaves no empty space where the ad would have been.
        rootView.visibility = View.GONE
    }

    override fun onAdImpression() {
        super.onAdImpression()
        screenKey.lowercase(Locale.ROOT)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The loaded ad is read from NativeAdLoader's shared companion field rather than passed
        // in, so it may be null.
        val loadedAd = NativeAdLoader.Companion.nativeAd
        rootView.visibility = View.VISIBLE
        adContainerView.visibility = View.VISIBLE
        val message = "onAdLoaded: Native Ad Loaded"
        Log.i("native_ad_log", message)
        nativeLoader.populateNativeAd(loadedAd, rootView, adContainerView, layoutRes)
        // Cleared after use so the shared field no longer points at this ad.
        NativeAdLoader.Companion.nativeAd = null
        screenKey.lowercase(Locale.ROOT)
        onLoaded(loadedAd)
    }
}
