package app.billing;

import android.app.Dialog;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment.BooleanResultHandler;

import functions.AdStatusCallback;

import binding.PermissionDialogBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import state.AppState;

import app.ui.clicks.DispatchClickListener2;

import app.clock.customize.DialogDismissClickListener2;

import adapters.ItemAdapter;

import analytics.AnalyticsConnection;
import analytics.ListenerRegistration;

import analyticsevents.BlockingEventLogger;
import analyticsevents.ConnectorEventLogger;
import analyticsevents.EventSource;

import crashlytics.AnalyticsProxy;
import crashlytics.ConnectorListener;

import eventhandling.EventHandler;

import inject.DeferredDependency;
import inject.DependencyProvider;

import logging.CrashLogger;

import purchases.EdgeCheckedListener;

/**
 * Shared callback object; {@code requestType} selects the behaviour where one interface serves several callers.
 */
public final class PermissionBillingListener
        implements EdgeCheckedListener,
        com.google.android.exoplayer2.source.rtsp.f_2.b_2,
        DeferredDependency.Handler,
        ItemAdapter,
        ActivityResultCallback,
        OnSuccessListener {


    /**
     * requestType only matters in onSuccess: 3 sends the result to an AdStatusCallback, and any
     * other value takes the default branch. Every other method casts owner on its own, so owner
     * must be the type the calling callback expects.
     */
    public final int requestType;
    public final Object owner;

    public PermissionBillingListener(Object owner, int requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }


    @Override
    public final void onActivityResult(Object obj) {
        AnalogCustomizationFragment analogCustomizationFragment;
        boolean booleanValue;
        // The cast is unchecked, so this only works when the listener is registered by an
        // AnalogCustomizationFragment. obj must be a Boolean; a null result would throw when
        // unboxed.
        analogCustomizationFragment = (AnalogCustomizationFragment) this.owner;
        booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            AppState.notificationPermissionGranted = true;
            // Notification permission alone is not enough to go on. If the app cannot draw
            // overlays, it shows a prompt dialog. onAllPermissionsGranted runs only when both
            // permissions are held.
            if (!Settings.canDrawOverlays(analogCustomizationFragment.requireContext())) {
                PermissionDialogBinding binding = PermissionDialogBinding.inflate(analogCustomizationFragment.getLayoutInflater());
                Dialog dialog = new Dialog(analogCustomizationFragment.requireContext());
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
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width
                    // and is only as tall as its content.
                    window2.setLayout(-1, -2);
                }
                dialog.show();
                binding.allowButton.setOnClickListener(new DispatchClickListener2(2, analogCustomizationFragment, dialog));
                binding.dismissButton.setOnClickListener(new DialogDismissClickListener2(analogCustomizationFragment, dialog, 0));
            } else {
                analogCustomizationFragment.onAllPermissionsGranted();
            }
        } else {
            // The flag is cleared on denial so it always reflects the latest result, not an
            // earlier grant.
            AppState.notificationPermissionGranted = false;
            String string = analogCustomizationFragment.getString(R.string.notification_permission);
            String string2 = analogCustomizationFragment.getString(R.string.please_allow_notification_permission_for_alarms);
            BooleanResultHandler booleanResultHandler = new BooleanResultHandler(analogCustomizationFragment);
            analogCustomizationFragment.showPermissionDialog(string, string2, booleanResultHandler);
        }
    }

    @Override
    public final void onAvailable(DependencyProvider provider) {
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.owner;
        analyticsProxy.getClass();
        CrashLogger logger = CrashLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");

        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        ConnectorEventLogger connectorEventLogger = new ConnectorEventLogger(connection);
        ConnectorListener listener = new ConnectorListener();
        // The "clx" origin is tried first. "crash" is a fallback, and if the fallback succeeds the
        // SDK update warning is logged.
        ListenerRegistration registration = connection.registerListener("clx", listener);
        if (registration == null) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = connection.registerListener("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.");
            EventSource eventSource = new EventSource();
            BlockingEventLogger blockingEventLogger = new BlockingEventLogger(connectorEventLogger, TimeUnit.MILLISECONDS);
            // The handler list is copied under the proxy's lock. The same source and logger are
            // given to both the listener and the proxy in one step, so neither sees a half-set
            // pair.
            synchronized (analyticsProxy) {
                Iterator it = analyticsProxy.handlers.iterator();
                while (it.hasNext()) {
                    eventSource.registerHandler((EventHandler) it.next());
                }
                listener.eventSource = eventSource;
                listener.eventLogger = blockingEventLogger;
                analyticsProxy.eventSource = eventSource;
                analyticsProxy.eventLogger = blockingEventLogger;
            }
            return;
        }
        // This is reached only when both origins returned no registration.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void onProductDetailsResult(BillingResult billingResult, ArrayList arrayList) {
        BillingManager billingManager = (BillingManager) this.owner;
        // A code of 0 is the billing library's OK. On any other code nothing is added and the
        // failure is only logged.
        if (billingResult.a == 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                // Details are appended to a shared companion list. Repeated queries append again
                // and no duplicates are removed.
                List productDetailsList = BillingManager.Companion.getProductDetailsList();
                productDetailsList.add(productDetails);
            }
        } else {
            billingManager.log("Failed to retrieve SUBS Prices " + billingResult.b);
        }
    }

    /**
     * Any requestType other than 3 treats owner as the ad platform helper and obj as AppSetIdInfo.
     */
    @Override public final void onSuccess(Object obj) {
        switch (this.requestType) {
            case 3:
                invokeCallback((AdStatusCallback) this.owner, obj);
                return;
            default:
                com.vungle.ads.internal.platform.a_2.b((com.vungle.ads.internal.platform.a_2) this.owner, (AppSetIdInfo) obj);
                return;
        }
    }

    private static final void invokeCallback(AdStatusCallback adStatusCallback, Object obj) {
        adStatusCallback.invoke(obj);
    }
}
