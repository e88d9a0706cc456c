/*
 * Builds the customize-wallpaper screen around a CustomAnalogClock preview and handles the result
 * of a wallpaper request. onCreateView binds the views by hand, picks one of six analog designs
 * from SetWallpaperFragment.position, configures the preview, and hands the fragment to the two
 * button actions. onActivityResult has two jobs. After a successful request it saves the chosen
 * design, its ClockConfig and the preview's layout box into the "TalnoRenPref" preferences.
 * Otherwise it copies a saved analog or digital setup from those preferences into the static
 * WallpaperSettings fields. The static fields are shared by every instance, so each new
 * onCreateView overwrites clockDesign.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.talnoren.customviews.analogclockview.CustomAnalogClock;
import com.talnoren.analogclock.digitalclock.R;

import java.io.StringWriter;

import m3.CustomizeWallpaperBinding;

import n3.ClockConfig;

import n5.j3_2;

import p3.ClockConfigLoader;
import p3.PrefIntWriter;
import p3.PrefLongWriter;
import p3.PrefStringWriter;
import p3.PreferenceStore;

import q8.h_2;

import r3.ChangeDateFormatAction;
import r3.SetWallpaperAction;

import r9.f0_2;

import t3.ClockDesignFactory;
import t3.DebouncedClickListener;
import t3.WallpaperSettings;

import u3.ClockViewModel;

import v6.t_2;

import w8.c_2;

public final class CustomizeWallpaperFragment extends Fragment {
    public static String previousClockDesign = "";
    public static String pendingClockDesign = "";
    public static boolean isDigitalSelected = false;
    public static boolean isAnalogSelected = false;
    /**
     * Set from the "clockDesign" argument in onCreateView and saved as the design when the
     * wallpaper is applied. Because it is static, it outlives the fragment, and whichever instance
     * handles the result reads the latest value.
     */
    public static String clockDesign = "";
    /**
     * Read only by case 0 of the design switch. While it is false, that design is configured
     * without the date, whatever "showdate" holds.
     */
    public static boolean dateEnabled;
    /**
     * Null until onCreateView has found every required view. onActivityResult reads the preview's
     * position and size through it.
     */
    public CustomizeWallpaperBinding binding;
    public ClockViewModel viewModel;
    /**
     * Created in onCreateView from requireContext(). getSaveValue() returns this field, so calling
     * it before onCreateView yields null.
     */
    public PreferenceStore saveValue;
    /**
     * Holds the design config chosen in onCreateView through setClock. When the wallpaper is
     * applied, it is serialized into the "clock" preference.
     */
    public ClockConfig clock;
    /**
     * After onCreateView this holds "clock1", "clock3", "clock5", "clock6", "clock7" or "clock11",
     * matching the design switch. It stays empty when position is outside 0 to 5.
     */
    public String clockKey = "";

    public final ClockConfig getClock() {
        return this.clock;
    }

    public final void setClock(ClockConfig clockConfig) {
        this.clock = clockConfig;
    }

    public final PreferenceStore getSaveValue() {
        return this.saveValue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 288 together with resultCode -1 (Activity.RESULT_OK) takes the save
        // path. Every other combination, including a cancelled request, falls through to the
        // restore branches below.
        if (requestCode == 288 && resultCode == -1) {
            // The wallpaper was applied: store the chosen analog clock and its placement
            Log.d("SetWallpaper", "onActivityResult: Yes");
            // Each preference write is built as a writer object holding the context, key and
            // value. It is passed to j3_2.h along with t_2.a(f0_2.b) and the constants null, 0, 3
            // and null. The same pattern repeats for every key in this branch.
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "ClockPattern", 1, null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefStringWriter(requireContext(), "clockDesign", clockDesign, null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefStringWriter(requireContext(), "clockType", "analog", null), 3, null);
            Context context = requireContext();
            ClockConfig clock2 = getClock();
            // Mode 0 is Context.MODE_PRIVATE. The restore branches read from the same
            // "TalnoRenPref" file.
            SharedPreferences preferences = context.getSharedPreferences("TalnoRenPref", 0);
            SharedPreferences.Editor editor = preferences.edit();
            // gson.c receives clock2, ClockConfig.class and a c_2 wrapped around stringWriter.
            // Whatever that leaves in stringWriter is stored under "clock", the key that
            // ClockConfigLoader reads in the analog restore branch.
            h_2 gson = new h_2();
            StringWriter stringWriter = new StringWriter();
            c_2 jsonWriter = new c_2(stringWriter);
            jsonWriter.u = false;
            gson.c(clock2, ClockConfig.class, jsonWriter);
            editor.putString("clock", stringWriter.toString());
            // commit() writes synchronously before returning, unlike apply(), so the "clock"
            // string is on disk when this line finishes.
            editor.commit();
            // The box comes from the preview's last layout. getLeft, getRight, getTop and
            // getBottom are pixel positions relative to its parent, and width and height are their
            // differences. For example, left 40 and right 680 give a width of 640.
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "clockLeft", ((CustomAnalogClock) binding.setClock).getLeft(), null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "clockRight", ((CustomAnalogClock) binding.setClock).getRight(), null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "clockTop", ((CustomAnalogClock) binding.setClock).getTop(), null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "clockBottom", ((CustomAnalogClock) binding.setClock).getBottom(), null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "clockWidth", ((CustomAnalogClock) binding.setClock).getWidth(), null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefIntWriter(requireContext(), "clockHeight", ((CustomAnalogClock) binding.setClock).getHeight(), null), 3, null);
            // getX() and getY() return floats that include any translation. The cast to long drops
            // the fraction, so 12.7f is stored as 12.
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefLongWriter(requireContext(), "clockX", (long) ((CustomAnalogClock) binding.setClock).getX(), null), 3, null);
            j3_2.h(t_2.a(f0_2.b), null, 0, new PrefLongWriter(requireContext(), "clockY", (long) ((CustomAnalogClock) binding.setClock).getY(), null), 3, null);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(requireContext(), "Set wallpaper successfully", 0).show();
        } else if (requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("ClockPattern", 0) == 1) {
            // Restore the saved analog wallpaper settings
            WallpaperSettings.isPreview = false;
            // A missing "ClockPattern" reads as 0, so neither restore branch runs and
            // WallpaperSettings keeps its current values. Each getString here defaults to "", so a
            // missing design or type restores as an empty string.
            WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockDesign", ""));
            WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockType", ""));
            // Loads the ClockConfig that the save branch above serialized under "clock".
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(requireContext(), "clock");
            // Missing keys read as 0. With pattern 1 but no saved box, the restored box is
            // zero-sized at the origin.
            WallpaperSettings.clockLeft = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0);
            WallpaperSettings.clockRight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0);
            WallpaperSettings.clockTop = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0);
            WallpaperSettings.clockBottom = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0);
            WallpaperSettings.clockWidth = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0);
            WallpaperSettings.clockHeight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0);
            WallpaperSettings.clockX = requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("clockX", 0);
            WallpaperSettings.clockY = requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("clockY", 0);
        } else if (requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("ClockPattern", 0) == 2) {
            // Restore the saved digital wallpaper settings
            Log.d("DigitalClock", "onActivityResult: DigitalClock");
            WallpaperSettings.isPreview = false;
            // The digital branch reads its own keys, named with a "Digital" suffix or a
            // "digitalClock" prefix. None of them is written in this file.
            WallpaperSettings.clockDesign = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockDesignDigital", ""));
            WallpaperSettings.clockType = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("clockTypeDigital", ""));
            // Uses the same loader as the analog branch, but on the "clockDigital" key.
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(requireContext(), "clockDigital");
            // digitalFont and the X/Y pairs are read as longs, and the rest as ints. If a key was
            // stored with the other type, SharedPreferences throws ClassCastException.
            WallpaperSettings.digitalFont = requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("digitalFont", 0L);
            WallpaperSettings.digitalClockLeft = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockLeft", 0);
            WallpaperSettings.digitalClockRight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockRight", 0);
            WallpaperSettings.digitalClockTop = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockTop", 0);
            WallpaperSettings.digitalClockBottom = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockBottom", 0);
            WallpaperSettings.digitalClockX = requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("digitalClockX", 0);
            WallpaperSettings.digitalClockY = requireContext().getSharedPreferences("TalnoRenPref", 0).getLong("digitalClockY", 0);
            WallpaperSettings.digitalClockWidth = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockWidth", 0);
            WallpaperSettings.digitalClockHeight = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockHeight", 0);
            WallpaperSettings.digitalClockColor = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockColor", 0);
            WallpaperSettings.digitalClockDateColor = requireContext().getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0);
            WallpaperSettings.digitalFontStyle = String.valueOf(requireContext().getSharedPreferences("TalnoRenPref", 0).getString("digitalFontStyle", ""));
            Log.d("DigitalClock", "onActivityResult: " + WallpaperSettings.digitalFontStyle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // attachToRoot is false, so the container only supplies layout params and the view is
        // attached later by the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_customize_wallpaper, container, false);
        // i always holds the id currently being looked up. When a lookup returns null, control
        // drops out of the nested ifs and the exception below names that view. For example, a
        // missing imgCalender leaves i at R.id.imgCalender.
        int i = R.id.btnChangeDateFormat;
        ImageView btnChangeDateFormat = (ImageView) e.b_2.j(rootView, R.id.btnChangeDateFormat);
        if (btnChangeDateFormat != null) {
            i = R.id.btnChangeDateFormatText;
            TextView btnChangeDateFormatText = (TextView) e.b_2.j(rootView, R.id.btnChangeDateFormatText);
            if (btnChangeDateFormatText != null) {
                i = R.id.btnSetWallpaperAs;
                ImageView btnSetWallpaperAs = (ImageView) e.b_2.j(rootView, R.id.btnSetWallpaperAs);
                if (btnSetWallpaperAs != null) {
                    i = R.id.btnSetWallpaperAsText;
                    TextView btnSetWallpaperAsText = (TextView) e.b_2.j(rootView, R.id.btnSetWallpaperAsText);
                    if (btnSetWallpaperAsText != null) {
                        i = R.id.imgCalender;
                        ImageView imgCalender = (ImageView) e.b_2.j(rootView, R.id.imgCalender);
                        if (imgCalender != null) {
                            i = R.id.setClock;
                            CustomAnalogClock setClock = (CustomAnalogClock) e.b_2.j(rootView, R.id.setClock);
                            if (setClock != null) {
                                // Reached only when all six views were found. The root is cast to
                                // ConstraintLayout, so the layout's root element must be one.
                                this.binding = new CustomizeWallpaperBinding((ConstraintLayout) rootView, btnChangeDateFormat, btnChangeDateFormatText, btnSetWallpaperAs, btnSetWallpaperAsText, imgCalender, setClock);
                                PreferenceStore preferenceStore = new PreferenceStore(requireContext());
                                this.saveValue = preferenceStore;
                                Bundle bundle = getArguments();
                                // String.valueOf(null) returns the text "null". With no arguments,
                                // or no "clockDesign" entry, the static clockDesign therefore
                                // becomes "null" rather than empty.
                                clockDesign = String.valueOf(bundle == null ? null : bundle.getString("clockDesign"));
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    // Scoped to the activity, so fragments in the same activity
                                    // share one ClockViewModel. If getActivity() returns null, the
                                    // field stays null.
                                    this.viewModel = new ViewModelProvider(activity).get(ClockViewModel.class);
                                }
                                binding.btnSetWallpaperAsText.setSelected(true);
                                ((TextView) binding.btnChangeDateFormatText).setSelected(true);
                                // Show the analog design picked on the previous screen
                                switch (SetWallpaperFragment.position) {
                                    // Cases 1 to 5 gate the date with
                                    // ClockDesignFactory.supportsDate(clockKey), while case 0 uses
                                    // the static dateEnabled flag. When the check passes, the last
                                    // configure argument is the "showdate" value from saveValue;
                                    // otherwise it is false.
                                    case 0:
                                        this.clockKey = "clock1";
                                        setClock(ClockDesignFactory.getDesign("clock1"));
                                        boolean saveDate2 = getSaveValue().getBoolean("showdate");
                                        if (dateEnabled) {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, saveDate2);
                                        } else {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, false);
                                        }
                                        ((CustomAnalogClock) binding.setClock).setAutoUpdate(true);
                                        break;
                                    // Positions do not match design numbers: 1 maps to "clock3"
                                    // and 5 maps to "clock11". Any position outside 0 to 5 skips
                                    // the switch and leaves clock null and the preview
                                    // unconfigured.
                                    case 1:
                                        this.clockKey = "clock3";
                                        setClock(ClockDesignFactory.getDesign("clock3"));
                                        boolean saveDate4 = getSaveValue().getBoolean("showdate");
                                        boolean saveDate5 = ClockDesignFactory.supportsDate(this.clockKey);
                                        if (saveDate5) {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, saveDate4);
                                        } else {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, false);
                                        }
                                        ((CustomAnalogClock) binding.setClock).setAutoUpdate(true);
                                        break;
                                    case 2:
                                        this.clockKey = "clock5";
                                        setClock(ClockDesignFactory.getDesign("clock5"));
                                        boolean saveDate6 = getSaveValue().getBoolean("showdate");
                                        boolean saveDate7 = ClockDesignFactory.supportsDate(this.clockKey);
                                        if (saveDate7) {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, saveDate6);
                                        } else {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, false);
                                        }
                                        ((CustomAnalogClock) binding.setClock).setAutoUpdate(true);
                                        break;
                                    case 3:
                                        this.clockKey = "clock6";
                                        setClock(ClockDesignFactory.getDesign("clock6"));
                                        boolean saveDate8 = getSaveValue().getBoolean("showdate");
                                        boolean saveDate9 = ClockDesignFactory.supportsDate(this.clockKey);
                                        if (saveDate9) {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, saveDate8);
                                        } else {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, false);
                                        }
                                        ((CustomAnalogClock) binding.setClock).setAutoUpdate(true);
                                        break;
                                    case 4:
                                        this.clockKey = "clock7";
                                        setClock(ClockDesignFactory.getDesign("clock7"));
                                        boolean saveDate10 = getSaveValue().getBoolean("showdate");
                                        boolean saveDate11 = ClockDesignFactory.supportsDate(this.clockKey);
                                        if (saveDate11) {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, saveDate10);
                                        } else {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, false);
                                        }
                                        ((CustomAnalogClock) binding.setClock).setAutoUpdate(true);
                                        break;
                                    case 5:
                                        this.clockKey = "clock11";
                                        setClock(ClockDesignFactory.getDesign("clock11"));
                                        boolean saveDate12 = getSaveValue().getBoolean("showdate");
                                        boolean saveDate13 = ClockDesignFactory.supportsDate(this.clockKey);
                                        if (saveDate13) {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, saveDate12);
                                        } else {
                                            ((CustomAnalogClock) binding.setClock).configure(requireContext(), getClock().dialRes, getClock().hourHandRes, getClock().minuteHandRes, getClock().secondHandRes, 0, false, getClock().hourOnTop, getClock().showSeconds, false);
                                        }
                                        ((CustomAnalogClock) binding.setClock).setAutoUpdate(true);
                                        break;
                                }
                                // Both actions receive the fragment itself, so through its public
                                // fields they can reach binding, clock, clockKey and saveValue.
                                // Each action is wrapped in a DebouncedClickListener with 600L.
                                ImageView imageView = (ImageView) binding.btnSetWallpaperAs;
                                imageView.setOnClickListener(new DebouncedClickListener(600L, new SetWallpaperAction(this)));
                                ImageView imageView2 = (ImageView) binding.btnChangeDateFormat;
                                imageView2.setOnClickListener(new DebouncedClickListener(600L, new ChangeDateFormatAction(this)));
                                // The returned root is the same rootView that was inflated above,
                                // now held by the binding.
                                ConstraintLayout constraintLayout = binding.getRoot();
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the id in i, so the message
        // identifies the missing view by name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static, and takes the fragment explicitly. The fragment must be attached, because
     * Fragment.getResources() throws IllegalStateException when it has no context.
     */
    public static final int getStatusBarHeight(CustomizeWallpaperFragment fragment) {
        // getIdentifier returns 0 when the framework has no "status_bar_height" dimen, and the
        // method then returns 0 px.
        int resourceId = fragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return fragment.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
