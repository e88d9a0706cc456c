package app.clock.customize;

import android.speech.tts.TextToSpeech;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

/**
 * TextToSpeech init callback; the status code it receives is not examined.
 */
public final class EdgeClockInitListener implements TextToSpeech.OnInitListener {

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        int i2 = EdgeClockCustomizationFragment.defaultIndex;
    }
}
