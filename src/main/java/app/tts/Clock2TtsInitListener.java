/*
 * Handles text-to-speech initialization; onInit ignores the status and only reads the ZERO value
 * from ClockWallpaperService2's companion.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2;

public final class Clock2TtsInitListener implements TextToSpeech.OnInitListener {

    @Override
    public final void onInit(int status) {
        int flag = ClockWallpaperService2.Companion.getZERO();
    }
}
