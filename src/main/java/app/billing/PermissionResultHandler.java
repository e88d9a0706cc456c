/*
 * Handles permission request outcomes for three fragments and the Play Billing purchases query for
 * in-app products, using the owner cast to the type each case needs. requestType 9 serves the
 * counter fragment, 10 the single picture clock customization fragment, and any other value the
 * picture selection fragment's media permission request. A grant continues each fragment's flow,
 * while a denial shows that fragment's explanation dialog with a callback for its answer. The
 * purchases result is filtered to completed purchases and passed to a coroutine on the IO
 * dispatcher.
 */
package app.billing;


import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.fragment.NavHostFragment;


import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.CounterFragment;
import app.dialogs.BaseFragment.AppSettingsOnAllow;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment.BooleanResultCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment.ThirdBooleanCallback;


import java.util.ArrayList;
import java.util.List;

import state.AppState;

import app.binding.PermissionDialogBinding2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import app.ui.clicks.ClickHandler;
import app.ui.clicks.DispatchClickListener2;









/**
 * Shared callback object; {@code requestType} selects the behaviour where one interface serves several callers.
 */
public final class PermissionResultHandler
        implements PurchasesResponseListener,
        ActivityResultCallback {


    /**
     * Selects the onActivityResult branch: 9, 10, or any other value for the default;
     * onQueryPurchasesResponse ignores it.
     */
    public final int requestType;
    /**
     * Must match the branch or callback in use, namely CounterFragment,
     * PictureClockSingleCustomizationFragment, PictureSelectionPictureClockFragment or
     * BillingManager; any other type makes the cast throw ClassCastException.
     */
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
                        // A grant records the flag and goes straight to showInterstitialThenStart,
                        // with no further dialog.
                        AppState.notificationPermissionGranted = true;
                        counterFragment.showInterstitialThenStart();
                    } else {
                        // Denial shows the notification explanation with AppSettingsOnAllow as the
                        // callback; unlike the other denial branches, this one leaves
                        // AppState.notificationPermissionGranted unchanged.
                        String string = counterFragment.getString(R.string.notification_permission);
                        String string2 = counterFragment.getString(R.string.please_allow_notification_permission_for_alarms);
                        AppSettingsOnAllow booleanResultHandler = new AppSettingsOnAllow(counterFragment);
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
                        PermissionDialogBinding2 binding = PermissionDialogBinding2.inflate(customizationFragment.getLayoutInflater());
                        // This dialog is created from requireActivity rather than requireContext,
                        // and it throws if the fragment is not attached to an activity.
                        Dialog dialog = new Dialog(customizationFragment.requireActivity());
                        dialog.setContentView(binding.rootView);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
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
                            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        dialog.show();
                        // Both buttons get handlers with selector 10, the allow button a
                        // ClickHandler and the cancel button a DispatchClickListener2; the return
                        // keeps the denial code below from running after a grant.
                        binding.allowButton.setOnClickListener(new ClickHandler(10, customizationFragment, dialog));
                        binding.cancelButton.setOnClickListener(new DispatchClickListener2(10, customizationFragment, dialog));
                        return;
                    }
                    // This is reached only on denial: the flag is cleared and the explanation
                    // dialog is shown with BooleanResultCallback.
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
                        // A grant goes directly to galleryImagesFragment with no arguments and no
                        // version check.
                        NavHostFragment.findNavController(pictureSelectionPictureClockFragment).navigate(R.id.galleryImagesFragment, (Bundle) null);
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
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        BillingManager billingManager = (BillingManager) this.owner;
        // Unlike the subscriptions path, the BillingResult itself is not logged; a non-OK code
        // only logs that nothing was found.
        if (billingResult.getResponseCode() == 0) {
            billingManager.log("IN-APP item already buy founded list size " + list.size());
            ArrayList<Purchase> arrayList = new ArrayList<>();
            for (Purchase obj : list) {
                Purchase purchase = obj;
                // Only state 1, the billing library's PURCHASED, is kept; for example states 1, 1,
                // 2 give a found size of 3 and an active size of 2.
                int state = purchase.getPurchaseState();
                boolean isActive = true;
                if (state != 1) {
                    isActive = false;
                }
                if (isActive) {
                    arrayList.add(obj);
                }
            }
            billingManager.log("active IN-APP item already buy founded list size " + arrayList.size());
            // A new scope on the IO dispatcher runs logInAppPurchases with the filtered list and
            // the manager; the launch is not awaited, so this callback returns at once and never
            // touches the list again.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> InAppPurchaseLogCoroutineKt.logInAppPurchases(arrayList, billingManager, continuation));
        } else {
            billingManager.log("no IN-APP item already buy");
        }
    }
}
