/*
 * Hides a picture clock's bottom sheet on click, then runs the fragment's first sheet option for
 * kind 0 or its second option for any other kind.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSheetClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Sheet hidden on every click, before the fragment is called.
     */
    public final BottomSheetBehavior bottomSheet;
    public final PictureClockSingleCustomizationFragment fragment;

    public PictureSheetClickListener(BottomSheetBehavior bottomSheetBehavior, PictureClockSingleCustomizationFragment pictureClockCustomizationFragment, int i) {
        this.kind = i;
        this.bottomSheet = bottomSheetBehavior;
        this.fragment = pictureClockCustomizationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches check the two fields for null, hide the sheet, then call one fragment
        // method.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Hiding comes first, so the sheet is already going away while the option runs.
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                this.fragment.onFirstSheetOption();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                this.fragment.onSecondSheetOption();
                return;
        }
    }
}
