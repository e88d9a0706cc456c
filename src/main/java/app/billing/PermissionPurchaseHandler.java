/*
 * Handles permission request outcomes for two fragments, the Play Billing purchases query for
 * subscriptions, and tab labelling for the emoji type pager, each through the owner cast to the
 * type that callback needs. A permission result either records the grant in AppState and continues
 * the fragment's flow, or shows the fragment's explanation dialog. A purchases query result is
 * filtered down to completed purchases and handed to a coroutine on the IO dispatcher, so the
 * callback returns before that work finishes. requestType matters only for choosing between the
 * two permission flows.
 */
package app.billing;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment.BooleanResultCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment.SecondBooleanCallback;


import java.util.ArrayList;
import java.util.List;

import state.AppState;

import app.binding.PermissionDialogBinding2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;



import app.clock.customize.CustomizationClickListener4;

import app.ui.clicks.ClickHandler;





/**
 * Shared callback object; {@code requestType} selects the behaviour where one interface serves several callers.
 */
public final class PermissionPurchaseHandler
        implements PurchasesResponseListener,
        TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback {


    /**
     * onActivityResult checks for 6; every other value takes the default branch. The other
     * methods ignore requestType.
     */
    public final int requestType;
    /**
     * Cast to NeonClockCustomizationFragment, PictureSelectionPictureClockFragment, BillingManager
     * or EmojiTypeFragment, depending on the callback in use; an owner of the wrong type makes the
     * cast throw ClassCastException.
     */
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
                    // A grant sets the shared flag and then, on every grant, shows the
                    // transparent, undimmed, full-width prompt dialog, with no overlay permission
                    // check first.
                    if (booleanValue) {
                        AppState.notificationPermissionGranted = true;
                        PermissionDialogBinding2 binding = PermissionDialogBinding2.inflate(neonFragment.getLayoutInflater());
                        Dialog dialog = new Dialog(neonFragment.requireContext());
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
                        // The allow button gets CustomizationClickListener4 with selector 3 and
                        // the cancel button gets ClickHandler with selector 7, both given the
                        // fragment and the dialog.
                        binding.allowButton.setOnClickListener(new CustomizationClickListener4(3, neonFragment, dialog));
                        binding.cancelButton.setOnClickListener(new ClickHandler(7, neonFragment, dialog));
                    } else {
                        // Denial clears the shared flag and shows the fragment's explanation
                        // dialog, with BooleanResultCallback taking its answer.
                        AppState.notificationPermissionGranted = false;
                        String string = neonFragment.getString(R.string.notification_permission);
                        String string2 = neonFragment.getString(R.string.please_allow_notification_permission_for_alarms);
                        neonFragment.showPermissionDialog(string, string2, new BooleanResultCallback(neonFragment));
                    }
                    return;
                }
            default:
                {
                    // Any requestType other than 6 lands here, so the owner must then be a
                    // PictureSelectionPictureClockFragment.
                    PictureSelectionPictureClockFragment pictureSelectionPictureClockFragment = (PictureSelectionPictureClockFragment) this.owner;
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    if (booleanValue) {
                        // On API 29 (Android 10) and below, a grant is followed by a second
                        // request, for WRITE_EXTERNAL_STORAGE, through the fragment's launcher; on
                        // API 30 and above it goes straight to galleryImagesFragment with no
                        // arguments.
                        if (Build.VERSION.SDK_INT <= 29) {
                            pictureSelectionPictureClockFragment.getRequestPermissionLauncher().launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            NavHostFragment.findNavController(pictureSelectionPictureClockFragment).navigate(R.id.galleryImagesFragment, (Bundle) null);
                        }
                    } else {
                        // Denial shows the storage explanation dialog with SecondBooleanCallback,
                        // and this branch does not touch any AppState flag.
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
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        BillingManager billingManager = (BillingManager) this.owner;
        // The whole BillingResult is logged before the response code is checked, so a failure is
        // recorded with its details as well as the generic message below.
        billingManager.log("BillingResult " + billingResult);
        if (billingResult.getResponseCode() == 0) {
            billingManager.log("SUBS item already buy founded list size " + list.size());
            ArrayList<Purchase> arrayList = new ArrayList<>();
            for (Purchase obj : list) {
                Purchase purchase = obj;
                // isActive stays true only for state 1, the billing library's PURCHASED, so
                // pending and unspecified purchases are dropped; for states 1, 2, 1 the logs
                // report 3 found and 2 active.
                int state = purchase.getPurchaseState();
                boolean isActive = true;
                if (state != 1) {
                    isActive = false;
                }
                if (isActive) {
                    arrayList.add(obj);
                }
            }
            billingManager.log(" SUBS active item already buy founded list size " + arrayList.size());
            // Each response builds a fresh scope on the IO dispatcher and launches
            // logSubsPurchases with the filtered list and the manager; launch does not wait, so
            // this callback returns while that work may still be running.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SubsPurchaseLogCoroutineKt.logSubsPurchases(arrayList, billingManager, continuation));
        } else {
            // A non-OK code skips the filtering and the launch entirely.
            billingManager.log("no SUBS item already buy");
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 is labelled with the static string and position 1 with the animated one; any
        // other position, such as 2, passes null to setText and leaves that tab without text.
        EmojiTypeFragment emojiTypeFragment = (EmojiTypeFragment) this.owner;
        String str = null;
        if (position != 0) {
            if (position == 1) {
                str = emojiTypeFragment.getString(R.string.animated);
            }
        } else {
            str = emojiTypeFragment.getString(R.string.staticstring);
        }
        tab.setText(str);
    }
}
