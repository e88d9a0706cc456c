package androidx.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.binding.ClockListBinding;
import app.dalletro.ClockConfig;
import app.dalletro.WallpaperConfig;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import java.util.concurrent.TimeUnit;

public final class o_2 implements y7.o_2.a_2 {
    public o_2(b6.i_2.a_2 options, boolean flag) {
    }

    /**
     * The duration is stored in milliseconds, e.g. SECONDS and 2 give 2000; TimeUnit clamps an
     * overflow to Long.MAX_VALUE.
     */
    public static com.applovin.impl.sdk.c.b_2 a(TimeUnit timeUnit, long duration, String key) {
        return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(timeUnit.toMillis(duration)));
    }

    /**
     * Both values go to the same looked-up behavior, firstValue first, and the behavior is
     * returned for more setup.
     */
    public static BottomSheetBehavior b(FrameLayout frameLayout, String message, int firstValue, int secondValue) {
        BottomSheetBehavior behavior = BottomSheetBehavior.x(frameLayout);
        eg.j_2.f(behavior, message);
        behavior.D(firstValue);
        behavior.C(secondValue);
        return behavior;
    }

    public static ClockListBinding c(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        WallpaperConfig.WallpaperConfigKt.setClockStyle(digitalClockCustomView.getAmpmColor());
        return digitalClockCustomizationFragment.getBinding();
    }

    /**
     * For example ("a", "b", "c", "d") gives "abcd".
     */
    public static String d(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String e(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * The anchor id is the hash code of the text from start on; e.g. ("ab12", 2) hashes "12" to 49
     * * 31 + 50 = 1569. A start beyond the length throws StringIndexOutOfBoundsException.
     */
    public static void f(String text, int start, RelativeLayout.LayoutParams layoutParams, int verb) {
        layoutParams.addRule(verb, text.substring(start).hashCode());
    }

    /**
     * Leaves the result in sb; e.g. (3, "x", 4, "") appends "3x4".
     */
    public static void g(StringBuilder sb, int first, String separator, int second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null name matches a null value.
     */
    public static boolean h(com.bytedance.sdk.component.adexpress.dynamic.b.h_2 template, String name) {
        return TextUtils.equals(template.j().b(), name);
    }

    public static ClockListBinding i(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        ClockConfig.ClockConfigKt.setSecondaryText(digitalClockCustomView.getTimeFont());
        return digitalClockCustomizationFragment.getBinding();
    }

    @Override
    public final void invoke(Object obj) {
        ((b6.i_2) obj).getClass();
    }
}
