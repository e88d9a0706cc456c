package app.speech;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A click listener that:
 *  - checks if the user tapped again quickly (less than 1 second after the last tap),
 *  - and if so, updates the Calendar to the current time
 *  - and speaks the time in the format "Its…",
 *    in 24-hour format when isDigital24Hour() asks for it (mode 0) or always in 12-hour format,
 *  - then records the time of this tap in [lastTouchTime].
 */
public final class SpeakTimeClickListener implements View.OnClickListener {

    public final AlwaysOnDisplayActivity activity;
    /**
     * Value 0 follows isDigital24Hour(). Any other value always speaks the 12-hour form.
     */
    public final int                      mode;

    /**
     * @param activity The Activity holding the calendar, textToSpeech, etc.
     * @param mode     Selects the variant: 0 follows the digital 24-hour setting, others use 12-hour format.
     */
    public SpeakTimeClickListener(AlwaysOnDisplayActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    /**
     * A double tap means under 1000 ms since the last recorded tap. TimeUnit truncates, so 999 ms
     * becomes 0 s. The first tap never speaks because lastTouchTime is still 0.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Speaks the time if within 1 sec of a previous tap
            case 0: {
                // lastTouchTime is shared, so a tap on another clock's listener can complete the
                // double tap.
                if (
                        (TimeUnit.SECONDS.convert(
                                System.currentTimeMillis() - activity.lastTouchTime,
                                TimeUnit.MILLISECONDS
                        ) < 1L) && activity.lastTouchTime != 0L
                ) {
                    // Update Calendar
                    activity.calendar.setTimeInMillis(System.currentTimeMillis());

                    // Check 24-hour
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        String timeStr = DateFormat
                                .format("HH:mm", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            // Queue mode 0 drops any announcement still playing in favour of this
                            // one.
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    } else {
                        // "hh:mm a" gives a zero-padded hour and an AM/PM marker, which is then
                        // upper-cased, e.g. "02:30 PM".
                        String timeStr = DateFormat
                                .format("hh:mm a", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    }
                }

                // This is updated after the check, so the current tap is compared with the
                // previous one rather than with itself.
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
                    // Update Calendar
                    activity.calendar.setTimeInMillis(System.currentTimeMillis());

                    // In this variant, always 12-hour:
                    String timeStr = DateFormat
                            .format("hh:mm a", activity.calendar)
                            .toString()
                            .toUpperCase(Locale.ROOT);

                    // When textToSpeech is null, the tap still counts toward the next double tap.
                    if (activity.textToSpeech != null) {
                        // e.g. "Its02:30 PM"
                        activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                    }
                }

                activity.lastTouchTime = System.currentTimeMillis();
                break;
            }
        }
    }
}
