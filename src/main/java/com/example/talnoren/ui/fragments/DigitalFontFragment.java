/*
 * Lets the user preview one of five digital clock designs and hand it to the app's live wallpaper.
 * onCreateView shows the preview picked by DigitalClockSetFragment.selectedPosition and keeps the
 * fields and the preview in step with a DigitalClockViewModel shared through the activity.
 * applyFontSettings runs from two buttons and from later design or font-style changes. It copies
 * the preview's design, geometry, colors and font into WallpaperSettings and opens the system live
 * wallpaper picker with request code 329. onActivityResult then persists those settings when the
 * picker returns RESULT_OK, and otherwise reloads WallpaperSettings from the previously saved
 * preferences.
 */
package com.example.talnoren.ui.fragments;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.talnoren.clockwallpaperservice.ClockWallpaperService;
import com.talnoren.analogclock.digitalclock.R;

import java.io.IOException;
import java.io.StringWriter;

import m3.FragmentDigitalFontBinding;

import n3.ClockConfig;

import n5.CoroutinesKt;

import p3.ClockConfigLoader;
import p3.PrefBooleanWriter;
import p3.PrefIntWriter;
import p3.PrefLongWriter;
import p3.PrefStringWriter;
import p3.PreferenceStore;

import q8.ConfigSerializer;
import q8.SerializeException;

import r9.DispatcherPool;

import t3.ClockDesignFactory;
import t3.WallpaperSettings;

import u3.DigitalClockViewModel;

import v6.ScopeBuilder;

import w8.JsonOutputWriter;

/**
 * Fields are public because the static applyFontSettings reads and writes them through the
 * fragment it is given. designNumber, fontFamily, fontStyle and the two colors start from
 * onCreateView and are overwritten by view model observers; clock is set only by the switch in
 * onCreateView.
 */
public final class DigitalFontFragment extends Fragment {

    public FragmentDigitalFontBinding binding;
    /**
     * Synchronous store for the four background keys, which both applyFontSettings and
     * onActivityResult write through it.
     */
    public PreferenceStore saveValue;
    /**
     * Choose which boolean is stored under backgroundpicChange and backgroundcolorChange in both
     * applyFontSettings and onActivityResult; both default to false.
     */
    public boolean backgroundColorChanged, backgroundPicChanged;

    public DigitalClockViewModel sharedDigitalClockViewModel;
    /**
     * Design id handed to WallpaperSettings: the switch in onCreateView sets "1", "2" or "3"
     * (positions 2 to 4 all give "3"), and each designData value replaces it.
     */
    public String designNumber = "";
    public String fontStyle = "";
    public String fontFamily = "";
    /**
     * Design configuration from ClockDesignFactory; handed to WallpaperSettings and serialized to
     * JSON on success. It stays null if selectedPosition matches no case.
     */
    public ClockConfig clock;
    /**
     * The value 1 marks a color not yet chosen. The first applyFontSettings run swaps it for the
     * design's resource color and writes the result back here, so an observed color whose int
     * value is exactly 1 is handled like no choice.
     */
    public int textColor = 1, dateColor = 1;
    /**
     * An empty string means no background color or picture; the value is stored as given, the
     * empty string included.
     */
    public String backgroundColor = "";
    public String backgroundPicPath = "";
    /**
     * Set by any fontData delivery, even an empty one. While false, applyFontSettings pushes the
     * design's default font into WallpaperSettings; once true, it pushes no font.
     */
    public boolean fontChanged;
    public static String placeholderText = "";

    /**
     * When true, applyFontSettings takes X, Y and the date style from the view model's position
     * and date style data instead of the preview view's own position; it defaults to false.
     */
    public boolean useViewModelLayout;

    /**
     * Builds the preview for the selected design, then wires the shared view model and the two
     * buttons, and returns the binding root. The observers are tied to the view lifecycle, so they
     * stop with the view and are registered again when the view is recreated.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root itself.
        binding = FragmentDigitalFontBinding.inflate(inflater, container, false);
        saveValue = new PreferenceStore(requireContext());
        if (getActivity() != null) {
            // Scoped to the activity, so any fragment asking requireActivity()'s ViewModelProvider
            // for this class gets the same instance, and its picks reach the observers below.
            sharedDigitalClockViewModel = new ViewModelProvider(requireActivity()).get(
                    DigitalClockViewModel.class
            );
        }
        binding.btnChangeFontStyleText.setSelected(true);
        binding.btnSetWallpaperAsText.setSelected(true);

        // Each case shows exactly one preview and hides the other three. Positions 2, 3 and 4
        // share setwallpaperDigitalClock3 and design "3" and differ only in color resource and
        // font. Any other position runs no case, which leaves designNumber empty and clock null.
        switch (DigitalClockSetFragment.selectedPosition) {
            case 0: {
                designNumber = "1";
                clock = ClockDesignFactory.create("design1");
                binding.setwallpaperDigitalClock1.setVisibility(View.VISIBLE);
                binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock4.setVisibility(View.GONE);
                // Designs at positions 0 and 2 to 4 take one color through setColor; design 2
                // takes separate clock and date colors.
                binding.setwallpaperDigitalClock1.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_01));
                fontFamily = getResources().getString(R.string.llpx3);
                // An empty font string resource leaves the view's current font in place.
                if (fontFamily.length() > 0) {
                    binding.setwallpaperDigitalClock1.setFontFamily(fontFamily);
                }
                // invalidate asks for a redraw so the new color and font show without waiting for
                // another change.
                binding.setwallpaperDigitalClock1.invalidate();
                break;
            }
            case 1: {
                designNumber = "2";
                clock = ClockDesignFactory.create("design2");
                binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock2.setVisibility(View.VISIBLE);
                binding.setwallpaperDigitalClock3.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock4.setVisibility(View.GONE);
                fontFamily = getResources().getString(R.string.poiretone);
                if (fontFamily.length() > 0) {
                    binding.setwallpaperDigitalClock2.setFontFamily(fontFamily);
                }
                // Unlike the single-color designs, this one gives the date its own color resource.
                binding.setwallpaperDigitalClock2.setClockColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_02));
                binding.setwallpaperDigitalClock2.setDateColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_02_date));
                binding.setwallpaperDigitalClock2.invalidate();
                break;
            }
            case 2: {
                designNumber = "3";
                clock = ClockDesignFactory.create("design3");
                binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setVisibility(View.VISIBLE);
                binding.setwallpaperDigitalClock4.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_03));
                fontFamily = getResources().getString(R.string.digitalnumber);
                if (fontFamily.length() > 0) {
                    binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                }
                binding.setwallpaperDigitalClock3.invalidate();
                break;
            }
            case 3: {
                designNumber = "3";
                clock = ClockDesignFactory.create("design3");
                binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setVisibility(View.VISIBLE);
                binding.setwallpaperDigitalClock4.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_04));
                fontFamily = getResources().getString(R.string.digital7);
                if (fontFamily.length() > 0) {
                    binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                }
                binding.setwallpaperDigitalClock3.invalidate();
                break;
            }
            case 4: {
                designNumber = "3";
                clock = ClockDesignFactory.create("design3");
                binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setVisibility(View.VISIBLE);
                binding.setwallpaperDigitalClock4.setVisibility(View.GONE);
                binding.setwallpaperDigitalClock3.setColor(ContextCompat.getColor(requireContext(), R.color.digital_clock_05));
                fontFamily = getResources().getString(R.string.dotmatri);
                if (fontFamily.length() > 0) {
                    binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                }
                binding.setwallpaperDigitalClock3.invalidate();
                break;
            }
        }

        // LiveData delivers a held value when the view becomes active. If designData or
        // fontStyleData already has a value, that delivery only updates the field; the picker
        // opens only for values set later.
        final boolean[] skipHeldDesign = {sharedDigitalClockViewModel.designData.getValue() != null};
        // One-element arrays are used because a lambda may only capture effectively final locals,
        // yet each flag must be cleared from inside its observer after the first, held delivery.
        final boolean[] skipHeldFontStyle = {sharedDigitalClockViewModel.fontStyleData.getValue() != null};
        // The new design number is stored before the skip check, so even the held value reaches
        // designNumber. Each later value also reruns applyFontSettings, which opens the picker
        // again.
        sharedDigitalClockViewModel.designData.observe(getViewLifecycleOwner(), listener -> {
            designNumber = listener;
            if (skipHeldDesign[0]) {
                skipHeldDesign[0] = false;
                return;
            }
            applyFontSettings(this);
        });
        // Every delivery sets fontChanged, including an empty string. Only positions 0, 1 and 2
        // get the font on their preview here; for positions 3 and 4 the field changes but no
        // preview is touched.
        sharedDigitalClockViewModel.fontData.observe(getViewLifecycleOwner(), listener -> {
            fontFamily = listener;
            fontChanged=true;
            if (fontFamily.length() > 0) {
                int position = DigitalClockSetFragment.selectedPosition;
                if (position == 1) {
                    binding.setwallpaperDigitalClock2.setFontFamily(fontFamily);
                }
                if (position == 0) {
                    binding.setwallpaperDigitalClock1.setFontFamily(fontFamily);
                }
                if (position == 2) {
                    binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                }
            }
        });

        // Values arrive boxed and are unboxed with intValue. Positions 0 and 2 use setColor and
        // position 1 uses setClockColor; positions 3 and 4 only update textColor.
        sharedDigitalClockViewModel.colorData.observe(getViewLifecycleOwner(), listener -> {
            textColor = listener.intValue();
            int position = DigitalClockSetFragment.selectedPosition;
            if (position == 1) {
                binding.setwallpaperDigitalClock2.setClockColor(textColor);
            }
            if (position == 0) {
                binding.setwallpaperDigitalClock1.setColor(textColor);
            }
            if (position == 2) {
                binding.setwallpaperDigitalClock3.setColor(textColor);
            }
        });
        // Only design 2 shows a separate date color on its preview. For other positions the value
        // is still kept in dateColor and used later by applyFontSettings.
        sharedDigitalClockViewModel.dateColorData.observe(getViewLifecycleOwner(), listener -> {
            dateColor = listener.intValue();
            if (DigitalClockSetFragment.selectedPosition == 1) {
                binding.setwallpaperDigitalClock2.setDateColor(dateColor);
            }
        });

        // Same held-value handling as designData: the held style only fills fontStyle, and later
        // styles also open the picker.
        sharedDigitalClockViewModel.fontStyleData.observe(getViewLifecycleOwner(), listener -> {
            fontStyle = listener;
            if (skipHeldFontStyle[0]) {
                skipHeldFontStyle[0] = false;
                return;
            }
            applyFontSettings(this);
        });

        // Both buttons do the same thing: push the current settings and open the picker.
        binding.btnSetWallpaperAs.setOnClickListener(view -> {
            applyFontSettings(this);
        });
        binding.btnChangeFontStyle.setOnClickListener(view -> {
            applyFontSettings(this);
        });
        return binding.getRoot();
    }

    /**
     * Handles the return from the picker that applyFontSettings starts. Request 329 with RESULT_OK
     * saves the new wallpaper's settings. Any other request or result reloads WallpaperSettings
     * from what was saved before, because applyFontSettings had already overwritten those static
     * values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must pass; a cancelled picker or any other request code falls through to the
        // restore branch.
        if (requestCode == 329 && resultCode == Activity.RESULT_OK) {
            // Each value is also written in the background on the IO dispatcher
            if (backgroundPicChanged) {
                // The synchronous store uses the key backgroundpicChange while the background
                // writer is given PicChange, so the same flag is written under two keys.
                saveValue.saveBoolean("backgroundpicChange", true);
                // Each launch builds a new scope on DispatcherPool.io and returns at once, so
                // these writes can finish after this method returns and in any order. The trailing
                // null, 0 and 3 arguments are the same on every launch in this file.
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefBooleanWriter(
                        requireContext(),
                        "PicChange",
                        true,
                        null), 3, null);
            } else {
                saveValue.saveBoolean("backgroundpicChange", false);
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefBooleanWriter(
                        requireContext(),
                        "PicChange",
                        false,
                        null), 3, null);
            }

            // The color flag follows the same two-key pattern, backgroundcolorChange for the store
            // and ColorChange for the writer.
            if (backgroundColorChanged) {
                saveValue.saveBoolean("backgroundcolorChange", true);
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefBooleanWriter(
                        requireContext(),
                        "ColorChange",
                        true,
                        null), 3, null);
            } else {
                saveValue.saveBoolean("backgroundcolorChange", false);
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefBooleanWriter(
                        requireContext(),
                        "ColorChange",
                        false,
                        null), 3, null);
            }

            // Both branches write the field's own value, so an empty color is stored as an empty
            // string under both keys rather than skipped; the picture path below works the same
            // way.
            if (!backgroundColor.equals("")) {
                saveValue.saveString("backgroundcolor", backgroundColor);
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                        requireContext(),
                        "ColorValueChange",
                        backgroundColor,
                        null), 3, null);
            } else {
                saveValue.saveString("backgroundcolor", "");
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                        requireContext(),
                        "ColorValueChange",
                        "",
                        null), 3, null);
            }

            if (!backgroundPicPath.equals("")) {
                saveValue.saveString("backgroundpic", backgroundPicPath);
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                        requireContext(),
                        "PicPathChange",
                        backgroundPicPath,
                        null), 3, null);
            } else {
                saveValue.saveString("backgroundpic", "");
                CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                        requireContext(),
                        "PicPathChange",
                        "",
                        null), 3, null);
            }
            Log.d("SetWallpaper", "onActivityResult: "+"Yes");
            // ClockPattern 2 marks the saved wallpaper as digital. The restore branch below reads
            // this key to choose which set of keys to load.
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "ClockPattern",
                    2,
                    null), 3, null);
            // The stored design comes from CustomizeWallpaperFragment.clockDesign, not from this
            // fragment's designNumber.
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                    requireContext(),
                    "clockDesignDigital",
                    CustomizeWallpaperFragment.clockDesign,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                    requireContext(),
                    "clockTypeDigital",
                    "digital",
                    null), 3, null);
            // The clock configuration is stored as JSON in the shared preferences
            SharedPreferences.Editor editor = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit();
            // The config is written through JsonOutputWriter into a StringWriter, so the whole
            // JSON text is in memory before it is stored as one string under clockDigital, the key
            // the restore branch loads with ClockConfigLoader.
            ConfigSerializer serializer = new ConfigSerializer();
            StringWriter writer = new StringWriter();
            try {
                JsonOutputWriter jsonWriter = new JsonOutputWriter(writer);
                jsonWriter.serializeNulls = false;
                serializer.write(clock, ClockConfig.class, jsonWriter);
            } catch (IOException e) {
                // onActivityResult declares no checked exceptions, so SerializeException must be
                // unchecked. It is not caught here, so it ends the method before the commit and
                // the writers below run.
                throw new SerializeException(e);
            }
            editor.putString("clockDigital", writer.toString());
            // commit writes synchronously on the calling thread, unlike the launched writers,
            // which run later on the IO dispatcher.
            editor.commit();
            // The remaining launches copy the digital fields of WallpaperSettings, one key each.
            // The long casts feed PrefLongWriter, and any fractional part is truncated toward
            // zero, so a value of 123.7 would be stored as 123.
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefLongWriter(
                    requireContext(),
                    "digitalFont",
                    (long) WallpaperSettings.digitalFontId,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockLeft",
                    WallpaperSettings.digitalLeft,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockRight",
                    WallpaperSettings.digitalRight,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockTop",
                    WallpaperSettings.digitalTop,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockBottom",
                    WallpaperSettings.digitalBottom,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefLongWriter(
                    requireContext(),
                    "digitalClockX",
                    (long) WallpaperSettings.digitalX,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefLongWriter(
                    requireContext(),
                    "digitalClockY",
                    (long) WallpaperSettings.digitalY,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockWidth",
                    WallpaperSettings.digitalWidth,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockHeight",
                    WallpaperSettings.digitalHeight,
                    null), 3, null);
            // Colors and font style come from the digital fields of WallpaperSettings, not from
            // this fragment's textColor, dateColor or fontStyle.
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockColor",
                    WallpaperSettings.digitalColor,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefIntWriter(
                    requireContext(),
                    "digitalClockDateColor",
                    WallpaperSettings.digitalDateColor,
                    null), 3, null);
            CoroutinesKt.launch(ScopeBuilder.create(DispatcherPool.io), null, 0, new PrefStringWriter(
                    requireContext(),
                    "digitalFontStyle",
                    WallpaperSettings.digitalFontStyle,
                    null), 3, null);
            // Shown as soon as the writers are started; launch does not wait for them.
            Toast.makeText(requireContext(), "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise restore the settings of the saved wallpaper
            int clockPattern = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("ClockPattern", 0);

            // Pattern 2 reloads the digital keys named in the success branch above, including the
            // clockDigital JSON.
            if (clockPattern == 2) {
                // customized is reset to false in both restore branches, the same value
                // applyFontSettings sets.
                WallpaperSettings.customized = false;
                WallpaperSettings.designNumber = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesignDigital", ""));
                WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockTypeDigital", ""));
                WallpaperSettings.clockConfig = new ClockConfigLoader().load(requireContext(), "clockDigital");
                WallpaperSettings.digitalFontId = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("digitalFont", 0L);
                WallpaperSettings.digitalLeft = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockLeft", 0);
                WallpaperSettings.digitalRight = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockRight", 0);
                WallpaperSettings.digitalTop = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockTop", 0);
                WallpaperSettings.digitalBottom = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockBottom", 0);
                WallpaperSettings.digitalX = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("digitalClockX", 0);
                WallpaperSettings.digitalY = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("digitalClockY", 0);
                WallpaperSettings.digitalWidth = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockWidth", 0);
                WallpaperSettings.digitalHeight = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockHeight", 0);
                WallpaperSettings.digitalColor = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockColor", 0);
                WallpaperSettings.digitalDateColor = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("digitalClockDateColor", 0);
                WallpaperSettings.digitalFontStyle = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("digitalFontStyle", ""));
            } else if (clockPattern == 1) {
                WallpaperSettings.customized = false;
                WallpaperSettings.designNumber = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesign", ""));
                WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", ""));
                WallpaperSettings.clockConfig = new ClockConfigLoader().load(requireContext(), "clock");
                WallpaperSettings.clockLeft = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockLeft", 0);
                WallpaperSettings.clockRight = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockRight", 0);
                WallpaperSettings.clockTop = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockTop", 0);
                WallpaperSettings.clockBottom = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockBottom", 0);
                WallpaperSettings.clockWidth = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockWidth", 0);
                WallpaperSettings.clockHeight = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getInt("clockHeight", 0);
                WallpaperSettings.clockX = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("clockX", 0);
                WallpaperSettings.clockY = requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getLong("clockY", 0);
            }
        }
    }

    // Pushes the current clock setup into WallpaperSettings and opens the live wallpaper picker
    public static final void applyFontSettings(DigitalFontFragment fragment) {
        // Runs on the main thread from clicks and observers, and needs the fragment's view, since
        // it reads binding and getViewLifecycleOwner. These four calls sit outside the try, so
        // they take effect even when the picker later fails to open.
        WallpaperSettings.setDesignNumber(fragment.designNumber);
        WallpaperSettings.setClockType("digital");
        WallpaperSettings.setClockConfig(fragment.clock);
        WallpaperSettings.setCustomized(false);

        // These preference writes are also outside the try, so they are saved even if the picker
        // never opens. Each branch pair stores the field's current value, so the stored value
        // always mirrors the field.
        if (fragment.backgroundPicChanged) {
            fragment.saveValue.saveBoolean("backgroundpicChange", true);
        } else {
            fragment.saveValue.saveBoolean("backgroundpicChange", false);
        }

        if (fragment.backgroundColorChanged) {
            fragment.saveValue.saveBoolean("backgroundcolorChange", true);
        } else {
            fragment.saveValue.saveBoolean("backgroundcolorChange", false);
        }

        if (!fragment.backgroundColor.equals("")) {
            fragment.saveValue.saveString("backgroundcolor", fragment.backgroundColor);
        } else {
            fragment.saveValue.saveString("backgroundcolor", "");
        }

        if (!fragment.backgroundPicPath.equals("")) {
            fragment.saveValue.saveString("backgroundpic", fragment.backgroundPicPath);
        } else {
            fragment.saveValue.saveString("backgroundpic", "");
        }

        // Everything from here on is inside the try. A failure while reading the preview or
        // registering observers skips the picker and shows an error toast.
        try {
            fragment.sharedDigitalClockViewModel.getSelectedFontStyle().observe(fragment.getViewLifecycleOwner(), fontStyle -> {
            });
            fragment.sharedDigitalClockViewModel.getFontSizeData().observe(fragment.getViewLifecycleOwner(), fontSize -> {
            });
            fragment.sharedDigitalClockViewModel.getFontColorData().observe(fragment.getViewLifecycleOwner(), fontColor -> {
            });

            Log.d("MyTesting", "digitalFontStyle: " + fragment.fontStyle);
            // Each case reads the preview that onCreateView made visible for that position, so
            // positions 2 to 4 all measure setwallpaperDigitalClock3. Left, right, top and bottom
            // are layout bounds in pixels relative to the parent, and are 0 if the view has not
            // been laid out yet.
            switch (DigitalClockSetFragment.selectedPosition) {
                case 0: {
                    Log.d("MyTesting1", "initListeners: ");
                    // Positions 0 and 1 use the _2sdp dimension and positions 2 to 4 use _3sdp;
                    // getDimension returns the value in pixels for the current screen.
                    WallpaperSettings.setTextSize(fragment.getResources().getDimension(R.dimen._2sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock1.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock1.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock1.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock1.getBottom());
                    if (fragment.useViewModelLayout) {
                        Log.d("MyTesting1", "initListeners: 1");
                        // A button click happens while the view lifecycle is started, so a held
                        // pair is delivered during observe itself, before the picker opens.
                        // Without a held value, X and Y keep whatever WallpaperSettings had; later
                        // pairs keep updating it while this view lives.
                        fragment.sharedDigitalClockViewModel.getPositionData().observe(fragment.getViewLifecycleOwner(), position -> {
                            WallpaperSettings.setX(position.getFirst().floatValue());
                            WallpaperSettings.setY(position.getSecond().floatValue());
                        });
                        fragment.sharedDigitalClockViewModel.getDateStyleData().observe(fragment.getViewLifecycleOwner(), dateStyle -> {
                            WallpaperSettings.setDateStyle(dateStyle);
                        });
                    } else {
                        Log.d("MyTesting1", "initListeners: 2");
                        // Y points at the vertical middle of the preview while X stays at its left
                        // edge. getHeight() / 2 is integer division, so for y 200.0 and height 101
                        // the result is 200.0 + 50 = 250.0.
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock1.getX());
                        WallpaperSettings.setY(
                                fragment.binding.setwallpaperDigitalClock1.getY() +
                                        (fragment.binding.setwallpaperDigitalClock1.getHeight() / 2)
                        );
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock1.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock1.getHeight());
                    // The marker 1 is replaced by the design's default color and written back to
                    // the field, so later calls skip the lookup. Design 1 uses the same resource
                    // for text and date.
                    if (fragment.textColor == 1) {
                        fragment.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_01);
                    }
                    WallpaperSettings.setTextColor(fragment.textColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_01);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);
                    // Only a fontData delivery sets fontChanged. Without one, the design's default
                    // font goes to WallpaperSettings; with one, this method sets no font.
                    if (!fragment.fontChanged) {
                        String defaultFont = fragment.getResources().getString(R.string.llpx3);
                        WallpaperSettings.setFontFamily(defaultFont);
                    }
                    break;
                }
                // Same steps as position 0, applied to setwallpaperDigitalClock2, with design 2's
                // font and a separate date color resource.
                case 1: {
                    WallpaperSettings.setTextSize(fragment.getResources().getDimension(R.dimen._2sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock2.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock2.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock2.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock2.getBottom());
                    if (fragment.useViewModelLayout) {
                        fragment.sharedDigitalClockViewModel.getPositionData().observe(fragment.getViewLifecycleOwner(), position -> {
                            WallpaperSettings.setX(position.getFirst().floatValue());
                            WallpaperSettings.setY(position.getSecond().floatValue());
                        });
                        fragment.sharedDigitalClockViewModel.getDateStyleData().observe(fragment.getViewLifecycleOwner(), dateStyle1 -> {
                            WallpaperSettings.setDateStyle(dateStyle1);
                        });
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock2.getX());
                        WallpaperSettings.setY(
                                fragment.binding.setwallpaperDigitalClock2.getY() +
                                        (fragment.binding.setwallpaperDigitalClock2.getHeight() / 2)
                        );
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock2.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock2.getHeight());
                    if (fragment.textColor == 1) {
                        fragment.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_02);
                    }
                    WallpaperSettings.setTextColor(fragment.textColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_02_date);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);
                    if (!fragment.fontChanged) {
                        String defaultFont = fragment.getResources().getString(R.string.poiretone);
                        WallpaperSettings.setFontFamily(defaultFont);
                    }
                    break;
                }
                // Positions 2, 3 and 4 share the view, the _3sdp size and the geometry reads; they
                // differ only in color resource and default font. Text and date get the same color
                // here.
                case 2: {
                    WallpaperSettings.setTextSize(fragment.getResources().getDimension(R.dimen._3sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock3.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock3.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock3.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock3.getBottom());
                    if (fragment.useViewModelLayout) {
                        fragment.sharedDigitalClockViewModel.getPositionData().observe(fragment.getViewLifecycleOwner(), position -> {
                            WallpaperSettings.setX(position.getFirst().floatValue());
                            WallpaperSettings.setY(position.getSecond().floatValue());
                        });
                        fragment.sharedDigitalClockViewModel.getDateStyleData().observe(fragment.getViewLifecycleOwner(), dateStyle2 -> {
                            WallpaperSettings.setDateStyle(dateStyle2);
                        });
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock3.getX());
                        WallpaperSettings.setY(
                                fragment.binding.setwallpaperDigitalClock3.getY() +
                                        (fragment.binding.setwallpaperDigitalClock3.getHeight() / 2)
                        );
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock3.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock3.getHeight());
                    if (fragment.textColor == 1) {
                        fragment.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_03);
                    }
                    WallpaperSettings.setTextColor(fragment.textColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_03);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);
                    if (!fragment.fontChanged) {
                        String defaultFont = fragment.getResources().getString(R.string.digitalnumber);
                        WallpaperSettings.setFontFamily(defaultFont);
                    }
                    break;
                }
                // Same as position 2, with digital_clock_04 for both colors and the digital7 font.
                case 3: {
                    WallpaperSettings.setTextSize(fragment.getResources().getDimension(R.dimen._3sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock3.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock3.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock3.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock3.getBottom());
                    if (fragment.useViewModelLayout) {
                        fragment.sharedDigitalClockViewModel.getPositionData().observe(fragment.getViewLifecycleOwner(), position -> {
                            WallpaperSettings.setX(position.getFirst().floatValue());
                            WallpaperSettings.setY(position.getSecond().floatValue());
                        });
                        fragment.sharedDigitalClockViewModel.getDateStyleData().observe(fragment.getViewLifecycleOwner(), dateStyle3 -> {
                            WallpaperSettings.setDateStyle(dateStyle3);
                        });
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock3.getX());
                        WallpaperSettings.setY(
                                fragment.binding.setwallpaperDigitalClock3.getY() +
                                        (fragment.binding.setwallpaperDigitalClock3.getHeight() / 2)
                        );
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock3.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock3.getHeight());
                    if (fragment.textColor == 1) {
                        fragment.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_04);
                    }
                    WallpaperSettings.setTextColor(fragment.textColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_04);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);
                    if (!fragment.fontChanged) {
                        String defaultFont = fragment.getResources().getString(R.string.digital7);
                        WallpaperSettings.setFontFamily(defaultFont);
                    }
                    break;
                }
                // Same as position 2, with digital_clock_05 for both colors and the dotmatri font.
                case 4: {
                    WallpaperSettings.setTextSize(fragment.getResources().getDimension(R.dimen._3sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock3.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock3.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock3.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock3.getBottom());
                    if (fragment.useViewModelLayout) {
                        fragment.sharedDigitalClockViewModel.getPositionData().observe(fragment.getViewLifecycleOwner(), position -> {
                            WallpaperSettings.setX(position.getFirst().floatValue());
                            WallpaperSettings.setY(position.getSecond().floatValue());
                        });
                        fragment.sharedDigitalClockViewModel.getDateStyleData().observe(fragment.getViewLifecycleOwner(), dateStyle4 -> {
                            WallpaperSettings.setDateStyle(dateStyle4);
                        });
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock3.getX());
                        WallpaperSettings.setY(
                                fragment.binding.setwallpaperDigitalClock3.getY() +
                                        (fragment.binding.setwallpaperDigitalClock3.getHeight() / 2)
                        );
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock3.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock3.getHeight());
                    if (fragment.textColor == 1) {
                        fragment.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_05);
                    }
                    WallpaperSettings.setTextColor(fragment.textColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = ContextCompat.getColor(fragment.requireContext(), R.color.digital_clock_05);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);
                    if (!fragment.fontChanged) {
                        String defaultFont = fragment.getResources().getString(R.string.dotmatri);
                        WallpaperSettings.setFontFamily(defaultFont);
                    }
                    break;
                }
            }

            // Also reached for a selectedPosition with no case, in which case only the design,
            // type, config and background values set above are new. The extra names
            // ClockWallpaperService as the wallpaper to preview, and the result returns to
            // onActivityResult under request code 329.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(fragment.requireContext(), ClockWallpaperService.class));
            fragment.startActivityForResult(intent, 329);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
        }
    }
}
