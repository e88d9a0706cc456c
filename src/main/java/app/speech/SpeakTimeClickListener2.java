/*
 * Reads the time aloud when a view is tapped a second time within a second. It uses the owning
 * activity's calendar, speech engine and last-tap timestamp. Position 0 and every other value run
 * the same steps, and the switch separates them only by label. Each click first decides from the
 * stored timestamp whether to speak and then replaces that timestamp; the order of these two steps
 * is what defines the double tap.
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
 * Same double-tap speech as the other listeners, but for two views only. Both positions read
 * the digital 24-hour flag (isDigital24Hour).
 */
public final  class SpeakTimeClickListener2 implements View.OnClickListener {
    /**
     * Any value other than 0 goes to the default branch, which behaves the same.
     */
    public final  int position;
    /**
     * All mutable state touched by onClick belongs to this activity.
     */
    public final  AlwaysOnDisplayActivity activity;

    public  SpeakTimeClickListener2(AlwaysOnDisplayActivity alwaysOnDisplayActivity, int position) {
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
                // On a null activity this throws before lastTouchTime is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The gap is truncated to whole seconds: 999 ms counts as 0 and speaks, while
                // 1,000 ms counts as 1 and does not. A stored time of 0 never pairs with a tap.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    // Overwrites the shared Calendar with the current moment before formatting.
                    calendar.setTimeInMillis(currentTimeMillis);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // For example, 23:45 is spoken as Its23:45.
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            // Mode 0 is QUEUE_FLUSH, which cuts off any announcement already
                            // playing.
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    } else {
                        // For example, 23:45 becomes Its11:45 PM after upper-casing in English.
                        String charSequence = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    }
                }
                // Set whether or not speech happened, so a tap still counts when the engine is
                // missing.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");
                return;
            }

            default: {
                int initialState = AlwaysOnDisplayActivity.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same test as position 0; negative positions arrive here too.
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
