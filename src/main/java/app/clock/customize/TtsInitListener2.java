package app.clock.customize;

import android.speech.tts.TextToSpeech;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

/**
 * Ignores the init status and only reads DEFAULT_INDEX, so initialization has no effect here.
 */
public final class TtsInitListener2 implements TextToSpeech.OnInitListener {

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        int defaultIndex = TextClockCustomizationFragment.DEFAULT_INDEX;
    }
}
