/*
 * Forwards a compound button's checked state to one of three clock customization fragments, picked
 * by mode: 0 for the analog fragment, 1 for the digital one and any other value for the neon one.
 * The owner is cast to the type that mode implies on every call. A listener built with a fragment
 * and mode that disagree is accepted by the constructor and fails with ClassCastException only
 * when the button is toggled.
 */
package app.clock.customize;

import android.widget.CompoundButton;

import app.dalletro.AppUtilsKt;
import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; values other than 0 and 1 all take the neon branch.
     */
    public final int mode;
    public final BaseFragment owner;

    public CheckedChangeListener(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.owner = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) this.owner;
                // The analog change runs through withTryCatch, and AnalogVisibilityToggle carries
                // the new checked state.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new AnalogVisibilityToggle(analogCustomizationFragment, z));
                return;
            case 1:
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) this.owner;
                // Checked shows the battery percentage on the selected digital clock and logs the
                // on event; unchecked hides it and logs the matching off event. Each path returns
                // at once, so one toggle logs one event.
                if (z) {
                    DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                    digitalClockCustomView.setBatteryVisible(true);
                    digitalClockCustomizationFragment.logEvent("digitl_clck_style_custmze_btry_percnt_on");
                    return;
                }
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                digitalClockCustomView.setBatteryVisible(false);
                digitalClockCustomizationFragment.logEvent("digitl_clck_style_custmze_btry_percnt_of");
                return;
            default:
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) this.owner;
                if (z) {
                    // The date flag is set on the clock view reached through the fragment's
                    // binding before the event is logged; the unchecked path below does the same
                    // with false and the off event.
                    neonClockCustomizationFragment.getBinding().clockView.setShowDate(true);
                    neonClockCustomizationFragment.logEvent("neon_clock_style_customize_date_on");
                    return;
                }
                neonClockCustomizationFragment.getBinding().clockView.setShowDate(false);
                neonClockCustomizationFragment.logEvent("neon_clock_style_customize_date_of");
                return;
        }
    }
}
