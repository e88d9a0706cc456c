package androidx.activity;

import android.widget.TextView;

import app.binding.ClockListBinding;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;

import com.applovin.impl.sdk.y_2;
import com.applovin.mediation.MaxAdListener;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public final class q_2 implements y7.o_2.a_2 {
    public q_2(b6.i_2.a_2 options, b7.t0_2 configHolder, v7.k listener) {
    }

    public static ClockListBinding a(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        WallpaperConfig.WallpaperConfigKt.setMinuteStyle(digitalClockCustomView.getDateColor());
        return digitalClockCustomizationFragment.getBinding();
    }

    /**
     * Only upperLocale drives the upper-casing; the first locale is just checked. The result is
     * returned, not shown.
     */
    public static String b(Locale locale, String localeMessage, String text, Locale upperLocale, String resultMessage) {
        eg.j_2.f(locale, localeMessage);
        String upperCase = text.toUpperCase(upperLocale);
        eg.j_2.f(upperCase, resultMessage);
        return upperCase;
    }

    /**
     * Returns the builder so callers can append more; e.g. ("t=", 7, "ms") holds "t=7ms".
     */
    public static StringBuilder c(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The text is set before the formatter is built, so a bad pattern throws
     * IllegalArgumentException after the view has changed. The formatter uses the default locale.
     */
    public static SimpleDateFormat d(TextView textView, String text, String pattern) {
        textView.setText(text);
        return new SimpleDateFormat(pattern);
    }

    /**
     * Each call returns a new mutable map holding just this one entry.
     */
    public static HashMap e(Class cls, fb.a_2 value) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, value);
        return hashMap;
    }

    /**
     * A null listener appears as "null"; sb keeps the appended text after logging.
     */
    public static void f(StringBuilder sb, MaxAdListener maxAdListener, y_2 logger, String tag) {
        sb.append(maxAdListener);
        logger.b(tag, sb.toString());
    }

    public static ClockListBinding g(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        ClockSettings.SettingsAccessor.setTickStyle(digitalClockCustomView.getWidth());
        return digitalClockCustomizationFragment.getBinding();
    }

    /**
     * Fails only on null or a wrong type; otherwise does nothing.
     */
    @Override
    public final void invoke(Object obj) {
        ((b6.i_2) obj).getClass();
    }
}
