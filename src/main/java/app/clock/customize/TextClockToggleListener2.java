/*
 * Each switch change writes the new state to the textClock preview and logs one analytics event
 * named after the mode and the new state. The speaking branch also sets the fragment's speak-clock
 * flag and swaps the clock's click listener, so whether taps on the preview speak follows the last
 * switch state. It announces the change through the fragment's text-to-speech engine when one
 * exists.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import app.binding.TextClockBinding;
import app.listeners.EmptyClickListener;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

// Text clock switches: mode 0 toggles the speaking clock, any other mode toggles the date.
public final class TextClockToggleListener2 implements CompoundButton.OnCheckedChangeListener  {

    public final int mode;
    public final TextClockCustomizationFragment fragment;

    public TextClockToggleListener2(int mode, TextClockCustomizationFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        TextClockCustomizationFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int requestCode = TextClockCustomizationFragment.DEFAULT_INDEX;
                if (isChecked) {
                    TextToSpeech speech = fragment.textToSpeech;
                    if (speech != null) {
                        // Queue mode 0 is QUEUE_FLUSH, which cuts off speech in progress. On
                        // enable, the announcement comes before the preview is switched on.
                        speech.speak("Time Speaker Enabled", 0, null, "");
                    }
                    fragment.getBinding().textClock.setTimeSpeaker(true);
                    TextClockBinding binding = fragment.getBinding();
                    // While speaking is on, taps on the clock speak the time.
                    TextClockClickListener5 listener = new TextClockClickListener5(3, fragment);
                    binding.textClock.setOnClickListener(listener);
                    fragment.setSpeakClock(true);
                    fragment.logEvent("text_clock_style_customize_speak_clock_on");
                } else {
                    // On disable, the preview is switched off before the announcement, the reverse
                    // of the enable order.
                    fragment.getBinding().textClock.setTimeSpeaker(false);
                    TextToSpeech speech = fragment.textToSpeech;
                    if (speech != null) {
                        speech.speak("Time Speaker Disabled", 0, null, "");
                    }
                    TextClockBinding binding = fragment.getBinding();
                    // Replaces the speaking listener, so TextClockClickListener5 no longer
                    // receives taps on the clock.
                    EmptyClickListener listener = new EmptyClickListener();
                    binding.textClock.setOnClickListener(listener);
                    fragment.setSpeakClock(false);
                    fragment.logEvent("text_clock_style_customize_speak_clock_of");
                }
                return;
            }
            default: {
                // The date switch touches only the preview and analytics. Unlike the speaking
                // branch, it sets no fragment flag.
                if (isChecked) {
                    fragment.getBinding().textClock.setShowDate(true);
                    fragment.logEvent("text_clock_style_customize_date_on");
                } else {
                    fragment.getBinding().textClock.setShowDate(false);
                    fragment.logEvent("text_clock_style_customize_date_of");
                }
                return;
            }
        }
    }
}
