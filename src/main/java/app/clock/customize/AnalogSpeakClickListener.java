/*
 * Handles taps on the neon clock customization screen in one of two modes fixed at construction.
 * Mode 0 runs the NeonResetLambda2 action through AppUtilsKt.withTryCatch with the
 * ignored-exception list. Any other mode treats the tap as part of a double tap that speaks the
 * time. The fragment owns the shared state: the last tap timestamp, the calendar reused for
 * formatting, and the text-to-speech engine, which may be null.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import app.dalletro.AppUtilsKt;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AnalogSpeakClickListener implements View.OnClickListener {

    // 0 runs the fragment action, any other mode is the speaking clock tap.
    public final int mode;

    public final NeonClockCustomizationFragment fragment;

    public AnalogSpeakClickListener(NeonClockCustomizationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NeonClockCustomizationFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new NeonResetLambda2(fragment));
                return;
            }
            default:
                if (view != null) {
                    view.setEnabled(true);
                }
                // Speaks the current time when tapped twice within a second.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - fragment.getLastTimestamp()) < 1L && fragment.getLastTimestamp() != 0L) {
                    // Reached only when toSeconds of the gap is 0, that is under 1000 ms: 999 ms
                    // truncates to 0 and qualifies, 1000 ms gives 1 and does not. A stored
                    // timestamp of 0 means there was no earlier tap, so it never qualifies.
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = fragment.getCalendar();
                    calendar.setTimeInMillis(currentTimeMillis);
                    // hh is the 12-hour hour padded to two digits and a is the AM/PM marker, so
                    // 20:05 formats as 08:05 PM.
                    String time = DateFormat.format("hh:mm a", calendar).toString();
                    String upperTime = time.toUpperCase(Locale.ROOT);
                    TextToSpeech speech = fragment.getSpeech();
                    if (speech != null) {
                        // Queue mode 0 is QUEUE_FLUSH, which drops any speech already queued.
                        speech.speak("Its".concat(upperTime), 0, null, "");
                    }
                    Log.i("click", "analog true");
                }
                // Stored after every tap, whether or not it spoke, so each tap opens a new
                // one-second window for the next one.
                fragment.setLastTimestamp(System.currentTimeMillis());
                return;
        }
    }
}
