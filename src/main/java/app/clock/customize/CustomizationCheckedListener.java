/*
 * Handles switch toggles for three clock customization screens through one listener class keyed by
 * an int type. Type 0 turns the analog clock's seconds hand on or off, saves the choice in
 * ClockCatalog and rebuilds the preview from the stored clock details. Type 1 shows or hides the
 * edge clock's battery readout, and any other value switches the emoji screen in and out of
 * preview mode. Each branch casts the stored BaseFragment to the fragment class its type expects,
 * so type and host must be passed as a matching pair.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import app.clock.model.ClockDetails;
import app.dalletro.ClockCatalog;
import app.dialogs.BaseFragment;

import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 is analog, 1 is edge, anything else is emoji.
     */
    public final int type;
    public final BaseFragment host;

    public CustomizationCheckedListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.host = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        BaseFragment host = this.host;
        switch (type) {
            case 0:
                // Throws ClassCastException when the host is not an AnalogCustomizationFragment,
                // so a wrong type/host pairing fails at the first toggle rather than at
                // construction.
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) host;
                Intrinsics.checkNotNullParameter(analogCustomizationFragment, "this$0");
                if (isChecked) {
                    // Both the catalog flag and the returned ClockDetails are updated. The redraw
                    // below takes every other setting from that ClockDetails, but it takes the
                    // seconds choice from a literal argument.
                    ClockCatalog.INSTANCE.setSecondsHandFlag(analogCustomizationFragment.getModelName(), true);
                    ClockDetails clockDetails = ClockCatalog.INSTANCE.findClockFace(analogCustomizationFragment.getModelName());
                    clockDetails.setShowSec(true);
                    CustomAnalogClock analogClock = analogCustomizationFragment.getBinding().myclockView;
                    Context context = analogCustomizationFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The whole clock view is re-initialised rather than a single hand being
                    // toggled. The ninth argument is the only one that differs from the unchecked
                    // branch, and it follows the switch state.
                    analogClock.initAnalogClock(context, clockDetails.getClockFace(), clockDetails.getHourHand(), clockDetails.getMinHand(), clockDetails.getSecHand(), 0, false, clockDetails.getHourOnTop(), true, clockDetails.getShowDate(), clockDetails.getSmoothSeconds());
                    // Two event names are logged for the same action, and the return keeps the
                    // unchecked code below from also running.
                    analogCustomizationFragment.logEvent("emji_stic_clck_styl_cutmize_sec_arrow_on", "analog_clock_style_customize_sec_arrow_on");
                    return;
                }
                // Unchecked path: the same steps in a slightly different order, with the
                // ClockDetails fetched before the catalog flag is cleared, and false passed as the
                // ninth argument.
                ClockDetails clockDetails2 = ClockCatalog.INSTANCE.findClockFace(analogCustomizationFragment.getModelName());
                clockDetails2.setShowSec(false);
                ClockCatalog.INSTANCE.setSecondsHandFlag(analogCustomizationFragment.getModelName(), false);
                CustomAnalogClock analogClock2 = analogCustomizationFragment.getBinding().myclockView;
                Context context2 = analogCustomizationFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                analogClock2.initAnalogClock(context2, clockDetails2.getClockFace(), clockDetails2.getHourHand(), clockDetails2.getMinHand(), clockDetails2.getSecHand(), 0, false, clockDetails2.getHourOnTop(), false, clockDetails2.getShowDate(), clockDetails2.getSmoothSeconds());
                analogCustomizationFragment.logEvent("emji_stic_clck_styl_cutmize_sec_arrow_of", "analog_clock_style_customize_sec_arrow_off");
                return;
            case 1:
                // Same cast rule as type 0, here for EdgeClockCustomizationFragment. The event is
                // tracked before the battery view changes.
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) host;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                if (isChecked) {
                    edgeClockCustomizationFragment.trackEvent("edge_clock_style_custmze_btry_percnt_on");
                    edgeClockCustomizationFragment.getBinding().edgeClock.setBatteryVisibility(true);
                    return;
                } else {
                    edgeClockCustomizationFragment.trackEvent("edge_clock_style_custmze_btry_percnt_of");
                    edgeClockCustomizationFragment.getBinding().edgeClock.setBatteryVisibility(false);
                    return;
                }
            default:
                // Reached for every type other than 0 and 1, so any unexpected value is treated as
                // the emoji screen and cast accordingly.
                EmojiClockCustomizationFragment emojiClockCustomizationFragment = (EmojiClockCustomizationFragment) host;
                Intrinsics.checkNotNullParameter(emojiClockCustomizationFragment, "this$0");
                // Checked (preview) shows only the preview switch and hides the controls, list,
                // apply and back views. Unchecked reverses that and also shows previewButton.
                if (isChecked) {
                    emojiClockCustomizationFragment.getBinding().controlsLayout.setVisibility(View.GONE);
                    emojiClockCustomizationFragment.getBinding().backgroundRecycler.setVisibility(View.GONE);
                    emojiClockCustomizationFragment.getBinding().emojiapply.setVisibility(View.GONE);
                    emojiClockCustomizationFragment.getBinding().backButton.setVisibility(View.GONE);
                    emojiClockCustomizationFragment.getBinding().previewSwitch.setVisibility(View.VISIBLE);
                    return;
                }
                emojiClockCustomizationFragment.getBinding().controlsLayout.setVisibility(View.VISIBLE);
                emojiClockCustomizationFragment.getBinding().backgroundRecycler.setVisibility(View.VISIBLE);
                emojiClockCustomizationFragment.getBinding().emojiapply.setVisibility(View.VISIBLE);
                emojiClockCustomizationFragment.getBinding().backButton.setVisibility(View.VISIBLE);
                emojiClockCustomizationFragment.getBinding().previewButton.setVisibility(View.VISIBLE);
                emojiClockCustomizationFragment.getBinding().previewSwitch.setVisibility(View.GONE);
                return;
        }
    }
}
