/*
 * Groups static helpers for logging, SharedPreferences reads, font loading, string building and
 * file checks with a DRM provider and a listener event. acquireExoMediaDrm builds a framework
 * media DRM for a scheme UUID and falls back to a dummy one when the scheme is unsupported, while
 * invoke only casts each listener to AnalyticsListener. The constructors keep no state, so one
 * instance can serve both roles.
 */
package app.clock.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import app.binding.ClockListBinding;
import app.dalletro.ClockConfig;
import app.dalletro.ClockSettings;

import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.UUID;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmUtils implements ListenerSet.Event<Object>, ExoMediaDrm.Provider {
    public DrmUtils() {
    }

    public DrmUtils(AnalyticsListener.EventTime owner, int first, int second) {
    }

    /**
     * Logs logValue under tag before the read, then returns the int stored under key in the named
     * preferences file opened with mode, or defaultValue when the key is absent.
     */
    public static int logAndReadIntPref(int logValue, String tag, Context context, String prefsName, int mode, String key, int defaultValue) {
        Log.i(tag, String.valueOf(logValue));
        SharedPreferences preferences = context.getSharedPreferences(prefsName, mode);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Resolves the font resource through the view's context; Intrinsics.checkNotNull throws a
     * NullPointerException when getFont yields null, so a returned Typeface is never null.
     */
    public static Typeface loadTypeface(DigitalClockCustomView view, int fontId) {
        Typeface typeface = ResourcesCompat.getFont(view.getContext(), fontId);
        Intrinsics.checkNotNull(typeface);
        return typeface;
    }

    /**
     * Pushes the view's current height into the settings' border style before handing back the
     * fragment's binding; for a view that has not been laid out yet, the height passed is 0.
     */
    public static ClockListBinding prepareFragmentByHeight(DigitalClockCustomView view, DigitalClockCustomizationFragment fragment) {
        ClockSettings.SettingsAccessor.INSTANCE.setBorderStyle(view.getHeight());
        return fragment.getBinding();
    }

    /**
     * The separator goes after both strings, not between them: concat("a", "b", ':') gives "ab:".
     */
    public static String concat(String first, String second, char separator) {
        return new StringBuilder(first).append(second).append(separator).toString();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static void logThrowable(String message, Throwable throwable, String tag) {
        Log.d(tag, new StringBuilder(message).append(throwable).toString());
    }

    public static void appendAndLog(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.i(tag, builder.toString());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static ClockListBinding prepareFragmentByLeft(DigitalClockCustomView view, DigitalClockCustomizationFragment fragment) {
        ClockSettings.SettingsAccessor.INSTANCE.setHourColor(view.getLeft());
        return fragment.getBinding();
    }

    /**
     * Unknown codes map to the four-letter string "null", not a null reference; for example 4
     * gives "null" and 3 gives "AUTH_ERROR".
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        } else if (status == 2) {
            return "BAD_CONFIG";
        } else {
            return status != 3 ? "null" : "AUTH_ERROR";
        }
    }

    /**
     * Every Exception from construction is wrapped, so the outer handler logs it and returns a
     * DummyExoMediaDrm. Exceptions never leave this method.
     */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            String valueOf = String.valueOf(uuid);
            // The capacity 53 is the length of the fixed prefix plus the closing period, so the
            // builder is sized exactly for the message.
            Log.e("FrameworkMediaDrm", new StringBuilder(valueOf.length() + 53).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(valueOf).append(".").toString());
            return new DummyExoMediaDrm();
        }
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
