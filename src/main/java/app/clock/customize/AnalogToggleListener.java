package app.clock.customize;

import android.content.Context;
import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;

import app.clock.model.ClockDetails;
import app.dalletro.ClockCatalog;
import runtime.Intrinsics;

/**
 * Mode 0 toggles the date display. Any other mode toggles smooth seconds. Both read and write
 * settings by getClockId().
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
                boolean firstOpen = AnalogCustomizationFragment.isFirstOpen;
                AnalogCustomizationFragment dateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dateFragment, "this$0");
                if (checked) {
                    CustomAnalogClock customAnalogClock = dateFragment.getBinding().analogClock;
                    // The view field is set and then invalidated so the change is drawn before the
                    // setting is persisted.
                    customAnalogClock.showDate = true;
                    customAnalogClock.invalidate();

                    // persist the date setting for this clock
                    ClockCatalog clockCatalog = ClockCatalog.instance;
                    // The date setting is persisted per clock, so other clocks keep their own date
                    // state.
                    ClockCatalog.setShowDate(dateFragment.getClockId(), true);

                    // log event: date shown
                    dateFragment.logStyleEvent("emoji_static_clck_style_custmize_show_date_on", "analog_clock_style_customize_date_on");
                } else {
                    CustomAnalogClock customAnalogClock2 = dateFragment.getBinding().analogClock;
                    customAnalogClock2.showDate = false;
                    customAnalogClock2.invalidate();

                    // persist the date setting for this clock
                    ClockCatalog clockCatalog2 = ClockCatalog.instance;
                    ClockCatalog.setShowDate(dateFragment.getClockId(), false);

                    // log event: date hidden
                    dateFragment.logStyleEvent("emoji_static_clock_style_customize_show_date_off", "analog_clock_style_customize_date_off");
                }
                return;
            default:
                boolean isFirstOpen = AnalogCustomizationFragment.isFirstOpen;
                AnalogCustomizationFragment secondsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(secondsFragment, "this$0");
                if (checked) {
                    // enable smooth seconds and persist setting
                    ClockCatalog clockCatalog3 = ClockCatalog.instance;
                    // The on branch persists first, then sets smoothSeconds on the details object
                    // it reads back as well.
                    ClockCatalog.setSmoothSeconds(secondsFragment.getClockId(), true);
                    ClockDetails clockDetails3 = ClockCatalog.getDetails(secondsFragment.getClockId());
                    clockDetails3.smoothSeconds = true;

                    // re-render clock with updated smooth-second state
                    CustomAnalogClock customAnalogClock3 = secondsFragment.getBinding().analogClock;
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context, so this branch needs an attached fragment.
                    Context contextRequireContext = secondsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                    // Only the last argument differs between the branches: true here, false below.
                    // The 0 and false arguments are the same in both.
                    customAnalogClock3.applyStyle(contextRequireContext,
                            clockDetails3.dial,
                            clockDetails3.hourHand,
                            clockDetails3.minuteHand,
                            clockDetails3.secondHand,
                            0,
                            false,
                            clockDetails3.hourHandColor,
                            clockDetails3.minuteHandColor,
                            clockDetails3.secondHandColor,
                            true);

                    // log analytics
                    secondsFragment.logStyleEvent("emji_stic_clck_styl_cutmize_smoth_sec_on", "analog_clock_style_customize_smooth_sec_on");
                } else {
                    // disable smooth seconds and persist setting
                    ClockCatalog clockCatalog4 = ClockCatalog.instance;
                    // The off branch reads the details before persisting and does not change
                    // smoothSeconds on them. The view gets false only through applyStyle's last
                    // argument.
                    ClockDetails clockDetails4 = ClockCatalog.getDetails(secondsFragment.getClockId());
                    ClockCatalog.setSmoothSeconds(secondsFragment.getClockId(), false);

                    // reinitialize clock with smooth seconds set to false
                    CustomAnalogClock customAnalogClock4 = secondsFragment.getBinding().analogClock;
                    Context contextRequireContext2 = secondsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
                    customAnalogClock4.applyStyle(contextRequireContext2,
                            clockDetails4.dial,
                            clockDetails4.hourHand,
                            clockDetails4.minuteHand,
                            clockDetails4.secondHand,
                            0,
                            false,
                            clockDetails4.hourHandColor,
                            clockDetails4.minuteHandColor,
                            clockDetails4.secondHandColor,
                            false);

                    // log analytics
                    secondsFragment.logStyleEvent("emji_stic_clck_styl_cutmize_smoth_sec_of", "analog_clock_style_customize_smooth_sec_off");
                }
                return;
        }
    }
}
