package scheduler;

import a6.MediaEntry;
import a6.PlaybackSnapshot;
import a6.PlayerCore;
import a6.PlayerEvents;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment.PermissionDeniedCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment.BooleanResultCallback;

import app.clock.customize.DialogClickListener;
import app.clock.customize.TextClockDialogClickListener;

import app.binding.PermissionDialogBinding2;

import e6.SessionManager;
import e6.SessionManagerProvider;

import java.util.concurrent.ScheduledFuture;

import state.AppState;

import w5.MetricsStore;

import x5.TransactionRunner;

import y7.ListenerSet;

/**
 * kind only matters in a(); every other callback ignores it and casts target to the type that
 * callback expects.
 */
public final class ActionDispatcher implements TransactionRunner.TransactionCallback, ListenerSet.Event, SessionManagerProvider,
        OnCompleteListener, androidx.activity.result.b_2, com.google.android.material.tabs.d_2.b_2 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Only kind 4 is handled specially; every other kind takes the
        // TextClockCustomizationFragment branch.
        switch (kind) {
            case 4: {
                AlarmFragment fragment = (AlarmFragment) target;
                Boolean isGranted = (Boolean) obj;
                int fragmentValue = AlarmFragment.initTrigger;
                if (isGranted) {
                    // The shared flag tracks the latest permission result in both branches.
                    AppState.notificationPermissionGranted = true;
                } else {
                    AppState.notificationPermissionGranted = false;
                    String title = fragment.getString(R.string.notification_permission);
                    String message = fragment.getString(R.string.please_allow_notification_permission_for_alarms);
                    // On denial the flag is cleared before the explanation dialog is shown.
                    fragment.showPermissionDialog(title, message, new PermissionDeniedCallback(fragment));
                }
                return;
            }
            default: {
                TextClockCustomizationFragment fragment = (TextClockCustomizationFragment) target;
                Boolean isGranted = (Boolean) obj;
                int fragmentValue = TextClockCustomizationFragment.initTrigger;
                if (isGranted) {
                    PermissionDialogBinding2 binding = PermissionDialogBinding2.inflate(fragment.getLayoutInflater());
                    Dialog dialog = new Dialog(fragment.requireContext());
                    Window window = android.support.v4.media.session.a_2.h(dialog, binding.root, true, true);
                    if (window != null) {
                        // Zero dim amount leaves the screen behind the dialog undimmed.
                        window.setDimAmount(0.0F);
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        androidx.activity.result.d_2.g(0, window1);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        window2.setLayout(-1, -2);
                    }
                    // Button listeners are attached after show(); both receive the dialog so
                    // either can dismiss it.
                    dialog.show();
                    DialogClickListener firstListener = new DialogClickListener(fragment, dialog, 0);
                    binding.firstButton.setOnClickListener(firstListener);
                    TextClockDialogClickListener secondListener = new TextClockDialogClickListener(fragment, dialog, 0);
                    binding.secondButton.setOnClickListener(secondListener);
                    // Set only after the dialog is set up, so the flag changes last on this path.
                    AppState.notificationPermissionGranted = true;
                } else {
                    AppState.notificationPermissionGranted = false;
                    String title = fragment.getString(R.string.notification_permission);
                    String message = fragment.getString(R.string.please_allow_notification_permission_for_alarms);
                    fragment.showPermissionDialog(title, message, new BooleanResultCallback(fragment));
                }
                return;
            }
        }
    }

    @Override
    public final SessionManager get(MediaEntry mediaEntry) {
        // Ignores mediaEntry and always returns the same SessionManager.
        return (SessionManager) this.target;
    }

    @Override
    public final void d(TabLayout.g_2 tab, int position) {
        Fragment fragment = (AlwaysOnDisplayFragment) this.target;
        int fragmentValue = AlwaysOnDisplayFragment.initTrigger;
        // Position 0 gets the clocks title and 1 the settings title; any other position gets null
        // text.
        tab.a(position != 0 ? position != 1 ? null : fragment.getString(R.string.settings) : fragment.getString(R.string.clocks));
    }

    @Override
    public final Object execute() {
        // target must be a MetricsStore; the loaded metrics become the transaction result.
        return ((MetricsStore) this.target).loadMetrics();
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
        int playerValue = PlayerCore.initTrigger;
        // Passes the snapshot's state to each listener in the set.
        listener.onStateChanged(snapshot.state);
    }

    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }
}
