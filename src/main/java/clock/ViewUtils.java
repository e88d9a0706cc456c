/*
 * Gathers unrelated helpers: code-to-bracket and code-to-name lookups, string builders, clock
 * customization steps that copy a view property into stored settings and hand back the fragment's
 * binding, and three interface hooks that supply a scheduled executor, a one-element extractor
 * array and a listener event that only dereferences its argument.
 */
package clock;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.binding.ClockListBinding;
import app.dalletro.ClockConfig;
import app.dalletro.ClockSettings;

import com.google.android.gms.measurement.internal.zzge;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import java.util.concurrent.ScheduledExecutorService;

public final class ViewUtils implements y7.o_2.a_2, f6.l_2, la.f_2 {
    public ViewUtils() {
    }

    /**
     * All four arguments are ignored.
     */
    public ViewUtils(b6.i_2.a_2 options, int intValue, long firstLong, long secondLong) {
    }

    /**
     * Codes 1 and 3 give an object brace, 2 and 4 an array bracket, and other codes throw;
     * closeBrace follows the same mapping, so pairing both with one code yields a matching pair.
     */
    public static char openBrace(int i) {
        if (i == 1) {
            return '{';
        }
        if (i == 2) {
            return '[';
        }
        if (i == 3) {
            return '{';
        }
        if (i != 4) {
            throw null;
        }
        return '[';
    }

    /**
     * Codes 1 to 3 map to the three channel names; any other code throws a NullPointerException.
     */
    public static String channelName(int i) {
        if (i == 1) {
            return "ctv";
        }
        if (i == 2) {
            return "mobile";
        }
        if (i != 3) {
            throw null;
        }
        return "other";
    }

    public static char closeBrace(int i) {
        if (i == 1) {
            return '}';
        }
        if (i == 2) {
            return ']';
        }
        if (i == 3) {
            return '}';
        }
        if (i != 4) {
            throw null;
        }
        return ']';
    }

    public static ClockListBinding applyDateFont(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        // Stores the view's date font through a static setter, then returns the fragment's binding
        // for the caller's next step.
        ClockSettings.SettingsAccessor.setLabelText(digitalClockCustomView.getDateFont());
        return digitalClockCustomizationFragment.getBinding();
    }

    public static String concatWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * capacity is only an initial size hint.
     */
    public static StringBuilder newBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static void setBehaviorPeekHeight(FrameLayout frameLayout, String message, int value) {
        BottomSheetBehavior behavior = BottomSheetBehavior.x(frameLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(behavior, message);
        behavior.D(value);
    }

    public static void logDebug(zzge instance, String message) {
        instance.zzay().zzd().zza(message);
    }

    public static ClockListBinding applyLeft(DigitalClockCustomView digitalClockCustomView, DigitalClockCustomizationFragment digitalClockCustomizationFragment) {
        // Passes the view's left position to the static setter, then returns the fragment's
        // binding.
        ClockConfig.ClockConfigKt.setHourMarkerWidth(digitalClockCustomView.getLeft());
        return digitalClockCustomizationFragment.getBinding();
    }

    @Override
    public final Object b(la.x_2 container) {
        // The container is ignored; the result is whatever the registrar's a holder supplies, cast
        // to ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public final f6.h_2[] createExtractors() {
        // A new one-element array is built on each call.
        return new f6.h_2[]{new m6.g_2()};
    }

    @Override
    public final void invoke(Object obj) {
        ((b6.i_2) obj).getClass();
    }

    /**
     * Codes 1 to 3 map to state names; anything else yields the string "null" instead of throwing,
     * unlike the brace lookups.
     */
    public static String adStateName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "ADDING";
        }
        if (i != 3) {
            return "null";
        }
        return "REMOVING";
    }
}
