package app.clock.customize;

import android.speech.tts.TextToSpeech;


/**
 * Supplied where a TextToSpeech needs an OnInitListener. Both the success and the error status
 * lead to no action.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // The initialisation result is ignored
    }
}
