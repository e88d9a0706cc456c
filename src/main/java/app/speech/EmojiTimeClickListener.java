/*
 * Speaks the current time when a clock view is tapped again less than one second after the
 * previous tap. Each instance holds the owning AlwaysOnDisplayActivity and a fixed position.
 * onClick reads and then overwrites the activity's lastTouchTime, sets the activity's shared
 * Calendar to now, and speaks through the activity's TextToSpeech. A saved flag chooses between
 * 24-hour and 12-hour speech. Because lastTouchTime lives on the activity, a tap on one view
 * followed quickly by a tap on another view also counts as a pair.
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
 * Click handler shared by several clock views. The position picks which saved 24-hour flag sets
 * the spoken format: 0 and every value other than 1 read the digital flag (isDigital24Hour), 1 the edge
 * clock's flag (isEdgeTime).
 */
public final class EmojiTimeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. On every click it selects the switch branch and so the 24-hour flag
     * that is consulted.
     */
    public final int position;
    /**
     * Owner of the shared tap timestamp, calendar and speech engine; all the state this listener
     * reads or writes lives here.
     */
    public final AlwaysOnDisplayActivity activity;

    public EmojiTimeClickListener(AlwaysOnDisplayActivity alwaysOnDisplayActivity, int position) {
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
                // Throws if activity is null, so a listener built without an activity fails on its
                // first click before lastTouchTime is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // toSeconds truncates, so the window is any gap under 1000 ms. With the last tap
                // at 5,000 ms, a tap at 5,999 gives 0 seconds and speaks, while a tap at 6,000
                // gives 1 and stays silent. The zero check means a stored time of 0 never pairs
                // with a tap.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - activity.lastTouchTime) < 1 && activity.lastTouchTime != 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = activity.calendar;
                    // The activity's Calendar object is reused, so it is set to the current moment
                    // before formatting, overwriting whatever time it held.
                    calendar.setTimeInMillis(currentTimeMillis);
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // At 14:05 this yields 14:05, which is spoken as Its14:05 with no space
                        // after Its.
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT makes the case mapping independent of the device language;
                        // upper-casing changes only letters, so in this 24-hour branch the digits
                        // pass through unchanged.
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so any announcement still
                            // playing is cut off and replaced. A null engine skips speech without
                            // error, yet the timestamp below is still updated.
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    } else {
                        // The am/pm marker comes from the default locale and is upper-cased below;
                        // in English, 14:05 becomes Its02:05 PM.
                        String charSequence = DateFormat.format("hh:mm a", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                    }
                }
                // Updated on every click, spoken or not. Three taps 0.6 s apart therefore speak
                // twice, because the second and third each fall within a second of the tap before.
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
                    if (app.dalletro.AlwaysOnClockValuesKt.isEdgeTime()) {
                        String charSequence = DateFormat.format("HH:mm", calendar).toString();
                        Locale locale = Locale.ROOT;
                        String upperCase = charSequence.toUpperCase(locale);
                        TextToSpeech textToSpeech = activity.textToSpeech;
                        if (textToSpeech != null) {
                            textToSpeech.speak("Its".concat(upperCase), 0, null, "");
                        }
                        // Only this branch logs the spoken text, and only when the 24-hour path is
                        // taken.
                        Log.i("speak", "emjiview".concat(upperCase));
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
                // Unlike the other two branches, this one writes no clicked log entry.
                activity.lastTouchTime = System.currentTimeMillis();
                return;
            }
            default: {
                int initialState = AlwaysOnDisplayActivity.initialState;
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
        }
    }
}
