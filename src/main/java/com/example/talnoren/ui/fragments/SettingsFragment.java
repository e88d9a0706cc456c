/*
 * Builds the settings screen by looking up each required child view, packing them into a
 * FragmentSettingsBinding and wiring click handlers: all but one are SettingsClickListener
 * instances that receive this fragment and a distinct integer. A PreferenceStore kept in saveValue
 * supplies the stored "keepscreenon" flag. That flag both sets the switch's initial state and
 * drives applyKeepScreenOn, which adds or clears the keep-screen-on window flag. changeLanguage
 * stores a language code in the background, switches the resource locale and restarts
 * MainActivity, while sendFeedbackEmail and openPlayStore hand off to other apps through intents.
 * Only onCreateView and applyKeepScreenOn set saveValue, so one of them must run before
 * getSaveValue is used.
 */
package com.example.talnoren.ui.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.talnoren.ui.activities.MainActivity;
import com.talnoren.analogclock.digitalclock.R;

import e.ViewBindings;

import java.util.Locale;

import n5.BuildersKt;

import o6.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import r3.NoOpClickListener;
import r3.SettingsClickListener;

import r9.Dispatchers;

import v6.CoroutineScopeKt;

import m3.FragmentSettingsBinding;
import p3.PrefStringWriter;
import p3.PreferenceStore;

public final class SettingsFragment extends Fragment {
    /**
     * Holds the views found in onCreateView; it stays null if any required view is missing,
     * because the method throws before assigning it.
     */
    public FragmentSettingsBinding binding;
    /**
     * Created in onCreateView and again on every applyKeepScreenOn call; read through
     * getSaveValue, which throws while it is still null.
     */
    public PreferenceStore saveValue;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rejects a null inflater before any view work is done.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the returned view itself.
        View binding1 = inflater.inflate(R.layout.fragment_settings, container, false);
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // nested checks fall through to the throw at the end, which reports exactly that ID. For
        // example, if btnShare is absent, the first three lookups succeed, id is left at
        // R.id.btnShare and the message names that view.
        int id = R.id.btnBackArrow;
        ImageView btnBackArrow = (ImageView)ViewBindings.findChildViewById(binding1, id);
        if (btnBackArrow != null) {
            id = R.id.btnKeepScreenOn;
            SwitchCompat keepScreenOnSwitch = (SwitchCompat)ViewBindings.findChildViewById(binding1, id);
            if (keepScreenOnSwitch != null) {
                id = R.id.btnRateUs;
                TextView rateUsButton = (TextView)ViewBindings.findChildViewById(binding1, id);
                if (rateUsButton != null) {
                    id = R.id.btnShare;
                    TextView shareButton = (TextView)ViewBindings.findChildViewById(binding1, id);
                    if (shareButton != null) {
                        id = R.id.feedbackIcon;
                        ImageView feedbackIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
                        if (feedbackIcon != null) {
                            id = R.id.imgPremiumBg;
                            ImageView premiumBanner = (ImageView)ViewBindings.findChildViewById(binding1, id);
                            if (premiumBanner != null) {
                                id = R.id.keepScreenOn;
                                ImageView keepScreenOn = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                if (keepScreenOn != null) {
                                    id = R.id.keepScreenOnIcon;
                                    ImageView keepScreenOnIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                    if (keepScreenOnIcon != null) {
                                        id = R.id.language;
                                        ImageView languageLayout = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                        if (languageLayout != null) {
                                            id = R.id.languageIcon;
                                            ImageView languageIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                            if (languageIcon != null) {
                                                id = R.id.nestedConstraint;
                                                ConstraintLayout nestedScrollView = (ConstraintLayout)ViewBindings.findChildViewById(binding1, id);
                                                if (nestedScrollView != null) {
                                                    id = R.id.privacyPolicyIcon;
                                                    ImageView privacyPolicyIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                                    if (privacyPolicyIcon != null) {
                                                        id = R.id.rateUsIcon;
                                                        ImageView rateUsIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                                        if (rateUsIcon != null) {
                                                            id = R.id.shareIcon;
                                                            ImageView shareIcon = (ImageView)ViewBindings.findChildViewById(binding1, id);
                                                            if (shareIcon != null) {
                                                                id = R.id.toolbar;
                                                                // Looked up without a cast, so any View type with
                                                                // this ID is accepted.
                                                                View toolbarBg = ViewBindings.findChildViewById(binding1, id);
                                                                if (toolbarBg != null) {
                                                                    id = R.id.txtGeneral;
                                                                    TextView txtGeneral = (TextView)ViewBindings.findChildViewById(binding1, id);
                                                                    if (txtGeneral != null) {
                                                                        id = R.id.txtOthers;
                                                                        TextView txtOthers = (TextView)ViewBindings.findChildViewById(binding1, id);
                                                                        if (txtOthers != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the inflated root is cast to ConstraintLayout, so
                                                                            // the layout's top-level element must be one or a
                                                                            // ClassCastException follows.
                                                                            this.binding = new FragmentSettingsBinding((ConstraintLayout)binding1, btnBackArrow, keepScreenOnSwitch, rateUsButton, shareButton, feedbackIcon, premiumBanner, keepScreenOn, keepScreenOnIcon, languageLayout, languageIcon, nestedScrollView, privacyPolicyIcon, rateUsIcon, shareIcon, toolbarBg, txtGeneral, txtOthers);
                                                                            // requireContext throws IllegalStateException if the
                                                                            // fragment is not attached; the store is built from
                                                                            // the attached context.
                                                                            this.saveValue = new PreferenceStore(this.requireContext());
                                                                            binding = this.binding;
                                                                            // Late-init style guard repeated before each use of
                                                                            // binding: throwUninitializedPropertyAccessException
                                                                            // throws, and the throw null after it only marks the
                                                                            // branch as ending. Here the field was just
                                                                            // assigned, so the guard passes.
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView)binding.backArrow).setOnClickListener(new SettingsClickListener(this, 0));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView)binding.feedbackIcon).setOnClickListener(new SettingsClickListener(this, 1));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            binding.rateUsButton.setOnClickListener(new SettingsClickListener(this, 2));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((SwitchCompat)binding.keepScreenOnSwitch).setOnClickListener(NoOpClickListener.INSTANCE);
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView)binding.languageButton).setOnClickListener(new SettingsClickListener(this, 3));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            binding.shareButton.setOnClickListener(new SettingsClickListener(this, 4));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((SwitchCompat)binding.keepScreenOnSwitch).setOnClickListener(new SettingsClickListener(this, 5));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ((SwitchCompat)binding.keepScreenOnSwitch).setChecked(this.getSaveValue().getBoolean("keepscreenon"));
                                                                            binding = this.binding;
                                                                            if(binding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ConstraintLayout root;
                                                                            // Both cases take binding.root, so the returned view
                                                                            // does not depend on variant.
                                                                            switch (binding.variant){
                                                                                case 0:
                                                                                    root = binding.root;
                                                                                    break;
                                                                                default:
                                                                                    root = binding.root;
                                                                                    break;
                                                                            }
                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. getResourceName gives the full
        // package:type/entry name of id, and the NullPointerException keeps the fragment from
        // running with a partial binding.
        String resourceName = binding1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the stored flag again on every call, so it follows the latest saved value. It first
     * rebuilds saveValue, so it works even if onCreateView never ran, but requireContext throws
     * when the fragment is detached.
     */
    public final void applyKeepScreenOn() {
        this.saveValue = new PreferenceStore(this.requireContext());
        // 128 = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        if (this.getSaveValue().getBoolean("keepscreenon")) {
            // If the fragment has no activity or the activity has no window, neither branch
            // changes anything.
            Activity activity = this.getActivity();
            Window window;
            if (activity != null && (window = activity.getWindow()) != null) {
                window.addFlags(128);
            }

        } else {
            Activity activity = this.getActivity();
            Window window;
            if (activity != null && (window = activity.getWindow()) != null) {
                window.clearFlags(128);
            }

        }
    }

    /**
     * Takes a language code such as "fr" and applies it three ways: it stores it under "language",
     * switches this context's resources to Locale("fr"), then restarts MainActivity.
     */
    public final void changeLanguage(String code) {
        Context context = this.requireContext();
        // The write is launched on the IO dispatcher in a new scope, and this call returns without
        // waiting for it, so the steps below run while the value may still be being stored.
        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(Dispatchers.IO), null, null, new PrefStringWriter(context, "language", code, null), 3, null);
        Resources res = this.requireContext().getResources();
        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
        DisplayMetrics dm = res.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(dm, "res.displayMetrics");
        Configuration conf = res.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(conf, "res.configuration");
        conf.setLocale(new Locale(code));
        // updateConfiguration applies the locale to these resources at once, so strings looked up
        // through them afterwards resolve for the new language.
        res.updateConfiguration(conf, dm);
        // Restarting MainActivity lets its screens load their text again under the updated
        // configuration.
        Intent restartIntent = new Intent(this.requireContext(), MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        restartIntent.setFlags(335544320);
        this.startActivity(restartIntent);
    }

    /**
     * Builds a mailto URI whose subject is "Feedback " plus the app name and whose body lists the
     * device, model, brand and manufacturer from Build, then offers it in a chooser.
     */
    public final void sendFeedbackEmail() {
        String deviceInfo = "Device Info:\n\nDevice:" + Build.DEVICE + "\nModel:" + Build.MODEL + "\nbrand:" + Build.BRAND + "\nmanufacturer :" + Build.MANUFACTURER + "\n\n";
        // Uri.encode percent-escapes both parts, so spaces and the newlines in deviceInfo survive
        // inside the query; a newline, for instance, becomes %0A.
        String emailUri = "mailto:feedback@studio.example?subject=" + Uri.encode("Feedback " + this.getString(R.string.app_name)) + "&body=" + Uri.encode(deviceInfo);
        Uri uri = Uri.parse(emailUri);
        // ACTION_SENDTO with a mailto data URI limits the choice to apps that handle that scheme.
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(uri);
        try {
            this.startActivity(Intent.createChooser(emailIntent, "Send email"));
        } catch (Exception e) {
            Log.i("info", String.valueOf(e));
        }

    }

    /**
     * Returns the store set by onCreateView or applyKeepScreenOn; before either has run, the field
     * is null and the intrinsic call throws.
     */
    public final PreferenceStore getSaveValue() {
        PreferenceStore saveValue = this.saveValue;
        if (saveValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveValue");
        }
        return saveValue;
    }

    /**
     * Opens this app's store page through a market: URI built from the package name read at
     * runtime.
     */
    public final void openPlayStore() {
        String packageName = this.requireActivity().getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToPlayStore = new Intent("android.intent.action.VIEW", uri);
        // FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_MULTIPLE_TASK
        goToPlayStore.addFlags(1207959552);

        try {
            this.startActivity(goToPlayStore);
        } catch (ActivityNotFoundException e) {
            packageName = this.requireActivity().getPackageName();
            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            this.startActivity(webIntent);
        }

    }
}
