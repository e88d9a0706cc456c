package app.clock.customize;

import android.content.Context;
import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;

import app.clock.model.ClockDetails;
import app.dalletro.ClockCatalog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 toggles the date display. Any other mode toggles smooth seconds. Both read and write
 * settings by getModelName().
 */
public final class AnalogToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AnalogCustomizationFragment fragment;
    public final int mode;

    public AnalogToggleListener(AnalogCustomizationFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0:
                AnalogCustomizationFragment dateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dateFragment, "this$0");
                if (checked) {
                    CustomAnalogClock customAnalogClock = dateFragment.getBinding().myclockView;
                    // The view field is set and then invalidated so the change is drawn before the
                    // setting is persisted.
                    customAnalogClock.setShowDate(true);
                    customAnalogClock.invalidate();

                    // persist the date setting for this clock
                    // The date setting is persisted per clock, so other clocks keep their own date
                    // state.
                    ClockCatalog.INSTANCE.setSmoothSecondsFlag(dateFragment.getModelName(), true);

                    // log event: date shown
                    dateFragment.logEvent("emoji_static_clck_style_custmize_show_date_on", "analog_clock_style_customize_date_on");
                } else {
                    CustomAnalogClock customAnalogClock2 = dateFragment.getBinding().myclockView;
                    customAnalogClock2.setShowDate(false);
                    customAnalogClock2.invalidate();

                    // persist the date setting for this clock
                    ClockCatalog.INSTANCE.setSmoothSecondsFlag(dateFragment.getModelName(), false);

                    // log event: date hidden
                    dateFragment.logEvent("emoji_static_clock_style_customize_show_date_off", "analog_clock_style_customize_date_off");
                }
                return;
            default:
                AnalogCustomizationFragment secondsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(secondsFragment, "this$0");
                if (checked) {
                    // enable smooth seconds and persist setting
                    // The on branch persists first, then sets smoothSeconds on the details object
                    // it reads back as well.
                    ClockCatalog.INSTANCE.setSmoothSecondsEnabled(secondsFragment.getModelName(), true);
                    ClockDetails clockDetails3 = ClockCatalog.INSTANCE.findClockFace(secondsFragment.getModelName());
                    clockDetails3.setSmoothSeconds(true);

                    // re-render clock with updated smooth-second state
                    CustomAnalogClock customAnalogClock3 = secondsFragment.getBinding().myclockView;
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context, so this branch needs an attached fragment.
                    Context contextRequireContext = secondsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                    // Only the last argument differs between the branches: true here, false below.
                    // The 0 and false arguments are the same in both.
                    customAnalogClock3.initAnalogClock(contextRequireContext,
                            clockDetails3.getClockFace(),
                            clockDetails3.getHourHand(),
                            clockDetails3.getMinHand(),
                            clockDetails3.getSecHand(),
                            0,
                            false,
                            clockDetails3.getHourOnTop(),
                            clockDetails3.getShowSec(),
                            clockDetails3.getShowDate(),
                            true);

                    // log analytics
                    secondsFragment.logEvent("emji_stic_clck_styl_cutmize_smoth_sec_on", "analog_clock_style_customize_smooth_sec_on");
                } else {
                    // disable smooth seconds and persist setting
                    // The off branch reads the details before persisting and does not change
                    // smoothSeconds on them. The view gets false only through applyStyle's last
                    // argument.
                    ClockDetails clockDetails4 = ClockCatalog.INSTANCE.findClockFace(secondsFragment.getModelName());
                    ClockCatalog.INSTANCE.setSmoothSecondsEnabled(secondsFragment.getModelName(), false);

                    // reinitialize clock with smooth seconds set to false
                    CustomAnalogClock customAnalogClock4 = secondsFragment.getBinding().myclockView;
                    Context contextRequireContext2 = secondsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
                    customAnalogClock4.initAnalogClock(contextRequireContext2,
                            clockDetails4.getClockFace(),
                            clockDetails4.getHourHand(),
                            clockDetails4.getMinHand(),
                            clockDetails4.getSecHand(),
                            0,
                            false,
                            clockDetails4.getHourOnTop(),
                            clockDetails4.getShowSec(),
                            clockDetails4.getShowDate(),
                            false);

                    // log analytics
                    secondsFragment.logEvent("emji_stic_clck_styl_cutmize_smoth_sec_of", "analog_clock_style_customize_smooth_sec_off");
                }
                return;
        }
    }
}
