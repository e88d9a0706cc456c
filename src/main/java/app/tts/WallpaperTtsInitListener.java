/*
 * Handles text-to-speech initialization; the status is not examined, and the variant set at
 * construction only picks which static value gets read.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

public final class WallpaperTtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * Only 0 reads ClockWallpaperService.UNSET_VALUE; every other value, such as 1 or -1, reads
     * PictureClockSingleCustomizationFragment.TAG.
     */
    public final int variant;

    public WallpaperTtsInitListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onInit(int status) {
        switch (this.variant) {
            case 0: {
                int flag = ClockWallpaperService.UNSET_VALUE;
                return;
            }
            default: {
                String tag = PictureClockSingleCustomizationFragment.TAG;
                return;
            }
        }
    }
}
