package app.clock.customize;

import android.view.View;
import android.widget.CompoundButton;

import app.dalletro.AppUtilsKt;
import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;

/**
 * Checked-change listener for a customization switch.
 * Mode 0 belongs to the digital clock screen and hands the new state to a fragment action;
 * any other mode belongs to the edge clock screen and swaps which option views are visible.
 */
public final class CustomizationCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BaseFragment fragment;

    public CustomizationCheckedListener2(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                // Mode 0 must be built with a DigitalClockCustomizationFragment, and other modes
                // with an EdgeClockCustomizationFragment; otherwise the cast throws.
                DigitalClockCustomizationFragment fragment = (DigitalClockCustomizationFragment) baseFragment;
                String tag = DigitalClockCustomizationFragment.TAG;
                // The new checked state is captured in the action, so the action sees the value
                // from this change.
                AppUtilsKt.launchSafely(null, new DigitalClockVisibilityAction(fragment, isChecked), 3);
                return;
            }
            default: {
                EdgeClockCustomizationFragment fragment = (EdgeClockCustomizationFragment) baseFragment;
                int requestCode = EdgeClockCustomizationFragment.REQUEST_CODE;
                if (isChecked) {
                    // On: the option groups are removed from layout (GONE) and only the disabled
                    // message shows.
                    fragment.getBinding().timeOptions.setVisibility(View.GONE);
                    fragment.getBinding().dateOptions.setVisibility(View.GONE);
                    fragment.getBinding().fontOptions.setVisibility(View.GONE);
                    fragment.getBinding().colorOptions.setVisibility(View.GONE);
                    fragment.getBinding().disabledMessage.setVisibility(View.VISIBLE);
                } else {
                    // Off: the option groups, including styleOptions, are shown again and the
                    // message is removed.
                    fragment.getBinding().timeOptions.setVisibility(View.VISIBLE);
                    fragment.getBinding().dateOptions.setVisibility(View.VISIBLE);
                    fragment.getBinding().fontOptions.setVisibility(View.VISIBLE);
                    fragment.getBinding().colorOptions.setVisibility(View.VISIBLE);
                    fragment.getBinding().styleOptions.setVisibility(View.VISIBLE);
                    fragment.getBinding().disabledMessage.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
