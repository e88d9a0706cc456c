/*
 * Keeps at most one loaded app-open ad. fetchAd starts a load only when no ad is held, and a
 * successful load stores the ad with a content callback built from this manager.
 */
package com.talnoren.analogclock.digitalclock.advertisement

import android.app.Activity
import android.content.Context
import ads.AppOpenContentCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import android.util.Log

/**
 * Holds one app-open ad: fetchAd loads it (AppOpenContentCallback fetches the next after a show),
 * currentActivity is where it is shown.
 */
class AppOpenManager(private val context: Context, private val adUnitId: String) {
    var appOpenAd: AppOpenAd? = null
    var lastShowTime: Long = 0L
    var currentActivity: Activity? = null

    fun fetchAd() {
        if (appOpenAd != null) return
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.fullScreenContentCallback = AppOpenContentCallback(this@AppOpenManager)
                // The callback is attached before the ad is stored, so any ad read from appOpenAd
                // already reports to this manager.
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed load is only logged. appOpenAd stays null, so the next fetchAd tries
                // again.
                Log.i("app_open_ad_log", "onAdFailedToLoad: ${loadAdError.message}")
            }
        })
    }

    companion object {
        /**
         * As a companion field, this single flag is shared by every manager.
         */
        @JvmField var isShowingAd: Boolean = false
    }
}
