/*
 * Turns time speech on or off for the fragment's selected digital clock when a switch changes.
 * Checking it enables speech, announces the change through the fragment's text-to-speech engine if
 * one exists, installs a click listener on the clock and logs an event. Unchecking undoes each of
 * these steps.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import actions.ActionClickListener;

/**
 * Listener for the speaker toggle switch to enable or disable time speaking.
 *
 * @property fragment The fragment managing digital clock customization.
 */
public final class DigitalClockSpeakerToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The fragment whose selected clock, text-to-speech engine and event logging every method here
     * uses.
     */
    public final DigitalClockCustomizationFragment fragment;

    /**
     * Constructor for DigitalClockSpeakerToggleListener.
     *
     * @param fragment The fragment managing digital clock customization.
     */
    public DigitalClockSpeakerToggleListener(DigitalClockCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            speakCurrentTime();
            fragment.logEvent("digitl_clok_style_cutomze_speak_clock_on");
        } else {
            stopTimeSpeaking();
            fragment.logEvent("digitl_clok_style_cutomze_speak_clock_of");
        }
    }

    /**
     * The spoken announcement is skipped while the fragment has no text-to-speech instance, and
     * QUEUE_FLUSH drops any speech still queued.
     */
    private void speakCurrentTime() {
        fragment.selectedDigitalClock.setTimeSpeech(true);
        String speakText = "Time Speaker Enabled";
        TextToSpeech textToSpeech = fragment.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, "");
        }
        fragment.selectedDigitalClock.setOnClickListener(new ActionClickListener(fragment, 6));
    }

    private void stopTimeSpeaking() {
        // Clearing the click listener undoes the one that speakCurrentTime installs.
        fragment.selectedDigitalClock.setOnClickListener(null);
        fragment.selectedDigitalClock.setTimeSpeech(false);
        String speakText = "Time Speaker Disabled";
        TextToSpeech textToSpeech = fragment.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, "");
        }
    }
}
