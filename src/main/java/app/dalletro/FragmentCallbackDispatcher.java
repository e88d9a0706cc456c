/*
 * Adapts one object to five callback interfaces: activity results, tab setup, DRM lookup, player
 * listener events and the splash consent-error path. It holds a mode number and an untyped target,
 * and each method casts the target to the type it needs. Only onActivityResult reads the mode: 8
 * selects the edge-clock notification-permission flow, and any other value selects the
 * storage-permission flow. The other methods ignore the mode and take the target's type for
 * granted, so the target must match the interface the dispatcher is registered for, or the cast
 * throws ClassCastException when the callback fires. Permission outcomes are written to shared
 * AppState flags, and the consent-error path reads AppState and ad-helper statics to avoid
 * duplicate ad loads.
 */
package app.dalletro;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PermissionResultCallback;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SplashFragment;

import ads.BrandsAdListener;
import ads.InterstitialAdHelper;
import ads.InterstitialLoadCallback;
import ads.NativeAdPopulator;





import com.google.android.ump.FormError;


import app.clock.customize.ClockCustomizationClickListener;

import app.binding.PermissionDialogBinding2;

import kotlin.jvm.internal.Intrinsics;

import state.AppState;

import app.dialogs.BaseFragment;
import app.dialogs.BaseFragment.AppSettingsOnAllow;
import app.dialogs.SplashProgressRunnable;


// Callback shared by several call sites; the stored case index selects the behaviour.
public final class FragmentCallbackDispatcher implements ListenerSet.Event, DrmSessionManagerProvider,
        TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, ConsentManager.ConsentCallback {

    /**
     * Read only by onActivityResult, where 8 picks the edge-clock branch; every other value falls
     * through to the BaseFragment branch.
     */
    public final int mode;

    /**
     * Untyped receiver: a fragment for the permission, tab and consent callbacks, or the
     * DrmSessionManager handed back by get. Its real type must match whichever method will be
     * invoked.
     */
    public final Object target;

    /**
     * Takes the target first and the mode second. Nothing is checked here, so a wrong pairing only
     * shows up when a callback casts the target.
     */
    public FragmentCallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is the Boolean grant flag from a single-permission request; a null
        // value makes the not-null check throw before any branch acts.
        switch (this.mode) {
            case 8: {
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) this.target;
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                // Granted: record it globally and show a borderless dialog whose allow and cancel
                // buttons get click handlers built with case indices 4 and 3, this fragment and
                // the dialog.
                if (isGranted.booleanValue()) {
                    AppState.notificationPermissionGranted = true;
                    PermissionDialogBinding2 binding = PermissionDialogBinding2.inflate(edgeClockCustomizationFragment.getLayoutInflater());
                    Dialog dialog = new Dialog(edgeClockCustomizationFragment.requireContext());
                    // Must come before setContentView, because Android rejects window feature
                    // requests once content has been set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(binding.rootView);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // The three window tweaks give an undimmed, transparent dialog that spans the
                    // full width and is only as tall as its content. Each getWindow result is
                    // null-checked on its own.
                    Window attachedWindow = dialog.getWindow();
                    if (attachedWindow != null) {
                        attachedWindow.setDimAmount(0.0f);
                    }
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    Window layoutWindow = dialog.getWindow();
                    if (layoutWindow != null) {
                        layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    dialog.show();
                    // Listeners are attached after show(), and the same on-screen dialog instance
                    // is passed to each handler.
                    binding.allowButton.setOnClickListener(new ClockCustomizationClickListener(4, edgeClockCustomizationFragment, dialog));
                    binding.cancelButton.setOnClickListener(new app.ui.listeners.ClockCustomizationClickListener(3, edgeClockCustomizationFragment, dialog));
                    return;
                }
                // Denied: the global flag is cleared so later reads see the refusal, and an
                // explanation dialog is shown whose outcome goes to PermissionResultCallback.
                AppState.notificationPermissionGranted = false;
                String title = edgeClockCustomizationFragment.getString(R.string.notification_permission);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.notification_permission)");
                String message = edgeClockCustomizationFragment.getString(R.string.please_allow_notification_permission_for_alarms);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pleas\u2026on_permission_for_alarms)");
                edgeClockCustomizationFragment.showPermissionDialog(title, message, (kotlin.jvm.functions.Function1) new PermissionResultCallback(edgeClockCustomizationFragment));
                return;
            }
            default: {
                BaseFragment baseFragment = (BaseFragment) this.target;
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                if (isGranted.booleanValue()) {
                    // A second request for WRITE_EXTERNAL_STORAGE is chained only on API 29 and
                    // below. For example, SDK_INT 30 skips it and returns with nothing more to do.
                    if (Build.VERSION.SDK_INT <= 29) {
                        baseFragment.getSecondPermissionLauncher().launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    return;
                }
                // Denied: explain why storage is needed, and let AppSettingsOnAllow handle the
                // dialog's allow choice for this fragment.
                String title = baseFragment.getString(R.string.storage_permisionrequired);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.storage_permisionrequired)");
                String message = baseFragment.getString(R.string.live_clock_require_permsison);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.live_clock_require_permsison)");
                baseFragment.showPermissionDialog(title, message, new AppSettingsOnAllow(baseFragment));
                return;
            }
        }
    }

    @Override
    public final DrmSessionManager get(MediaItem tabSpec) {
        // The media item is ignored; the same stored object is returned for every item.
        return (DrmSessionManager) this.target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The mode is ignored here, so the target must always be the alarm pager fragment.
        Fragment alarmViewPagerFragment = (AlarmViewPagerFragment) this.target;
        Intrinsics.checkNotNullParameter(alarmViewPagerFragment, "this$0");
        // Positions map 0 to alarm, 1 to stop watch, 2 to event and 3 to counter. For example, i =
        // 2 passes the first two inequality tests, fails i != 2 and takes the event label. Any
        // other position sets a null label.
        tab.setText(i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : alarmViewPagerFragment.getString(R.string.counter) : alarmViewPagerFragment.getString(R.string.stop_watch) : alarmViewPagerFragment.getString(R.string.event) : alarmViewPagerFragment.getString(R.string.alarm));
    }

    /**
     * Continues the splash after a consent form error. It logs the error and shows the progress
     * bar, preloads ads when online and not premium, sizes and starts the progress ticker, then
     * starts a remote config fetch. A null getActivity skips the ad, sizing and fetch steps rather
     * than failing.
     */
    public final void e(FormError consentError) {
        SplashFragment splashFragment = (SplashFragment) this.target;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        Log.d("consent", "onCreateView: consentError " + consentError);
        splashFragment.getBinding().progressBar.setVisibility(View.VISIBLE);
        Context context = splashFragment.getActivity();
        if (context != null && AppUtilsKt.isNetworkAvailable(context)) {
            boolean premium = AppState.isPremium;
            if (!premium) {
                // The interstitial load is skipped when one is already held in the helper's static
                // field; InterstitialLoadCallback receives the outcome of a new load.
                if (!premium && InterstitialAdHelper.interstitialAd == null) {
                    Log.i("interstitial_ad_log", "high Splash Ad load called.");
                    InterstitialAd.load(context, context.getResources().getString(R.string.admob_splash_interstitial), new AdRequest.Builder().build(), new InterstitialLoadCallback());
                }
                // When the language-screen flag is absent or false, the user is treated as
                // first-time and gets two extra analytics events and a native ad preload;
                // otherwise a normal-user event is logged.
                if (!context.getSharedPreferences("TalnoRenPref", 0).getBoolean("NotShowLanguagesFragment", false)) {
                    splashFragment.logEvent("internet_available");
                    splashFragment.logEvent("first_time_user_splash");
                    Log.d("native_ad_log", "language preload ad call native ad");
                    Context fragmentContext = splashFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                    String adUnitId = AppState.nativeAdUnitId;
                    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                    if (!AppState.isPremium) {
                        // A non-null firstAd means an ad is cached, and isAdShown true means a
                        // load is in flight. The flag is set before loading and cleared when an ad
                        // arrives, so calls during that window start no second request.
                        if (NativeAdPopulator.firstAd == null && !NativeAdPopulator.isAdShown) {
                            Log.i("native_ad_log", "PreLoadNative: Brands Loading Native Ad with ID: ".concat(adUnitId));
                            NativeAdPopulator.isAdShown = true;
                            AdLoader adLoader = new AdLoader.Builder(fragmentContext, adUnitId).forNativeAd(ad -> { NativeAdPopulator.firstAd = ad; NativeAdPopulator.isAdShown = false; }).withAdListener(new BrandsAdListener()).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
                            Intrinsics.checkNotNullExpressionValue(adLoader, "screenName: String) {\n  \u2026d())\n            .build()");
                            adLoader.loadAd(new AdRequest.Builder().build());
                        } else {
                            Log.i("native_ad_log", "PreLoadNative: Brands Native ad is already loaded or loading");
                        }
                    }
                } else {
                    splashFragment.logEvent("normal_user_splash");
                }
                Context requiredContext = splashFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                requiredContext.getSharedPreferences("TalnoRenPref", 0).getBoolean("SeenFullTutorialWallpaper", false);
            }
        }
        // The progress maximum depends on connectivity: timeoutMillis when online,
        // retryDelayMillis when offline. A null activity leaves the maximum unchanged.
        splashFragment.getBinding().progressBar.setEnabled(false);
        FragmentActivity activity = splashFragment.getActivity();
        if (activity != null) {
            if (AppUtilsKt.isNetworkAvailable(activity)) {
                splashFragment.getBinding().progressBar.setMax(splashFragment.timeoutMillis);
            } else {
                splashFragment.getBinding().progressBar.setMax(splashFragment.retryDelayMillis);
            }
        }
        // The ticker is stored on the fragment and first runs after 10 ms on the fragment's
        // handler.
        SplashProgressRunnable splashProgressRunnable = new SplashProgressRunnable(splashFragment);
        splashFragment.runnable = splashProgressRunnable;
        splashFragment.handler.postDelayed(splashProgressRunnable, 10L);
        FragmentActivity hostActivity = splashFragment.getActivity();
        if (hostActivity != null) {
            Log.i("TalnoRen", "TalnoRen Remote Config Called");
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // A 3-second minimum fetch interval lets almost every launch fetch fresh values
            // instead of reusing cached ones.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3L).build());
            // Key/value defaults from the bundled remote config XML.
            remoteConfig.setDefaultsAsync(R.xml.remoteapp);
            // The completion listener is bound to the host activity, so it is dropped once that
            // activity stops.
            remoteConfig.fetchAndActivate().addOnCompleteListener(hostActivity, task -> Log.i("TalnoRen", "Remote config fetched: " + task.isSuccessful()));
        }
    }

    /**
     * Delivers a player event by only dereferencing the listener: a null listener throws
     * NullPointerException, and no AnalyticsListener method is called.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
