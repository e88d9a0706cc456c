/*
 * A no-op ListenerSet event for AnalyticsListener, bundled with unrelated static helpers: int
 * arithmetic, StringBuilder and single-entry HashMap builders, a toast for a fragment's string
 * resource, and an int-to-name lookup. The helpers share no state and can be called in any order.
 */
package androidx.activity;

import android.content.Context;
import android.widget.Toast;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import java.util.HashMap;

/**
 * The callback keeps no state, and the constructor ignores its arguments.
 */
public final class s implements ListenerSet.Event {
    public s(AnalyticsListener.EventTime builder, boolean z) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only verifies that the listener is present.
        ((AnalyticsListener) obj).getClass();
    }

    public static int b(int i, int i2, int i3) {
        // Integer.hashCode(i) returns i itself, so this is (i + i2) * i3, wrapping on int
        // overflow; for example b(2, 3, 4) gives (2 + 3) * 4 = 20.
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static int c(String str, int i) {
        // String.valueOf turns a null str into the four-character "null", so c(null, 1) returns 5
        // rather than throwing.
        return String.valueOf(str).length() + i;
    }

    public static StringBuilder f(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder g(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder h(String str, String str2, String str3, String str4, String str5) {
        // Unlike f and g, str goes to the StringBuilder constructor, which throws
        // NullPointerException when it is null; nulls in the later positions are appended as
        // "null".
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static HashMap i(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    public static void showToast(PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment, int i, Context context, int i2) {
        // The message text comes from the fragment's resources, while the given context only hosts
        // the toast; i2 is passed as the toast duration.
        Toast.makeText(context, pictureClockSingleCustomizationFragment.getResources().getString(i), i2).show();
    }

    public static String m(int i) {
        // Values 1 to 6 map to the six names; any other value, including 0, yields the string
        // "null", not a null reference.
        return i == 1 ? "INITIALIZE" : i == 2 ? "RESOURCE_CACHE" : i == 3 ? "DATA_CACHE" : i == 4 ? "SOURCE" : i == 5 ? "ENCODE" : i == 6 ? "FINISHED" : "null";
    }
}
