/*
 * Routes callbacks from several unrelated APIs through one small object that holds a target and a
 * kind code. Each interface method casts the stored target to the type it needs and either
 * delegates to it or runs logic on its behalf: permission results, a database cleanup, bundle
 * forwarding, billing history, Firebase messaging and Crashlytics task results, a time conversion
 * and buffer release. Only the single-argument a method reads the kind code. Every other method
 * relies on the target having the right type for that interface. A target of the wrong type
 * surfaces as a ClassCastException when the callback runs.
 */
package com.applovin.exoplayer2.e.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingManager;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiBooleanResultHandler;

import app.binding.PermissionDialogBinding2;

import collections.ListUtils;

import app.clock.customize.CustomizationClickListener2;

import app.dalletro.ActionDialogClickListener;
import app.dalletro.ContextHolder;
import app.dalletro.DialogButtonColorListener;
import app.dalletro.DismissClickListener;

import app.dialogs.BaseFragment;
import app.dialogs.BaseFragment.AppSettingsOpener;

import diagnostics.ComponentChecks;

import encoding.Encoding;

import events.BundleListener;

import forwarding.BundleRelay;

import app.listeners.OptionClickListener;

import messaging.TaskCompletionHandle;

import reports.CrashReportFile;

import runtime.Intrinsics;

import state.AppState;

import store.ScalarSwitchListener;
import store.StoreOperation;

import transactions.TransactionRunner;

import java.io.File;
import java.util.List;

/**
 * One instance serves whichever of these interfaces it is registered under. The creator must pair
 * the target with the interface that will call it, because no method checks the target's type
 * before casting.
 */
public final class c_2 implements com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, TransactionRunner.TransactionCallback,
        ScalarSwitchListener.DatabaseFunction, com.google.android.exoplayer2.source.rtsp.b_2.a_2, BundleListener,
        Continuation, OnSuccessListener, androidx.activity.result.b_2 {
    // Selects which of the grouped callback bodies runs.
    public final int a;
    // The object the callback was created for.
    public final Object c;

    /**
     * Arguments come as target first, then kind. Neither is validated, so a wrong kind only shows
     * up when a(Object) runs.
     */
    public c_2(Object target, int kind) {
        this.a = kind;
        this.c = target;
    }

    @Override
    public final void a(Object obj) {
        // Kind 9 goes to the emoji clock fragment's notification-permission result. Every other
        // kind value falls through to the BaseFragment read-media branch.
        switch (this.a) {
            case 9:
                EmojiClockCustomizationFragment fragment = (EmojiClockCustomizationFragment) this.c;
                float scale = EmojiClockCustomizationFragment.scaleX;
                Intrinsics.g(fragment, "this$0");
                Intrinsics.f((Boolean) obj, "isGranted");
                // When the permission is granted, the shared AppState flag is set and a custom
                // dialog offers allow and cancel actions.
                if (((Boolean) obj).booleanValue()) {
                    AppState.notificationPermissionGranted = true;
                    PermissionDialogBinding2 inflate = PermissionDialogBinding2.inflate(fragment.getLayoutInflater());
                    Dialog dialog = new Dialog(fragment.requireContext());
                    // The helper shows the dialog and may return its window. Setting the dim
                    // amount to 0 keeps the screen behind it from darkening.
                    Window shownWindow = android.support.v4.media.session.a_2.h(dialog, inflate.rootView, true, true);
                    if (shownWindow != null) {
                        shownWindow.setDimAmount(0.0f);
                    }
                    Window window = dialog.getWindow();
                    if (window != null) {
                        androidx.activity.result.d_2.g(0, window);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // This makes the dialog match the parent's width and wrap its content's
                        // height.
                        window2.setLayout(-1, -2);
                    }
                    dialog.show();
                    // The click listeners are attached after show() and receive the dialog so they
                    // can act on it.
                    inflate.allowButton.setOnClickListener(new CustomizationClickListener2(2, fragment, dialog));
                    inflate.cancelButton.setOnClickListener(new OptionClickListener(6, fragment, dialog));
                    return;
                }
                // When permission is refused, the flag is cleared and the fragment's own
                // permission dialog is shown. The result goes to a handler bound to the same
                // fragment.
                AppState.notificationPermissionGranted = false;
                String string = fragment.getString(R.string.notification_permission);
                Intrinsics.f(string, "getString(R.string.notification_permission)");
                String string2 = fragment.getString(R.string.please_allow_notification_permission_for_alarms);
                Intrinsics.f(string2, "getString(R.string.pleas…on_permission_for_alarms)");
                fragment.showPermissionDialog(string, string2, new EmojiBooleanResultHandler(fragment));
                return;
            default:
                BaseFragment owner = (BaseFragment) this.c;
                Boolean granted = (Boolean) obj;
                int zeroValue = BaseFragment.ZERO_VALUE;
                Intrinsics.g(owner, "this$0");
                Intrinsics.f(granted, "isGranted");
                // A granted read-media permission needs no UI, so the callback just returns.
                if (granted.booleanValue()) {
                    return;
                }
                String positiveLabel = "OK";
                final FragmentActivity activity = owner.getActivity();
                // A fragment with no activity returns null here, and then no dialog is shown at
                // all.
                if (activity != null) {
                    ContextHolder contextHolder = new ContextHolder(activity);
                    String string3 = owner.getString(R.string.read_media_permission);
                    Intrinsics.f(string3, "getString(R.string.read_media_permission)");
                    String string4 = owner.getString(R.string.please_allow_read_media_permission_to_continue);
                    Intrinsics.f(string4, "getString(\n             \u2026nue\n                    )");
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(string3);
                    builder.setMessage(string4);
                    // The positive button wraps an AppSettingsOpener for the owning fragment. The
                    // negative button only dismisses the dialog.
                    builder.setPositiveButton(positiveLabel, new ActionDialogClickListener(new AppSettingsOpener(owner), 0));
                    builder.setNegativeButton("Cancel", new DismissClickListener());
                    final AlertDialog create = builder.create();
                    // The show listener is registered before show() so it fires on the dialog's
                    // first appearance. It receives both the dialog and the context holder.
                    create.setOnShowListener(new DialogButtonColorListener(create, contextHolder));
                    create.show();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        ScalarSwitchListener eventStore = (ScalarSwitchListener) this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = ScalarSwitchListener.ENCODING;
        // The dropped-event table is emptied first, and then the metrics upload time is stamped
        // with the store clock's current value. The method returns null because no result is
        // needed.
        SQLiteStatement compileStatement = database.compileStatement("DELETE FROM log_event_dropped");
        compileStatement.execute();
        SQLiteStatement compileStatement2 = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime());
        compileStatement2.execute();
        return null;
    }

    @Override
    public final void onBundle(Bundle input) {
        BundleRelay relay = (BundleRelay) this.c;
        // The bundle is passed through unchanged to the relay's listener.
        relay.listener.onBundle(input);
    }

    public final void c(com.android.billingclient.api.c_2 billingResult, List purchases) {
        BillingManager manager = (BillingManager) this.c;
        com.android.billingclient.api.a_2 client = BillingManager.billingClient;
        Intrinsics.g(manager, "this$0");
        Intrinsics.g(billingResult, "billingResult");
        // Only result code 0 counts as a successful query. Any other code just logs that no
        // history was found.
        if (billingResult.a == 0) {
            manager.log(new StringBuilder("in-APP History item already buy founded list size ")
                    .append(purchases != null ? Integer.valueOf(purchases.size()) : null).toString());
            if (purchases != null) {
                for (PurchaseHistoryRecord record : (List<PurchaseHistoryRecord>) purchases) {
                    manager.log("in-APP History already buy products : " + (String) ListUtils.first(record.a()));
                    ((List) BillingManager.purchaseHistory.getValue()).add(record);
                }
            }
        } else {
            manager.log("no in-APP History  item already buy");
        }
    }

    @Override
    public final Object execute() {
        // The actual work and its return value come entirely from the wrapped store operation.
        return ((StoreOperation) this.c).perform();
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.c;
        TaskCompletionHandle taskCompletionHandle = (TaskCompletionHandle) obj;
        com.google.firebase.messaging.a_2 defaultInstance = FirebaseMessaging.n;
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        // Holding the auto-init object's lock keeps a() and the read of its flag consistent with
        // other threads. An explicit Boolean in c takes priority, and the fallback setting is used
        // only when c is null.
        synchronized (autoInit) {
            autoInit.a();
            Boolean bool = autoInit.c;
            enabled = bool != null ? bool.booleanValue() : autoInit.this$0.a.g();
        }
        // The completion handle is started only when the resolved setting is enabled. Otherwise
        // the success result is ignored.
        if (enabled) {
            taskCompletionHandle.start();
        }
    }

    @Override
    public final Object then(Task task) {
        boolean enqueued;
        // A failed task logs its exception and yields false, and the report file is left
        // untouched.
        if (!task.isSuccessful()) {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        } else {
            CrashReportFile result = (CrashReportFile) task.getResult();
            final ComponentChecks logger = ComponentChecks.INSTANCE;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("Crashlytics report successfully enqueued to DataTransport: ");
            sb2.append(result.getReportId());
            logger.debug(sb2.toString());
            final File file = result.getReportFile();
            // The report file is deleted only after a successful enqueue. A failed delete is only
            // logged as a warning, so the result is still true.
            if (file.delete()) {
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("Deleted report file: ");
                sb3.append(file.getPath());
                logger.debug(sb3.toString());
            } else {
                final StringBuilder sb4 = new StringBuilder();
                sb4.append("Crashlytics could not delete report file: ");
                sb4.append(file.getPath());
                logger.warn(sb4.toString(), null);
            }
            enqueued = true;
        }
        return Boolean.valueOf(enqueued);
    }

    @Override
    public final long timeUsToTargetTime(long time) {
        com.applovin.exoplayer2.e.p_2 converter = (com.applovin.exoplayer2.e.p_2) this.c;
        // The conversion is fully delegated to the wrapped converter with the same time value.
        return converter.a(time);
    }

    @Override
    public final void releaseOutputBuffer(i_2 output) {
        com.applovin.exoplayer2.i.d_2 decoder = (com.applovin.exoplayer2.i.d_2) this.c;
        // The output must be the k subtype, because the cast fails for any other i_2 before the
        // decoder sees it.
        decoder.a((k) output);
    }
}
