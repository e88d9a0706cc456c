package app.clock.customize;

import android.speech.tts.TextToSpeech;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

/**
 * TextToSpeech init listener for the emoji clock customization fragment; it takes no action on init.
 */
public final class EmojiTtsInitListener implements TextToSpeech.OnInitListener {

    /**
     * The status is ignored; reading textScale is the only statement, so init success or failure
     * changes nothing.
     */
    @Override
    public final void onInit(int status) {
        float scale = EmojiClockCustomizationFragment.textScale;
    }
}
