package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Hides the given BottomSheetBehavior when its close button is clicked, on the analog or digital
// clock customization screen.
public final class SheetHideClickListener implements View.OnClickListener {

    // 0 for the analog clock screen, otherwise the digital clock screen.
    public final int mode;

    public final BottomSheetBehavior bottomSheet;

    public SheetHideClickListener(BottomSheetBehavior bottomSheet, int mode) {
        this.mode = mode;
        this.bottomSheet = bottomSheet;
    }

    /**
     * The modes differ only in the static field read first; state 5 is STATE_HIDDEN and the sheet
     * is hidden either way.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BottomSheetBehavior bottomSheet = this.bottomSheet;
        switch (mode) {
            case 0: {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            default: {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
        }
    }
}
