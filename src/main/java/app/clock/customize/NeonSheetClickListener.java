/*
 * Hides a neon clock's bottom sheet on click and then starts the action picked by kind.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the neon sheet. kind 0 runs onFirstSheetOption. Any other kind calls no
 * fragment method and instead passes R.id.fromAppImagesFragment with null arguments to
 * NavHostFragment.findNavController(fragment).navigate.
 */
public final class NeonSheetClickListener implements View.OnClickListener {

    public final int kind;
    public final BottomSheetBehavior bottomSheet;
    /**
     * Fragment on which the chosen action runs.
     */
    public final NeonClockCustomizationFragment fragment;

    public NeonSheetClickListener(BottomSheetBehavior bottomSheetBehavior, NeonClockCustomizationFragment neonClockCustomizationFragment, int i) {
        this.kind = i;
        this.bottomSheet = bottomSheetBehavior;
        this.fragment = neonClockCustomizationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The sheet is set to STATE_HIDDEN before the action in both branches.
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                this.fragment.onFirstSheetOption();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Navigation goes through the fragment's NavController, so the fragment must be
                // hosted in a NavHostFragment when clicked.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.fromAppImagesFragment, null);
                return;
        }
    }
}
