/*
 * Drives the home screen where the user pages through clock previews, switches between analog and
 * digital mode and applies a clock as the wallpaper. onCreateView looks up every child view,
 * builds the binding, styles the status bar, fills the pager and wires the buttons, the arrows and
 * a two-step back-press handler. onActivityResult does one of two jobs. After request 266 returns
 * RESULT_OK, it hands the current clock's settings to save tasks under keys in "TalnoRenPref". In
 * every other case it reads those same keys back into the static fields of WallpaperSettings, as
 * chosen by the stored "ClockPattern". The digitalMode flag picks the analog or digital key set on
 * both paths and moves the point where the right arrow is dimmed, while resetSettings puts both
 * activity-scoped view models back to their defaults.
 */
package com.example.talnoren.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.talnoren.customviews.analogclockview.CustomAnalogClock;
import com.example.talnoren.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.R;

import adapters.ClockPagerAdapter;

import databinding.FragmentHomeBinding;

import java.io.IOException;
import java.io.StringWriter;

import listeners.AnalogClickAction;
import listeners.BackPressResetTask;
import listeners.DigitalClickAction;
import listeners.NavArrowClickListener;
import listeners.SetWallpaperClickAction;

import model.ClockConfig;

import n5.j3_2;

import q8.h_2;
import q8.l_2;

import r9.f0_2;

import storage.ClockConfigLoader;
import storage.PreferenceStore;
import storage.SaveIntTask;
import storage.SaveLongTask;
import storage.SaveStringTask;

import utils.DebouncedClickListener;
import utils.WallpaperSettings;

import v6.t_2;

import viewmodel.ClockViewModel;
import viewmodel.DigitalClockViewModel;

/**
 * Besides the public fields, static helpers near the end of the class take a fragment as an
 * argument and read or write its fields. The click listener classes wired in onCreateView each
 * receive this fragment in their constructors.
 */
public final class HomeFragment extends Fragment {
    /**
     * Fetched from a ViewModelProvider keyed on the host activity in onCreateView, so every
     * fragment of that activity that asks for it gets the same instance. It stays null if
     * getActivity() returned null at that moment.
     */
    public ClockViewModel viewModelAnalog;
    /**
     * Scoped to the activity in the same way as viewModelAnalog. resetSettings dereferences both
     * view models without a null check, so both must be set before it runs.
     */
    public DigitalClockViewModel viewModelDigital;
    
    /**
     * False by default, so a new fragment starts in analog mode. It chooses between the analog and
     * digital key sets in onActivityResult and between the two right-arrow thresholds in
     * onPageSelected.
     */
    public boolean digitalMode;
    
    
    /**
     * Serialized under "clock" or "clockDigital" only when it is non-null at the time of a
     * successful result. When it is null, whatever string was stored earlier under that key stays
     * in place.
     */
    public ClockConfig clockSettings;
    /**
     * Index of the page last selected in the ViewPager, starting at 0. It lives on the fragment
     * rather than the view, so it survives view recreation, which is why onCreateView checks it
     * before any page change arrives.
     */
    public int currentPosition;
    /**
     * Created in onCreateView and registered against the view's lifecycle. onDestroyView disables
     * it and detaches it.
     */
    public OnBackPressedCallback backPressedCallback;
    /**
     * Set to true by the first back press. A second press while it is still true closes the app.
     * BackPressResetTask is given the fragment at the moment the flag is set.
     */
    public boolean backPressedOnce;
    /**
     * Saved under "clockType" when an analog wallpaper result succeeds. The digital branch saves
     * the constant "digital" instead of this field.
     */
    public String clockType = "analog";
    /**
     * Saved under "clockDesign" in the analog branch only. The digital branch reads
     * CustomizeWallpaperFragment.clockDesign rather than this field. The static setClockDesign
     * helper replaces it.
     */
    public String clockDesign = "";
    
    /**
     * Passed as the mode argument to getSharedPreferences throughout the restore branches. The
     * save branch passes a literal 0, so both paths open "TalnoRenPref" with the same mode.
     */
    public static final int defaultValue = 0;
    
    /**
     * Created in onCreateView with the fragment's context. resetSettings writes four background
     * keys through it, so resetSettings must not run before the view has been created.
     */
    public PreferenceStore saveValue;
    /**
     * The adapter handed to the pager, built over the six preview drawables in onCreateView.
     */
    public ClockPagerAdapter pagerAdapter;
    /**
     * Assigned only after every child lookup in onCreateView succeeds. Before that, both
     * getBinding() and getBindingOf() return null.
     */
    public FragmentHomeBinding binding;
    
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The save path needs the exact request code 266 together with RESULT_OK. Any other
        // combination falls through to the restore branches below, including 266 with a cancelled
        // result or a different request code. For example, a cancelled result with a stored
        // ClockPattern of 1 reloads the analog settings into WallpaperSettings.
        if (requestCode == 266 && resultCode == Activity.RESULT_OK) {
            Log.d("SetWallpaper", "onActivityResult: Yes");
            // Analog branch. It stores pattern 1 so that the restore path later chooses the analog
            // keys.
            if (!digitalMode) {
                // Each save passes a SaveIntTask, SaveLongTask or SaveStringTask, built with the
                // context, a key and a value, to j3_2.h using the same fixed extra arguments.
                // These keys must match the getInt, getLong and getString keys in the restore
                // branches exactly, or the restored values fall back to their defaults.
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(this.requireContext(), "ClockPattern", 1, null), 3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveStringTask(this.requireContext(), "clockDesign", this.clockDesign, null), 3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveStringTask(this.requireContext(), "clockType", this.clockType, null), 3, null);
                
                // The settings object is written by the object in the local named gson into
                // strWriter. The resulting text is committed under "clock" through a new editor.
                // commit() writes synchronously before returning, so the string is stored before
                // the toast appears.
                if (this.clockSettings != null) {
                    final SharedPreferences.Editor preferences = this.requireContext().getSharedPreferences("TalnoRenPref", 0).edit();
                    final h_2 gson = new h_2();
                    final StringWriter strWriter = new StringWriter();
                    try {
                        final w8.c_2 jsonWriter = new w8.c_2(strWriter);
                        jsonWriter.u = false;
                        gson.c(this.clockSettings, ClockConfig.class, jsonWriter);
                    }
                    catch (IOException iOException) {
                        // onActivityResult declares no checked exceptions, so l_2 is unchecked. A
                        // write failure therefore propagates out of this method before the commit,
                        // the bounds saves and the toast below.
                        throw new l_2(iOException);
                    }
                    preferences.putString("clock", strWriter.toString());
                    preferences.commit();
                }
                // The bounds are read from the live setClock view at the moment the result
                // arrives, so they reflect its current layout. They are 0 if the view has not been
                // laid out.
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "clockLeft", this.getBinding().setClock.getLeft(), null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "clockRight", this.getBinding().setClock.getRight(), null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "clockTop", this.getBinding().setClock.getTop(), null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "clockBottom", this.getBinding().setClock.getBottom(), null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "clockWidth", this.getBinding().setClock.getWidth(), null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "clockHeight", this.getBinding().setClock.getHeight(), null),
                        3, null);


                // getX() and getY() return floats, and the cast to long drops the fraction. For
                // example, 120.7f is stored as 120.
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveLongTask(
                        this.requireContext(), "clockX", (long)this.getBinding().setClock.getX(), null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveLongTask(
                        this.requireContext(), "clockY", (long)this.getBinding().setClock.getY(), null),
                        3, null);
            }
            else {
                Log.d("SetWallpaper", "onActivityResult: Yes");
                // Digital branch. It stores pattern 2, saves the type as the constant "digital",
                // and takes the design from the static CustomizeWallpaperFragment.clockDesign.
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(this.requireContext(), "ClockPattern", 2, null), 3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveStringTask(this.requireContext(), "clockDesignDigital", CustomizeWallpaperFragment.clockDesign, null), 3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveStringTask(this.requireContext(), "clockTypeDigital", "digital", null), 3, null);
                
                // Serialized the same way as the analog config but under "clockDigital", so each
                // mode keeps its own config string and saving one does not overwrite the other.
                if (this.clockSettings != null) {
                    final SharedPreferences.Editor preferences = this.requireContext().getSharedPreferences("TalnoRenPref", 0).edit();
                    final h_2 gson = new h_2();
                    final StringWriter strWriter = new StringWriter();
                    try {
                        final w8.c_2 jsonWriter = new w8.c_2(strWriter);
                        jsonWriter.u = false;
                        gson.c(this.clockSettings, ClockConfig.class, jsonWriter);
                    }
                    catch (IOException iOException) {
                        throw new l_2(iOException);
                    }
                    preferences.putString("clockDigital", strWriter.toString());
                    preferences.commit();
                }
                // All digital geometry, color and font values come from the static fields of
                // WallpaperSettings, not from a view in the binding. The font is passed as a long.
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveLongTask(
                        this.requireContext(), "digitalFont", (long)WallpaperSettings.digitalFont, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockLeft", WallpaperSettings.digitalClockLeft, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockRight", WallpaperSettings.digitalClockRight, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockTop", WallpaperSettings.digitalClockTop, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockBottom", WallpaperSettings.digitalClockBottom, null),
                        3, null);
                // The digital X and Y floats are truncated to long, as in the analog branch.
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveLongTask(
                        this.requireContext(), "digitalClockX", (long)WallpaperSettings.digitalClockX, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveLongTask(
                        this.requireContext(), "digitalClockY", (long)WallpaperSettings.digitalClockY, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockWidth", WallpaperSettings.digitalClockWidth, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockHeight", WallpaperSettings.digitalClockHeight, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockColor", WallpaperSettings.digitalClockColor, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveIntTask(
                        this.requireContext(), "digitalClockDateColor", WallpaperSettings.digitalClockDateColor, null),
                        3, null);
                j3_2.h(t_2.a(f0_2.b),null,0,new SaveStringTask(
                        this.requireContext(), "digitalFontStyle", WallpaperSettings.digitalFontStyle, null),
                        3, null);
            }
            // Shown for both modes, after every task has been handed off and the config commit has
            // run.
            Toast.makeText(this.requireContext(), (CharSequence)"Set wallpaper successfully", Toast.LENGTH_SHORT).show();
        }
        else if (this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("ClockPattern", 0) == 1) {
            Log.d("Clocked", "onActivityResult: " + this.clockSettings);
            // Clears the preview flag before the fields below are refilled from storage.
            WallpaperSettings.isPreview = false;
            // String.valueOf wraps each getString result, so a stored null becomes the text "null"
            // instead of a null reference. An absent key yields "" through the default.
            WallpaperSettings.clockDesign = String.valueOf(this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getString("clockDesign", ""));
            WallpaperSettings.clockType = String.valueOf(this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getString("clockType", ""));
            // ClockConfigLoader is given the key "clock", which must stay the same as the key the
            // analog save branch commits.
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(this.requireContext(),"clock");
            WallpaperSettings.clockLeft = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("clockLeft", 0);
            WallpaperSettings.clockRight = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("clockRight", 0);
            WallpaperSettings.clockTop = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("clockTop", 0);
            WallpaperSettings.clockBottom = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("clockBottom", 0);
            WallpaperSettings.clockWidth = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("clockWidth", 0);
            WallpaperSettings.clockHeight = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("clockHeight", 0);
            // X and Y come back as longs, so the fraction dropped on save does not return.
            WallpaperSettings.clockX = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getLong("clockX", 0L);
            WallpaperSettings.clockY = this.requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getLong("clockY", 0L);
        }
        else if (requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("ClockPattern", 0) == 2) {
            Log.d("DigitalClock", "onActivityResult: " + "DigitalClock");
            WallpaperSettings.isPreview = false;
            WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getString("clockDesignDigital", ""));
            WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getString("clockTypeDigital", ""));
            // Loads the separate "clockDigital" config string written by the digital save branch.
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(this.requireContext(), "clockDigital");
            WallpaperSettings.digitalFont = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getLong("digitalFont", 0L);
            WallpaperSettings.digitalClockLeft = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockLeft", 0);
            WallpaperSettings.digitalClockRight = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockRight", 0);
            WallpaperSettings.digitalClockTop = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockTop", 0);
            WallpaperSettings.digitalClockBottom = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockBottom", 0);
            // The restore adjusts both stored positions, while the save branch stores the raw
            // values. X is halved and Y is shifted down by getStatusBarHeight(). For example,
            // stored values of 300 and 200 with a 63 px status bar give 150.0 and 263.0.
            WallpaperSettings.digitalClockX = (float)requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getLong("digitalClockX", 0L)/2;
            WallpaperSettings.digitalClockY = (float)requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getLong("digitalClockY", 0L) + getStatusBarHeight();
            WallpaperSettings.digitalClockWidth = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockWidth", 0);
            WallpaperSettings.digitalClockHeight = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockHeight", 0);
            WallpaperSettings.digitalClockColor = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockColor", 0);
            WallpaperSettings.digitalClockDateColor = requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getInt("digitalClockDateColor", 0);
            // String.valueOf turns a stored null into the text "null", and an absent key gives "".
            WallpaperSettings.digitalFontStyle = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", defaultValue).getString("digitalFontStyle", ""));
            Log.d("DigitalClock", "onActivityResult: " + WallpaperSettings.digitalFontStyle);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated with attachToRoot set to false because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Each required child is looked up in turn, and the next lookup runs only if the previous
        // result was non-null. id always holds the id of the latest lookup. If any lookup returns
        // null, control leaves the nest and reaches the throw at the end, which names that view.
        int id = R.id.btnAnalogue;
        ImageView btnAnalogue = (ImageView) e.b_2.j(view, id);
        if (btnAnalogue != null) {
            id = R.id.btnDigital;
            ImageView btnDigital = (ImageView) e.b_2.j(view, id);
            if (btnDigital != null) {
                id = R.id.btnSetWallpaper;
                AppCompatButton btnSetWallpaper = (AppCompatButton) e.b_2.j(view, id);
                if (btnSetWallpaper != null) {
                    id = R.id.left_nav;
                    AppCompatImageView leftNav = (AppCompatImageView) e.b_2.j(view, id);
                    if (leftNav != null) {
                        id = R.id.main_home_bg;
                        ImageView mainHomeBg = (ImageView) e.b_2.j(view, id);
                        if (mainHomeBg != null) {
                            id = R.id.right_nav;
                            AppCompatImageView rightNav = (AppCompatImageView) e.b_2.j(view, id);
                            if (rightNav != null) {
                                id = R.id.setClock;
                                CustomAnalogClock setClock = (CustomAnalogClock) e.b_2.j(view, id);
                                if (setClock != null) {
                                    id = R.id.setwallpaper_digital_clock1;
                                    DigitalClockCustomView setwallpaperDigitalClock1 = (DigitalClockCustomView) e.b_2.j(view, id);
                                    if (setwallpaperDigitalClock1 != null) {
                                        id = R.id.setwallpaper_digital_clock2;
                                        DigitalClockCustomView setwallpaperDigitalClock2 = (DigitalClockCustomView) e.b_2.j(view, id);
                                        if (setwallpaperDigitalClock2 != null) {
                                            id = R.id.setwallpaper_digital_clock3;
                                            DigitalClockCustomView setwallpaperDigitalClock3 = (DigitalClockCustomView) e.b_2.j(view, id);
                                            if (setwallpaperDigitalClock3 != null) {
                                                id = R.id.setwallpaper_digital_clock4;
                                                DigitalClockCustomView setwallpaperDigitalClock4 = (DigitalClockCustomView) e.b_2.j(view, id);
                                                if (setwallpaperDigitalClock4 != null) {
                                                    id = R.id.toolbar;
                                                    // The toolbar is kept as a plain View because no
                                                    // toolbar-specific method is used on it.
                                                    View toolbar = e.b_2.j(view, id);
                                                    if (toolbar != null) {
                                                        id = R.id.txtAnalogue;
                                                        TextView txtAnalogue = (TextView) e.b_2.j(view, id);
                                                        if (txtAnalogue != null) {
                                                            id = R.id.txtDigital;
                                                            TextView txtDigital = (TextView) e.b_2.j(view, id);
                                                            if (txtDigital != null) {
                                                                id = R.id.txtSetWallpaper;
                                                                TextView txtSetWallpaper = (TextView) e.b_2.j(view, id);
                                                                if (txtSetWallpaper != null) {
                                                                    id = R.id.viewpagerid;
                                                                    ViewPager viewpagerid = (ViewPager) e.b_2.j(view, id);
                                                                    if (viewpagerid != null) {
                                                                        // Built only once all sixteen lookups have
                                                                        // succeeded. The cast requires the root of
                                                                        // fragment_home to be a ConstraintLayout, or a
                                                                        // ClassCastException is thrown here.
                                                                        this.binding = new FragmentHomeBinding((ConstraintLayout) view, btnAnalogue, btnDigital, btnSetWallpaper, leftNav, mainHomeBg, rightNav, setClock, setwallpaperDigitalClock1, setwallpaperDigitalClock2, setwallpaperDigitalClock3, setwallpaperDigitalClock4, toolbar, txtAnalogue, txtDigital, txtSetWallpaper, viewpagerid);
                                                                        this.saveValue = new PreferenceStore(requireContext());
                                                                        // Each of the three window changes fetches the
                                                                        // activity and its window again and silently skips
                                                                        // if either is null. The first two clear and add
                                                                        // window flags given as raw constants.
                                                                        Activity activity = this.getActivity();
                                                                        if (activity != null) { Window window = activity.getWindow();
                                                                            if (window != null) { window.clearFlags(67108864);
                                              } }
                                                                        activity = this.getActivity();
                                                                        if (activity != null) { Window window = activity.getWindow();
                                                                            if (window != null) { window.addFlags(Integer.MIN_VALUE);
                                              } }
                                                                        activity = this.getActivity();
                                                                        if (activity != null) { Window window = activity.getWindow();
                                                                            // Sets the status bar color from the value c0.a_2.b
                                                                            // returns for R.color.purple_500.
                                                                            if (window != null) { window.setStatusBarColor(c0.a_2.b(this.requireContext(), R.color.purple_500));
                                              } }
                                                                        // Six drawables whose order here is the order of the
                                                                        // pager pages, positions 0 to 5.
                                                                        int[] images = new int[]{
                                                                                R.drawable.ic_watch_onee, R.drawable.ic_watch_two,
                                                                                R.drawable.ic_watch_three, R.drawable.ic_watch_four,
                                                                                R.drawable.ic_watch_five, R.drawable.ic_digital_clock_six
                                                                        };
                                                                        FragmentActivity it = this.getActivity();
                                                                        if (it != null) {
                                                                            // ViewModelProvider on the activity returns the
                                                                            // instance already stored on that activity, creating
                                                                            // it on the first request.
                                                                            ViewModel analogModel = (new ViewModelProvider(it)).get(ClockViewModel.class);
                                                                            this.viewModelAnalog = (ClockViewModel) analogModel;
                                                                        }
                                                                        it = this.getActivity();
                                                                        if (it != null) {
                                                                            ViewModel digitalModel = (new ViewModelProvider(it)).get(DigitalClockViewModel.class);
                                                                            this.viewModelDigital = (DigitalClockViewModel) digitalModel;
                                                                        }
                                                                        
                                                                        // Dims the left arrow when the pager starts on page
                                                                        // 0. If currentPosition is non-zero from an earlier
                                                                        // view, the arrow keeps the image set in the layout
                                                                        // until a page is selected.
                                                                        if (this.currentPosition == 0) {
                                                                            this.getBinding().leftNav.setImageResource
                                                                                    (R.drawable.ic_keyboard_unselect_arrow_left);
                                                                        }
                                                                        
                                                                        // The adapter is stored in pagerAdapter and set on
                                                                        // the pager in the same statement.
                                                                        ClockPagerAdapter adapter = this.pagerAdapter = new ClockPagerAdapter
                                                                                (this.requireContext(), images);
                                                                        this.getBinding().viewpagerid.setAdapter
                                                                                (adapter);
                                                                        // The three labels are placed in the selected state
                                                                        // at startup.
                                                                        this.getBinding().txtSetWallpaper.setSelected
                                                                                (true);
                                                                        this.getBinding().txtAnalogue.setSelected
                                                                                (true);
                                                                        this.getBinding().txtDigital.setSelected
                                                                                (true);
                                                                        // Only onPageSelected acts. The scroll and state
                                                                        // callbacks are left empty.
                                                                        this.getBinding().viewpagerid.addOnPageChangeListener
                                                                                (new ViewPager.OnPageChangeListener() {
                                                                                    @Override
                                                                                    public void onPageScrolled
                                                                                            (int position, float positionOffset, int positionOffsetPixels) {
                                                                                    }
                                                                                    
                                                                                    @Override
                                                                                    public void onPageScrollStateChanged
                                                                                            (int state) {
                                                                                    }
                                                                                    
                                                                                    @Override
                                                                                    public void onPageSelected
                                                                                            (int position) {
                                                                                        String message =
                                                                                                "sammy_current_position: " + position;
                                                                                        System.out.println(message);
                                                                                        // Updated before the arrow logic, so the logs below
                                                                                        // and any later getCurrentPosition() call see the
                                                                                        // new page.
                                                                                        currentPosition = position;
                                                                                        // Selected positions are never negative, so this
                                                                                        // always brightens the left arrow. The check below
                                                                                        // dims it again only for page 0.
                                                                                        if (position >= 0) {
                                                                                            Log.d("ListItem",
                                                                                                    "Flag: " + position);
                                                                                            getBinding().leftNav.setImageResource
                                                                                                    (R.drawable.ic_keyboard_arrow_left);
                                                                                        }
                                                                                        
                                                                                        if (position == 0) {
                                                                                            getBinding().leftNav.setImageResource
                                                                                                    (R.drawable.ic_keyboard_unselect_arrow_left);
                                                                                        }
                                                                                        
                                                                                        // The threshold for dimming the right arrow depends
                                                                                        // on the mode: analog dims it from position 5 and
                                                                                        // digital from position 4. For example, position 4
                                                                                        // shows the bright arrow in analog mode and the
                                                                                        // dimmed one in digital mode.
                                                                                        if (!digitalMode) {
                                                                                            if (position > 4) {
                                                                                                Log.d("ListItem",
                                                                                                        "Flag11: " + currentPosition);
                                                                                                getBinding().rightNav.setImageResource
                                                                                                        (R.drawable.ic_keyboard_unselect_arrow_right);
                                                                                            }
                                                                                            else {
                                                                                                Log.d("ListItem",
                                                                                                        "Flag12: " + currentPosition);
                                                                                                getBinding().rightNav.setImageResource
                                                                                                        (R.drawable.ic_keyboard_arrow_right);
                                                                                            }
                                                                                        }
                                                                                        
                                                                                        if (digitalMode) {
                                                                                            // digitalMode is already known to be true here, so
                                                                                            // the condition reduces to position > 3.
                                                                                            if (position > 3 && digitalMode) {
                                                                                                Log.d("ListItem",
                                                                                                        "Flag1: " + currentPosition);
                                                                                                getBinding().rightNav.setImageResource
                                                                                                        (R.drawable.ic_keyboard_unselect_arrow_right);
                                                                                            }
                                                                                            else {
                                                                                                getBinding().rightNav.setImageResource
                                                                                                        (R.drawable.ic_keyboard_arrow_right);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                });
                                                                        // Each button's action receives this fragment and is
                                                                        // wrapped in a DebouncedClickListener constructed
                                                                        // with 600L.
                                                                        this.getBinding().btnSetWallpaper.setOnClickListener
                                                                                (new DebouncedClickListener(600L,
                                                                                        new SetWallpaperClickAction(this)));
                                                                        this.getBinding().btnDigital.setOnClickListener
                                                                                (new DebouncedClickListener(600L,
                                                                                        new DigitalClickAction(this)));
                                                                        this.getBinding().btnAnalogue.setOnClickListener
                                                                                (new DebouncedClickListener(600L,
                                                                                        new AnalogClickAction(this)));
                                                                        // Both arrows use the same listener class, and the
                                                                        // second argument, 0 or 1, tells left from right.
                                                                        this.getBinding().leftNav.setOnClickListener(new NavArrowClickListener(this, 0));
                                                                        this.getBinding().rightNav.setOnClickListener(new NavArrowClickListener(this, 1));
                                                                        // Created enabled, so once it is registered it
                                                                        // receives back presses while the view lifecycle is
                                                                        // at least started.
                                                                        this.backPressedCallback = new OnBackPressedCallback(true) {
                                                                            @Override
                                                                            public void handleOnBackPressed() {
                                                                                // First press: sets the flag, shows the toast and
                                                                                // hands BackPressResetTask to j3_2.h, then returns
                                                                                // without leaving the screen.
                                                                                if (!HomeFragment.this.backPressedOnce) {
                                                                                    Log.d("backPressed", "backPressed: 2");
                                                                                    HomeFragment.this.backPressedOnce = true;
                                                                                    Toast.makeText(HomeFragment.this.requireContext(), (CharSequence)"Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                                                                                    j3_2.h(t_2.a(f0_2.b),null,0,new BackPressResetTask(HomeFragment.this, null), 3, null);
                                                                                    return ;
                                                                                }
                                                                                Log.d("backPressed", "backPressed: 1");
                                                                                // Second press: finishAffinity() finishes this
                                                                                // activity and the ones below it in the task that
                                                                                // share its affinity. System.exit(1) then ends the
                                                                                // process.
                                                                                final Activity hostActivity = HomeFragment.this.requireActivity();
                                                                                int compatFlag = b0.c_2.c;
                                                                                hostActivity.finishAffinity();
                                                                                System.exit(1);
                                                                                // System.exit does not return normally, so this line
                                                                                // runs only if it ever did.
                                                                                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                                                                            }
                                                                        };
                                                                        // Registered against getViewLifecycleOwner(), so the
                                                                        // dispatcher drops the callback when this view is
                                                                        // destroyed. A recreated view registers a new
                                                                        // callback.
                                                                        final OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
                                                                        final LifecycleOwner owner = this.getViewLifecycleOwner();
                                                                        dispatcher.addCallback(owner, backPressedCallback);
                                                                        // The binding's root is the same view inflated at
                                                                        // the top of this method.
                                                                        ConstraintLayout root = this.getBinding().rootView;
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
        
        // Reached only when a lookup returned null. getResourceName expands the id of that last
        // lookup into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.backPressedCallback != null) {
            OnBackPressedCallback callback = this.backPressedCallback;
            // Disabling and removing here detaches the callback at once, without waiting for the
            // view lifecycle's destroy event.
            callback.setEnabled(false);
            callback.remove();
        }
        
    }
    
    /**
     * Looks up the system dimen "status_bar_height" by name in the "android" package.
     * getIdentifier returns 0 when no such resource exists, in which case this method returns 0;
     * otherwise it returns the size in pixels. getResources() requires the fragment to be
     * attached.
     */
    public final int getStatusBarHeight() {
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : 0;
    }
    
    
    /**
     * Requires saveValue and both view models to be set, which means onCreateView ran while an
     * activity was attached. If one of them is null, the NullPointerException leaves the resets
     * before it already applied.
     */
    public static final void resetSettings(HomeFragment fragment){
        // Clears the background picture and color flags and empties their stored strings through
        // PreferenceStore.
        fragment.getSaveValue().putBoolean("backgroundpicChange", false);
        fragment.getSaveValue().putBoolean("backgroundcolorChange", false);
        fragment.getSaveValue().putString("backgroundcolor", "");
        fragment.getSaveValue().putString("backgroundpic", "");
        // Analog defaults: empty design, dial and hand style 1, all colors 0 and both scales 1.0F.
        // setReset(true) is called after every other analog setter.
        fragment.viewModelAnalog.setClockDesign("");
        fragment.viewModelAnalog.setDialStyle(1);
        fragment.viewModelAnalog.setHandStyle(1);
        fragment.viewModelAnalog.setHourHandColor(0);
        fragment.viewModelAnalog.setMinuteHandColor(0);
        fragment.viewModelAnalog.setSecondHandColor(0);
        fragment.viewModelAnalog.setDialColor(0);
        fragment.viewModelAnalog.setClockScale(1.0F);
        fragment.viewModelAnalog.setHandScale(1.0F);
        fragment.viewModelAnalog.setReset(true);
        // These flags are static, so clearing them affects every CustomizeWallpaperFragment
        // instance.
        CustomizeWallpaperFragment.digitalSelected = false;
        CustomizeWallpaperFragment.analogSelected = false;
        // Digital defaults: empty design, time and date style 1, scales 1.0F, the three changed
        // flags false and empty color strings. setReset(true) again comes last.
        fragment.viewModelDigital.setClockDesign("");
        fragment.viewModelDigital.setTimeStyle(1);
        fragment.viewModelDigital.setDateStyle(1);
        fragment.viewModelDigital.setTimeScale(1.0F);
        fragment.viewModelDigital.setDateScale(1.0F);
        fragment.viewModelDigital.setFontChanged(false);
        fragment.viewModelDigital.setTimeColorChanged(false);
        fragment.viewModelDigital.setDateColorChanged(false);
        fragment.viewModelDigital.setTimeColor("");
        fragment.viewModelDigital.setDateColor("");
        fragment.viewModelDigital.setReset(true);
    }
    
    
    
    /**
     * Reports which mode the fragment is in. That mode decides the key set for onActivityResult
     * and the arrow threshold in onPageSelected.
     */
    public static final boolean isDigitalMode(HomeFragment fragment) {
        return fragment.digitalMode;
    }
    
    /**
     * Returns the same field as getBinding(), which is null until onCreateView succeeds.
     */
    public static final FragmentHomeBinding getBindingOf(HomeFragment fragment) {
        return fragment.binding;
    }
    
    /**
     * Returns the analog design that a successful analog result saves under "clockDesign".
     */
    public static final String getClockDesign(HomeFragment fragment) {
        return fragment.clockDesign;
    }
    
    /**
     * "analog" unless the field has been reassigned.
     */
    public static final String getClockType(HomeFragment fragment) {
        return fragment.clockType;
    }
    
    /**
     * Delegates to getStatusBarHeight, so the fragment must be attached.
     */
    public static final int getStatusBarHeightOf(HomeFragment fragment) {
        return fragment.getStatusBarHeight();
    }
    
    /**
     * Replaces the design that the analog save branch writes under "clockDesign".
     */
    public static final void setClockDesign(HomeFragment fragment, String clockDesign) {
        fragment.clockDesign = clockDesign;
    }
    
    public final FragmentHomeBinding getBinding() {
        return this.binding;
    }
    
    /**
     * May be null, in which case a successful result skips writing the config string.
     */
    public final ClockConfig getClockSettings() {
        return this.clockSettings;
    }
    
    /**
     * Holds the position from the last onPageSelected call, or 0 before any page has been
     * selected.
     */
    public static final int getCurrentPosition(HomeFragment fragment) {
        return fragment.currentPosition;
    }
    
    /**
     * Must be set before a wallpaper result arrives for the config to be stored. Passing null
     * makes the save branches skip the config string.
     */
    public final void setClockSettings(ClockConfig clockSettings) {
        this.clockSettings = clockSettings;
    }
    
    /**
     * Null until onCreateView has created the store.
     */
    public final PreferenceStore getSaveValue() {
        return this.saveValue;
    }
}
