package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

// Handles bottom-sheet related click actions specific to NeonClock customization flow
public final class BottomSheetActionListener implements View.OnClickListener {
    public final BottomSheetBehavior bottomSheet;
    public final NeonClockCustomizationFragment fragment;
    public final int mode;

    public BottomSheetActionListener(BottomSheetBehavior bottomSheetBehavior, NeonClockCustomizationFragment fragment, int i) {
        // mode: determines which interaction branch to execute
        this.mode = i;
        this.bottomSheet = bottomSheetBehavior;
        this.fragment = fragment;
    }

    /**
     * Mode 0 leads toward the gallery. Any other mode does the same as BottomSheetDismissListener.
     */
    @Override // Centralized click dispatcher for predefined actions
    public final void onClick(View view) {
        // setState(STATE_HIDDEN) runs first in every branch, whether or not the gallery is reached.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // ensure bottom sheet is hidden before performing any navigation action
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                // open the gallery screen when allowed, otherwise ask for access first
                if (this.fragment.hasStoragePermission()) {
                    // Navigation to galleryImagesFragment happens only when hasStoragePermission() is
                    // true. Otherwise requestMediaPermission() runs and nothing navigates.
                    androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.galleryImagesFragment, null);
                } else {
                    this.fragment.requestMediaPermission();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // hide bottom sheet
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                this.fragment.hidePanel();
                return;
        }
    }
}
