/*
 * Text-to-speech init callback whose onInit ignores the reported status.
 */
package app.clock.face

import android.speech.tts.TextToSpeech

class ClockTtsInitListenerAlt : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
    }
}
