/* Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): no ad network here, every load fails. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native ad loader: every load reports "no fill" to the listener; no native ad is ever handed out. */
public class AdLoader {
    private final AdListener listener;
    private boolean loading;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest request) {
        loading = true;
        FailedLoads.post(error -> {
            loading = false;
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
