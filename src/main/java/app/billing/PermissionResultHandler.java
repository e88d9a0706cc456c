package app.billing;

import player.RequestCodes;
import player.TabSelector;
import player.ViewHolder;

import android.app.Dialog;
import android.database.Cursor;
import android.util.Log;
import android.view.Window;

import androidx.activity.t_2;
import androidx.activity.result.ActivityResultCallback;

import media.MediaLoader;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.CounterFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.CounterFragment.BooleanResultHandler;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment.BooleanResultCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment.ThirdBooleanCallback;

import binding.PermissionDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import state.AppState;

import net.CoroutineLauncher;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScopes;

import app.ui.clicks.ClickHandler;
import app.ui.clicks.DispatchClickListener2;

import droppedevents.DroppedEvent;

import eventstore.EventStore;

import hosts.HostController;

import inject.DeferredDependency;
import inject.DependencyProvider;

import listenerset.EventFlags;
import listenerset.ListenerGroup;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentProxy;

import purchases.NeonCheckedListener;

import remoteconfig.RemoteConfig;

/**
 * Shared callback object; {@code requestType} selects the behaviour where one interface serves several callers.
 */
public final class PermissionResultHandler
        implements NeonCheckedListener,
        EventStore.Function,
        ListenerGroup.Event,
        ListenerGroup.FinishedEvent,
        MediaLoader.Callback,
        DeferredDependency.Handler,
        Continuation,
        SuccessContinuation,
        ActivityResultCallback,
        HostController.Listener {


    /**
     * onActivityResult uses 9, 10 or the default branch. The other methods ignore requestType.
     */
    public final int requestType;
    public final Object owner;

    public PermissionResultHandler(Object owner, int requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean booleanValue;
        switch (this.requestType) {
            case 9:
                {
                    CounterFragment counterFragment = (CounterFragment) this.owner;
                    booleanValue = ((Boolean) obj).booleanValue();
                    if (booleanValue) {
                        AppState.notificationPermissionGranted = true;
                        // When granted, the interstitial flow starts at once; no overlay check or
                        // dialog is shown.
                        counterFragment.showInterstitialThenStart();
                    } else {
                        String string = counterFragment.getString(R.string.notification_permission);
                        String string2 = counterFragment.getString(R.string.please_allow_notification_permission_for_alarms);
                        BooleanResultHandler booleanResultHandler = new BooleanResultHandler(counterFragment);
                        counterFragment.showPermissionDialog(string, string2, booleanResultHandler);
                    }
                    return;
                }
            case 10:
                {
                    PictureClockSingleCustomizationFragment customizationFragment = (PictureClockSingleCustomizationFragment) this.owner;
                    booleanValue = ((Boolean) obj).booleanValue();
                    if (booleanValue) {
                        AppState.notificationPermissionGranted = true;
                        PermissionDialogBinding binding = PermissionDialogBinding.inflate(customizationFragment.getLayoutInflater());
                        Dialog dialog = new Dialog(customizationFragment.requireActivity());
                        Window dialogWindow = android.support.v4.media.session.a_2.h(dialog, binding.rootView, true, true);
                        if (dialogWindow != null) {
                            dialogWindow.setDimAmount(0.0f);
                        }
                        Window window = dialog.getWindow();
                        if (window != null) {
                            androidx.activity.result.d_2.g(0, window);
                        }
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setLayout(-1, -2);
                        }
                        dialog.show();
                        binding.allowButton.setOnClickListener(new ClickHandler(10, customizationFragment, dialog));
                        binding.dismissButton.setOnClickListener(new DispatchClickListener2(10, customizationFragment, dialog));
                        // This return keeps the denial path below for the case where permission
                        // was not granted.
                        return;
                    }
                    AppState.notificationPermissionGranted = false;
                    String string3 = customizationFragment.getString(R.string.notification_permission);
                    String string4 = customizationFragment.getString(R.string.please_allow_notification_permission_for_alarms);
                    BooleanResultCallback booleanResultCallback = new BooleanResultCallback(customizationFragment);
                    customizationFragment.showPermissionDialog(string3, string4, booleanResultCallback);
                    return;
                }
            default:
                {
                    PictureSelectionPictureClockFragment pictureSelectionPictureClockFragment = (PictureSelectionPictureClockFragment) this.owner;
                    booleanValue = ((Boolean) obj).booleanValue();
                    if (booleanValue) {
                        t_2.o(pictureSelectionPictureClockFragment).i(R.id.galleryImagesFragment, null);
                    } else if (pictureSelectionPictureClockFragment.getActivity() != null) {
                        String string5 = pictureSelectionPictureClockFragment.getString(R.string.read_media_permission);
                        String string6 = pictureSelectionPictureClockFragment.getString(R.string.please_allow_read_media_permission_to_continue);
                        ThirdBooleanCallback thirdBooleanCallback = new ThirdBooleanCallback(pictureSelectionPictureClockFragment);
                        pictureSelectionPictureClockFragment.showPermissionDialog(string5, string6, thirdBooleanCallback);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        eventStore.getClass();
        // Each row holds a count in column 0 and a string in column 1. Every row is recorded as
        // dropped with reason MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final void onAvailable(DependencyProvider provider) {
        NativeComponentProxy componentProxy = (NativeComponentProxy) this.owner;
        componentProxy.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent component = (NativeComponent) provider.get();
        // The native component becomes visible through componentRef only from this point on.
        componentProxy.componentRef.set(component);
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.owner;
        // 0 is the billing library's OK code.
        if (billingResult.a == 0) {
            billingManager.log("IN-APP item already buy founded list size " + list.size());
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                Purchase purchase = (Purchase) obj;
                int state = purchase.b();
                boolean isActive = true;
                // Only purchases whose state equals 1 are kept.
                if (state != 1) {
                    isActive = false;
                }
                if (isActive) {
                    arrayList.add(obj);
                }
            }
            billingManager.log("active IN-APP item already buy founded list size " + arrayList.size());
            // The active in-app purchases are handled in a background coroutine that runs after
            // this method returns.
            CoroutineLauncher.launch(CoroutineScopes.create(CoroutineDispatchers.background), null, new InAppPurchasesTask(arrayList, billingManager, null), 3);
        } else {
            billingManager.log("no IN-APP item already buy");
        }
    }

    @Override
    public final void onIterationFinished(Object obj, EventFlags flags) {
        TabSelector.Callback callback = (TabSelector.Callback) obj;
        callback.onEventsFlushed();
    }

    @Override
    public final void invoke(Object obj) {
        ViewHolder viewHolder = (ViewHolder) this.owner;
        TabSelector.Callback callback = (TabSelector.Callback) obj;
        callback.onStateChanged(RequestCodes.stateOf(viewHolder));
    }

    @Override
    public final Task then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.owner;
        Task primaryTask = remoteConfig.primaryCache.get();
        Task secondaryTask = remoteConfig.secondaryCache.get();
        // Both cache reads start before the wait. whenAllComplete succeeds even when one of them
        // fails, so the continuation gets both tasks and must check each one itself.
        return Tasks.whenAllComplete(primaryTask, secondaryTask).continueWithTask(remoteConfig.executor, new com.applovin.exoplayer2.a.g0_2(remoteConfig, primaryTask, secondaryTask));
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.owner;
        // The task's outcome is copied into the source. trySet leaves an already completed source
        // as it is instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A cancelled task has no exception, so this throws in that case.
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

}
