/*
 * Routes checked changes from several clock customization screens through one listener type,
 * chosen by variant. Variant 0 shows or hides the battery reading on the analog clock, 1 turns the
 * neon clock's time speaker on or off, and 2 or any higher value toggles the picture screen's
 * editing controls. Each variant casts the stored BaseFragment to its own screen type, so the
 * variant and fragment given to the constructor must match or the cast throws ClassCastException.
 */
package app.clock.customize;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CompoundButton;

import app.dialogs.BaseFragment;
import app.speech.ConstantReadClickListener;
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

public final class ClockSpeakerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the merged checked-change handlers runs.
    public final int variant;
    public final BaseFragment fragment;

    public ClockSpeakerCheckedListener(BaseFragment customizationFragment, int variant) {
        this.variant = variant;
        this.fragment = customizationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int variant = this.variant;
        BaseFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                AnalogCustomizationFragment analogFragment = (AnalogCustomizationFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analogFragment, "this$0");
                if (isChecked) {
                    CustomAnalogClock analogClock = analogFragment.getBinding().myclockView;
                    // invalidate() after the change asks the view for a redraw so the new battery
                    // setting shows at once.
                    analogClock.setShowBattery(true);
                    analogClock.invalidate();
                    // logEvent gets both an emoji-clock and an analog-clock event name for each
                    // change.
                    analogFragment.logEvent("emoji_static_clock_style_customize_btry_percent_on", "analog_clock_style_customize_btry_percent_on");
                    return;
                } else {
                    CustomAnalogClock analogClock = analogFragment.getBinding().myclockView;
                    analogClock.setShowBattery(false);
                    analogClock.invalidate();
                    analogFragment.logEvent("emoji_static_clock_style_customize_btry_percent_off", "analog_clock_style_customize_btry_percent_off");
                    return;
                }
            case 1:
                NeonClockCustomizationFragment neonFragment = (NeonClockCustomizationFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neonFragment, "this$0");
                if (isChecked) {
                    // Announces first, with mode 0 (QUEUE_FLUSH) cutting off any queued speech; a
                    // null engine just skips the sound.
                    TextToSpeech textToSpeech = neonFragment.getSpeech();
                    if (textToSpeech != null) {
                        textToSpeech.speak("Time Speaker Enabled", 0, null, "");
                    }
                    neonFragment.getBinding().clockView.setTimeSpeaker(true);
                    // While speaking is on, taps on the clock go to an AnalogSpeakClickListener
                    // with variant 1; the off branch swaps ConstantReadClickListener(2) back in.
                    neonFragment.getBinding().clockView.setOnClickListener(new AnalogSpeakClickListener(neonFragment, 1));
                    // Dragging is enabled together with speech and disabled together with it.
                    neonFragment.setDragEnabled(true);
                    neonFragment.logEvent("neon_clock_style_customze_speak_clock_on");
                    return;
                }
                // The off path runs in the reverse order: the view's speaker flag is cleared
                // before the announcement.
                neonFragment.getBinding().clockView.setTimeSpeaker(false);
                TextToSpeech textToSpeech2 = neonFragment.getSpeech();
                if (textToSpeech2 != null) {
                    textToSpeech2.speak("Time Speaker Disabled", 0, null, "");
                }
                neonFragment.getBinding().clockView.setOnClickListener(new ConstantReadClickListener(2));
                neonFragment.setDragEnabled(false);
                neonFragment.logEvent("neon_clock_style_customze_speak_clock_of");
                return;
            // Every variant other than 0 and 1 takes the picture path.
            default:
                PictureClockSingleCustomizationFragment pictureFragment = (PictureClockSingleCustomizationFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pictureFragment, "this$0");
                // Checked hides the editing panels of the picture screen, unchecked shows them
                // again.
                pictureFragment.setControlsVisibility(!isChecked);
                return;
        }
    }
}
