/*
 * Closes a dialog and fetches one wallpaper from the picture clock fragment's list, chosen by the
 * index captured at construction.
 */
package app.clock.customize;

import android.app.Dialog;
import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

public final class DialogDismissClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final PictureClockSingleCustomizationFragment fragment;
    public final String colorHex;
    public final int position;

    public DialogDismissClickListener(Dialog dialog, PictureClockSingleCustomizationFragment fragment, String colorHex, int position) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.colorHex = colorHex;
        this.position = position;
    }

    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed before the download of the wallpaper at position starts again.
        dialog.dismiss();
        // position must be a valid index into wallpapers at click time. The list is read only
        // here, so changes to it after construction affect which item is fetched.
        fragment.downloadImage(fragment.wallpapers.get(position));
    }
}
