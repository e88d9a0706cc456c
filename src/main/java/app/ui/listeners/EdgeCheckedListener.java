/*
 * Reacts to checked-state changes on two screens, picked by the kind code. Kind 0 handles the
 * always-on settings stop-charging switch, and any other kind drives the emoji clock's spoken-time
 * switch. The first path depends on overlay permission. The second sets or clears a global flag,
 * toggles speech on the clock view, announces the change through text-to-speech and swaps the
 * clock's click listener.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import app.binding.EmojiClockBinding;
import app.clock.customize.ClockTapListener;
import app.dalletro.AppUtilsKt;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;
import app.speech.ConstantReadClickListener;

public final class EdgeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the always-on settings path; every other value falls through to the emoji branch.
     */
    public final int kind;
    /**
     * Cast in each branch, so it must be an AODSettingsFragment for kind 0 and an
     * EmojiClockCustomizationFragment otherwise, or a ClassCastException is thrown.
     */
    public final BaseFragment target;

    public EdgeCheckedListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AODSettingsFragment fragment;
        switch (this.kind) {
            case 0:
                fragment = (AODSettingsFragment) this.target;
                int flag = AODSettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                
                // This path reads soundSwitch rather than the isChecked argument. On API 26 and
                // below the update also needs notifySwitch checked, while newer versions need
                // overlay permission instead.
                if (Build.VERSION.SDK_INT <= 26) {
                    if (fragment.getBinding().notifySwitch.isChecked()) {
                        fragment.updateStopChargingMode(fragment.getBinding().soundSwitch.isChecked());
                    }
                } else if (!Settings.canDrawOverlays(fragment.requireContext())) {
                    // Without permission the switch is forced off and the user is told why, so the
                    // stop-charging mode is not updated.
                    fragment.getBinding().soundSwitch.setChecked(false);
                    String featureNotice = fragment.getString(R.string.this_feature_is_applied_when_Always_on_Display_is_ON);
                    Intrinsics.checkNotNullExpressionValue(featureNotice, "getString(R.string.this_…_Always_on_Display_is_ON)");
                    AppUtilsKt.showToast(fragment, featureNotice);
                } else {
                    fragment.updateStopChargingMode(fragment.getBinding().soundSwitch.isChecked());
                }
                fragment.logEvent("aod_settings_screen_stop_charging_action");
                break;

            default:
                EmojiClockCustomizationFragment emojiFragment = (EmojiClockCustomizationFragment) this.target;
                Intrinsics.checkNotNullParameter(emojiFragment, "this$0");
                
                if (isChecked) {
                    emojiFragment.logEvent("emoji_animtd_clck_style_custmze_speak_clck_on");
                    // Which global flag is set depends on whether a live wallpaper is in use:
                    // WallpaperConfig.isAnimating when none is, ClockSettings.isVibrating when one
                    // is. The off branch clears the same flag.
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.isAnimating = true;
                        emojiFragment.getBinding().emojiClock.setSpeechEnabled(true);
                    } else {
                        // Logged in addition to the on event above, only when a live wallpaper is
                        // set.
                        emojiFragment.logEvent("emoji_animtd_clck_style_custmze_speak_clck_of");
                        ClockSettings.isVibrating = true;
                        emojiFragment.getBinding().emojiClock.setSpeechEnabled(true);
                    }
                    
                    TextToSpeech tts = emojiFragment.getMTTS();
                    // Text-to-speech may not be ready, so the announcement is skipped when
                    // getMTTS() returns null; queue mode 0 flushes any pending speech.
                    if (tts != null) {
                        tts.speak("Time Speaker Enabled", 0, null, "");
                    }
                    
                    emojiFragment.getBinding().emojiClock.setSpeechEnabled(true);
                    EmojiClockBinding eb = emojiFragment.getBinding();
                    // An enabled clock gets a ClockTapListener with code 1, while the off branch
                    // installs ConstantReadClickListener(1) instead, so taps behave differently in
                    // each state.
                    ClockTapListener onClickListener = new ClockTapListener(emojiFragment, 1);
                    eb.emojiClock.setOnClickListener(onClickListener);
                } else {
                    if (!WallpaperUtils.liveWallpaperSet) {
                        WallpaperConfig.isAnimating = false;
                        emojiFragment.getBinding().emojiClock.setSpeechEnabled(false);
                    } else {
                        ClockSettings.isVibrating = false;
                        emojiFragment.getBinding().emojiClock.setSpeechEnabled(false);
                    }
                    
                    TextToSpeech tts = emojiFragment.getMTTS();
                    if (tts != null) {
                        tts.speak("Time Speaker Disabled", 0, null, "");
                    }
                    
                    EmojiClockBinding eb = emojiFragment.getBinding();
                    ConstantReadClickListener clickListener = new ConstantReadClickListener(1);
                    eb.emojiClock.setOnClickListener(clickListener);
                }
                break;
        }
    }
}
