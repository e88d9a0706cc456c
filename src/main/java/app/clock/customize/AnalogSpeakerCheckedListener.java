/*
 * Reacts to the analog screen's speak-clock switch. Each change logs an on or off event, writes
 * one static wallpaper flag, sets ClockConfig.isTimeSpeechAnalog, announces the new state through
 * the fragment's TextToSpeech and turns touch on the clock on or off. Which static flag gets
 * written depends on WallpaperUtils.liveWallpaperSet at the moment of the change.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import app.dalletro.ClockConfig;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;

public final class AnalogSpeakerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AnalogCustomizationFragment fragment;

    public AnalogSpeakerCheckedListener(AnalogCustomizationFragment analogCustomizationFragment) {
        this.fragment = analogCustomizationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AnalogCustomizationFragment fragment = this.fragment;
        // Fails fast with an exception if the listener was built without a fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isChecked) {
            fragment.logEvent("emoji_static_clock_style_customize_speak_clock_on", "analog_clock_style_customize_speak_clock_on");
            // Only one of the two flags is written per change; the other keeps whatever value it
            // had.
            if (WallpaperUtils.liveWallpaperSet) {
                ClockSettings.isShadowEnabled = true;
            } else {
                WallpaperConfig.isDirty = true;
            }
            // ClockConfig.isTimeSpeechAnalog follows the switch in both branches, whatever the wallpaper
            // state.
            ClockConfig.isTimeSpeechAnalog = true;
            TextToSpeech textToSpeech = fragment.getTtsSpeech();
            if (textToSpeech != null) {
                // Mode 0 is QUEUE_FLUSH, so any queued speech is dropped and this plays at once;
                // with no engine the change still applies, only without sound.
                textToSpeech.speak("Time Speaker Enabled", 0, null, "");
            }
            fragment.setClockTouchEnabled(true);
            // Returning here keeps the off path below from undoing the changes just made.
            return;
        }
        fragment.logEvent("emoji_static_clock_style_customize_speak_clock_off", "analog_clock_style_customize_speak_clock_off");
        ClockConfig.isTimeSpeechAnalog = false;
        if (WallpaperUtils.liveWallpaperSet) {
            ClockSettings.isShadowEnabled = false;
        } else {
            WallpaperConfig.isDirty = false;
        }
        TextToSpeech textToSpeech2 = fragment.getTtsSpeech();
        if (textToSpeech2 != null) {
            textToSpeech2.speak("Time Speaker Disabled", 0, null, "");
        }
        fragment.setClockTouchEnabled(false);
    }
}
