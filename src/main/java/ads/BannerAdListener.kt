/*
 * Reacts to banner ad events for the layout in the given config. Clicks, closes and impressions
 * are only logged. A load failure hides the ad layout and its frame, and a successful load hides
 * the loading label.
 */
package ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.talnoren.analogclock.digitalclock.R

class BannerAdListener(
    private val holder: BannerAdConfig,
    private val adLayout: ConstraintLayout,
    private val bannerFrame: FrameLayout
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Log.i(holder.logTag, "Banner onAdClicked: ")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        Log.i(holder.logTag, "banner onAdClosed: ")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Both containers are hidden so no empty space is left where the banner would sit.
        adLayout.visibility = View.GONE
        bannerFrame.visibility = View.GONE
        Log.i(holder.logTag, "Banner ad onAdFailedToLoad: ${loadAdError.message}")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.i(holder.logTag, "Banner ad onAdImpression: ")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // If the layout has no loading_ad view, the lookup returns null and nothing changes.
        adLayout.findViewById<TextView>(R.id.loading_ad)?.visibility = View.GONE
        Log.i(holder.logTag, "Banner onAdLoaded: ")
    }
}
