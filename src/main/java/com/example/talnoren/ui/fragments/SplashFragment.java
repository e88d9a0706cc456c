/*
 * Shows the splash screen: it looks up four required views into an ActivityAlwaysOnDisplayBinding,
 * colors the status bar and applies the saved or device language to the resources. It then wires
 * the privacy policy text, the start button and the back button. A permission launcher registered
 * at construction asks for WRITE_EXTERNAL_STORAGE and hands the result to an AlarmListObserver
 * built with this fragment. Whether that permission is already granted decides whether the spinner
 * shows alone or the start button and privacy text show instead. onResume repeats that check while
 * awaitingPermission is true, and pressing back finishes the activities and ends the process.
 */
package com.example.talnoren.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import c0.ContextCompat;

import c1.AlarmListObserver;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talnoren.analogclock.digitalclock.R;

import d.RequestPermissionContract;

import e.ViewBindings;

import java.util.Locale;

import o6.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r3.PagerArrowClickListener;
import r3.PrivacyPolicyAction;

import t3.DebouncedClickListener;

import t7.ActivityAlwaysOnDisplayBinding;

public final class SplashFragment extends Fragment {
    /**
     * Set in onCreateView only after all four required views are found; onResume dereferences it
     * without a check, so onResume relies on the view having been created.
     */
    public ActivityAlwaysOnDisplayBinding binding;

    /**
     * Created in onCreateView and tied to the view lifecycle, so it is removed when the view is
     * destroyed.
     */
    @Nullable
    public OnBackPressedCallback backPressedCallback;
    /**
     * Read by onResume: while true, each resume re-runs the permission check and the view
     * toggling.
     */
    public boolean awaitingPermission;
    public final long splashDelayMillis = 3000L;

    @NotNull
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * registerForActivityResult has to be called before the fragment reaches the CREATED state,
     * and field setup in the constructor satisfies that.
     */
    public SplashFragment() {
        this.permissionLauncher = this.registerForActivityResult(new RequestPermissionContract(), new AlarmListObserver(this));
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View binding1 = inflater.inflate(R.layout.fragment_splash, container, false);
        // As in the settings screen, id tracks the current ID so the final throw names the first
        // view that is missing, e.g. R.id.spinkit when only that one is absent.
        int id = R.id.app_icon;
        ImageView appIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
        if (appIcon != null) {
            id = R.id.btn_start;
            Button startButton = (Button)ViewBindings.findChildViewById(binding1, id);
            if (startButton != null) {
                id = R.id.spinkit;
                SpinKitView spinKit = (SpinKitView)ViewBindings.findChildViewById(binding1, id);
                if (spinKit != null) {
                    id = R.id.txtPrivacyPolicy;
                    TextView privacyPolicyText = (TextView)ViewBindings.findChildViewById(binding1, id);
                    if (privacyPolicyText != null) {
                        this.binding = new ActivityAlwaysOnDisplayBinding((ConstraintLayout)binding1, appIcon, startButton, spinKit, privacyPolicyText);
                        Activity activity = this.getActivity();
                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                // Integer.MIN_VALUE = FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                                window.addFlags(Integer.MIN_VALUE);
                            }
                        }

                        // The window is fetched again, with a missing activity giving null, so the
                        // color is set only when both an activity and a window exist.
                        activity = this.getActivity();
                        Window statusWindow;
                        if (activity == null) {
                            statusWindow = null;
                        } else {
                            statusWindow = activity.getWindow();
                        }

                        if (statusWindow != null) {
                            statusWindow.setStatusBarColor(ContextCompat.getColor(this.requireContext(), R.color.bg));
                        }

                        Context context = this.requireContext();
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Mode 0 is MODE_PRIVATE, and "language" is the same key name
                        // changeLanguage passes to PrefStringWriter. The default "" and a null
                        // both fall through to the device locale, so with no saved value on an
                        // English device the code is "en".
                        String savedLang = context.getSharedPreferences("TalnoRenPref", 0).getString("language", "");
                        String languageCode;
                        if (savedLang != null && savedLang.length() != 0) {
                            languageCode = savedLang;
                        } else {
                            Locale defaultLocale = Locale.getDefault();
                            String deviceLang = defaultLocale.getLanguage();
                            languageCode = deviceLang;
                        }

                        // Runs before the rest of the screen is wired, so strings loaded
                        // afterwards through these resources use languageCode.
                        this.applyLocale(this.requireContext(), languageCode);
                        TextView privacyPolicyView = (TextView)this.binding.privacyPolicyText;
                        Intrinsics.checkNotNullExpressionValue(privacyPolicyView, "binding.txtPrivacyPolicy");
                        PrivacyPolicyAction onClick = new PrivacyPolicyAction(this);
                        long miliSeconds = 600L;
                        String analytics = "";
                        Intrinsics.checkNotNullParameter(privacyPolicyView, "<this>");
                        Intrinsics.checkNotNullParameter(analytics, "analytics");
                        Intrinsics.checkNotNullParameter(onClick, "action");
                        // The privacy policy action is wrapped in a DebouncedClickListener built
                        // with 600 and the action; analytics is an empty string that is only
                        // checked for null.
                        View.OnClickListener clickListener = (View.OnClickListener)(new DebouncedClickListener(miliSeconds, onClick));
                        privacyPolicyView.setOnClickListener(clickListener);
                        // 0 is PackageManager.PERMISSION_GRANTED. When granted, the spinner is
                        // shown (0 = VISIBLE), the start button and privacy text are hidden (8 =
                        // GONE), and the request is still launched so the observer receives a
                        // result. Otherwise the reverse visibility is set.
                        int permissionResult = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                        if (permissionResult == 0) {
                            ((SpinKitView)this.binding.spinKit).setVisibility(0);
                            ((Button)this.binding.startButton).setVisibility(8);
                            ((TextView)this.binding.privacyPolicyText).setVisibility(8);
                            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            ((SpinKitView)this.binding.spinKit).setVisibility(8);
                            ((Button)this.binding.startButton).setVisibility(0);
                            ((TextView)this.binding.privacyPolicyText).setVisibility(0);
                        }

                        ((Button)this.binding.startButton).setOnClickListener(new PagerArrowClickListener(this));
                        // Enabled from creation (true), so it intercepts back presses as soon as
                        // it is added.
                        this.backPressedCallback = (OnBackPressedCallback)(new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                Activity hostActivity = SplashFragment.this.requireActivity();
                                // finishAffinity closes this activity and those below it in the
                                // task with the same affinity, before System.exit(1) ends the
                                // process with status 1.
                                hostActivity.finishAffinity();
                                System.exit(1);
                                // System.exit does not return, so this throw is reached only if it
                                // somehow did.
                                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                            }
                        });
                        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
                        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                        OnBackPressedCallback callback = this.backPressedCallback;
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                            throw null;
                        }

                        // Registered with the view lifecycle owner, so the callback is active only
                        // while the view is started and is removed when the view is destroyed.
                        dispatcher.addCallback(viewLifecycleOwner, callback);
                        ConstraintLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return (View)root;
                    }
                }
            }
        }
        // Reached when any of the four lookups returned null; the message carries the full
        // resource name of id.
        String resourceName = binding1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Switches the given context's resources to Locale(languageCode); with "de", for example,
     * lookups made afterwards resolve against de-qualified resources where they exist. Nothing is
     * stored and no activity restarts.
     */
    public final void applyLocale(Context context, String languageCode) {
        Resources res = context.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
        DisplayMetrics dm = res.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(dm, "res.displayMetrics");
        Configuration conf = res.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(conf, "res.configuration");
        conf.setLocale(new Locale(languageCode));
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("SPLASH", "onResume: 1");
        // Runs only when awaitingPermission is set, and binding must already exist because it is
        // used without a null check. It mirrors onCreateView: the spinner shows and the request
        // launches when granted, and the start button and privacy text show otherwise.
        if (this.awaitingPermission) {
            int permissionResult = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permissionResult == 0) {
                ((SpinKitView)this.binding.spinKit).setVisibility(0);
                ((Button)this.binding.startButton).setVisibility(8);
                ((TextView)this.binding.privacyPolicyText).setVisibility(8);
                Log.d("SPLASH", "onResume: 2");
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                ((SpinKitView)this.binding.spinKit).setVisibility(8);
                ((Button)this.binding.startButton).setVisibility(0);
                ((TextView)this.binding.privacyPolicyText).setVisibility(0);
            }
        }

    }
}
