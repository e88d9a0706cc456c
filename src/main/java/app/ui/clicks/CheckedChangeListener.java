/*
 * Reacts to a switch or checkbox toggle on one of three screens, chosen by action. 0 updates the
 * add-alarm repeat flag, 1 hands the new state to NeonVisibilityAction for the neon clock, and any
 * other value turns the text clock's time on or off and logs a matching event. owner is cast to
 * the fragment type that action expects, so a mismatched pair fails with a ClassCastException.
 */
package app.ui.clicks;

import android.widget.CompoundButton;

import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.clock.customize.NeonVisibilityAction;
import app.dalletro.AppUtilsKt;
import app.dialogs.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseFragment owner;
    public final int action;

    public CheckedChangeListener(BaseFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0: {
                AddAlarmFragment this$0 = (AddAlarmFragment) owner;
                int i = AddAlarmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A change is recorded only while the button is pressed, which is the case for a
                // user's touch. A setChecked call made while the button is not pressed leaves
                // isRecurring untouched.
                if (buttonView.isPressed()) {
                    this$0.isRecurring = isChecked;
                }
                return;
            }
            case 1: {
                NeonClockCustomizationFragment neonclockcustomizationfragment = (NeonClockCustomizationFragment) owner;

                Intrinsics.checkNotNullParameter(neonclockcustomizationfragment, "this$0");
                // The neon change runs through withTryCatch with the shared ignored-exception list
                // instead of being called directly.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new NeonVisibilityAction(isChecked, neonclockcustomizationfragment));
                return;
            }
            default: {
                TextClockCustomizationFragment textClockCustomizationFragment = (TextClockCustomizationFragment) owner;

                Intrinsics.checkNotNullParameter(textClockCustomizationFragment, "this$0");
                // The logged event name follows the new state, so on and off are recorded as
                // separate events.
                if (isChecked) {
                    textClockCustomizationFragment.getBinding().textClock.setTimeVisible(true);
                    textClockCustomizationFragment.logEvent("text_clock_style_customize_time_on");
                } else {
                    textClockCustomizationFragment.getBinding().textClock.setTimeVisible(false);
                    textClockCustomizationFragment.logEvent("text_clock_style_customize_time_off");
                }
            }
        }
    }
}
