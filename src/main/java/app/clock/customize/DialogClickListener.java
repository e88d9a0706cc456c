/*
 * Handles a button click on a dialog owned by TextClockCustomizationFragment. Mode 0 only
 * dismisses the dialog through BaseFragment.dismissSafely. Any other mode dismisses it the same
 * way and then opens the system Wi-Fi settings screen.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TextClockCustomizationFragment fragment;
    public final Dialog dialog;

    public DialogClickListener(TextClockCustomizationFragment fragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Dialog dialog = this.dialog;
                int defaultIndex = TextClockCustomizationFragment.DEFAULT_INDEX;
                BaseFragment.dismissSafely(dialog);
                return;
            }
            default: {
                TextClockCustomizationFragment textClockCustomizationFragment = this.fragment;
                Dialog dialog = this.dialog;
                BaseFragment.dismissSafely(dialog);
                // The action string is the one behind Settings.ACTION_WIFI_SETTINGS. Dismissing
                // first closes the dialog before the settings activity is launched from the
                // fragment.
                textClockCustomizationFragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            }
        }
    }
}
