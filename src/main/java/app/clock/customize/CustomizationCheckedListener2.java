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
                // The new checked state is captured in the action, so the action sees the value
                // from this change.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new DigitalClockVisibilityAction(fragment, isChecked));
                return;
            }
            default: {
                EdgeClockCustomizationFragment fragment = (EdgeClockCustomizationFragment) baseFragment;
                if (isChecked) {
                    // On: the option groups are removed from layout (GONE) and only the preview
                    // switch shows.
                    fragment.getBinding().dateTimeLayout.setVisibility(View.GONE);
                    fragment.getBinding().backgroundLayout.setVisibility(View.GONE);
                    fragment.getBinding().textColorLayout.setVisibility(View.GONE);
                    fragment.getBinding().moreLayout.setVisibility(View.GONE);
                    fragment.getBinding().positionLayout.setVisibility(View.GONE);
                    fragment.getBinding().previewSwitch.setVisibility(View.VISIBLE);
                } else {
                    // Off: the option groups, including positionLayout, are shown again and the
                    // switch is removed.
                    fragment.getBinding().dateTimeLayout.setVisibility(View.VISIBLE);
                    fragment.getBinding().backgroundLayout.setVisibility(View.VISIBLE);
                    fragment.getBinding().textColorLayout.setVisibility(View.VISIBLE);
                    fragment.getBinding().moreLayout.setVisibility(View.VISIBLE);
                    fragment.getBinding().positionLayout.setVisibility(View.VISIBLE);
                    fragment.getBinding().previewSwitch.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
