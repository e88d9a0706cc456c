package androidx.activity;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import app.binding.ClockListBinding;
import app.dalletro.ClockConfig;
import app.dalletro.WallpaperConfig;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcaa;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import java.util.Locale;

public final class e_2 implements y7.o_2.a_2, f6.l_2 {
    public e_2(b6.i_2.a_2 options, boolean flag, int i) {
    }

    /**
     * Moves value by offset, scales it, then adds base. For example (5, 2, 3, 1) gives (5 - 2) * 3
     * + 1 = 10.
     */
    public static float b(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Logs, then returns the exception for the caller to throw. The exception carries neither the
     * message nor the cause.
     */
    public static RemoteException c(String message, Throwable throwable) {
        zzcaa.zzh(message, throwable);
        return new RemoteException();
    }

    /**
     * The binder is read before the parcel is recycled; the parcel must not be touched after this
     * call.
     */
    public static IObjectWrapper d(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static ClockListBinding e(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        WallpaperConfig.WallpaperConfigKt.setHourHandWidth(digitalClockCustomView.getLeft());
        return digitalClockCustomizationFragment.getBinding();
    }

    /**
     * Appends to the caller's builder, which keeps the added text after the call.
     */
    public static String f(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Writes sb plus value and separator into stringBuffer, e.g. "a", 3, "," adds "a3,". It then
     * starts a new builder from next and leaves sb as it was.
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
     * Only upperLocale affects upper-casing, because rules such as those for dotted and dotless i
     * vary by locale. The first locale is only checked.
     */
    public static void j(Locale locale, String localeMessage, String text, Locale upperLocale, String resultMessage, TextView textView) {
        eg.j_2.f(locale, localeMessage);
        String upperCase = text.toUpperCase(upperLocale);
        eg.j_2.f(upperCase, resultMessage);
        textView.setText(upperCase);
    }

    public static ClockListBinding k(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        ClockConfig.ClockConfigKt.setDialColor(digitalClockCustomView.getAmpmColor());
        return digitalClockCustomizationFragment.getBinding();
    }

    /**
     * Codes 1 to 10 map to token names; any other value gives the text "null" instead of throwing.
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
     * Codes 1 to 5 map to names; any other value gives the text "null".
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
    public final f6.h_2[] createExtractors() {
        return new f6.h_2[]{new h6.b_2()};
    }

    /**
     * Same as elsewhere: it fails only on null or a wrong type, and otherwise does nothing.
     */
    @Override
    public final void invoke(Object obj) {
        ((b6.i_2) obj).getClass();
    }
}
