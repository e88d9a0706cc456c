/*
 * Speaks the current time with the host activity's TextToSpeech when two taps land less than a
 * whole second apart. Each tap measures the gap from activity.lastTouchTime. When the gap
 * qualifies, the tap sets the activity's Calendar to now, formats it as "HH:mm" or "hh:mm a"
 * according to isDigital24Hour(), and speaks the result. Every tap afterwards stores its own time
 * in lastTouchTime. Both switch branches perform the same work.
 */
package app.speech;

import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;


import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Tap listener shared by two clock layouts. Every variant reads the digital 24-hour setting (isDigital24Hour)
 * to pick the spoken format.
 */
public final class SpeakTimeClickListenerJ implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 goes to case 0, and every other value goes to the default.
     */
    public final int variant;

    public final AlwaysOnDisplayActivity activity;

    /**
     * Variant 0 reads isDigital24Hour(). Any other value reads isDigital24Hour().
     */
    public SpeakTimeClickListenerJ(AlwaysOnDisplayActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    // Speaks the current time when the view is tapped twice within a second.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        AlwaysOnDisplayActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = AlwaysOnDisplayActivity.initialState;
                // toSeconds drops the fraction, so gaps from 0 to 999 ms pass. Taps at 5,000 and
                // 5,800 ms give 0 and speak, while 6,000 ms gives 1 and stays silent. A
                // lastTouchTime of 0 blocks speech.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    calendar.setTimeInMillis(currentTimeMillis);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        String time = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        // Upper-casing under Locale.ROOT avoids device-language case rules and
                        // turns a lower-case marker like "am" into "AM".
                        String upperTime = time.toUpperCase(locale);
                        TextToSpeech textToSpeech2 = activity.textToSpeech;
                        if (textToSpeech2 != null) {
                            // Mode 0 is TextToSpeech.QUEUE_FLUSH, which cancels queued speech. The
                            // text is "Its" followed directly by the time, e.g. "Its09:30". A null
                            // engine only skips speaking.
                            textToSpeech2.speak("Its" + upperTime, 0, null, "");
                        }
                    } else {
                        // 21:30 formats as "09:30" followed by the AM/PM marker.
                        String time2 = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale2 = Locale.ROOT;
                        String upperTime2 = time2.toUpperCase(locale2);
                        TextToSpeech textToSpeech3 = activity.textToSpeech;
                        if (textToSpeech3 != null) {
                            textToSpeech3.speak("Its" + upperTime2, 0, null, "");
                        }
                    }
                }
                // Stamped on every tap, so the window is always measured from the tap just before:
                // three taps 300 ms apart speak twice.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                return;
            default:
                // Reached by every variant other than 0 and mirrors case 0 step for step.
                int i3 = AlwaysOnDisplayActivity.initialState;
                // Same window rule as variant 0, with isDigital24Hour() deciding the format.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Calendar calendar2 = activity.calendar;
                    calendar2.setTimeInMillis(currentTimeMillis2);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        String time3 = DateFormat.format("HH:mm", calendar2).toString();
                        Locale locale3 = Locale.ROOT;
                        String upperTime3 = time3.toUpperCase(locale3);
                        TextToSpeech textToSpeech4 = activity.textToSpeech;
                        if (textToSpeech4 != null) {
                            textToSpeech4.speak("Its" + upperTime3, 0, null, "");
                        }
                    } else {
                        String time4 = DateFormat.format("hh:mm a", calendar2).toString();
                        Locale locale4 = Locale.ROOT;
                        String upperTime4 = time4.toUpperCase(locale4);
                        TextToSpeech textToSpeech5 = activity.textToSpeech;
                        if (textToSpeech5 != null) {
                            textToSpeech5.speak("Its" + upperTime4, 0, null, "");
                        }
                    }
                }
                // Even a tap outside the window becomes the reference point for the next tap.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                return;
        }
    }
}
