/*
 * Handles the two buttons of a dialog on the text clock screen. Type 0 calls the fragment's
 * overlay-permission request, sets awaitingOverlayPermission and closes the dialog. Any other type
 * only closes the dialog.
 */
package app.clock.customize;

import android.app.Dialog;
import android.view.View;

import app.dialogs.BaseFragment;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TextClockDialogClickListener implements View.OnClickListener {
    public final int type;
    public final TextClockCustomizationFragment fragment;
    public final Dialog dialog;

    public TextClockDialogClickListener(TextClockCustomizationFragment textClockCustomizationFragment, Dialog dialog, int type) {
        this.type = type;
        this.fragment = textClockCustomizationFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        TextClockCustomizationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                fragment.getOverlayPermissionBaseFrag();
                // The flag is left on the fragment for other code to read, and this listener never
                // clears it.
                fragment.awaitingOverlayPermission = true;
                BaseFragment.dismissSafely(dialog);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                // Both branches dismiss through BaseFragment.dismissSafely rather than calling
                // dismiss directly.
                BaseFragment.dismissSafely(dialog);
                return;
        }
    }
}
