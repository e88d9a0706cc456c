package app.speech;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A shared click listener that:
 * - Checks for a rapid double-tap (within one second).
 * - On a double-tap, updates [calendar] to the current time.
 * - Speaks the time in either 24-hour or 12-hour format.
 *
 * The receiver object ([activity]) must have:
 *   - [calendar] : java.util.Calendar
 *   - [textToSpeech] : TextToSpeech?
 *   - [lastTouchTime] : Long
 *   - The saved 24-hour flag, read through AlwaysOnClockValuesKt.isDigital24Hour().
 */
public final class TimeAnnounceClickListener implements View.OnClickListener {

    public final AlwaysOnDisplayActivity activity;
    /**
     * Value 0 serves the second digital clock and every other value the photo clock; both read the
     * digital 24-hour setting.
     */
    public final int                      mode;

    public TimeAnnounceClickListener(AlwaysOnDisplayActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    /**
     * A tap speaks only if the previous one was under 1000 ms earlier, counting taps from any
     * listener that writes activity.lastTouchTime. 999 ms truncates to 0 s and passes, while 1000
     * ms truncates to 1 s and fails. A zero lastTouchTime means there was no earlier tap.
     */
    @Override
    public final void onClick(View view) {

        // Each mode reads the 24-hour setting of a different clock
        switch (mode) {
            case 0: {
                if (
                        (TimeUnit.SECONDS.convert(
                                System.currentTimeMillis() - activity.lastTouchTime,
                                TimeUnit.MILLISECONDS
                        ) < 1L) && activity.lastTouchTime != 0L
                ) {
                    // The calendar is reset to now so the formatted time is not its older value.
                    activity.calendar.setTimeInMillis(System.currentTimeMillis());

                    // Check 24-hour or 12-hour from the binding
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // Speak e.g. "Its14:30"
                        String timeStr = DateFormat
                                .format("HH:mm", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            // Queue mode 0 flushes speech still playing. With no textToSpeech yet,
                            // nothing is spoken but the tap is still recorded.
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    } else {
                        // Speak e.g. "Its02:30 PM"
                        String timeStr = DateFormat
                                .format("hh:mm a", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    }
                }

                // This is stored on every tap, spoken or not, so each tap opens a new one-second
                // window.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");

                break;
            }

            default: {
                if (
                        (TimeUnit.SECONDS.convert(
                                System.currentTimeMillis() - activity.lastTouchTime,
                                TimeUnit.MILLISECONDS
                        ) < 1L) && activity.lastTouchTime != 0L
                ) {
                    activity.calendar.setTimeInMillis(System.currentTimeMillis());

                    // Check 24-hour or 12-hour from the binding
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // Upper-casing with Locale.ROOT keeps the result independent of the device
                        // locale. Digits and the colon are unchanged.
                        String timeStr = DateFormat
                                .format("HH:mm", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    } else {
                        String timeStr = DateFormat
                                .format("hh:mm a", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    }
                }

                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                break;
            }
        }
    }
}
