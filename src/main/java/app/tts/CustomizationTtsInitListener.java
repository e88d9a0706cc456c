/*
 * Handles text-to-speech initialization with a branch picked by the constructor's variant; onInit
 * never examines the status, and each branch only reads one static value of a clock class.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class CustomizationTtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * 0 reads ClockWallpaperService.UNSET_VALUE, 1 reads the digital fragment's TAG, and every
     * other value, negative ones included, falls to the default branch.
     */
    public final int variant;

    public CustomizationTtsInitListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onInit(int status) {
        switch (this.variant) {
            case 0: {
                int flag = ClockWallpaperService.UNSET_VALUE;
                return;
            }
            case 1: {
                String tag = DigitalClockCustomizationFragment.TAG;
                return;
            }
            default: {
                int position = NeonClockCustomizationFragment.DEFAULT_STATE;
                return;
            }
        }
    }
}
