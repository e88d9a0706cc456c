/*
 * Holds string and layout helpers plus bottom-sheet setup; as a listener event its invoke only
 * dereferences the listener, so a null listener throws.
 */
package androidx.activity;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class o_2 implements ListenerSet.Event {
    /**
     * Both arguments are ignored, so every instance behaves the same.
     */
    public o_2(AnalyticsListener.EventTime options, boolean flag) {
    }

    /**
     * Sets the state and peek height of the looked-up behavior, which is returned for more setup.
     */
    public static BottomSheetBehavior setUpBottomSheet(FrameLayout frameLayout, String message, int state, int peekHeight) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // message becomes the failure text if the lookup yields null, so setup stops before any
        // state is set.
        Intrinsics.checkNotNullExpressionValue(behavior, message);
        behavior.setState(state);
        behavior.setPeekHeight(peekHeight);
        return behavior;
    }

    public static String d(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * The four strings are appended after whatever sb already holds, and the whole contents are
     * returned.
     */
    public static String e(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * The anchor id is the hash of the text from start on, so e.g. text "ab" with start 1 uses
     * "b".hashCode(), which is 98.
     */
    public static void f(String text, int start, RelativeLayout.LayoutParams layoutParams, int verb) {
        layoutParams.addRule(verb, text.substring(start).hashCode());
    }

    public static void g(StringBuilder sb, int first, String separator, int second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
