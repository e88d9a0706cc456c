package app.speech;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A click listener that speaks the time when the clock is tapped twice within a second:
 * - Updates last-touch time.
 * - Forces the calendar to the current time.
 * - Speaks the clock time in 24-hour or 12-hour format, depending on the clock's setting,
 *   or reads the text shown by the clock view.
 *
 * The [mode] parameter selects which clock of the activity the listener belongs to.
 */
public final class ClockAnnounceClickListener implements View.OnClickListener {

    /**
     * Values 0 and 1 read the digital 24-hour setting. Any other value reads the clock
     * view's text instead.
     */
    public final int                      mode;
    public final AlwaysOnDisplayActivity activity;

    public ClockAnnounceClickListener(AlwaysOnDisplayActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    /**
     * A tap counts as a double tap only if it comes less than 1000 ms after a nonzero
     * lastTouchTime. convert truncates, so 999 ms gives 0 s and speaks, while 1000 ms gives 1 s
     * and does not. A zero lastTouchTime means there was no earlier tap, so the first tap never
     * speaks. lastTouchTime lives on the activity, so taps on different listeners combine.
     */
    @Override
    public final void onClick(View view) {

        // -------------------------------------------------------
        // mode = 0
        // -------------------------------------------------------
        if (mode == 0) {
            // Check if user double-tapped within 1 second
            if (
                    (TimeUnit.SECONDS.convert(
                            System.currentTimeMillis() - activity.lastTouchTime,
                            TimeUnit.MILLISECONDS
                    ) < 1L) && activity.lastTouchTime != 0L
            ) {
                // Update the Calendar to current time
                activity.calendar.setTimeInMillis(System.currentTimeMillis());

                // If 24-hour format
                if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                    // Format: "HH:mm"
                    String timeStr = DateFormat
                            .format("HH:mm", activity.calendar)
                            .toString()
                            .toUpperCase(Locale.ROOT);

                    // Speak it (e.g., "Its14:30")
                    if (activity.textToSpeech != null) {
                        // Queue mode 0 is QUEUE_FLUSH, so a new announcement cuts off one still
                        // playing. When textToSpeech is null, nothing is spoken but the tap is
                        // still recorded below.
                        activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                    }
                } else {
                    // Otherwise 12-hour format: "hh:mm a" (with AM/PM)
                    String timeStr = DateFormat
                            .format("hh:mm a", activity.calendar)
                            .toString()
                            .toUpperCase(Locale.ROOT);

                    if (activity.textToSpeech != null) {
                        activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                    }
                }
            }

            // Record the “last time” of this tap
            activity.lastTouchTime = System.currentTimeMillis();
            Log.i("clicked", "pos");
        }

        // -------------------------------------------------------
        // mode = 1
        // -------------------------------------------------------
        if (mode == 1) {
            if (
                    (TimeUnit.SECONDS.convert(
                            System.currentTimeMillis() - activity.lastTouchTime,
                            TimeUnit.MILLISECONDS
                    ) < 1L) && activity.lastTouchTime != 0L
            ) {
                // The calendar may hold an older time, so it is reset to make the spoken minutes
                // current.
                activity.calendar.setTimeInMillis(System.currentTimeMillis());

                // Upper-casing with Locale.ROOT turns a lowercase marker into "PM", e.g. "02:30
                // pm" becomes "02:30 PM". The 24-hour text has no letters and is unchanged.
                if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                    // 24-hour format => "HH:mm"
                    String timeStr = DateFormat
                            .format("HH:mm", activity.calendar)
                            .toString()
                            .toUpperCase(Locale.ROOT);

                    if (activity.textToSpeech != null) {
                        activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                    }
                } else {
                    // 12-hour => "hh:mm a"
                    String timeStr = DateFormat
                            .format("hh:mm a", activity.calendar)
                            .toString()
                            .toUpperCase(Locale.ROOT);

                    if (activity.textToSpeech != null) {
                        activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                    }
                }
            }

            // This is stored on every tap after the check, so a third quick tap speaks again.
            activity.lastTouchTime = System.currentTimeMillis();
            Log.i("clicked", "pos");
        }

        // -------------------------------------------------------
        // any other mode -> read the text of the clock view
        // -------------------------------------------------------
        if (mode != 0 && mode != 1) {
            if (
                    (TimeUnit.SECONDS.convert(
                            System.currentTimeMillis() - activity.lastTouchTime,
                            TimeUnit.MILLISECONDS
                    ) < 1L) && activity.lastTouchTime != 0L
            ) {
                activity.calendar.setTimeInMillis(System.currentTimeMillis());

                // Read the text currently shown in timeTV
                TextView textClock = activity
                        .getBinding()
                        .textClock
                        .getTimeTV();
                // The text is spoken exactly as displayed, so its format follows the view rather
                // than any 24-hour setting.
                CharSequence timeString = textClock.getText();

                if (activity.textToSpeech != null) {
                    activity.textToSpeech.speak("Its" + timeString, 0, null, "");
                }
            }

            activity.lastTouchTime = System.currentTimeMillis();
        }
    }
}
