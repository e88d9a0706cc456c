/*
 * Calls toggleTimer on the given stopwatch fragment once an interstitial ad is dismissed or fails
 * to show.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms

import ads.InterstitialAdHelper

class ControlCallbacks(private val fragment: StopWatchFragment) : InterstitialAdHelper.DialogCallbacks {
    override fun onAdDismissed() = fragment.toggleTimer()

    override fun onAdFailed() {
        super.onAdFailed()
        fragment.toggleTimer()
    }
}
