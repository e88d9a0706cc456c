/*
 * Provides upper-casing, string building and date-format setup helpers; as a listener event,
 * invoke only dereferences the listener, so a null listener throws.
 */
package androidx.activity;

import android.widget.TextView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class q_2 implements ListenerSet.Event {
    public q_2(AnalyticsListener.EventTime options, TrackGroupArray configHolder, TrackSelectionArray listener) {
    }

    /**
     * The checked locale is only null-tested; case rules come from upperLocale.
     */
    public static String b(Locale locale, String localeMessage, String text, Locale upperLocale, String resultMessage) {
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        String upperCase = text.toUpperCase(upperLocale);
        Intrinsics.checkNotNullExpressionValue(upperCase, resultMessage);
        return upperCase;
    }

    /**
     * Returns the builder, not a string, so callers can keep appending.
     */
    public static StringBuilder c(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static SimpleDateFormat setTextAndCreateFormat(TextView textView, String text, String pattern) {
        // The text is set before the format is built, so a bad pattern throws
        // IllegalArgumentException after the view has already changed.
        textView.setText(text);
        return new SimpleDateFormat(pattern);
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
