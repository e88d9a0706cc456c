/*
 * Hides a bottom sheet when the listened view is clicked. Both branches of the variant switch set
 * the same hidden state, so the variant given at construction does not change the behavior.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseClickListener implements View.OnClickListener {

    public final BottomSheetBehavior bottomSheet;
    public final int variant;

    public BottomSheetCollapseClickListener(BottomSheetBehavior bottomSheet, int variant) {
        this.bottomSheet = bottomSheet;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // Any variant value, negatives included, reaches one of the two hiding branches.
        switch (variant) {
            case 0: {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            }
            default: {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            }
        }
    }
}
