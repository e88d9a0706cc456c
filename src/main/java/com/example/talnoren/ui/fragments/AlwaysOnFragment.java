/*
 * Builds the always-on settings screen and acts on it. onCreateView inflates fragment_always_on
 * and looks up each child view through requireChild into an AlwaysOnBinding. It then creates the
 * PreferenceStore, attaches click listeners and sets the four switches from stored booleans. Most
 * listeners are AlwaysOnClickListener objects that hold this fragment and an index. setLanguage,
 * rateApp and getSaveValue are public, so code outside the class can reach them. saveValue and
 * binding are assigned only in onCreateView, so any code that reads them must run after the view
 * has been created.
 */
package com.example.talnoren.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.talnoren.ui.activities.MainActivity;
import com.talnoren.analogclock.digitalclock.R;

import e.b_2;

import java.util.Locale;

import databinding.AlwaysOnBinding;

import n5.j3_2;

import prefs.PrefStringWriter;
import prefs.PreferenceStore;

import listeners.AlwaysOnClickListener;
import listeners.FragmentActionHandler;

import r9.f0_2;

import clicks.DebouncedClickListener;

import v6.t_2;

public final class AlwaysOnFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreateView runs, and getSaveValue returns this field directly, so a caller that
     * runs before the view exists gets null.
     */
    public PreferenceStore saveValue;
    /**
     * Assigned anew on each onCreateView call. The listeners and setChecked calls below reach
     * views only through it.
     */
    public AlwaysOnBinding binding;

    public AlwaysOnFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would try to add it a second time.
        View view = inflater.inflate(R.layout.fragment_always_on, container, false);

        // Each lookup goes through requireChild, so the first missing ID stops view creation with
        // an exception that names that resource, rather than putting a null into the binding.
        int viewId = R.id.ConstrainEnable;
        LinearLayout constrainEnable = (LinearLayout) requireChild(view, viewId);

        viewId = R.id.btnBatterySave;
        SwitchCompat btnBatterySave = (SwitchCompat) requireChild(view, viewId);
        viewId = R.id.btnBrightness;
        SwitchCompat btnBrightness = (SwitchCompat) requireChild(view, viewId);
        viewId = R.id.btnDoubleTapAction;
        SwitchCompat btnDoubleTapAction = (SwitchCompat) requireChild(view, viewId);
        viewId = R.id.btnEnable;
        SwitchCompat btnEnable = (SwitchCompat) requireChild(view, viewId);
        viewId = R.id.btnFeedback;
        TextView btnFeedback = (TextView) requireChild(view, viewId);
        viewId = R.id.btnPrivacyPolicy;
        TextView btnPrivacyPolicy = (TextView) requireChild(view, viewId);
        viewId = R.id.btnRateUs;
        TextView btnRateUs = (TextView) requireChild(view, viewId);
        viewId = R.id.btnShare;
        TextView btnShare = (TextView) requireChild(view, viewId);
        viewId = R.id.constraintBrightness;
        LinearLayout constraintBrightness = (LinearLayout) requireChild(view, viewId);
        viewId = R.id.constraintDoubleTapAction;
        LinearLayout constraintDoubleTapAction = (LinearLayout) requireChild(view, viewId);

        viewId = R.id.constraintSaveBattery;
        LinearLayout constraintSaveBattery = (LinearLayout) requireChild(view, viewId);


        viewId = R.id.crown;
        ImageView crown = (ImageView) requireChild(view, viewId);


        viewId = R.id.feedbackIcon;
        ImageView feedbackIcon = (ImageView) requireChild(view, viewId);


        viewId = R.id.imgPremiumBg;

        ImageView imgPremiumBg = (ImageView) requireChild(view, viewId);


        viewId = R.id.language;
        ImageView language = (ImageView) requireChild(view, viewId);



        viewId = R.id.languageIcon;
        ImageView languageIcon = (ImageView) requireChild(view, viewId);


        viewId = R.id.nestedConstraint;

        ConstraintLayout nestedConstraint = (ConstraintLayout) requireChild(view, viewId);


        viewId = R.id.premiumRound;
        ImageView premiumRound = (ImageView) requireChild(view, viewId);


        viewId = R.id.privacyPolicyIcon;

        ImageView privacyPolicyIcon = (ImageView) requireChild(view, viewId);


        viewId = R.id.rateUsIcon;

        ImageView rateUsIcon = (ImageView) requireChild(view, viewId);



        viewId = R.id.shareIcon;

        ImageView shareIcon = (ImageView) requireChild(view, viewId);


        viewId = R.id.toolbar;
        View toolbar = requireChild(view, viewId);


        viewId = R.id.txtAlways;

        TextView txtAlways = (TextView) requireChild(view, viewId);


        viewId = R.id.txtBrightness;

        TextView txtBrightness = (TextView) requireChild(view, viewId);


        viewId = R.id.txtBrightnessService;

        TextView txtBrightnessService = (TextView) requireChild(view, viewId);


        viewId = R.id.txtDoubleTapAction;
        TextView txtDoubleTapAction = (TextView) requireChild(view, viewId);

        viewId = R.id.txtDoubleTapActionService;
        TextView txtDoubleTapActionService = (TextView) requireChild(view, viewId);


        viewId = R.id.txtEnableService;

        TextView txtEnableService = (TextView) requireChild(view, viewId);


        viewId = R.id.txtEnableText;
        TextView txtEnableText = (TextView) requireChild(view, viewId);


        viewId = R.id.txtGeneral;
        TextView txtGeneral = (TextView) requireChild(view, viewId);


        viewId = R.id.txtOthers;

        TextView txtOthers = (TextView) requireChild(view, viewId);


        viewId = R.id.txtPur;

        TextView txtPur = (TextView) requireChild(view, viewId);

        viewId = R.id.txtSaveBattery;
        TextView txtSaveBattery = (TextView) requireChild(view, viewId);

        viewId = R.id.txtSaveBatteryService;
        TextView txtSaveBatteryService = (TextView) requireChild(view, viewId);


        // The cast requires fragment_always_on to have a ConstraintLayout root. Arguments must
        // follow the order of AlwaysOnBinding's constructor, and swapping two views of the same
        // type would still compile.
        this.binding = new AlwaysOnBinding((ConstraintLayout) view, constrainEnable, btnBatterySave, btnBrightness, btnDoubleTapAction, btnEnable, btnFeedback, btnPrivacyPolicy, btnRateUs, btnShare, constraintBrightness, constraintDoubleTapAction, constraintSaveBattery, crown, feedbackIcon, imgPremiumBg, language, languageIcon, nestedConstraint, premiumRound, privacyPolicyIcon, rateUsIcon, shareIcon, toolbar, txtAlways, txtBrightness, txtBrightnessService, txtDoubleTapAction, txtDoubleTapActionService, txtEnableService, txtEnableText, txtGeneral, txtOthers, txtPur, txtSaveBattery, txtSaveBatteryService);
        // Must be created before the setChecked calls below, which read through getSaveValue and
        // would hit a null store if this line moved after them.
        this.saveValue = new PreferenceStore(this.requireContext());

        View privacyPolicyButton = this.binding.btnPrivacyPolicy;
        // Unlike the buttons below, the privacy-policy button gets a DebouncedClickListener built
        // with 600L and a FragmentActionHandler holding this fragment, not an
        // AlwaysOnClickListener.
        privacyPolicyButton.setOnClickListener(new DebouncedClickListener(600L, new FragmentActionHandler(this)));

        // The index selects the action the shared listener performs.
        this.binding.premiumView.setOnClickListener(new AlwaysOnClickListener(this, 0));
        this.binding.btnRateUs.setOnClickListener(new AlwaysOnClickListener(this, 1));
        this.binding.btnFeedback.setOnClickListener(new AlwaysOnClickListener(this, 2));
        this.binding.languageView.setOnClickListener(new AlwaysOnClickListener(this, 3));
        this.binding.btnShare.setOnClickListener(new AlwaysOnClickListener(this, 4));
        this.binding.btnEnable.setOnClickListener(new AlwaysOnClickListener(this, 5));
        this.binding.btnBrightness.setOnClickListener(new AlwaysOnClickListener(this, 6));
        this.binding.btnBatterySave.setOnClickListener(new AlwaysOnClickListener(this, 7));
        this.binding.btnDoubleTapAction.setOnClickListener(new AlwaysOnClickListener(this, 8));

        // The switches are set after the listeners are attached. setChecked is not a click, so
        // these calls do not run the AlwaysOnClickListener actions.
        this.binding.btnEnable.setChecked(this.getSaveValue().getBoolean("alwaysonservice"));
        this.binding.btnBrightness.setChecked(this.getSaveValue().getBoolean("alwaysonbrigthness"));
        this.binding.btnBatterySave.setChecked(this.getSaveValue().getBoolean("alwaysonbatterysavemode"));
        this.binding.btnDoubleTapAction.setChecked(this.getSaveValue().getBoolean("alwaysondoubletap"));

        ConstraintLayout root = this.binding.root;
        return root;
    }

    /**
     * Takes a language code such as "fr", stores it under the key "language", switches this
     * context's resources to that locale and starts MainActivity so screens are built again with
     * the new strings.
     */
    public final void setLanguage(String languageCode) {
        Context context = this.requireContext();
        j3_2.h(t_2.a(f0_2.b), null, 0, new PrefStringWriter(context, "language", languageCode, null), 3, null);
        Resources resources = this.requireContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The code becomes a Locale with only a language set; no country or variant is added.
        configuration.setLocale(new Locale(languageCode));
        // Updates the Resources configuration in place, but views that are already inflated keep
        // their old text, hence the activity start below.
        resources.updateConfiguration(configuration, displayMetrics);
        Intent intent = new Intent(this.requireContext(), MainActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity in its task
        // before the intent is delivered.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    public final PreferenceStore getSaveValue() {
        return this.saveValue;
    }


    /**
     * Opens this app's store listing using the market scheme first, and falls back to the web
     * address with the same id when nothing handles that scheme.
     */
    public final void rateApp() {
        Uri marketUri = Uri.parse("market://details?id=" + this.requireActivity().getPackageName());
        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            this.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // The web intent carries no flags. An ActivityNotFoundException thrown by this second
            // start is not caught here.
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.requireActivity().getPackageName())));
        }

    }

    // Finds a child of the inflated layout and fails with its resource name when it is missing.
    private static View requireChild(View root, int viewId) {
        View child = b_2.j(root, viewId);
        if (child == null) {
            // getResourceName returns the full name, such as package:id/btnShare, so the message
            // shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        return child;
    }
}
