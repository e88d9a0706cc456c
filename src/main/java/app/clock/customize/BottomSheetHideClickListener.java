/*
 * Handles taps in the text clock's bottom sheets. Both variants hide the sheet first; variant 0
 * then dismisses the soft keyboard, and any other variant opens the date-and-time customization
 * dialog. The fragment and the sheet are fixed at construction, so one instance always acts on the
 * same sheet.
 */
package app.clock.customize;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

public final class BottomSheetHideClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs.
    public final int variant;
    public final BottomSheetBehavior<?> bottomSheet;
    public final TextClockCustomizationFragment fragment;

    public BottomSheetHideClickListener(BottomSheetBehavior<?> bottomSheetBehavior, TextClockCustomizationFragment textClockCustomizationFragment, int variant) {
        this.variant = variant;
        this.bottomSheet = bottomSheetBehavior;
        this.fragment = textClockCustomizationFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        TextClockCustomizationFragment fragment = this.fragment;
        BottomSheetBehavior<?> bottomSheet = this.bottomSheet;
        switch (variant) {
            case 0:
                // Each captured value must be non-null; a missing one throws before the sheet is
                // touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // getActivity() is null once the fragment is detached, so the keyboard is only
                // hidden while the fragment still has a host.
                if (fragment.getActivity() != null) {
                    fragment.hideKeyboard();
                    return;
                }
                return;
            // Any variant other than 0 lands here.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.showDateTimeCustomizationDialog();
                return;
        }
    }
}
