/*
 * Maps small integer codes to fixed values and names, and adds helpers for strings, the current
 * time and JSON arrays; as a listener event, invoke only dereferences the listener.
 */
package androidx.activity;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class p_2 implements ListenerSet.Event {
    public p_2() {
    }

    public p_2(AnalyticsListener.EventTime options, long value) {
    }

    /**
     * Codes 1, 2, 3 map to 3, 1, 2; any other code throws a NullPointerException.
     */
    public static int a(int i) {
        if (i == 1) {
            return 3;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        throw null;
    }

    /**
     * Matches d except for code 2, which gives 384 here and 512 there; code 3 gives -1 and other
     * codes throw.
     */
    public static int c(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 384;
        }
        if (i == 3) {
            return -1;
        }
        throw null;
    }

    public static int d(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 512;
        }
        if (i == 3) {
            return -1;
        }
        throw null;
    }

    /**
     * capacity only sizes the buffer at first, so longer results still build in full.
     */
    public static String g(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String h(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String i(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String formatNow(SimpleDateFormat simpleDateFormat) {
        // The current time is passed as boxed millis, which format(Object) accepts as a Number;
        // the output uses the format's own zone and pattern.
        return simpleDateFormat.format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
    }

    public static JSONArray k(JSONObject jsonObject, String key) {
        // A fresh empty array is passed as the fallback value on each call.
        return JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
    }

    /**
     * Codes 1 to 8 map to names; anything else yields the string "null".
     */
    public static String n(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i != 8) {
            return "null";
        }
        return "BASELINE";
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
