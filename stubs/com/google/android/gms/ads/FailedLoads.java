/* Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): no ad network here, every load fails. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers every load with "no fill" on the main thread, after the caller returns, as the SDK does. */
public final class FailedLoads {
    private FailedLoads() {}

    public static void post(final java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(LoadAdError.noFill()));
    }
}
