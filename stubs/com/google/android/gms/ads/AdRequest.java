/* Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): no ad network here, every load fails. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
