/*
 * Accepts the speech engine's init callback and ignores its status code.
 */
package app.speech;

import android.speech.tts.TextToSpeech;

public final class NoOpTtsInitListener implements TextToSpeech.OnInitListener {

    @Override
    public final void onInit(int status) {
        // no-op TTS initialization
    }
}
