/*
 * TextToSpeech init listener whose onInit ignores the status code and does nothing.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;


public final class EdgeClockInitListener implements TextToSpeech.OnInitListener {

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
    }
}
