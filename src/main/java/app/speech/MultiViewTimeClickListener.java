/*
 * Speaks the current time through the activity's TextToSpeech engine when a view is tapped twice
 * within a second. The constructor fixes a position, and onClick branches on it only to choose
 * which saved 24-hour setting picks the HH:mm or hh:mm a pattern. Every branch then follows the
 * same order: compare with the activity's lastTouchTime, set the shared Calendar to now, format,
 * upper-case, speak, and finally store the new tap time. Storing the time last is what lets the
 * next tap measure against this one.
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
 * Position 0 and any value other than 1 read the digital 24-hour flag (isDigital24Hour), 1 the emoji
 * clock's flag (isEmoji24Hour). The rest of the double-tap speech path matches the other listeners.
 */
public final class MultiViewTimeClickListener implements View.OnClickListener {
    /**
     * Never changes after construction. Values other than 0 and 1, negatives included, fall
     * through to the default branch.
     */
    public final int position;
    /**
     * Shared with every other listener built for the same activity, so they all read and write one
     * lastTouchTime.
     */
    public final AlwaysOnDisplayActivity activity;

    public MultiViewTimeClickListener(AlwaysOnDisplayActivity alwaysOnDisplayActivity, int position) {
        this.position = position;
        this.activity = alwaysOnDisplayActivity;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        AlwaysOnDisplayActivity activity = this.activity;
        // A second tap within one second of the previous one speaks the current time.
        switch (position) {
            case 0: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                // Throws on a null activity before any of its fields are accessed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Previous tap at 20,300 ms and this one at 21,250 ms: the 950 ms gap truncates to
                // 0 seconds, which is below 1, so the time is spoken. At 21,300 the gap is one
                // full second and nothing is said.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    // The calendar is set from a fresh clock read, so the spoken minute is the
                    // current one regardless of what the calendar held before.
                    calendar.setTimeInMillis(currentTimeMillis);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // HH is the 0 to 23 hour, so 9:07 in the evening is spoken as Its21:07.
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            // The null bundle passes no engine parameters, and the empty string is
                            // the utterance id. Mode 0, QUEUE_FLUSH, drops anything still queued.
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    } else {
                        // hh is the 01 to 12 hour and a is the locale's am/pm marker, so 9:07 in
                        // the evening becomes Its09:07 PM after upper-casing in English.
                        String charSequence = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    }
                }
                // Written after the speech decision. If it were written before, the gap would
                // always be near zero and every tap would speak.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                return;
            }
            case 1: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    calendar.setTimeInMillis(currentTimeMillis);
                    // The 24-hour branch here also logs the spoken text under the speak tag; the
                    // 12-hour branch does not.
                    if (app.dalletro.AlwaysOnClockValuesKt.isEmoji24Hour()) {
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                        Log.i("speak", "MultiView".concat(upperCase));
                    } else {
                        String charSequence = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    }
                }
                // This branch records the tap time without a clicked log line.
                activity.lastTouchTime = System.currentTimeMillis();
                return;
            }
            default: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any position that is neither 0 nor 1 takes this path and behaves exactly like
                // position 0.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    calendar.setTimeInMillis(currentTimeMillis);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    } else {
                        String charSequence = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    }
                }
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                return;
            }
        }
    }
}
