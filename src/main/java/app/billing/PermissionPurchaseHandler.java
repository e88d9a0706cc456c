package app.billing;

import player.TabSelector;
import player.ViewHolder;

import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import androidx.activity.t_2;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment.BooleanResultCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment.SecondBooleanCallback;

import binding.PermissionDialogBinding;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import state.AppState;

import net.CoroutineLauncher;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScopes;

import topics.PersistedQueue;
import topics.TopicRequest;
import topics.TopicStore;
import topics.TopicSubscriber;

import app.clock.customize.CustomizationClickListener4;

import app.ui.clicks.ClickHandler;

import listenerset.ListenerGroup;

import playback.PlaybackListener;

import purchases.NeonCheckedListener;

import runnables.DispatchRunnable;

/**
 * Shared callback object; {@code requestType} selects the behaviour where one interface serves several callers.
 */
public final class PermissionPurchaseHandler
        implements NeonCheckedListener,
        ListenerGroup.Event,
        Continuation,
        SuccessContinuation,
        TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback {


    /**
     * onActivityResult checks for 6 and invoke checks for 1; every other value takes the default
     * branch. The other methods ignore requestType.
     */
    public final int requestType;
    public final Object owner;

    public PermissionPurchaseHandler(Object owner, int requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.requestType) {
            case 6:
                {
                    NeonClockCustomizationFragment neonFragment = (NeonClockCustomizationFragment) this.owner;
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    // When granted, the allow/dismiss dialog is shown without checking the overlay
                    // permission.
                    if (booleanValue) {
                        AppState.notificationPermissionGranted = true;
                        PermissionDialogBinding binding = PermissionDialogBinding.inflate(neonFragment.getLayoutInflater());
                        Dialog dialog = new Dialog(neonFragment.requireContext());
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
                        binding.allowButton.setOnClickListener(new CustomizationClickListener4(3, neonFragment, dialog));
                        binding.dismissButton.setOnClickListener(new ClickHandler(7, neonFragment, dialog));
                    } else {
                        AppState.notificationPermissionGranted = false;
                        String string = neonFragment.getString(R.string.notification_permission);
                        String string2 = neonFragment.getString(R.string.please_allow_notification_permission_for_alarms);
                        neonFragment.showPermissionDialog(string, string2, new BooleanResultCallback(neonFragment));
                    }
                    return;
                }
            default:
                {
                    PictureSelectionPictureClockFragment pictureSelectionPictureClockFragment = (PictureSelectionPictureClockFragment) this.owner;
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    if (booleanValue) {
                        // On SDK 29 and below, write access to external storage is requested as a
                        // second step. Newer versions go straight to the gallery screen.
                        if (Build.VERSION.SDK_INT <= 29) {
                            pictureSelectionPictureClockFragment.requestPermissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            t_2.o(pictureSelectionPictureClockFragment).i(R.id.galleryImagesFragment, null);
                        }
                    } else {
                        String string = pictureSelectionPictureClockFragment.getString(R.string.storage_permisionrequired);
                        String string2 = pictureSelectionPictureClockFragment.getString(R.string.live_clock_require_permsison);
                        SecondBooleanCallback secondBooleanCallback = new SecondBooleanCallback(pictureSelectionPictureClockFragment);
                        pictureSelectionPictureClockFragment.showPermissionDialog(string, string2, secondBooleanCallback);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.owner;
        billingManager.log("BillingResult " + billingResult);
        // 0 is the billing library's OK code.
        if (billingResult.a == 0) {
            billingManager.log("SUBS item already buy founded list size " + list.size());
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                Purchase purchase = (Purchase) obj;
                int state = purchase.b();
                boolean isActive = true;
                // Only purchases whose state equals 1 are passed on; every other state is dropped.
                if (state != 1) {
                    isActive = false;
                }
                if (isActive) {
                    arrayList.add(obj);
                }
            }
            billingManager.log(" SUBS active item already buy founded list size " + arrayList.size());
            // The filtered list is handled in a background coroutine. This method returns before
            // that work runs, even when the list is empty.
            CoroutineLauncher.launch(CoroutineScopes.create(CoroutineDispatchers.background), null, new SubsPurchasesTask(arrayList, billingManager, null), 3);
        } else {
            billingManager.log("no SUBS item already buy");
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        EmojiTypeFragment emojiTypeFragment = (EmojiTypeFragment) this.owner;
        String str = null;
        // Only positions 0 and 1 get a title. Any other position gets null text.
        if (position != 0) {
            if (position == 1) {
                str = emojiTypeFragment.getString(R.string.animated);
            }
        } else {
            str = emojiTypeFragment.getString(R.string.staticstring);
        }
        tab.a(str);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.requestType) {
            case 1:
                {
                    ViewHolder viewHolder = (ViewHolder) this.owner;
                    TabSelector.Callback callback = (TabSelector.Callback) obj;
                    callback.onValueChanged(viewHolder.value);
                    return;
                }
            default:
                {
                    ((PlaybackListener) obj).getClass();
                    return;
                }
        }
    }

    @Override public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        // The latch counts down whether the task succeeded or failed, so a waiter cannot tell the
        // two apart.
        countDownLatch.countDown();
        return null;
    }

    // Queues a subscribe request for the topic and returns a task that completes once it is processed.
    @Override
    public final Task then(Object obj) {
        String topic = (String) this.owner;
        TopicSubscriber subscriber = (TopicSubscriber) obj;
        subscriber.getClass();
        // The request's serialized form is used both as the queue entry and as the key for pending
        // tasks.
        TopicRequest request = new TopicRequest("S", topic);
        TopicStore store = subscriber.store;
        synchronized (store) {
            PersistedQueue queue = store.queue;
            String serialized = request.serialized;
            queue.getClass();
            // An empty entry, or one that contains the queue separator, is not queued. Its task is
            // still created and left pending below.
            if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.separator)) {
                synchronized (queue.items) {
                    // The items set rejects duplicates, so a request that is already queued is not
                    // dispatched again.
                    if (queue.items.add(serialized)) {
                        queue.executor.execute(new DispatchRunnable(queue, 2));
                    }
                }
            }
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        synchronized (subscriber.pendingOperations) {
            String key = request.serialized;
            ArrayDeque arrayDeque;
            // Callers with the same request share one deque, and each caller gets its own
            // completion source.
            if (subscriber.pendingOperations.containsKey(key)) {
                arrayDeque = (ArrayDeque) subscriber.pendingOperations.getOrDefault(key, null);
            } else {
                arrayDeque = new ArrayDeque();
                subscriber.pendingOperations.put(key, arrayDeque);
            }
            arrayDeque.add(taskCompletionSource);
        }
        Task task = taskCompletionSource.getTask();
        // The source is registered before syncTopics starts, so the sync can find it.
        subscriber.syncTopics();
        return task;
    }

}
