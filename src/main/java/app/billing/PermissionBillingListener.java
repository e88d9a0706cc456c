/*
 * Receives three kinds of asynchronous results and routes each to the object passed as owner, cast
 * to the type that result needs: a permission request outcome goes to an
 * AnalogCustomizationFragment, a Play Billing product details response to a BillingManager, and a
 * task success value to a Kotlin Function1. The callbacks share no state with each other. They
 * write to AppState's notification flag and to BillingManager's shared product details list. Which
 * interface an instance is registered under decides which cast has to hold.
 */
package app.billing;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.BooleanResultHandler;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import state.AppState;

import app.binding.PermissionDialogBinding2;

import kotlin.jvm.functions.Function1;

import app.ui.clicks.DispatchClickListener2;

import app.clock.customize.DialogDismissClickListener2;









/**
 * Shared callback object; {@code requestType} selects the behaviour where one interface serves several callers.
 */
public final class PermissionBillingListener
        implements ProductDetailsResponseListener,
        ActivityResultCallback,
        OnSuccessListener {


    /**
     * Only onSuccess reads this field, and 3 is the only value that does anything there; the other
     * two callbacks ignore it.
     */
    public final int requestType;
    /**
     * Each callback casts this on use, so an instance must be built with an owner of the type its
     * registered callback expects, or the cast throws ClassCastException.
     */
    public final Object owner;

    public PermissionBillingListener(Object owner, int requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }


    @Override
    public final void onActivityResult(Object obj) {
        AnalogCustomizationFragment analogCustomizationFragment;
        boolean booleanValue;
        analogCustomizationFragment = (AnalogCustomizationFragment) this.owner;
        // The result is unboxed as a Boolean, the shape of a single permission request result,
        // where true means granted; a null result would throw NullPointerException here.
        booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            AppState.notificationPermissionGranted = true;
            // Notification permission alone is not enough to go on. If the app cannot draw
            // overlays, it shows a prompt dialog. applyClockSettings runs only when both
            // permissions are held.
            if (!Settings.canDrawOverlays(analogCustomizationFragment.requireContext())) {
                PermissionDialogBinding2 binding = PermissionDialogBinding2.inflate(analogCustomizationFragment.getLayoutInflater());
                Dialog dialog = new Dialog(analogCustomizationFragment.requireContext());
                dialog.setContentView(binding.rootView);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // A zero dim amount and a transparent background leave the screen behind undimmed
                // and let only the inflated layout's own drawing show; each step re-reads
                // getWindow and skips itself when that returns null.
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setDimAmount(0.0f);
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // The dialog spans the full width
                    // and is only as tall as its content.
                    window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dialog.show();
                // The allow button gets DispatchClickListener2 with selector 2 and the cancel
                // button gets DialogDismissClickListener2 with 0, both holding the fragment and
                // the dialog.
                binding.allowButton.setOnClickListener(new DispatchClickListener2(2, analogCustomizationFragment, dialog));
                binding.cancelButton.setOnClickListener(new DialogDismissClickListener2(analogCustomizationFragment, dialog, 0));
            } else {
                analogCustomizationFragment.applyClockSettings();
            }
        } else {
            // On denial the shared flag is reset to false, and the fragment's own explanation
            // dialog is shown with BooleanResultHandler taking its answer.
            AppState.notificationPermissionGranted = false;
            String string = analogCustomizationFragment.getString(R.string.notification_permission);
            String string2 = analogCustomizationFragment.getString(R.string.please_allow_notification_permission_for_alarms);
            BooleanResultHandler booleanResultHandler = new BooleanResultHandler(analogCustomizationFragment);
            analogCustomizationFragment.showPermissionDialog(string, string2, booleanResultHandler);
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> arrayList) {
        BillingManager billingManager = (BillingManager) this.owner;
        // Response code 0 is the billing library's OK, and the product list is read only in that
        // case.
        if (billingResult.getResponseCode() == 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                // Each product is appended to the companion-held list without clearing it first,
                // so a second successful response adds its entries again; an empty response leaves
                // the list unchanged.
                List productDetailsList = BillingManager.Companion.getProductDetailsList();
                productDetailsList.add(productDetails);
            }
        } else {
            // On failure nothing is added and only the debug message is logged.
            billingManager.log("Failed to retrieve SUBS Prices " + billingResult.getDebugMessage());
        }
    }

    /**
     * requestType 3 hands the result to the owner, a callback.
     */
    @Override public final void onSuccess(Object obj) {
        // Every requestType other than 3 returns without touching obj or owner.
        switch (this.requestType) {
            case 3:
                invokeCallback((Function1) this.owner, obj);
                return;
            default:
                return;
        }
    }

    /**
     * The value that Function1.invoke returns is discarded.
     */
    private static final void invokeCallback(Function1 adStatusCallback, Object obj) {
        adStatusCallback.invoke(obj);
    }
}
