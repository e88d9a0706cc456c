/*
 * Previews one of five digital clock layouts, chosen by DigitalClockSetFragment.selectedPosition,
 * and applies it as the live wallpaper. onCreateView builds the binding only after every child
 * view is found. It then shows the single custom clock view that position uses and passes
 * FragmentObserver and FragmentClickListener instances to the shared DigitalClockViewModel and the
 * buttons. onSetWallpaperClicked copies design, geometry, colours and font into the static
 * WallpaperSettings, saves background choices through PreferenceStore, and opens the system live
 * wallpaper preview with request code 339. onActivityResult persists WallpaperSettings values when
 * that request succeeds. On any other result it reloads WallpaperSettings from TalnoRenPref
 * according to the stored ClockPattern.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.talnoren.clockwallpaperservice.ClockWallpaperService;
import com.example.talnoren.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.R;

import databinding.FragmentDigitalColorBinding;

import java.io.IOException;
import java.io.StringWriter;

import listeners.FragmentClickListener;
import listeners.FragmentObserver;

import model.ClockConfig;

import n5.j3_2;

import observers.ColorObservers;
import observers.DateObservers;
import observers.FontObservers;
import observers.SizeObservers;

import prefs.ClockConfigLoader;
import prefs.PrefIntWriter;
import prefs.PrefLongWriter;
import prefs.PrefStringWriter;
import prefs.PreferenceStore;

import q8.h_2;
import q8.l_2;

import r9.f0_2;
import r9.v_2;

import settings.ClockDesignFactory;
import settings.WallpaperSettings;

import v6.t_2;

import viewmodel.DigitalClockViewModel;

public final class DigitalColorFragment extends Fragment {

    /**
     * Built only after every child view lookup in onCreateView succeeds; onSetWallpaperClicked
     * reads the preview views' geometry through it, so it must exist before that method runs.
     */
    public FragmentDigitalColorBinding binding;

    /**
     * When true, onSetWallpaperClicked passes ClockX and ClockY observer constants to the view
     * model instead of writing the preview view's own X and Y into WallpaperSettings.
     */
    public boolean positionChanged;

    /**
     * Created in onCreateView from f0(); onSetWallpaperClicked writes the two background flags and
     * the two background strings through it.
     */
    public PreferenceStore saveValue;
    /**
     * Saved under backgroundcolorChange each time the wallpaper button is handled; it starts
     * false, so an untouched fragment stores false.
     */
    public boolean backgroundColorChanged;
    /**
     * Saved under backgroundpicChange with the same default rule as backgroundColorChanged.
     */
    public boolean backgroundPicChanged;

    /**
     * An empty string means no colour chosen; it is still saved under backgroundcolor, so the
     * stored value becomes "" in that case.
     */
    public String backgroundColor = "";

    /**
     * Saved under backgroundpic on each wallpaper click; empty means no picture and is stored as
     * "".
     */
    public String backgroundPic = "";
    /**
     * Fetched through ViewModelProvider with the host activity, so fragments of that activity
     * receive the same instance; onCreateView and onSetWallpaperClicked both attach
     * FragmentObserver instances to its fields.
     */
    public DigitalClockViewModel sharedDigitalClockViewModel;

    /**
     * Becomes "1", "2" or "3" in the design switch of onCreateView; positions 2, 3 and 4 all map
     * to "3". It stays "" when selectedPosition matches no case, and it is what
     * WallpaperSettings.setDesign receives.
     */
    public String designNumber = "";
    /**
     * Font string of the chosen design, read from string resources; it reaches the preview only
     * when non-empty.
     */
    public String fontFamily = "";
    /**
     * While false, onSetWallpaperClicked writes the design's default font string as the font
     * style; when true, WallpaperSettings keeps whatever font style it already holds.
     */
    public boolean fontSelected;
    /**
     * The value 1 means no colour chosen yet: onSetWallpaperClicked swaps 1 for the design's
     * default colour resource and keeps the swapped value here.
     */
    public int clockColor = 1;
    /**
     * Same sentinel rule as clockColor; position 1 falls back to the separate
     * digital_clock_02_date colour, every other position to the clock colour resource of its
     * design.
     */
    public int dateColor = 1;
    /**
     * Only read for the log line in onSetWallpaperClicked.
     */
    public String fontStyle = "";

    /**
     * ClockConfig from ClockDesignFactory for the chosen design; passed to
     * WallpaperSettings.setClock and serialised under clockDigital after a successful result. Null
     * when selectedPosition matches no case.
     */
    public ClockConfig clock;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflates the layout and checks every child view, then builds the binding and configures the
     * preview for the selected position before attaching observers and click listeners. The design
     * switch must run before the wallpaper button can be handled, because onSetWallpaperClicked
     * reads designNumber and clock. Returns the inflated root, or throws NullPointerException
     * naming the first view not found.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment host; attaching it here too would give it a parent twice.
        View view = inflater.inflate(R.layout.fragment_digital_color, container, false);

        // Look up every required child view; a missing one ends in the exception below
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the view that
        // failed. For example, if txtDateColor is absent, id equals R.id.txtDateColor and the
        // exception below names that resource; later lookups are not tried.
        bindViews:
        {
            id = R.id.btnClockColor;
            ImageView btnClockColor = (ImageView) e.b_2.j(view, id);
            if (btnClockColor == null) break bindViews;
            id = R.id.btnDateColor;
            ImageView btnDateColor = (ImageView) e.b_2.j(view, id);
            if (btnDateColor == null) break bindViews;
            id = R.id.btnSetWallpaperAs;
            ImageView btnSetWallpaperAs = (ImageView) e.b_2.j(view, id);
            if (btnSetWallpaperAs == null) break bindViews;
            id = R.id.btnSetWallpaperAsText;
            TextView btnSetWallpaperAsText = (TextView) e.b_2.j(view, id);
            if (btnSetWallpaperAsText == null) break bindViews;
            id = R.id.imgChooseColor;
            ImageView imgChooseColor = (ImageView) e.b_2.j(view, id);
            if (imgChooseColor == null) break bindViews;
            id = R.id.imgFromGallery;
            ImageView imgFromGallery = (ImageView) e.b_2.j(view, id);
            if (imgFromGallery == null) break bindViews;
            id = R.id.setwallpaper_digital_clock1;
            DigitalClockCustomView setwallpaperDigitalClock1 = (DigitalClockCustomView) e.b_2.j(view, id);
            if (setwallpaperDigitalClock1 == null) break bindViews;
            id = R.id.setwallpaper_digital_clock2;
            DigitalClockCustomView setwallpaperDigitalClock2 = (DigitalClockCustomView) e.b_2.j(view, id);
            if (setwallpaperDigitalClock2 == null) break bindViews;
            id = R.id.setwallpaper_digital_clock3;
            DigitalClockCustomView setwallpaperDigitalClock3 = (DigitalClockCustomView) e.b_2.j(view, id);
            if (setwallpaperDigitalClock3 == null) break bindViews;
            id = R.id.setwallpaper_digital_clock4;
            DigitalClockCustomView setwallpaperDigitalClock4 = (DigitalClockCustomView) e.b_2.j(view, id);
            if (setwallpaperDigitalClock4 == null) break bindViews;
            id = R.id.txtClockColor;
            TextView txtClockColor = (TextView) e.b_2.j(view, id);
            if (txtClockColor == null) break bindViews;
            id = R.id.txtDateColor;
            TextView txtDateColor = (TextView) e.b_2.j(view, id);
            if (txtDateColor == null) break bindViews;

            // Reached only when all twelve lookups returned non-null, so every binding field is
            // set; the cast needs the inflated root to be a ConstraintLayout or it throws
            // ClassCastException.
            binding = new FragmentDigitalColorBinding((ConstraintLayout) view, btnClockColor, btnDateColor,
                    btnSetWallpaperAs, btnSetWallpaperAsText, imgChooseColor, imgFromGallery,
                    setwallpaperDigitalClock1, setwallpaperDigitalClock2, setwallpaperDigitalClock3,
                    setwallpaperDigitalClock4, txtClockColor, txtDateColor);
            saveValue = new PreferenceStore(f0());

            //shared view model
            FragmentActivity activity = f();
            if (activity != null) {
                sharedDigitalClockViewModel = new ViewModelProvider(activity).get(DigitalClockViewModel.class);
            }

            // Code 0 gives clockColor its first FragmentObserver; clockColor receives a second
            // one, with code 1, after the design switch.
            sharedDigitalClockViewModel.clockColor.d(D(), new FragmentObserver(this, 0));

            // A TextView that uses marquee ellipsizing only scrolls its text while it is selected.
            binding.txtClockColor.setSelected(true);
            binding.txtDateColor.setSelected(true);
            binding.btnSetWallpaperAsText.setSelected(true);

            //Hide some view according to design
            switch (DigitalClockSetFragment.selectedPosition) {
                // Positions 0 and 1 each have their own preview view, while 2, 3 and 4 all reuse
                // setwallpaperDigitalClock3 with design3 and differ only in colour resource and
                // font string. setwallpaperDigitalClock4 is hidden in every case. A position
                // outside 0 to 4 matches nothing, leaving designNumber and fontFamily empty and
                // clock null.
                case 0:

                    designNumber = "1";
                    clock = ClockDesignFactory.create("design1");
                    // Designs at positions 0 and 1 use the _2sdp dimension; positions 2 to 4 use
                    // _3sdp, and onSetWallpaperClicked passes the same dimension to
                    // WallpaperSettings.
                    binding.setwallpaperDigitalClock1.setFontSize(y().getDimension(R.dimen._2sdp));
                    binding.setwallpaperDigitalClock1.setVisibility(View.VISIBLE);
                    binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock3.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock4.setVisibility(View.GONE);

                    // Position 0 takes a single colour through setColor, unlike position 1, which
                    // sets clock and date colours separately.
                    binding.setwallpaperDigitalClock1.setColor(c0.a_2.b(f0(), R.color.digital_clock_01));

                    fontFamily = y().getString(R.string.llpx3);
                    // An empty resource string leaves the view's current font in place rather than
                    // handing it an empty family name.
                    if (!fontFamily.isEmpty()) {
                        binding.setwallpaperDigitalClock1.setFontFamily(fontFamily);
                    }
                    // invalidate requests a redraw so the new size, colour and font show in the
                    // preview.
                    binding.setwallpaperDigitalClock1.invalidate();

                    break;

                case 1:

                    designNumber = "2";
                    clock = ClockDesignFactory.create("design2");
                    binding.setwallpaperDigitalClock2.setFontSize(y().getDimension(R.dimen._2sdp));
                    binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock2.setVisibility(View.VISIBLE);
                    binding.setwallpaperDigitalClock3.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock4.setVisibility(View.GONE);

                    fontFamily = y().getString(R.string.poiretone);
                    if (!fontFamily.isEmpty()) {
                        binding.setwallpaperDigitalClock2.setFontFamily(fontFamily);
                    }

                    // Position 1 is the only design with a distinct date colour, and
                    // onSetWallpaperClicked uses the same two resources as its fallbacks.
                    binding.setwallpaperDigitalClock2.setClockColor(c0.a_2.b(f0(), R.color.digital_clock_02));
                    binding.setwallpaperDigitalClock2.setDateColor(c0.a_2.b(f0(), R.color.digital_clock_02_date));
                    binding.setwallpaperDigitalClock2.invalidate();

                    break;

                case 2:

                    designNumber = "3";
                    clock = ClockDesignFactory.create("design3");
                    binding.setwallpaperDigitalClock3.setFontSize(y().getDimension(R.dimen._3sdp));

                    binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock3.setVisibility(View.VISIBLE);
                    binding.setwallpaperDigitalClock4.setVisibility(View.GONE);

                    binding.setwallpaperDigitalClock3.setColor(c0.a_2.b(f0(), R.color.digital_clock_03));

                    fontFamily = y().getString(R.string.digitalnumber);
                    if (!fontFamily.isEmpty()) {
                        binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                    }

                    binding.setwallpaperDigitalClock3.invalidate();

                    break;

                case 3:

                    // Identical to position 2 apart from the digital_clock_04 colour and the
                    // digital7 font string.
                    designNumber = "3";
                    clock = ClockDesignFactory.create("design3");
                    binding.setwallpaperDigitalClock3.setFontSize(y().getDimension(R.dimen._3sdp));
                    binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock3.setVisibility(View.VISIBLE);
                    binding.setwallpaperDigitalClock4.setVisibility(View.GONE);

                    binding.setwallpaperDigitalClock3.setColor(c0.a_2.b(f0(), R.color.digital_clock_04));

                    fontFamily = y().getString(R.string.digital7);
                    if (!fontFamily.isEmpty()) {
                        binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                    }

                    binding.setwallpaperDigitalClock3.invalidate();

                    break;

                case 4:
                    // Same again with the digital_clock_05 colour and the dotmatri font string.
                    designNumber = "3";
                    clock = ClockDesignFactory.create("design3");
                    binding.setwallpaperDigitalClock3.setFontSize(y().getDimension(R.dimen._3sdp));
                    binding.setwallpaperDigitalClock1.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock2.setVisibility(View.GONE);
                    binding.setwallpaperDigitalClock3.setVisibility(View.VISIBLE);
                    binding.setwallpaperDigitalClock4.setVisibility(View.GONE);

                    binding.setwallpaperDigitalClock3.setColor(c0.a_2.b(f0(), R.color.digital_clock_05));

                    fontFamily = y().getString(R.string.dotmatri);
                    if (!fontFamily.isEmpty()) {
                        binding.setwallpaperDigitalClock3.setFontFamily(fontFamily);
                    }

                    binding.setwallpaperDigitalClock3.invalidate();

                    break;
            }

            //viewModel
            sharedDigitalClockViewModel.clockColor.d(D(), new FragmentObserver(this, 1));
            // Codes 1 to 5 give clockColor, dateColor, fontFamily, backgroundColor and
            // backgroundPic each their own FragmentObserver; this runs after the switch, so the
            // preview views are already configured.
            sharedDigitalClockViewModel.dateColor.d(D(), new FragmentObserver(this, 2));
            sharedDigitalClockViewModel.fontFamily.d(D(), new FragmentObserver(this, 3));
            sharedDigitalClockViewModel.backgroundColor.d(D(), new FragmentObserver(this, 4));
            sharedDigitalClockViewModel.backgroundPic.d(D(), new FragmentObserver(this, 5));

            //onClicks
            binding.btnClockColor.setOnClickListener(new FragmentClickListener(this, 0));
            // Each button gets its own FragmentClickListener code: 0 for clock colour, 1 for date
            // colour and 2 for set wallpaper.
            binding.btnDateColor.setOnClickListener(new FragmentClickListener(this, 1));
            binding.btnSetWallpaperAs.setOnClickListener(new FragmentClickListener(this, 2));
            // The binding root is the same view inflated at the start of this method.
            return binding.getRoot();
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs in this order: design, type and clock go into WallpaperSettings, then background
     * choices are saved. Inside the try, view-model observers are attached, per-position geometry,
     * colours and font are copied, and the live wallpaper preview is opened with request code 339.
     * Any exception raised inside the try ends in a toast instead of propagating.
     */
    public static final void onSetWallpaperClicked(DigitalColorFragment fragment) {
        WallpaperSettings.setDesign(fragment.designNumber);
        WallpaperSettings.setType("digital");
        WallpaperSettings.setClock(fragment.clock);

        // setCustom(false) runs on every click; both restore branches in onActivityResult also set
        // isCustom to false.
        WallpaperSettings.setCustom(false);
        // Both branches write the flag's current value: true when set, otherwise false.
        if (fragment.backgroundPicChanged) {
            fragment.saveValue.saveBoolean("backgroundpicChange", fragment.backgroundPicChanged);
        } else {
            fragment.saveValue.saveBoolean("backgroundpicChange", false);
        }
        if (fragment.backgroundColorChanged) {
            fragment.saveValue.saveBoolean("backgroundcolorChange", fragment.backgroundColorChanged);
        } else {
            fragment.saveValue.saveBoolean("backgroundcolorChange", false);
        }

        // Both branches write backgroundColor as it stands, so an empty string is stored as "".
        if (!fragment.backgroundColor.equals("")) {
            fragment.saveValue.saveString("backgroundcolor", fragment.backgroundColor);
        } else {
            fragment.saveValue.saveString("backgroundcolor", "");
        }

        if (!fragment.backgroundPic.equals("")) {
            fragment.saveValue.saveString("backgroundpic", fragment.backgroundPic);
        } else {
            fragment.saveValue.saveString("backgroundpic", "");
        }


        // ActivityNotFoundException extends RuntimeException, so it must be caught before
        // Exception to reach its own message; every other exception gets the generic error toast.
        try {

            // Codes 7, 8 and 9 attach FragmentObserver instances to positionChanged, fontStyle and
            // fontSelected; the fields of those names are read right after in this method.
            fragment.sharedDigitalClockViewModel.getPositionChanged().d(fragment.D(), new FragmentObserver(fragment, 7));
            fragment.sharedDigitalClockViewModel.getFontStyle().d(fragment.D(), new FragmentObserver(fragment, 8));
            fragment.sharedDigitalClockViewModel.getFontSelected().d(fragment.D(), new FragmentObserver(fragment, 9));

            Log.d("MyTesting", "digitalFontStyle: " + fragment.fontStyle);

            // Same index as in onCreateView, so each branch reads the preview view that
            // onCreateView made visible: clock view 1 for 0, 2 for 1, 3 for 2 to 4. An unmatched
            // position skips all geometry, colour and font settings but still opens the preview.
            switch (DigitalClockSetFragment.selectedPosition) {

                case 0:
                    Log.d("MyTesting", "initListeners: ");

                    // Left, right, top and bottom are the view's layout edges within its parent;
                    // width and height are written below whichever way positionChanged goes.
                    WallpaperSettings.setFontSize(fragment.y().getDimension(R.dimen._2sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock1.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock1.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock1.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock1.getBottom());
                    // positionChanged picks the source of X and Y: observer constants on ClockX
                    // and ClockY, or the preview view's own position.
                    if (fragment.positionChanged) {
                        fragment.sharedDigitalClockViewModel.getClockX().d(fragment.D(), DateObservers.clockX0);
                        fragment.sharedDigitalClockViewModel.getClockY().d(fragment.D(), FontObservers.clockY0);
                    } else {
                        // getX includes any translation, and Y is moved to the vertical centre
                        // using integer division of the height. Example: getY() 100.0 and height
                        // 41 give 100.0 + 20 = 120.0.
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock1.getX());
                        WallpaperSettings.setY(fragment.binding.setwallpaperDigitalClock1.getY() + fragment.binding.setwallpaperDigitalClock1.getHeight() / 2);
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock1.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock1.getHeight());

                    // Exactly 1 is treated as unset and replaced by the position's default colour
                    // resource; the replaced value stays in the field, so a second click passes it
                    // straight through.
                    if (fragment.clockColor == 1) {
                        fragment.clockColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_01);
                    }
                    WallpaperSettings.setClockColor(fragment.clockColor);

                    // Position 0's date fallback reuses the clock colour resource
                    // digital_clock_01.
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_01);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);

                    // The default font string matches the one applied to the preview in
                    // onCreateView for this position.
                    if (!fragment.fontSelected) {
                        WallpaperSettings.setFontStyle(fragment.y().getString(R.string.llpx3));
                    }
                    break;

                case 1:
                    WallpaperSettings.setFontSize(fragment.y().getDimension(R.dimen._2sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock2.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock2.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock2.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock2.getBottom());
                    if (fragment.positionChanged) {
                        fragment.sharedDigitalClockViewModel.getClockX().d(fragment.D(), SizeObservers.clockX1);
                        fragment.sharedDigitalClockViewModel.getClockY().d(fragment.D(), ColorObservers.clockY1);
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock2.getX());
                        WallpaperSettings.setY(fragment.binding.setwallpaperDigitalClock2.getY() + fragment.binding.setwallpaperDigitalClock2.getHeight() / 2);
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock2.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock2.getHeight());

                    if (fragment.clockColor == 1) {
                        fragment.clockColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_02);
                    }
                    WallpaperSettings.setClockColor(fragment.clockColor);

                    if (fragment.dateColor == 1) {
                        // Position 1 falls back to digital_clock_02_date for the date, matching
                        // the separate date colour set on its preview.
                        fragment.dateColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_02_date);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);

                    if (!fragment.fontSelected) {
                        WallpaperSettings.setFontStyle(fragment.y().getString(R.string.poiretone));
                    }
                    break;

                case 2:
                    // Positions 2 to 4 take geometry from setwallpaperDigitalClock3 and size from
                    // _3sdp, and their date fallback is the same resource as their clock colour.
                    WallpaperSettings.setFontSize(fragment.y().getDimension(R.dimen._3sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock3.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock3.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock3.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock3.getBottom());
                    if (fragment.positionChanged) {
                        fragment.sharedDigitalClockViewModel.getClockX().d(fragment.D(), DateObservers.clockX2);
                        fragment.sharedDigitalClockViewModel.getClockY().d(fragment.D(), FontObservers.clockY2);
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock3.getX());
                        WallpaperSettings.setY(fragment.binding.setwallpaperDigitalClock3.getY() + fragment.binding.setwallpaperDigitalClock3.getHeight() / 2);
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock3.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock3.getHeight());

                    if (fragment.clockColor == 1) {
                        fragment.clockColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_03);
                    }
                    WallpaperSettings.setClockColor(fragment.clockColor);

                    if (fragment.dateColor == 1) {
                        fragment.dateColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_03);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);

                    if (!fragment.fontSelected) {
                        WallpaperSettings.setFontStyle(fragment.y().getString(R.string.digitalnumber));
                    }
                    break;

                case 3:
                    // Same as position 2 apart from the observer constants, the digital_clock_04
                    // colour and the digital7 font string.
                    WallpaperSettings.setFontSize(fragment.y().getDimension(R.dimen._3sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock3.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock3.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock3.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock3.getBottom());
                    if (fragment.positionChanged) {
                        fragment.sharedDigitalClockViewModel.getClockX().d(fragment.D(), SizeObservers.clockX3);
                        fragment.sharedDigitalClockViewModel.getClockY().d(fragment.D(), FontObservers.clockY3);
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock3.getX());
                        WallpaperSettings.setY(fragment.binding.setwallpaperDigitalClock3.getY() + fragment.binding.setwallpaperDigitalClock3.getHeight() / 2);
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock3.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock3.getHeight());

                    if (fragment.clockColor == 1) {
                        fragment.clockColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_04);
                    }
                    WallpaperSettings.setClockColor(fragment.clockColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_04);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);

                    if (!fragment.fontSelected) {
                        WallpaperSettings.setFontStyle(fragment.y().getString(R.string.digital7));
                    }
                    break;
                case 4:
                    // Same pattern with clockX4, clockY4, the digital_clock_05 colour and the
                    // dotmatri font string.
                    WallpaperSettings.setFontSize(fragment.y().getDimension(R.dimen._3sdp));
                    WallpaperSettings.setLeft(fragment.binding.setwallpaperDigitalClock3.getLeft());
                    WallpaperSettings.setRight(fragment.binding.setwallpaperDigitalClock3.getRight());
                    WallpaperSettings.setTop(fragment.binding.setwallpaperDigitalClock3.getTop());
                    WallpaperSettings.setBottom(fragment.binding.setwallpaperDigitalClock3.getBottom());
                    if (fragment.positionChanged) {
                        fragment.sharedDigitalClockViewModel.getClockX().d(fragment.D(), SizeObservers.clockX4);
                        fragment.sharedDigitalClockViewModel.getClockY().d(fragment.D(), ColorObservers.clockY4);
                    } else {
                        WallpaperSettings.setX(fragment.binding.setwallpaperDigitalClock3.getX());
                        WallpaperSettings.setY(fragment.binding.setwallpaperDigitalClock3.getY() + fragment.binding.setwallpaperDigitalClock3.getHeight() / 2);
                    }
                    WallpaperSettings.setWidth(fragment.binding.setwallpaperDigitalClock3.getWidth());
                    WallpaperSettings.setHeight(fragment.binding.setwallpaperDigitalClock3.getHeight());

                    if (fragment.clockColor == 1) {
                        fragment.clockColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_05);
                    }
                    WallpaperSettings.setClockColor(fragment.clockColor);
                    if (fragment.dateColor == 1) {
                        fragment.dateColor = c0.a_2.b(fragment.f0(), R.color.digital_clock_05);
                    }
                    WallpaperSettings.setDateColor(fragment.dateColor);

                    if (!fragment.fontSelected) {
                        WallpaperSettings.setFontStyle(fragment.y().getString(R.string.dotmatri));
                    }
                    break;
            }

            // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT asks the system to
            // preview ClockWallpaperService directly; a device with no handler ends in the
            // not-supported toast.
            final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            final ComponentName componentName = new ComponentName(fragment.f0(), ClockWallpaperService.class);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);

            // 339 is the request code onActivityResult checks before persisting anything.
            fragment.r0(intent, 339);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.f0(), fragment.y().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(fragment.f0(), fragment.y().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request 339 with RESULT_OK persists the current WallpaperSettings values. Any other result,
     * including a cancelled preview, reloads the digital keys from TalnoRenPref when ClockPattern
     * is 2, or the non-digital keys when it is 1. If ClockPattern is absent or holds any other
     * value, WallpaperSettings is left unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 339 && resultCode == Activity.RESULT_OK) {
            Log.d("SetWallpaper", "onActivityResult: Yes");

            v_2 dispatcher = f0_2.b;
            // ClockPattern 2 is the value the first restore branch below checks for; each write
            // hands a PrefIntWriter, PrefStringWriter or PrefLongWriter, built with f0(), to
            // j3_2.h together with t_2.a(dispatcher).
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "ClockPattern", 2, null), 3, null);
            // The stored design comes from CustomizeWallpaperFragment.clockDesign, not from this
            // fragment's designNumber.
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefStringWriter(f0(), "clockDesignDigital", CustomizeWallpaperFragment.clockDesign, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefStringWriter(f0(), "clockTypeDigital", "digital", null), 3, null);

            // The ClockConfig is serialised by h_2 into a StringWriter and written straight into
            // TalnoRenPref; commit writes synchronously before the remaining writers are created.
            SharedPreferences preferences = f0().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            h_2 serializer = new h_2();
            StringWriter writer = new StringWriter();
            try {
                w8.c_2 jsonWriter = new w8.c_2(writer);
                jsonWriter.u = false;
                serializer.c(clock, ClockConfig.class, jsonWriter);
            } catch (IOException e) {
                // onActivityResult declares no checked exceptions, so l_2 must be unchecked; the
                // IOException travels inside it.
                throw new l_2(e);
            }
            // clockDigital is the key ClockConfigLoader reads back in the ClockPattern 2 branch.
            editor.putString("clockDigital", writer.toString());
            editor.commit();
            // Every key written from here down is read back in the ClockPattern 2 branch;
            // digitalFont, digitalClockX and digitalClockY are cast to long to match the getLong
            // reads there.
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefLongWriter(f0(), "digitalFont", (long) WallpaperSettings.digitalFont, null), 3, null);

            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockLeft", WallpaperSettings.digitalClockLeft, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockRight", WallpaperSettings.digitalClockRight, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockTop", WallpaperSettings.digitalClockTop, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockBottom", WallpaperSettings.digitalClockBottom, null), 3, null);

            j3_2.h(t_2.a(dispatcher), null, 0, new PrefLongWriter(f0(), "digitalClockX", (long) WallpaperSettings.digitalClockX, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefLongWriter(f0(), "digitalClockY", (long) WallpaperSettings.digitalClockY, null), 3, null);

            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockWidth", WallpaperSettings.digitalClockWidth, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockHeight", WallpaperSettings.digitalClockHeight, null), 3, null);

            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockColor", WallpaperSettings.digitalClockColor, null), 3, null);
            j3_2.h(t_2.a(dispatcher), null, 0, new PrefIntWriter(f0(), "digitalClockDateColor", WallpaperSettings.digitalClockDateColor, null), 3, null);

            j3_2.h(t_2.a(dispatcher), null, 0, new PrefStringWriter(f0(), "digitalFontStyle", WallpaperSettings.digitalFontStyle, null), 3, null);

            Toast.makeText(f0(), "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
        } else if (f0().getSharedPreferences("TalnoRenPref",
                        Context.MODE_PRIVATE)
                        .getInt("ClockPattern", 0)==2){
            // Reached when the result is not a successful 339 and the saved pattern is 2; values
            // stored by the success branch go back into WallpaperSettings, and a missing key
            // yields 0 or "".
            WallpaperSettings.isCustom = false;
            WallpaperSettings.clockDesign = String.valueOf(f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getString("clockDesignDigital", ""));

            WallpaperSettings.clockType = String.valueOf(f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getString("clockTypeDigital", ""));

            // Loads the ClockConfig stored under clockDigital by the success branch.
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(f0(), "clockDigital");

            WallpaperSettings.digitalFont = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getLong("digitalFont", 0);

            // Each getter must match the type the key was written with; SharedPreferences throws
            // ClassCastException when, for example, an int key is read with getLong.
            WallpaperSettings.digitalClockLeft = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockLeft", 0);
            WallpaperSettings.digitalClockRight = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockRight", 0);
            WallpaperSettings.digitalClockTop = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockTop", 0);
            WallpaperSettings.digitalClockBottom = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockBottom", 0);
            WallpaperSettings.digitalClockX = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getLong("digitalClockX", 0);
            WallpaperSettings.digitalClockY = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getLong("digitalClockY", 0);
            WallpaperSettings.digitalClockWidth = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockWidth", 0);
            WallpaperSettings.digitalClockHeight = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockHeight", 0);

            WallpaperSettings.digitalClockColor = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockColor", 0);
            WallpaperSettings.digitalClockDateColor = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("digitalClockDateColor", 0);

            WallpaperSettings.digitalFontStyle = String.valueOf(f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getString("digitalFontStyle", ""));

        } else if (f0().getSharedPreferences("TalnoRenPref",
                Context.MODE_PRIVATE)
                .getInt("ClockPattern", 0)==1) {

            // ClockPattern 1 restores the non-digital keys clockDesign, clockType, clock and the
            // clock geometry; this class never writes them, and no colour or font is restored in
            // this branch.
            WallpaperSettings.isCustom = false;
            WallpaperSettings.clockDesign = String.valueOf(f0().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockDesign", ""));
            WallpaperSettings.clockType = String.valueOf(f0().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getString("clockType", ""));
            WallpaperSettings.clockConfig = new ClockConfigLoader().load(f0(), "clock");

            WallpaperSettings.clockLeft = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("clockLeft", 0);
            WallpaperSettings.clockRight = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("clockRight", 0);
            WallpaperSettings.clockTop = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("clockTop", 0);
            WallpaperSettings.clockBottom = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("clockBottom", 0);
            WallpaperSettings.clockWidth = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("clockWidth", 0);
            WallpaperSettings.clockHeight = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getInt("clockHeight", 0);
            // clockX and clockY are read as longs, like their digital counterparts above.
            WallpaperSettings.clockX = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getLong("clockX", 0);
            WallpaperSettings.clockY = f0().getSharedPreferences("TalnoRenPref",
                    Context.MODE_PRIVATE)
                    .getLong("clockY", 0);
        }
    }

}
