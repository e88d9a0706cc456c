/*
 * Builds a preview of one digital clock design, chosen by the integer "pos" argument, and handles
 * the result that comes back for request code 319. onCreateView turns the position into a design
 * key and number, a ClockConfig from ClockDesignFactory, and a font; it shows exactly one of the
 * preview views and wires three buttons to DigitalSetClickListener. On an OK result,
 * onActivityResult stores the chosen ClockConfig as JSON and hands the digital values held in the
 * static WallpaperSettings fields to preference writers. On any other result it does the reverse,
 * copying stored values back into WallpaperSettings. The static fields here and in
 * WallpaperSettings are shared with other classes. onCreateView has to run before an OK result
 * arrives, so that clock is set.
 */
package com.example.talnoren.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.talnoren.analogclock.digitalclock.R;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;

import databinding.FragmentDigitalClockSetBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listeners.DigitalSetClickListener;

import model.ClockConfig;

import prefs.ClockConfigLoader;
import prefs.PrefIntWriter;
import prefs.PrefLongWriter;
import prefs.PrefStringWriter;
import prefs.PreferenceStore;

import utils.ClockDesignFactory;
import utils.WallpaperSettings;

import viewmodel.DigitalClockViewModel;

/**
 * Per-instance fields hold the current design choice. The static fields outlive any one instance
 * and can be read by other classes.
 */
public final class DigitalClockSetFragment extends Fragment {

    /**
     * Assigned in onCreateView and null before it runs.
     */
    public FragmentDigitalClockSetBinding binding;
    /**
     * Scoped to the hosting activity, so fragments of the same activity share one instance. Stays
     * null if getActivity() returned null during onCreateView.
     */
    public DigitalClockViewModel viewModel;
    /**
     * Static, so the last chosen position stays readable after this fragment is gone. It is first
     * set from the "pos" argument and then set again to the same value inside the matching branch.
     */
    public static int selectedPosition;

    public PreferenceStore clockPrefsHelper;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public static boolean isSelectionChanged = false;
    /**
     * Built by ClockDesignFactory for the chosen position and serialized into "clockDigital" on an
     * OK result. Stays null when the position matches none of the branches 0 to 4.
     */
    public ClockConfig clock;
    public String designKey = "";
    /**
     * Static, unlike designKey. Positions 2, 3 and 4 all leave it at "3".
     */
    public static String designNumber = "";
    /**
     * Holds the font string resource that was applied to the visible preview. Left empty for
     * positions outside 0 to 4.
     */
    public String fontFamily = "";

    /**
     * Only request code 319 with RESULT_OK saves anything. Every other combination, including a
     * cancel of 319, restores WallpaperSettings from "TalnoRenPref" based on the stored
     * ClockPattern.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            Log.d("SetWallpaper", "onActivityResult: Yes");
            // Each launch creates a new scope on the IO dispatcher and returns at once. The writes
            // run in the background with no ordering among them and nothing waits for them.
            // Pattern 2 is the value the else branch later reads as the digital case.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "ClockPattern", 2, null)
            );
            // The design name comes from CustomizeWallpaperFragment's static clockDesign, not from
            // this fragment's designKey.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefStringWriter(requireContext(), "clockDesignDigital", CustomizeWallpaperFragment.clockDesign, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefStringWriter(requireContext(), "clockTypeDigital", "digital", null)
            );

            // The ClockConfig is saved to "TalnoRenPref" directly on this thread, not through a
            // writer coroutine. It is saved under "clockDigital", the same key ClockConfigLoader
            // reads in the digital restore branch.
            SharedPreferences preferences = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            Gson gson = new Gson();
            StringWriter writer = new StringWriter();
            try {
                JsonWriter jsonWritter = gson.newJsonWriter(writer);
                // Passing ClockConfig.class makes Gson use the adapter for the declared type, not
                // for the runtime class of clock.
                gson.toJson(clock, ClockConfig.class, jsonWritter);
            } catch (IOException e) {
                // Gson's JsonIOException is unchecked, so the checked IOException from the writer
                // does not have to be declared.
                throw new JsonIOException(e);
            }
            String clockJson = writer.toString();
            editor.putString("clockDigital", clockJson);
            // commit() writes synchronously and blocks until the write finishes, unlike apply().
            // Its boolean result is ignored.
            editor.commit();

            // The font value is widened to long for PrefLongWriter. The restore branch reads it
            // back with getLong.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefLongWriter(requireContext(), "digitalFont", (long) WallpaperSettings.digitalFont, null)
            );

            // The four edge values and the size are written as ints. The restore branch reads them
            // with getInt under the same key names.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockLeft", WallpaperSettings.digitalClockLeft, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockRight", WallpaperSettings.digitalClockRight, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockTop", WallpaperSettings.digitalClockTop, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockBottom", WallpaperSettings.digitalClockBottom, null)
            );
            // X and Y go through PrefLongWriter as longs, matching the getLong reads in the
            // restore branch.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefLongWriter(requireContext(), "digitalClockX", (long) WallpaperSettings.digitalClockX, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefLongWriter(requireContext(), "digitalClockY", (long) WallpaperSettings.digitalClockY, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockWidth", WallpaperSettings.digitalClockWidth, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockHeight", WallpaperSettings.digitalClockHeight, null)
            );
            // Clock color and date color are saved separately, mirroring the separate
            // setClockColor and setDateColor calls used for the second design.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockColor", WallpaperSettings.digitalClockColor, null)
            );
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefIntWriter(requireContext(), "digitalClockDateColor", WallpaperSettings.digitalClockDateColor, null)
            );
            // The font style string is the last of the launched writes. Since the writes run in
            // parallel, it is not necessarily the last to finish.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrefStringWriter(requireContext(), "digitalFontStyle",  WallpaperSettings.digitalFontStyle, null)
            );


            // The toast is shown as soon as the launches are issued, so some background writes may
            // still be pending.
            Toast.makeText(requireContext(), "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
        } else {
            // A missing "ClockPattern" gives 0, which matches neither branch below, so
            // WallpaperSettings is left unchanged.
            int lastPage = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("ClockPattern", 0);
            // Pattern 2 means the digital values were saved by the OK path above. Every key read
            // here is one that path writes.
            if (lastPage == 2) {
                Log.d("DigitalClock", "onActivityResult: DigitalClock");

                WallpaperSettings.dateEnabled = false;
                // With a missing key, getString returns the "" default, and String.valueOf leaves
                // that "" unchanged.
                WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesignDigital", ""));
                WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockTypeDigital", ""));
                // Rebuilds the ClockConfig from the JSON stored under "clockDigital" by the
                // synchronous commit above.
                WallpaperSettings.clockConfig = new ClockConfigLoader().load((Context) requireContext(), "clockDigital");
                WallpaperSettings.digitalFont = (long) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("digitalFont", 0);

                // The casts do not change the values. getInt already returns int and getLong
                // already returns long.
                WallpaperSettings.digitalClockLeft = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockLeft", 0);
                WallpaperSettings.digitalClockRight = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockRight", 0);
                WallpaperSettings.digitalClockTop = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockTop", 0);
                WallpaperSettings.digitalClockBottom = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockBottom", 0);
                WallpaperSettings.digitalClockX = (long) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("digitalClockX", 0);
                WallpaperSettings.digitalClockY = (long) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("digitalClockY", 0);
                WallpaperSettings.digitalClockWidth = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockWidth", 0);
                WallpaperSettings.digitalClockHeight = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockHeight", 0);
                WallpaperSettings.digitalClockColor = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockColor", 0);
                WallpaperSettings.digitalClockDateColor = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDateColor", 0);
                WallpaperSettings.digitalFontStyle =String.valueOf( requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitalFontStyle",""));

                // Logs the restored font style so the restore can be checked in logcat.
                Log.d("DigitalClock", "onActivityResult: "+ WallpaperSettings.digitalFontStyle);
            } else if (lastPage == 1) {

                // Pattern 1 restores the analog set of keys, which carry no "digital" prefix and
                // are not written anywhere in this class.
                WallpaperSettings.dateEnabled = false;
                WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesign", ""));
                WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", ""));
                // Reads the analog ClockConfig stored under "clock", not "clockDigital".
                WallpaperSettings.clockConfig = new ClockConfigLoader().load((Context) requireContext(), "clock");


                // Only edges, size and position are restored for pattern 1. The color and font
                // fields keep their current values.
                WallpaperSettings.clockLeft = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockLeft", 0);
                WallpaperSettings.clockRight = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockRight", 0);
                WallpaperSettings.clockTop = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockTop", 0);
                WallpaperSettings.clockBottom = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockBottom", 0);
                WallpaperSettings.clockWidth = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockWidth", 0);
                WallpaperSettings.clockHeight = (int) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockHeight", 0);
                WallpaperSettings.clockX = (long) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("clockX", 0);
                WallpaperSettings.clockY = (long) requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("clockY", 0);
            }


        }

    }

    /**
     * Runs on each view creation. It decides the design from the arguments and returns the binding
     * root for the fragment manager to attach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the view is not attached to the container here, because the fragment
        // manager does that itself.
        FragmentDigitalClockSetBinding inflatedBinding = FragmentDigitalClockSetBinding.inflate(inflater, container, false);
        this.binding = inflatedBinding;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Using the activity as the owner returns the ViewModel stored in that activity's
            // scope, not a new one for each fragment.
            ViewModelProvider provider = new ViewModelProvider(activity);
            ViewModel model = provider.get(DigitalClockViewModel.class);
            this.viewModel = (DigitalClockViewModel) model;
        }

        this.clockPrefsHelper = new PreferenceStore(requireContext());
        Bundle data = this.getArguments();
        // Without an arguments bundle the value is null and requireNonNull throws a
        // NullPointerException. A bundle without "pos" gives 0 from getInt, which selects the
        // first design.
        Integer argPosition = data != null ? data.getInt("pos") : null;
        selectedPosition = Objects.requireNonNull(argPosition);


        // Both the button and its label are put in the selected state.
        binding.btnSetWallpaperText.setSelected(true);
        binding.btnSetWallpaper.setSelected(true);

        Bundle args = getArguments();
        // Reads the arguments again only for logging. The value is the same position used above.
        Log.i("data", "position " + (args != null ? args.getInt("pos") : null));
        Bundle bundle = getArguments();
        // Only one preview view is left VISIBLE. The others are set to GONE so they take no layout
        // space.
        if (bundle != null) {
            Integer position = bundle.getInt("pos");
            // Position 0 gives "design1", the first preview view and the llpx3 font. Its color is
            // set with a single setColor.
            if (position != null && position == 0) {
                designKey = "design1";
                designNumber = "1";
                selectedPosition = 0;
                clock = ClockDesignFactory.create("design1");
                // The font size comes from a dimension resource converted to pixels for the
                // current screen.
                binding.digitalClock1.setFontSize(getResources().getDimension(R.dimen._2sdp));
                binding.digitalClock1.setVisibility(View.VISIBLE);
                binding.digitalClock2.setVisibility(View.GONE);
                binding.digitalClock4.setVisibility(View.GONE);
                binding.digitalClock3.setVisibility(View.GONE);
                binding.digitalClock1.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_01));

                String llpxFont = getResources().getString(R.string.llpx3);
                fontFamily = llpxFont;
                // The font is applied only when the string resource is non-empty. Otherwise the
                // view keeps its default family.
                if ((fontFamily.length() > 0) ? true : false) {
                    binding.digitalClock1.setFontFamily(fontFamily);
                }
                // invalidate() asks the view to redraw with the new size, color and font.
                binding.digitalClock1.invalidate();
            } else if (position != null && position == 1) {
                designKey = "design2";
                designNumber = "2";
                selectedPosition = 1;
                clock = ClockDesignFactory.create("design2");
                binding.digitalClock2.setFontSize(getResources().getDimension(R.dimen._2sdp));
                binding.digitalClock1.setVisibility(View.GONE);
                binding.digitalClock2.setVisibility(View.VISIBLE);
                binding.digitalClock4.setVisibility(View.GONE);
                binding.digitalClock3.setVisibility(View.GONE);

                String poiretone = getResources().getString(R.string.poiretone);
                fontFamily = poiretone;
                if ((fontFamily.length() > 0) ? true : false) {
                    binding.digitalClock2.setFontFamily(fontFamily);
                }
                binding.digitalClock2.setClockColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_02));
                binding.digitalClock2.setDateColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_02_date));
                binding.digitalClock2.invalidate();
            } else if (position != null && position == 2) {
                designKey = "design3";
                designNumber = "3";
                selectedPosition = 2;
                clock = ClockDesignFactory.create("design3");
                binding.digitalClock4.setFontSize(getResources().getDimension(R.dimen._3sdp));
                binding.digitalClock1.setVisibility(View.GONE);
                binding.digitalClock2.setVisibility(View.GONE);
                binding.digitalClock4.setVisibility(View.VISIBLE);
                binding.digitalClock3.setVisibility(View.GONE);
                binding.digitalClock4.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_03));


                String digitalnumber = getResources().getString(R.string.digitalnumber);
                fontFamily = digitalnumber;
                if ((fontFamily.length() > 0) ? true : false) {
                    binding.digitalClock4.setFontFamily(fontFamily);
                }

                binding.digitalClock4.invalidate();
            } else if (position != null && position == 3) {
                designKey = "design3";
                designNumber = "3";
                selectedPosition = 3;
                clock = ClockDesignFactory.create("design3");
                binding.digitalClock4.setFontSize(getResources().getDimension(R.dimen._3sdp));
                binding.digitalClock1.setVisibility(View.GONE);
                binding.digitalClock2.setVisibility(View.GONE);
                binding.digitalClock4.setVisibility(View.VISIBLE);
                binding.digitalClock3.setVisibility(View.GONE);
                binding.digitalClock4.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_04));

                String digitalnumber = getResources().getString(R.string.digital7);
                fontFamily = digitalnumber;
                if ((fontFamily.length() > 0) ? true : false) {
                    binding.digitalClock4.setFontFamily(fontFamily);
                }

                binding.digitalClock4.invalidate();
            } else if (position != null && position == 4) {
                designKey = "design3";
                designNumber = "3";
                selectedPosition = 4;
                clock = ClockDesignFactory.create("design3");
                binding.digitalClock4.setFontSize(getResources().getDimension(R.dimen._3sdp));
                binding.digitalClock1.setVisibility(View.GONE);
                binding.digitalClock2.setVisibility(View.GONE);
                binding.digitalClock4.setVisibility(View.VISIBLE);
                binding.digitalClock3.setVisibility(View.GONE);
                binding.digitalClock4.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_05));

                String digitalnumber = getResources().getString(R.string.dotmatri);
                fontFamily = digitalnumber;
                if ((fontFamily.length() > 0) ? true : false) {
                    binding.digitalClock4.setFontFamily(fontFamily);
                }

                binding.digitalClock4.invalidate();
            }
        }


        // One listener class serves all three controls. The integer tells it which control was
        // tapped: 0 for the back arrow, 1 for the customize button and 2 for its label.
        binding.btnBackArrow.setOnClickListener(new DigitalSetClickListener(this, 0));
        binding.btnDigitalCustomize.setOnClickListener(new DigitalSetClickListener(this, 1));
        binding.btnDigitalCustomizeText.setOnClickListener(new DigitalSetClickListener(this, 2));


        ConstraintLayout root = binding.getRoot();
        return (View) root;
    }

    /**
     * Returns the system status bar height in pixels, or 0 when the platform defines no such
     * dimension.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimension by name. getIdentifier returns 0 when no such resource
        // exists, which the check below relies on.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Converts the dimension to whole pixels for the current density. For example, 24dp at
            // density 2.0 gives 48.
            result = this.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }


}
