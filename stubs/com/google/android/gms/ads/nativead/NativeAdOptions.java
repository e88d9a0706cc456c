/* Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): no ad network here, every load fails. */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private final int adChoicesPlacement;

    private NativeAdOptions(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public int getAdChoicesPlacement() { return adChoicesPlacement; }

    public static final class Builder {
        private int adChoicesPlacement = 1;

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() { return new NativeAdOptions(adChoicesPlacement); }
    }
}
