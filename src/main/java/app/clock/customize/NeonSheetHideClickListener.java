/*
 * Both branches hide the sheet first and then call into the fragment, so the fragment reacts after
 * the sheet has been told to hide. The branches differ only in the follow-up call, discardChanges
 * or hidePanel.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

// Hides a bottom sheet of the neon clock customization screen, then lets the fragment react.
public final class NeonSheetHideClickListener implements View.OnClickListener {

    // 0 discards the changes after hiding, any other mode hides the panel.
    public final int mode;

    public final BottomSheetBehavior bottomSheet;

    public final NeonClockCustomizationFragment fragment;

    public NeonSheetHideClickListener(BottomSheetBehavior bottomSheet, NeonClockCustomizationFragment neonClockCustomizationFragment, int mode) {
        this.mode = mode;
        this.bottomSheet = bottomSheet;
        this.fragment = neonClockCustomizationFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NeonClockCustomizationFragment fragment = this.fragment;
        BottomSheetBehavior bottomSheet = this.bottomSheet;
        switch (mode) {
            case 0: {
                int requestCode = NeonClockCustomizationFragment.REQUEST_CODE;
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Runs after the hide request, so the discarded edits are dropped while the sheet
                // is already closing.
                fragment.discardChanges();
                return;
            }
            default: {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Same order as case 0, with hidePanel instead of a discard, so pending changes
                // are left as they are.
                fragment.hidePanel();
                return;
            }
        }
    }
}
