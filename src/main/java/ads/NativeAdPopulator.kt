/*
 * Fills an AdMob native ad into one of nine inflated layouts and places it in a caller's
 * container. The caller passes the ad, a parent layout and a layout index: a null ad hides the
 * parent, otherwise the loading label is hidden, the chosen layout replaces whatever the container
 * held, the asset views are found and filled, and the ad is bound to the view last. The object
 * also holds process-wide ad flags, two held ads and a callback, which populateNativeAd neither
 * reads nor writes.
 */
package ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnoren.analogclock.digitalclock.R

object NativeAdPopulator {
    @JvmField
    var isAdLoading = false
    @JvmField
    var isAdShown = false
    @JvmField
    var firstAd: NativeAd? = null
    /**
     * Nothing in this object clears the held ads, so any reset is up to the code that sets them.
     */
    @JvmField
    var secondAd: NativeAd? = null
    @JvmField
    var settingsActivity: NativeAdCallback? = null

    @JvmStatic
    @SuppressLint("InflateParams")
    fun populateNativeAd(
        nativeAd: NativeAd?,
        context: Context,
        nativeParent: ConstraintLayout,
        adContainerFrameLayout: FrameLayout,
        nativeLayout: Int
    ) {
        if (nativeAd != null) {
            Log.i("native_ad_log", "PreLoadNative populateUnifiedNativeAdView: Showing Native Ad")
            // The lookup runs in nativeParent, so a parent without a loading_ad view simply skips
            // this step.
            val loadingAd = nativeParent.findViewById<TextView>(R.id.loading_ad)
            if (loadingAd != null) {
                loadingAd.visibility = View.GONE
            }
            val layoutInflater = LayoutInflater.from(context)
            // nativeLayout picks one of the native ad layouts, numbered from 1
            val native_layout = when (nativeLayout) {
                // Inflating with a null root drops the XML root's layout params, and the cast
                // throws ClassCastException if the layout's root is not a NativeAdView.
                1 -> layoutInflater.inflate(R.layout.admob_native_1_a,null) as NativeAdView
                2 -> layoutInflater.inflate(R.layout.admob_native_1_b,null) as NativeAdView
                3 -> layoutInflater.inflate(R.layout.admob_native_7_b,null) as NativeAdView
                4 -> layoutInflater.inflate(R.layout.admob_native_2_a,null) as NativeAdView
                5 -> layoutInflater.inflate(R.layout.admob_native_3_a,null) as NativeAdView
                6 -> layoutInflater.inflate(R.layout.admob_native_3_b,null) as NativeAdView
                7 -> layoutInflater.inflate(R.layout.admob_native_5_a,null) as NativeAdView
                8 -> layoutInflater.inflate(R.layout.admob_native_7_c,null) as NativeAdView
                9 -> layoutInflater.inflate(R.layout.admob_native_7_d,null) as NativeAdView
                else -> throw NoWhenBranchMatchedException()
            }
            adContainerFrameLayout.visibility = View.VISIBLE
            // Clearing first means a repeat call replaces the previous ad instead of stacking a
            // second one in the container.
            adContainerFrameLayout.removeAllViews()
            adContainerFrameLayout.addView(native_layout)
            // The media view is bound only when the layout has an ad_media view, and the cast
            // fails if that view is not a MediaView.
            if (native_layout.findViewById<View?>(R.id.ad_media) != null) {
                native_layout.mediaView = native_layout.findViewById<View?>(R.id.ad_media) as MediaView
            }
            // findViewById returns null for ids a layout lacks, and each block below then leaves
            // that asset alone.
            native_layout.headlineView = native_layout.findViewById<View?>(R.id.ad_headline)
            native_layout.bodyView = native_layout.findViewById<View?>(R.id.ad_body)
            native_layout.callToActionView = native_layout.findViewById<View?>(R.id.ad_call_to_action)
            native_layout.iconView = native_layout.findViewById<View?>(R.id.ad_app_icon)
            // A missing headline is made INVISIBLE, so it keeps its space; isSelected = true lets
            // a marquee-ellipsized TextView scroll.
            if (native_layout.headlineView != null) {
                if (nativeAd.headline != null) {
                    (native_layout.headlineView as TextView).visibility = View.VISIBLE
                    (native_layout.headlineView as TextView).text = nativeAd.headline
                    (native_layout.headlineView as TextView).isSelected = true
                } else {
                    (native_layout.headlineView as TextView).visibility = View.INVISIBLE
                }
            }
            if (native_layout.bodyView != null) {
                if (nativeAd.body == null) {
                    native_layout.bodyView?.visibility = View.INVISIBLE
                } else {
                    native_layout.bodyView?.visibility = View.VISIBLE
                    (native_layout.bodyView as TextView).text = nativeAd.body
                }
            }
            if (native_layout.callToActionView != null) {
                if (nativeAd.callToAction == null) {
                    native_layout.callToActionView?.visibility = View.INVISIBLE
                } else {
                    native_layout.callToActionView?.visibility = View.VISIBLE
                    (native_layout.callToActionView as TextView).text = nativeAd.callToAction
                }
            }
            // Unlike the text fields, a missing icon is GONE, so the layout closes the space it
            // would take.
            if (native_layout.iconView != null) {
                if (nativeAd.icon == null) {
                    native_layout.iconView?.visibility = View.GONE
                } else {
                    (native_layout.iconView as ImageView).setImageDrawable(
                        if (nativeAd.icon != null) nativeAd.icon!!.drawable else null
                    )
                    (native_layout.iconView as ImageView?)!!.visibility = View.VISIBLE
                }
            }
            if (native_layout.priceView != null) {
                if (nativeAd.price == null) {
                    native_layout.priceView?.visibility = View.GONE
                } else {
                    native_layout.priceView?.visibility = View.GONE
                    (native_layout.priceView as TextView).text = nativeAd.price
                }
            }
            if (native_layout.storeView != null) {
                if (nativeAd.store == null) {
                    native_layout.storeView?.visibility = View.GONE
                } else {
                    native_layout.storeView?.visibility = View.GONE
                    (native_layout.storeView as TextView).text = nativeAd.store
                }
            }
            if (native_layout.starRatingView != null) {
                if (nativeAd.starRating != null) {
                    (native_layout.starRatingView as RatingBar).rating =
                        if (nativeAd.starRating != null) nativeAd.starRating!!.toFloat() else 0f
                }
                native_layout.starRatingView?.visibility = View.GONE
            }
            if (native_layout.advertiserView != null) {
                if (nativeAd.advertiser != null) {
                    (native_layout.advertiserView as TextView).text = nativeAd.advertiser
                }
                native_layout.advertiserView?.visibility = View.GONE
            }
            // Bound after the asset views are registered and filled, so the ad is attached to the
            // final set of views.
            native_layout.setNativeAd(nativeAd)
        } else {
            // With no ad the whole parent is hidden and the container is left as it was.
            nativeParent.visibility = View.GONE
        }
    }
}
