/*
 * Click listener that hides a neon-clock customization bottom sheet and then has the fragment hide
 * its panel. The mode given at construction picks a switch branch, but both branches make the same
 * two calls in the same order, so every mode value behaves the same.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final BottomSheetBehavior bottomSheet;
    public final NeonClockCustomizationFragment fragment;
    /**
     * Fixed at construction; 0 selects the first case and every other value falls to default.
     */
    public final int mode;

    public BottomSheetDismissListener(BottomSheetBehavior bottomSheetBehavior, NeonClockCustomizationFragment fragment, int i) {
        this.mode = i;
        this.bottomSheet = bottomSheetBehavior;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // setState(STATE_HIDDEN) runs before the fragment callback, so hidePanel always sees the
                // behavior after that call.
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                this.fragment.hidePanel();
                return;
            // Any mode other than 0 lands here, and this branch repeats case 0 step for step, so
            // the two modes stay alike only while both branches are kept in step.
            default:
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                this.fragment.hidePanel();
                return;
        }
    }
}
