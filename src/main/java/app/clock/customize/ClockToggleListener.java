/*
 * Switch listener shared by three clock customization screens, with the constructor's mode
 * choosing both the screen type and the action. Mode 0 turns the edge clock's time speech on or
 * off. It updates one static flag chosen by live-wallpaper state, speaks a short notice when a
 * TextToSpeech exists, sets the view's speech flag and ClockConfig.isTimeSpeechEdge, and replaces
 * the clock's click listener. Mode 1 and every other mode toggle battery display on the neon and
 * text clocks, and each branch logs one event per change.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.binding.EdgeClockBinding;
import app.dalletro.ClockConfig;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseFragment fragment;
    /**
     * Chooses the branch and the concrete fragment type: 0 expects an
     * EdgeClockCustomizationFragment, 1 a NeonClockCustomizationFragment, and any other value a
     * TextClockCustomizationFragment. A mismatch fails the cast with ClassCastException on the
     * first toggle.
     */
    public final int mode;

    public ClockToggleListener(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0:
                EdgeClockCustomizationFragment edgeFragment = (EdgeClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(edgeFragment, "this$0");
                if (checked) {
                    edgeFragment.logEvent("edge_clock_style_customze_speak_clock_on");
                    // Only one of the two static flags is written per toggle, chosen by whether a
                    // live wallpaper is set, and the other keeps its old value. For example, with
                    // liveWallpaperSet false, turning on sets WallpaperConfig.isSynced and leaves
                    // ClockSettings.isAlarmEnabled as it was.
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.isSynced = true;
                    } else {
                        ClockSettings.isAlarmEnabled = true;
                    }
                    // A null textToSpeech only skips the spoken notice. The view flag,
                    // ClockConfig.isTimeSpeechEdge and the click listener are still updated.
                    TextToSpeech textToSpeech = edgeFragment.getTextToSpeech();
                    if (textToSpeech != null) {
                        // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so this notice replaces
                        // anything still queued; no params bundle and an empty utterance id are
                        // passed.
                        textToSpeech.speak("Time Speaker Enabled", 0, null, "");
                    }
                    edgeFragment.getBinding().edgeClock.setTimeSpeech(true);
                    ClockConfig.isTimeSpeechEdge = true;
                    EdgeClockBinding enabledBinding = edgeFragment.getBinding();
                    // While speech is on, taps on the clock go to EdgeClockClickListener3 with
                    // mode 2. The off branch installs a different listener, so the view's click
                    // behavior follows the toggle.
                    EdgeClockClickListener3 speakClickListener = new EdgeClockClickListener3(edgeFragment, 2);
                    enabledBinding.edgeClock.setOnClickListener(speakClickListener);
                    return;
                }
                // Reached only when unchecked; the early return above keeps the on and off paths
                // from both running.
                edgeFragment.logEvent("edge_clock_style_customze_speak_clock_of");
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.isSynced = false;
                } else {
                    ClockSettings.isAlarmEnabled = false;
                }
                edgeFragment.getBinding().edgeClock.setTimeSpeech(false);
                TextToSpeech textToSpeech2 = edgeFragment.getTextToSpeech();
                if (textToSpeech2 != null) {
                    textToSpeech2.speak("Time Speaker Disabled", 0, null, "");
                }
                ClockConfig.isTimeSpeechEdge = false;
                EdgeClockBinding disabledBinding = edgeFragment.getBinding();
                EdgeClockClickListener5 emptyClickListener = new EdgeClockClickListener5();
                disabledBinding.edgeClock.setOnClickListener(emptyClickListener);
                return;
            case 1:
                NeonClockCustomizationFragment neonFragment = (NeonClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(neonFragment, "this$0");
                // Neon and text modes only flip battery visibility on the view and log; this
                // listener writes no static flag for them.
                if (checked) {
                    neonFragment.getBinding().clockView.setShowBattery(true);
                    neonFragment.logEvent("neon_clok_style_customze_btry_percnt_on");
                    return;
                }
                neonFragment.getBinding().clockView.setShowBattery(false);
                neonFragment.logEvent("neon_clok_style_customze_btry_percnt_of");
                return;
            // Catches every mode other than 0 and 1, so any unexpected value is treated as the
            // text-clock case.
            default:
                TextClockCustomizationFragment textFragment = (TextClockCustomizationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(textFragment, "this$0");
                if (checked) {
                    textFragment.getBinding().textClock.setBatteryVisible(true);
                    textFragment.logEvent("text_clock_style_customize_btry_percent_on");
                    return;
                }
                textFragment.getBinding().textClock.setBatteryVisible(false);
                textFragment.logEvent("text_clock_style_customize_btry_percent_of");
                return;
        }
    }
}
