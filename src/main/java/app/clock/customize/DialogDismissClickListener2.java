/*
 * Closes a dialog when a view is clicked, through BaseFragment.dismissSafely. Both kinds do the
 * same thing and differ only in the name passed to the null check.
 */
package app.clock.customize;

import android.app.Dialog;
import android.view.View;

import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener2 implements View.OnClickListener {

    public final int kind;
    /**
     * Null-checked on each click but not otherwise used.
     */
    public final AnalogCustomizationFragment fragment;
    public final Dialog dialog;

    public DialogDismissClickListener2(AnalogCustomizationFragment analogCustomizationFragment, Dialog dialog, int i) {
        this.kind = i;
        this.fragment = analogCustomizationFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind both dismiss this.dialog.
        switch (this.kind) {
            case 0:
                boolean useCustomLayout = AnalogCustomizationFragment.useCustomLayout;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                // The dismissal goes through BaseFragment.dismissSafely rather than calling
                // dismiss on the dialog directly.
                BaseFragment.dismissSafely(this.dialog);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog2");
                BaseFragment.dismissSafely(this.dialog);
                return;
        }
    }
}
