package app.clock.customize;

import android.speech.tts.TextToSpeech;


/**
 * TextToSpeech init listener for the emoji clock customization fragment; it takes no action on init.
 */
public final class EmojiTtsInitListener implements TextToSpeech.OnInitListener {

    /**
     * The status is ignored and the method is empty, so init success or failure
     * changes nothing.
     */
    @Override
    public final void onInit(int status) {
    }
}
