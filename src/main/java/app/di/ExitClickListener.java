/*
 * Dialog button listener that finishes the held activity and the activities below it in the task
 * that share its affinity, whichever button was pressed.
 */
package app.di;

import android.app.Activity;
import android.content.DialogInterface;

import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        // Throws before finishing anything if the held activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finishAffinity();
    }
}
