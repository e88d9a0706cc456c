/*
 * Loads AdMob native ads and binds them into one of nine NativeAdView templates inside a
 * FrameLayout. showNativeAdIfOnline is the entry point: it hides the container for premium users
 * or when no suitable network is up, and otherwise defers loading to a NativeAdLayoutListener on
 * the container. loadNative either starts a request whose ad lands in the companion's shared
 * nativeAd, or, when an ad is already waiting there, shows it at once and empties the slot.
 * populateNativeAd inflates the chosen template, fills each asset view the template has, and uses
 * shownAds so an ad replaced in a frame is destroyed.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.net.ConnectivityManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnoren.analogclock.digitalclock.R
import state.AppState

/**
 * The companion's nativeAd slot is shared by every instance, while shownAds belongs to this
 * instance only.
 */
class NativeAdLoader(activity: FragmentActivity) {
    /**
     * Used as the AdLoader context, for the connectivity service and for the layout inflater.
     */
    val activity: Activity = activity

    // The ad currently bound in each frame, destroyed when a newer ad replaces it.
    private val shownAds = HashMap<FrameLayout, NativeAd>()

    companion object {
        // Filled by the forNativeAd callback and emptied after one display. Two loadNative calls
        // made before the first ad arrives both see null, and both start a request.
        var nativeAd: NativeAd? = null

        // callback and shouldPreload are only forwarded to NativeAdListener; on the already-loaded
        // branch neither is used and callback is not invoked.
        fun loadNative(
            native_container: FrameLayout,
            nativeContainer: ConstraintLayout,
            nativeAdLoader: NativeAdLoader,
            nativeLayout: Int,
            adUnit: String,
            screenName: String,
            callback: (NativeAd?) -> Unit,
            shouldPreload: Boolean
        ) {
            if (nativeAd == null) {
                val builder: AdLoader.Builder = AdLoader.Builder(nativeAdLoader.activity, adUnit)
                // Stores the ad rather than showing it, so the next loadNative call takes the else
                // branch, with whatever containers it passes.
                builder.forNativeAd { ad -> nativeAd = ad }
                builder.withAdListener(
                    NativeAdListener(
                        native_container,
                        nativeContainer,
                        nativeAdLoader,
                        nativeLayout,
                        screenName,
                        adUnit,
                        callback,
                        shouldPreload
                    )
                )
                // Placement 1 puts the AdChoices icon in the top-right corner.
                builder.withNativeAdOptions(
                    NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
                )
                builder.build().loadAd(AdRequest.Builder().build())
                Log.i(
                    "native_ad_log",
                    "loadNative: Loading Native Ad with id: $adUnit"
                )
            } else {
                // Shows a waiting ad once and then frees the slot. Example: call 1 with an empty
                // slot starts a load; after the ad arrives, call 2 shows it and empties the slot;
                // call 3 loads again.
                nativeContainer.setVisibility(View.VISIBLE)
                native_container.setVisibility(View.VISIBLE)
                nativeAdLoader.populateNativeAd(
                    nativeAd,
                    nativeContainer,
                    native_container,
                    nativeLayout
                )
                nativeAd = null
            }
        }

        fun showNativeAdIfOnline(
            nativeAdLoader: NativeAdLoader,
            nativeContainer: ConstraintLayout,
            native_container: FrameLayout,
            nativeLayout: Int,
            adMobId: String,
            screenName: String,
            shouldPreload: Boolean
        ) {
            // The relay is built before the premium check and becomes the callback handed to the
            // layout listener.
            val callbackWrapper2 = NativeAdRelay(EmptyNativeAdHandler.instance)
            // Premium users get no ad: the container is hidden before any network check or
            // request.
            if (AppState.isPremium) {
                nativeContainer.setVisibility(View.GONE)
                return
            }
            val connectivityManager =
                nativeAdLoader.activity.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities =
                if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
            // Accepts only an active network that reports Wi-Fi (1), cellular (0) or Ethernet (3)
            // transport. Every other case, including having no active network, ends in the GONE at
            // the bottom.
            if (activeNetwork != null && networkCapabilities != null && (networkCapabilities.hasTransport(
                    1
                ) || networkCapabilities.hasTransport(
                    0
                ) || networkCapabilities.hasTransport(3))
            ) {
                // Fixed display ratio: 0.0 hides the ad, 1.0 loads it once the container is laid out
                if (1.0 != 0.0) {
                    // Both comparisons are between constants, so z ends up true.
                    var z = false
                    if (1.0 == 1.0) {
                        z = true
                    }
                    if (z) {
                        // Loading is deferred until nativeContainer is laid out. The listener
                        // receives every argument plus the relay as its callback.
                        nativeContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            NativeAdLayoutListener(
                                native_container,
                                nativeContainer,
                                nativeAdLoader,
                                nativeLayout,
                                adMobId,
                                screenName,
                                callbackWrapper2,
                                shouldPreload
                            )
                        )
                        return
                    }
                    return
                }
                nativeContainer.setVisibility(View.GONE)
                return
            }
            nativeContainer.setVisibility(View.GONE)
        }
    }

    /** The same as the companion's showNativeAdIfOnline, with this loader. */
    fun showNativeAdIfOnline(
        nativeContainer: ConstraintLayout,
        native_container: FrameLayout,
        nativeLayout: Int,
        adMobId: String,
        screenName: String,
        shouldPreload: Boolean
    ) = showNativeAdIfOnline(this, nativeContainer, native_container, nativeLayout, adMobId, screenName, shouldPreload)

    /**
     * Templates are inflated with a null root and then attached to the frame, so their root
     * layout_ attributes are ignored and FrameLayout's default params apply.
     */
    @SuppressLint("InflateParams")
    fun populateNativeAd(
        nativeAd: NativeAd?,
        nativeContainer: ConstraintLayout,
        adMobNativeContainer: FrameLayout,
        nativeLayout: Int
    ) {
        var nativeAdView: NativeAdView
        Log.i("native_ad_log", "populateUnifiedNativeAdView: Showing Native Ad")
        // A null ad skips binding and hides the whole container at the end, leaving the frame and
        // shownAds unchanged.
        if (nativeAd != null) {
            // The loading placeholder is optional; templates or containers without it are left as
            // they are.
            val loadingAdText = nativeContainer.findViewById<TextView>(R.id.loading_ad)
            loadingAdText?.setVisibility(View.GONE)
            val layoutInflater = LayoutInflater.from(this.activity)
            // nativeLayout is 1-based; 0 means no layout was given
            if (nativeLayout == 0) {
                throw NullPointerException()
            }
            // Maps the 1-based index to a template: 1 gives admob_native_1_a, 3 gives
            // admob_native_7_b and 9 gives admob_native_7_d. A value such as 10 (index 9) throws
            // NoWhenBranchMatchedException. Like the throw for 0, this happens before the frame is
            // touched, so the frame keeps its current content.
            nativeAdView = when (nativeLayout - 1) {
                0 -> layoutInflater.inflate(R.layout.admob_native_1_a, null) as NativeAdView
                1 -> layoutInflater.inflate(R.layout.admob_native_1_b, null) as NativeAdView
                2 -> layoutInflater.inflate(R.layout.admob_native_7_b, null) as NativeAdView
                3 -> layoutInflater.inflate(R.layout.admob_native_2_a, null) as NativeAdView
                4 -> layoutInflater.inflate(R.layout.admob_native_3_a, null) as NativeAdView
                5 -> layoutInflater.inflate(R.layout.admob_native_3_b, null) as NativeAdView
                6 -> layoutInflater.inflate(R.layout.admob_native_5_a, null) as NativeAdView
                7 -> layoutInflater.inflate(R.layout.admob_native_7_c, null) as NativeAdView
                8 -> layoutInflater.inflate(R.layout.admob_native_7_d, null) as NativeAdView
                else -> throw NoWhenBranchMatchedException()
            }
            adMobNativeContainer.setVisibility(View.VISIBLE)
            // put returns the ad previously bound in this frame. It is destroyed only if it is a
            // different instance. Example: a frame holding A that receives B destroys A, while
            // rebinding A into the same frame keeps it.
            shownAds.put(adMobNativeContainer, nativeAd)?.takeIf { it !== nativeAd }?.destroy()
            // Clears the old template first, so the frame holds only the new view.
            adMobNativeContainer.removeAllViews()
            adMobNativeContainer.addView(nativeAdView)
            // Only templates with an ad_media view get a media view; the cast throws if that id
            // belongs to some other view type.
            if (nativeAdView.findViewById<View?>(R.id.ad_media) != null) {
                val adMediaView: View? =
                    nativeAdView.findViewById<View?>(R.id.ad_media)
                nativeAdView.setMediaView(adMediaView as MediaView)
            }
            // findViewById returns null for ids a template lacks, so those registrations are null
            // and the checks below skip that asset.
            nativeAdView.setHeadlineView(nativeAdView.findViewById<View?>(R.id.ad_headline))
            nativeAdView.setBodyView(nativeAdView.findViewById<View?>(R.id.ad_body))
            nativeAdView.setCallToActionView(nativeAdView.findViewById<View?>(R.id.ad_call_to_action))
            nativeAdView.setIconView(nativeAdView.findViewById<View?>(R.id.ad_app_icon))
            // Templates without a given asset view skip that asset. A missing headline keeps its
            // space (INVISIBLE), while a missing body collapses (GONE).
            if (nativeAdView.getHeadlineView() != null) {
                // Selecting the headline lets it scroll if the template gives it marquee
                // ellipsizing.
                if (nativeAd.getHeadline() != null) {
                    (nativeAdView.getHeadlineView() as TextView).setVisibility(View.VISIBLE)
                    (nativeAdView.getHeadlineView() as TextView).text = nativeAd.getHeadline()
                    (nativeAdView.getHeadlineView() as TextView).isSelected = true
                } else {
                    (nativeAdView.getHeadlineView() as TextView).setVisibility(View.INVISIBLE)
                }
            }
            if (nativeAdView.getBodyView() != null) {
                if (nativeAd.getBody() == null) {
                    nativeAdView.getBodyView()?.setVisibility(View.GONE)
                } else {
                    nativeAdView.getBodyView()?.setVisibility(View.VISIBLE)
                    (nativeAdView.getBodyView() as TextView).text = nativeAd.getBody()
                }
            }
            // A missing call-to-action keeps its space (INVISIBLE), unlike body and icon, which
            // collapse.
            if (nativeAdView.getCallToActionView() != null) {
                if (nativeAd.getCallToAction() == null) {
                    nativeAdView.getCallToActionView()?.setVisibility(View.INVISIBLE)
                } else {
                    nativeAdView.getCallToActionView()?.setVisibility(View.VISIBLE)
                    (nativeAdView.getCallToActionView() as TextView).text = nativeAd.getCallToAction()
                }
            }
            // The icon drawable is set before the view is made visible.
            if (nativeAdView.getIconView() != null) {
                if (nativeAd.getIcon() == null) {
                    nativeAdView.getIconView()?.setVisibility(View.GONE)
                } else {
                    (nativeAdView.getIconView() as ImageView).setImageDrawable(
                        nativeAd.getIcon()?.getDrawable()
                    )
                    (nativeAdView.getIconView() as ImageView).setVisibility(View.VISIBLE)
                }
            }
            // Price and store text is written when the ad has a value, and the view ends GONE on
            // both paths.
            if (nativeAdView.getPriceView() != null) {
                if (nativeAd.getPrice() == null) {
                    nativeAdView.getPriceView()?.setVisibility(View.GONE)
                } else {
                    nativeAdView.getPriceView()?.setVisibility(View.GONE)
                    (nativeAdView.getPriceView() as TextView).text = nativeAd.getPrice()
                }
            }
            if (nativeAdView.getStoreView() != null) {
                if (nativeAd.getStore() == null) {
                    nativeAdView.getStoreView()?.setVisibility(View.GONE)
                } else {
                    nativeAdView.getStoreView()?.setVisibility(View.GONE)
                    (nativeAdView.getStoreView() as TextView).text = nativeAd.getStore()
                }
            }
            // The rating and advertiser follow the same pattern: the value is written when
            // present, and the view is set GONE in every case.
            if (nativeAdView.getStarRatingView() != null) {
                if (nativeAd.getStarRating() != null) {
                    val getStarRating: Double? = nativeAd.getStarRating()
                    (nativeAdView.getStarRatingView() as RatingBar).rating =
                        getStarRating!!.toFloat()
                }
                nativeAdView.getStarRatingView()?.setVisibility(View.GONE)
            }
            if (nativeAdView.getAdvertiserView() != null) {
                if (nativeAd.getAdvertiser() != null) {
                    (nativeAdView.getAdvertiserView() as TextView).text = nativeAd.getAdvertiser()
                }
                nativeAdView.getAdvertiserView()?.setVisibility(View.GONE)
            }
            // Called after every asset view is registered and filled, so the ad is attached to the
            // finished view.
            nativeAdView.setNativeAd(nativeAd)
            return
        }
        // A null ad hides the outer container; the frame keeps its previous views.
        nativeContainer.setVisibility(View.GONE)
    }
}
