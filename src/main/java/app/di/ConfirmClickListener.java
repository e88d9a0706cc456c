/*
 * Dialog button listener that asks the held MainActivity to run checkForAppUpdate; which is
 * ignored, so every button it is attached to acts the same.
 */
package app.di;

import android.content.DialogInterface;

import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        // Throws before the update check if the held activity is null.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.checkForAppUpdate();
    }
}
