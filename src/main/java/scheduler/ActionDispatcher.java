/*
 * Routes several unrelated callbacks through one class. Each instance pairs a kind number with a
 * target object, and each interface method casts the target to the type it needs. Only the
 * permission-result path reads the kind; the tab, DRM, transaction and task callbacks ignore it.
 * An instance therefore works only for the interface whose target type it was built with, and any
 * other call fails with a ClassCastException.
 */
package scheduler;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment.PermissionDeniedCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.BooleanResultCallback;

import app.clock.customize.DialogClickListener;
import app.clock.customize.TextClockDialogClickListener;

import app.binding.PermissionDialogBinding2;

import java.util.concurrent.ScheduledFuture;

import state.AppState;

public final class ActionDispatcher implements SynchronizationGuard.CriticalSection, DrmSessionManagerProvider,
        OnCompleteListener, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Chooses the branch in a(): 4 means an alarm fragment, and every other value means a text
     * clock customization fragment.
     */
    public final int kind;
    /**
     * A fragment, DrmSessionManager, ClientHealthMetricsStore or ScheduledFuture, depending on
     * which callback this instance serves.
     */
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is expected to be a Boolean; a null result would fail when unboxed in a().
        a(obj);
    }

    public final void a(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4: {
                AlarmFragment fragment = (AlarmFragment) target;
                Boolean isGranted = (Boolean) obj;
                int fragmentValue = AlarmFragment.initTrigger;
                // Both branches write the outcome to the static AppState flag.
                if (isGranted) {
                    AppState.notificationPermissionGranted = true;
                } else {
                    AppState.notificationPermissionGranted = false;
                    String title = fragment.getString(R.string.notification_permission);
                    String message = fragment.getString(R.string.please_allow_notification_permission_for_alarms);
                    // On denial the fragment shows its own explanation dialog, with a callback
                    // that holds the fragment.
                    fragment.showPermissionDialog(title, message, new PermissionDeniedCallback(fragment));
                }
                return;
            }
            default: {
                TextClockCustomizationFragment fragment = (TextClockCustomizationFragment) target;
                Boolean isGranted = (Boolean) obj;
                // When permission is granted, this branch builds and shows a full-width dialog
                // with a transparent, undimmed background, then records the grant.
                if (isGranted) {
                    PermissionDialogBinding2 binding = PermissionDialogBinding2.inflate(fragment.getLayoutInflater());
                    Dialog dialog = new Dialog(fragment.requireContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(binding.rootView);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // getWindow can return null, so each window setting is guarded separately.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setDimAmount(0.0F);
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null) {
                        window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // The dialog is shown first. Its cancel and allow buttons get their listeners
                    // right after, and each listener is given the fragment and this dialog.
                    dialog.show();
                    DialogClickListener firstListener = new DialogClickListener(fragment, dialog, 0);
                    binding.cancelButton.setOnClickListener(firstListener);
                    TextClockDialogClickListener secondListener = new TextClockDialogClickListener(fragment, dialog, 0);
                    binding.allowButton.setOnClickListener(secondListener);
                    AppState.notificationPermissionGranted = true;
                } else {
                    AppState.notificationPermissionGranted = false;
                    String title = fragment.getString(R.string.notification_permission);
                    String message = fragment.getString(R.string.please_allow_notification_permission_for_alarms);
                    // Same denial handling as the alarm branch, but with a callback type for this
                    // fragment.
                    fragment.showPermissionDialog(title, message, new BooleanResultCallback(fragment));
                }
                return;
            }
        }
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaEntry) {
        // Ignores mediaEntry and always returns the same DrmSessionManager.
        return (DrmSessionManager) this.target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = (AlwaysOnDisplayFragment) this.target;
        // Position 0 is labeled clocks and position 1 settings; any other position gets no text.
        tab.setText(position != 0 ? position != 1 ? null : fragment.getString(R.string.settings) : fragment.getString(R.string.clocks));
    }

    @Override
    public final Object execute() {
        // target must be a ClientHealthMetricsStore; the loaded metrics become the transaction result.
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    /**
     * Cancels the future whatever the task's outcome, and does not interrupt it if it is already
     * running.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }
}
