/*
 * Implements double-tap time announcements for a set of clock views, keyed by a position. The
 * three switch branches differ only in their case label and all consult isDigital24Hour. A click
 * compares the current time with the activity's lastTouchTime and speaks the formatted time
 * through the activity's TextToSpeech when the gap is under one second. It then always records the
 * click time. All state is carried by the activity object, so this listener shares tap timing with
 * any other listener bound to the same activity.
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
 * Position 0 maps to the fifth clock view, 1 to the sixth, and anything else to the seventh. All
 * three read the digital 24-hour flag (isDigital24Hour); the speech path is the same.
 */
public final class SecondaryTimeClickListener implements View.OnClickListener {
    /**
     * Used only to pick a switch branch. Since every branch runs the same steps, the spoken result
     * does not depend on it.
     */
    public final int position;
    /**
     * Source of lastTouchTime, calendar and textToSpeech; the first two are written on each click.
     */
    public final AlwaysOnDisplayActivity activity;

    public SecondaryTimeClickListener(AlwaysOnDisplayActivity alwaysOnDisplayActivity, int position) {
        this.position = position;
        this.activity = alwaysOnDisplayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        AlwaysOnDisplayActivity activity = this.activity;
        // A second tap within one second of the previous one speaks the current time.
        switch (position) {
            case 0: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                // Throws if the captured activity is null, in which case no timestamp is read or
                // written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Gap examples: 400 ms gives 0 s and speaks; 1,000 ms gives 1 s and does not;
                // 2,700 ms gives 2 s and does not. A stored time of 0 never pairs with a tap.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    // Mutates the activity's single Calendar, so any code that reads it afterwards
                    // sees this moment.
                    calendar.setTimeInMillis(currentTimeMillis);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // Produces a zero-padded 24-hour reading such as 07:30, which is spoken as
                        // Its07:30.
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        // Upper-casing touches only letters, so the 24-hour text comes out
                        // unchanged. Locale.ROOT keeps the case rules the same on every device
                        // language.
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            // Speech is skipped when the engine field is null, but the click is
                            // still timed below.
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    } else {
                        // At 7:30 in the morning this gives 07:30 with the locale's morning
                        // marker; upper-casing turns an English am into AM, giving Its07:30 AM.
                        String charSequence = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    }
                }
                // Always runs, so rapid taps keep extending the window: taps at 0, 0.8 and 1.6 s
                // speak on the second and third.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                return;
            }
            case 1: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                // Same test, flag and formatting as position 0.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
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
            default: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reached for every position except 0 and 1, including negative values.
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
