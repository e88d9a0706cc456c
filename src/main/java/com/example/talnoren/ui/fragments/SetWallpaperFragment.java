/*
 * Shows a live analog clock preview chosen by the "pos" argument and, once a confirmed result
 * comes back, saves that clock and its on-screen placement. onCreateView builds the view binding
 * by hand, reads the arguments into instance fields and the static position and clockName fields,
 * builds a ClockConfig and configures the preview, then gives each button a ButtonClickListener.
 * onActivityResult either writes the clock JSON and the preview's layout bounds to "TalnoRenPref",
 * or copies the saved analog or digital values into the static WallpaperSettings fields. The
 * confirmed path reads clock and binding, so it needs onCreateView to have run first with a "pos"
 * from 0 to 5.
 */
package com.example.talnoren.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.example.talnoren.customviews.analogclockview.CustomAnalogClock;
import com.example.talnoren.customviews.digitalclockview.DigitalClockCustomView;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.talnoren.analogclock.digitalclock.R;

import databinding.SetWallpaperBinding;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

import listeners.ButtonClickListener;

import model.ClockConfig;

import n5.j3_2;

import prefs.ClockConfigLoader;
import prefs.PrefIntWriter;
import prefs.PrefLongWriter;
import prefs.PrefStringWriter;
import prefs.PreferenceStore;

import r9.f0_2;

import v6.t_2;

import viewmodel.ClockViewModel;

import wallpaper.ClockDesignFactory;
import wallpaper.WallpaperSettings;

/**
 * Screen that previews one of six analog clock designs, picked by the "pos" argument, and wires
 * the set-wallpaper, customize and back buttons. When it gets a confirmed result, it saves the
 * previewed clock and its on-screen placement to "TalnoRenPref". Otherwise it copies the
 * last saved analog or digital clock from those preferences into the static WallpaperSettings
 * fields.
 */
public final class SetWallpaperFragment extends Fragment {
    /**
     * Request code 277 with result -1 (Activity.RESULT_OK) saves the previewed clock. Any other
     * pair reloads saved values by ClockPattern: 1 selects analog keys, 2 selects digital keys,
     * and any other value (0 when the key was never written) changes nothing. All reads and writes
     * use the "TalnoRenPref" file in mode 0 (Context.MODE_PRIVATE).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 277 confirmed: store the chosen analog clock and where it is placed
        if (requestCode == 277 && resultCode == -1) {
            Log.d("SetWallpaper", "onActivityResult: Yes");
            // ClockPattern 1 marks the analog form; the reload branches below test it. Each
            // preference write here is a writer object built with context, key and value and
            // handed to j3_2.h, and no result is checked afterwards.
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "ClockPattern", 1, null), 3, null);
            // clockDesign and clockType were copied from the fragment arguments in onCreateView.
            // When an argument was absent they hold the text "null", because String.valueOf turns
            // a null String into that word.
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefStringWriter(requireContext(), "clockDesign", this.clockDesign, null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefStringWriter(requireContext(), "clockType", this.clockType, null), 3, null);
            Context context = requireContext();
            // getClock throws UninitializedPropertyAccessException unless onCreateView stored a
            // config, and it stores one only for pos 0 to 5.
            ClockConfig clock = getClock();
            // This Editor writes the clock JSON directly. The position values below go through
            // writer objects instead.
            SharedPreferences.Editor edit = context.getSharedPreferences("TalnoRenPref", 0).edit();
            Intrinsics.checkNotNullExpressionValue(edit, "preferences.edit()");
            Gson gson = new Gson();
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter newJsonWriter = gson.newJsonWriter(stringWriter);
                // Passing ClockConfig.class makes Gson serialize by the declared type and stream
                // the JSON into stringWriter.
                gson.toJson(clock, ClockConfig.class, newJsonWriter);
                edit.putString("clock", stringWriter.toString());
                // commit writes synchronously, and its boolean result is ignored. The JSON is
                // stored before any binding check below, so it stays saved even if one of those
                // checks throws.
                edit.commit();
                Context context2 = requireContext();
                // binding is read again before each bounds value. When it is null, for example
                // because onCreateView never ran, the matching else throws, and only the writes
                // queued before that point have been made.
                SetWallpaperBinding setWallpaperBinding = this.binding;
                if (setWallpaperBinding != null) {
                    // getLeft, getRight, getTop and getBottom are integer pixel bounds relative to
                    // the parent from the last layout pass, so before the first layout they are
                    // all 0.
                    int left = setWallpaperBinding.setClock.getLeft();
                    j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(context2, "clockLeft", left, null), 3, null);
                    Context context3 = requireContext();
                    SetWallpaperBinding setWallpaperBinding2 = this.binding;
                    if (setWallpaperBinding2 != null) {
                        int right = setWallpaperBinding2.setClock.getRight();
                        j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(context3, "clockRight", right, null), 3, null);
                        Context context4 = requireContext();
                        SetWallpaperBinding setWallpaperBinding3 = this.binding;
                        if (setWallpaperBinding3 != null) {
                            int top = setWallpaperBinding3.setClock.getTop();
                            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(context4, "clockTop", top, null), 3, null);
                            Context context5 = requireContext();
                            SetWallpaperBinding setWallpaperBinding4 = this.binding;
                            if (setWallpaperBinding4 != null) {
                                int bottom = setWallpaperBinding4.setClock.getBottom();
                                j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(context5, "clockBottom", bottom, null), 3, null);
                                Context context6 = requireContext();
                                SetWallpaperBinding setWallpaperBinding5 = this.binding;
                                if (setWallpaperBinding5 != null) {
                                    // Width and height come from the last layout. For example,
                                    // left 100 and right 400 give a width of 300.
                                    int width = setWallpaperBinding5.setClock.getWidth();
                                    j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(context6, "clockWidth", width, null), 3, null);
                                    Context context7 = requireContext();
                                    SetWallpaperBinding setWallpaperBinding6 = this.binding;
                                    if (setWallpaperBinding6 != null) {
                                        int height = setWallpaperBinding6.setClock.getHeight();
                                        j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(context7, "clockHeight", height, null), 3, null);
                                        Context context8 = requireContext();
                                        SetWallpaperBinding setWallpaperBinding7 = this.binding;
                                        if (setWallpaperBinding7 != null) {
                                            // getX returns a float equal to left plus
                                            // translationX. The long cast truncates toward zero,
                                            // so 240.9 is stored as 240 and -3.5 as -3.
                                            long x = (long) setWallpaperBinding7.setClock.getX();
                                            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefLongWriter(context8, "clockX", x, null), 3, null);
                                            Context context9 = requireContext();
                                            SetWallpaperBinding setWallpaperBinding8 = this.binding;
                                            if (setWallpaperBinding8 != null) {
                                                // Y is saved the same way as X, as a truncated long
                                                // through PrefLongWriter. The success toast below
                                                // appears only after every write has been handed
                                                // off.
                                                long y = (long) setWallpaperBinding8.setClock.getY();
                                                j3_2.h(t_2.a(f0_2.b), null, 0, new PrefLongWriter(context9, "clockY", y, null), 3, null);
                                                // A duration of 0 is Toast.LENGTH_SHORT.
                                                Toast.makeText(requireContext(), "Set wallpaper successfully", 0).show();
                                                return;
                                            }
                                            // This else is reached only when binding is null at
                                            // this read. The Kotlin helper throws
                                            // UninitializedPropertyAccessException, so the throw
                                            // null after it never runs.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } catch (IOException e) {
                // JsonWriter declares IOException even when it writes to a StringWriter. The catch
                // rethrows it as Gson's unchecked JsonIOException, so onActivityResult needs no
                // throws clause.
                throw new JsonIOException(e);
            }
        } else if (requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("ClockPattern", 0) == 1) {
            // Reload the saved analog clock into the shared wallpaper settings
            WallpaperSettings.isDefault = false;
            // getString falls back to "" when the key is absent, so a clock that was never saved
            // gives empty strings here, not "null". These static fields are shared with whatever
            // else reads WallpaperSettings.
            WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockDesign", ""));
            WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockType", ""));
            // Loads the config by the same "clock" key the confirmed branch writes as Gson JSON.
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(requireContext(), "clock");
            // Every bounds value defaults to 0 when it was never written, so a fresh install
            // produces a zero-sized rectangle at the origin.
            WallpaperSettings.clockLeft = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0);
            WallpaperSettings.clockRight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0);
            WallpaperSettings.clockTop = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0);
            WallpaperSettings.clockBottom = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0);
            WallpaperSettings.clockWidth = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0);
            WallpaperSettings.clockHeight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0);
            // The keys clockX and clockY were stored as longs by PrefLongWriter, so getLong
            // matches that type. A value stored under another type would make getLong throw
            // ClassCastException.
            WallpaperSettings.clockX = (long) requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("clockX", 0);
            WallpaperSettings.clockY = (long) requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("clockY", 0);
        } else if (requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("ClockPattern", 0) == 2) {
            // Reload the saved digital clock into the shared wallpaper settings
            Log.d("DigitalClock", "onActivityResult: DigitalClock");
            // This branch reads only the digital keys, such as clockDesignDigital, clockDigital
            // and digitalClockX. The confirmed branch above never writes them, so each value here
            // is the stored one or its default of "", 0 or 0L.
            WallpaperSettings.isDefault = false;
            WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockDesignDigital", ""));
            WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockTypeDigital", ""));
            // Uses the "clockDigital" key so the analog config stored under "clock" is left
            // untouched.
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(requireContext(), "clockDigital");
            WallpaperSettings.digitalFont = (long) requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("digitalFont", 0);
            WallpaperSettings.digitalClockLeft = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockLeft", 0);
            WallpaperSettings.digitalClockRight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockRight", 0);
            WallpaperSettings.digitalClockTop = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockTop", 0);
            WallpaperSettings.digitalClockBottom = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockBottom", 0);
            WallpaperSettings.digitalClockX = (long) requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("digitalClockX", 0);
            WallpaperSettings.digitalClockY = (long) requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("digitalClockY", 0);
            WallpaperSettings.digitalClockWidth = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockWidth", 0);
            WallpaperSettings.digitalClockHeight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockHeight", 0);
            // Both colors default to 0, which as an Android ARGB color int is fully transparent
            // black.
            WallpaperSettings.digitalClockColor = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockColor", 0);
            WallpaperSettings.digitalClockDateColor = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0);
            // The assignment to digitalFontStyle sits inside the log argument. It stores the font
            // style and also supplies the logged text, so deleting this log line would drop the
            // assignment too.
            Log.d("DigitalClock", Intrinsics.stringPlus("onActivityResult: ", WallpaperSettings.digitalFontStyle = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("digitalFontStyle", ""))));
        }
    }

    /**
     * Design name taken from the "clockDesign" argument in onCreateView and saved on a confirmed
     * result. It starts empty so onActivityResult never reads null.
     */
    public String clockDesign = "";
    /**
     * Type taken from the "clockType" argument, saved under "clockType" alongside clockDesign.
     */
    public String clockType = "";
    /**
     * Static, so every instance shares it. It first gets the "clockName" argument and is then
     * overwritten with a design name for pos 0 to 5.
     */
    public static String clockName = "";
    /**
     * Set only through setClock from the pos branches in onCreateView. Read it through getClock,
     * which throws while it is null.
     */
    public ClockConfig clock;
    /**
     * Static copy of the "pos" argument, overwritten by each onCreateView of any instance.
     */
    public static int position;
    /**
     * Built by hand in onCreateView. It is null until then, and every access checks for that.
     */
    public SetWallpaperBinding binding;
    /**
     * Created once per onCreateView from requireContext and read through getSaveValue.
     */
    public PreferenceStore saveValue;
    /**
     * Assigned only when getActivity returns non-null during onCreateView, otherwise it stays
     * null.
     */
    public ClockViewModel viewModel;

    /**
     * Returns the config set for the current design, or throws
     * UninitializedPropertyAccessException naming "clock" when none was set. That happens when pos
     * was outside 0 to 5 or before onCreateView.
     */
    public final ClockConfig getClock() {
        ClockConfig clockConfig = this.clock;
        if (clockConfig != null) {
            return clockConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clock");
        throw null;
    }

    /**
     * Stores the config as given, with no null check, so passing null makes the next getClock
     * throw.
     */
    public final void setClock(ClockConfig clockConfig) {
        this.clock = clockConfig;
    }

    /**
     * Returns the PreferenceStore created in onCreateView, or throws
     * UninitializedPropertyAccessException naming "saveValue" if the view was never created.
     */
    public final PreferenceStore getSaveValue() {
        PreferenceStore preferenceStore = this.saveValue;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("saveValue");
        throw null;
    }

    /**
     * Builds the binding by looking up every required child view, then reads the arguments,
     * configures the preview for pos 0 to 5 and wires the three buttons. It throws
     * NullPointerException if a required view is absent from the layout or if the fragment has no
     * arguments bundle.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment framework adds the returned view to its container
        // itself.
        View root = layoutInflater.inflate(R.layout.fragment_set_wallpaper, viewGroup, false);
        // i always holds the id of the view currently being looked up. If a lookup returns null,
        // control falls to the end of the method, which reports that id.
        int i = R.id.btnBackArrow;
        // findChildViewById searches the inflated tree for the id and returns null when it is not
        // there. Each later lookup runs only if the earlier ones succeeded.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.btnBackArrow);
        if (imageView != null) {
            i = R.id.btnCustomize;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.btnCustomize);
            if (imageView2 != null) {
                i = R.id.btnCustomizeText;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.btnCustomizeText);
                if (textView != null) {
                    i = R.id.btnSetWallpaper;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, R.id.btnSetWallpaper);
                    if (imageView3 != null) {
                        i = R.id.btnSetWallpaperText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.btnSetWallpaperText);
                        if (textView2 != null) {
                            i = R.id.setClock;
                            CustomAnalogClock customAnalogClock = (CustomAnalogClock) ViewBindings.findChildViewById(root, R.id.setClock);
                            if (customAnalogClock != null) {
                                i = R.id.setwallpaper_digital_clock1;
                                DigitalClockCustomView digitalClockCustomView = (DigitalClockCustomView) ViewBindings.findChildViewById(root, R.id.setwallpaper_digital_clock1);
                                if (digitalClockCustomView != null) {
                                    i = R.id.setwallpaper_digital_clock2;
                                    DigitalClockCustomView digitalClockCustomView2 = (DigitalClockCustomView) ViewBindings.findChildViewById(root, R.id.setwallpaper_digital_clock2);
                                    if (digitalClockCustomView2 != null) {
                                        i = R.id.setwallpaper_digital_clock3;
                                        DigitalClockCustomView digitalClockCustomView3 = (DigitalClockCustomView) ViewBindings.findChildViewById(root, R.id.setwallpaper_digital_clock3);
                                        if (digitalClockCustomView3 != null) {
                                            i = R.id.setwallpaper_digital_clock4;
                                            DigitalClockCustomView digitalClockCustomView4 = (DigitalClockCustomView) ViewBindings.findChildViewById(root, R.id.setwallpaper_digital_clock4);
                                            if (digitalClockCustomView4 != null) {
                                                i = R.id.toolbar;
                                                View findChildViewById = ViewBindings.findChildViewById(root, R.id.toolbar);
                                                if (findChildViewById != null) {
                                                    // The binding takes the root cast to
                                                    // ConstraintLayout plus the eleven views found
                                                    // above, in the constructor's order. The toolbar is
                                                    // kept as a plain View.
                                                    this.binding = new SetWallpaperBinding((ConstraintLayout) root, imageView, imageView2, textView, imageView3, textView2, customAnalogClock, digitalClockCustomView, digitalClockCustomView2, digitalClockCustomView3, digitalClockCustomView4, findChildViewById);
                                                    // The store is created after the binding, so
                                                    // getSaveValue works from here on, including in the
                                                    // pos branches below.
                                                    PreferenceStore preferenceStore = new PreferenceStore(requireContext());
                                                    Intrinsics.checkNotNullParameter(preferenceStore, "<set-?>");
                                                    this.saveValue = preferenceStore;
                                                    // getActivity can be null when the fragment is
                                                    // detached. The view model is then skipped and the
                                                    // rest of setup still runs.
                                                    FragmentActivity it = getActivity();
                                                    if (it != null) {
                                                        // A ViewModelProvider scoped to the activity returns
                                                        // the same ClockViewModel instance to every fragment
                                                        // of that activity.
                                                        ViewModel viewModel = new ViewModelProvider(it).get(ClockViewModel.class);
                                                        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(it).ge…redViewModel::class.java)");
                                                        this.viewModel = (ClockViewModel) viewModel;
                                                    }
                                                    SetWallpaperBinding setWallpaperBinding = this.binding;
                                                    if (setWallpaperBinding != null) {
                                                        setWallpaperBinding.btnSetWallpaperText.setSelected(true);
                                                        SetWallpaperBinding setWallpaperBinding2 = this.binding;
                                                        if (setWallpaperBinding2 != null) {
                                                            setWallpaperBinding2.btnCustomizeText.setSelected(true);
                                                            Bundle arguments = getArguments();
                                                            // Bundle.getInt returns 0 when "pos" is absent, so a
                                                            // missing key previews clock1. A null arguments
                                                            // bundle instead makes checkNotNull throw
                                                            // NullPointerException.
                                                            Integer valueOf = arguments == null ? null : Integer.valueOf(arguments.getInt("pos"));
                                                            Intrinsics.checkNotNull(valueOf);
                                                            // position is static, so another instance's
                                                            // onCreateView overwrites it.
                                                            position = valueOf.intValue();
                                                            Bundle arguments2 = getArguments();
                                                            // A missing "clockName" argument leaves the text
                                                            // "null" here until a pos branch below overwrites
                                                            // it.
                                                            clockName = String.valueOf(arguments2 == null ? null : arguments2.getString("clockName"));
                                                            Bundle arguments3 = getArguments();
                                                            this.clockType = String.valueOf(arguments3 == null ? null : arguments3.getString("clockType"));
                                                            Bundle arguments4 = getArguments();
                                                            this.clockDesign = String.valueOf(arguments4 == null ? null : arguments4.getString("clockDesign"));
                                                            Bundle arguments5 = getArguments();
                                                            if (arguments5 != null) {
                                                                arguments5.getString("clockFont");
                                                            }
                                                            Bundle arguments6 = getArguments();
                                                            Integer valueOf2 = arguments6 == null ? null : Integer.valueOf(arguments6.getInt("clockColor", ContextCompat.getColor(requireContext(), R.color.text_color_selected)));
                                                            Intrinsics.checkNotNull(valueOf2);
                                                            valueOf2.intValue();
                                                            Bundle arguments7 = getArguments();
                                                            // Preview the analog clock that belongs to the selected position
                                                            if (arguments7 != null) {
                                                                // The chain maps pos to a design: 0 to clock1, 1 to
                                                                // clock3, 2 to clock5, 3 to clock6, 4 to clock7 and
                                                                // 5 to clock11. Any other value sets no clock and
                                                                // configures no preview.
                                                                Integer valueOf3 = arguments7.getInt("pos");
                                                                // Each test asks whether pos is not n, and its else
                                                                // branch holds design n. For example, pos 3 passes
                                                                // the tests for 0, 1 and 2, fails the test for 3,
                                                                // and runs the clock6 branch.
                                                                if (valueOf3 == null || valueOf3.intValue() != 0) {
                                                                    if (valueOf3 == null || valueOf3.intValue() != 1) {
                                                                        if (valueOf3 == null || valueOf3.intValue() != 2) {
                                                                            if (valueOf3 == null || valueOf3.intValue() != 3) {
                                                                                if (valueOf3 == null || valueOf3.intValue() != 4) {
                                                                                    if (valueOf3 != null && valueOf3.intValue() == 5) {
                                                                                        // The design name is written to the static clockName
                                                                                        // before the isValid check below reads it.
                                                                                        clockName = "clock11";
                                                                                        // setClock must run before the configure call,
                                                                                        // because every getClock() argument reads the stored
                                                                                        // config.
                                                                                        setClock(ClockDesignFactory.createClock("clock11"));
                                                                                        // The user's "showdate" preference is read so the
                                                                                        // preview can show the date.
                                                                                        boolean z = getSaveValue().getBoolean("showdate");
                                                                                        // The date follows the preference only when
                                                                                        // ClockDesignFactory accepts the design name;
                                                                                        // otherwise the else branch passes false.
                                                                                        if (ClockDesignFactory.isValid(clockName)) {
                                                                                            SetWallpaperBinding setWallpaperBinding3 = this.binding;
                                                                                            if (setWallpaperBinding3 != null) {
                                                                                                // Size and offset come from the config (width,
                                                                                                // height, left, top), along with its shadow and hand
                                                                                                // flags. The showDate value is the last argument.
                                                                                                setWallpaperBinding3.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, z);
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            SetWallpaperBinding setWallpaperBinding4 = this.binding;
                                                                                            if (setWallpaperBinding4 != null) {
                                                                                                // For a name ClockDesignFactory rejects, the preview
                                                                                                // is configured the same way but with the date
                                                                                                // forced off.
                                                                                                setWallpaperBinding4.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, false);
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        }
                                                                                        SetWallpaperBinding setWallpaperBinding5 = this.binding;
                                                                                        if (setWallpaperBinding5 != null) {
                                                                                            // Auto update is turned on only after configure has
                                                                                            // sized the clock, so the preview starts ticking
                                                                                            // with its final layout.
                                                                                            setWallpaperBinding5.setClock.setAutoUpdate(true);
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // pos 4 follows the same steps with clock7: set the
                                                                                    // config, choose showDate by isValid, configure,
                                                                                    // then enable auto update.
                                                                                    clockName = "clock7";
                                                                                    setClock(ClockDesignFactory.createClock("clock7"));
                                                                                    boolean z2 = getSaveValue().getBoolean("showdate");
                                                                                    if (ClockDesignFactory.isValid(clockName)) {
                                                                                        SetWallpaperBinding setWallpaperBinding6 = this.binding;
                                                                                        if (setWallpaperBinding6 != null) {
                                                                                            setWallpaperBinding6.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, z2);
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        SetWallpaperBinding setWallpaperBinding7 = this.binding;
                                                                                        if (setWallpaperBinding7 != null) {
                                                                                            setWallpaperBinding7.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, false);
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                    SetWallpaperBinding setWallpaperBinding8 = this.binding;
                                                                                    if (setWallpaperBinding8 != null) {
                                                                                        setWallpaperBinding8.setClock.setAutoUpdate(true);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // pos 3 uses clock6 with the same sequence as the
                                                                                // other designs.
                                                                                clockName = "clock6";
                                                                                setClock(ClockDesignFactory.createClock("clock6"));
                                                                                boolean z3 = getSaveValue().getBoolean("showdate");
                                                                                if (ClockDesignFactory.isValid(clockName)) {
                                                                                    SetWallpaperBinding setWallpaperBinding9 = this.binding;
                                                                                    if (setWallpaperBinding9 != null) {
                                                                                        setWallpaperBinding9.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, z3);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    SetWallpaperBinding setWallpaperBinding10 = this.binding;
                                                                                    if (setWallpaperBinding10 != null) {
                                                                                        setWallpaperBinding10.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, false);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                                SetWallpaperBinding setWallpaperBinding11 = this.binding;
                                                                                if (setWallpaperBinding11 != null) {
                                                                                    setWallpaperBinding11.setClock.setAutoUpdate(true);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // pos 2 uses clock5 with the same sequence as the
                                                                            // other designs.
                                                                            clockName = "clock5";
                                                                            setClock(ClockDesignFactory.createClock("clock5"));
                                                                            boolean z4 = getSaveValue().getBoolean("showdate");
                                                                            if (ClockDesignFactory.isValid(clockName)) {
                                                                                SetWallpaperBinding setWallpaperBinding12 = this.binding;
                                                                                if (setWallpaperBinding12 != null) {
                                                                                    setWallpaperBinding12.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, z4);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                SetWallpaperBinding setWallpaperBinding13 = this.binding;
                                                                                if (setWallpaperBinding13 != null) {
                                                                                    setWallpaperBinding13.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, false);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                            SetWallpaperBinding setWallpaperBinding14 = this.binding;
                                                                            if (setWallpaperBinding14 != null) {
                                                                                setWallpaperBinding14.setClock.setAutoUpdate(true);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // pos 1 uses clock3 with the same sequence as the
                                                                        // other designs.
                                                                        clockName = "clock3";
                                                                        setClock(ClockDesignFactory.createClock("clock3"));
                                                                        boolean z5 = getSaveValue().getBoolean("showdate");
                                                                        if (ClockDesignFactory.isValid(clockName)) {
                                                                            SetWallpaperBinding setWallpaperBinding15 = this.binding;
                                                                            if (setWallpaperBinding15 != null) {
                                                                                setWallpaperBinding15.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, z5);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            SetWallpaperBinding setWallpaperBinding16 = this.binding;
                                                                            if (setWallpaperBinding16 != null) {
                                                                                setWallpaperBinding16.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, false);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                        SetWallpaperBinding setWallpaperBinding17 = this.binding;
                                                                        if (setWallpaperBinding17 != null) {
                                                                            setWallpaperBinding17.setClock.setAutoUpdate(true);
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                } else {
                                                                    // pos 0 uses clock1. This is also the branch taken
                                                                    // when "pos" was absent and getInt returned 0.
                                                                    clockName = "clock1";
                                                                    setClock(ClockDesignFactory.createClock("clock1"));
                                                                    boolean z6 = getSaveValue().getBoolean("showdate");
                                                                    if (ClockDesignFactory.isValid(clockName)) {
                                                                        SetWallpaperBinding setWallpaperBinding18 = this.binding;
                                                                        if (setWallpaperBinding18 != null) {
                                                                            setWallpaperBinding18.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, z6);
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        SetWallpaperBinding setWallpaperBinding19 = this.binding;
                                                                        if (setWallpaperBinding19 != null) {
                                                                            setWallpaperBinding19.setClock.configure(requireContext(), getClock().width, getClock().height, getClock().left, getClock().top, 0, false, getClock().hasShadow, getClock().hasHand, false);
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                    SetWallpaperBinding setWallpaperBinding20 = this.binding;
                                                                    if (setWallpaperBinding20 != null) {
                                                                        setWallpaperBinding20.setClock.setAutoUpdate(true);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                }
                                                            }
                                                            SetWallpaperBinding setWallpaperBinding21 = this.binding;
                                                            if (setWallpaperBinding21 != null) {
                                                                // Each button gets a ButtonClickListener bound to
                                                                // this fragment with its own index: 0 for set
                                                                // wallpaper, 1 for customize and 2 for back.
                                                                setWallpaperBinding21.btnSetWallpaper.setOnClickListener(new ButtonClickListener(this, 0));
                                                                SetWallpaperBinding setWallpaperBinding22 = this.binding;
                                                                if (setWallpaperBinding22 != null) {
                                                                    setWallpaperBinding22.btnCustomize.setOnClickListener(new ButtonClickListener(this, 1));
                                                                    SetWallpaperBinding setWallpaperBinding23 = this.binding;
                                                                    if (setWallpaperBinding23 != null) {
                                                                        setWallpaperBinding23.btnBackArrow.setOnClickListener(new ButtonClickListener(this, 2));
                                                                        // Clears the static dateEnabled flag of
                                                                        // CustomizeWallpaperFragment each time this view is
                                                                        // created.
                                                                        CustomizeWallpaperFragment.dateEnabled = false;
                                                                        SetWallpaperBinding setWallpaperBinding24 = this.binding;
                                                                        if (setWallpaperBinding24 != null) {
                                                                            // The root returned is the ConstraintLayout stored
                                                                            // in the binding, the same view inflated above.
                                                                            ConstraintLayout root2 = setWallpaperBinding24.root;
                                                                            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                                            return root2;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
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
        // Reached only when a findChildViewById lookup returned null. i still holds that view's
        // id, and getResourceName turns it into a package:id/name string for the message, for
        // example ending in "id/btnCustomize" when that view is absent.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
