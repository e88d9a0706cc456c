package app.clock.customize;

import android.speech.tts.TextToSpeech;


/**
 * Ignores the init status, so initialization has no effect here.
 */
public final class TtsInitListener2 implements TextToSpeech.OnInitListener {

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
    }
}
