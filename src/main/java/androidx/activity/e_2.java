/*
 * Collects small static helpers: a linear rescale, reading a binder wrapper out of a parcel,
 * builder appends, upper-casing text into a view, and names for small integer codes. As a listener
 * event, invoke only dereferences the listener, so a null listener throws.
 */
package androidx.activity;

import android.os.Parcel;
import android.widget.TextView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 implements ListenerSet.Event {
    public e_2(AnalyticsListener.EventTime options, boolean flag, int i) {
    }

    /**
     * Shifts by offset, scales, then adds base; e.g. value 5, offset 1, scale 2, base 10 gives (5
     * - 1) * 2 + 10 = 18.
     */
    public static float b(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * The binder is read before the parcel is recycled, and the caller must not touch the parcel
     * afterward.
     */
    public static IObjectWrapper d(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Copies the builder's full text, including value and separator, into the buffer and returns a
     * new builder seeded with next; callers should continue with the returned one.
     */
    public static StringBuilder g(StringBuilder sb, int value, String separator, StringBuffer stringBuffer, String next) {
        sb.append(value);
        sb.append(separator);
        stringBuffer.append(sb.toString());
        return new StringBuilder(next);
    }

    public static void h(int first, int second, Class type) {
        throw null;
    }

    public static void i(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    /**
     * Conversion uses upperLocale, not the checked locale, and the view receives the upper-cased
     * text.
     */
    public static void j(Locale locale, String localeMessage, String text, Locale upperLocale, String resultMessage, TextView textView) {
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        String upperCase = text.toUpperCase(upperLocale);
        Intrinsics.checkNotNullExpressionValue(upperCase, resultMessage);
        textView.setText(upperCase);
    }

    /**
     * Codes 1 to 10 map to token names; any other value, including 0, yields the four-letter
     * string "null", not a null reference.
     */
    public static String l(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i != 10) {
            return "null";
        }
        return "END_DOCUMENT";
    }

    /**
     * Codes 1 to 5 map to names; anything else yields the string "null".
     */
    public static String m(int i) {
        if (i == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (i == 2) {
            return "NOT_GENERATED";
        }
        if (i == 3) {
            return "UNREGISTERED";
        }
        if (i == 4) {
            return "REGISTERED";
        }
        if (i != 5) {
            return "null";
        }
        return "REGISTER_ERROR";
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
