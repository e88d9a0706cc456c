/*
 * Click handler that closes a customization bottom sheet: in every mode it sets the
 * BottomSheetBehavior to STATE_HIDDEN and then calls hidePanel on the neon clock customization
 * fragment.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

public final class BottomSheetHideClickListener2 implements View.OnClickListener {
    public final BottomSheetBehavior bottomSheet;
    public final NeonClockCustomizationFragment fragment;
    /**
     * Selects the branch in onClick; 0 and every other value lead to the same two calls in the
     * same order.
     */
    public final int mode;

    public BottomSheetHideClickListener2(BottomSheetBehavior bottomSheet,
            NeonClockCustomizationFragment fragment, int mode) {
        this.mode = mode;
        this.bottomSheet = bottomSheet;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int currentMode = mode;
        NeonClockCustomizationFragment customizationFragment = fragment;
        BottomSheetBehavior bottomSheetBehavior = bottomSheet;
        switch (currentMode) {
            case 0:

                // setState(STATE_HIDDEN) runs before hidePanel, so the fragment is notified only after
                // that call.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                customizationFragment.hidePanel();
                break;

            // Non-zero modes keep the same order: the sheet is hidden first, then the fragment is
            // told through hidePanel.
            default:
                NeonClockCustomizationFragment customizationFragment1 = customizationFragment;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                customizationFragment1.hidePanel();
        }

    }
}
