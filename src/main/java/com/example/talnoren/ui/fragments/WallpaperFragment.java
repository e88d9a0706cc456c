/*
 * Shows a two-column grid of clock images in one RecyclerView and fills it with either analog or
 * digital items. onCreateView inflates the layout, looks up each required view in a fixed order
 * and builds the binding. It then wires two click listeners and picks the grid content from the
 * static DigitalClockSetFragment.isSelectionChanged flag. setupAnalogClocks and setupDigitalClocks
 * each replace the grid's layout manager and adapter, so whichever runs last decides what the grid
 * shows. Both read binding, so they must run only after onCreateView has assigned it.
 */
package com.example.talnoren.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnoren.analogclock.digitalclock.R;

import e.b_2;

import adapters.AnalogClockAdapter;
import adapters.DigitalClockAdapter;

import databinding.FragmentBinding;

import models.AnalogClockItem;
import models.DigitalClockItem;

import listeners.WallpaperClickListener;

import java.util.ArrayList;

public final class WallpaperFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView only once every required view has been found; both setup methods
     * dereference it.
     */
    public FragmentBinding binding;
    public AnalogClockAdapter analogClockAdapter;
    public DigitalClockAdapter digitalClockAdapter;
    /**
     * Replaced by each setup call, so it holds the manager of whichever grid was built last.
     */
    public GridLayoutManager gridLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate view binding
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        // missingId always holds the ID of the view being looked up, so if a lookup returns null
        // the exception below names that view; for example, if recyclerView and toolbar are found
        // but txtAnalogue is not, it ends as R.id.txtAnalogue.
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) b_2.j(view, R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            View toolbar = b_2.j(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.txtAnalogue;
                TextView txtAnalogue = (TextView) b_2.j(view, R.id.txtAnalogue);
                if (txtAnalogue != null) {
                    missingId = R.id.txtAnalogueLine;
                    View txtAnalogueLine = b_2.j(view, R.id.txtAnalogueLine);
                    if (txtAnalogueLine != null) {
                        missingId = R.id.txtDigital;
                        TextView txtDigital = (TextView) b_2.j(view, R.id.txtDigital);
                        if (txtDigital != null) {
                            missingId = R.id.txtDigitalLine;
                            View txtDigitalLine = b_2.j(view, R.id.txtDigitalLine);
                            if (txtDigitalLine != null) {
                                // Reached only when all six lookups succeeded; view is cast to
                                // ConstraintLayout, so the layout's root must be one.
                                binding = new FragmentBinding((ConstraintLayout) view, recyclerView, toolbar,
                                        txtAnalogue, txtAnalogueLine, txtDigital, txtDigitalLine);

                                // fourthView and secondView, whose text colours are toggled below,
                                // each get their own listener, with index 0 and 1 respectively.
                                binding.fourthView.setOnClickListener(new WallpaperClickListener(
                                        this,
                                        DEFAULT_INDEX
                                ));
                                binding.secondView.setOnClickListener(new WallpaperClickListener(
                                        this,
                                        1
                                ));

                                // The grid always gets the analog items first; the flag check
                                // below may then swap them for the digital ones.
                                setupAnalogClocks();

                                // A static flag on another fragment, not saved state, picks the
                                // mode, so its value at the moment this view is created decides
                                // which grid and which highlighted label appear.
                                if(DigitalClockSetFragment.isSelectionChanged) {
                                    setupDigitalClocks();
                                    ((View) binding.seventhView).setVisibility(View.GONE);
                                    ((View) binding.sixthView).setVisibility(View.VISIBLE);

                                    // The label colours mirror the chosen mode: fourthView is
                                    // marked selected in digital mode, and secondView is marked
                                    // selected in analog mode.
                                    binding.secondView.setTextColor(ContextCompat.getColor( requireContext(), R.color.text_color_unselected));
                                    ((TextView) binding.fourthView).setTextColor(ContextCompat.getColor( requireContext(), R.color.text_color_selected));
                                } else {
                                    ((View) binding.seventhView).setVisibility(View.VISIBLE);
                                    ((View) binding.sixthView).setVisibility(View.GONE);
                                    binding.secondView.setTextColor(ContextCompat.getColor( requireContext(), R.color.text_color_selected));
                                    ((TextView) binding.fourthView).setTextColor(ContextCompat.getColor( requireContext(), R.color.text_color_unselected));

                                    setupAnalogClocks();
                                }

                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Report the first view that the layout lacks
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a fresh two-column GridLayoutManager and AnalogClockAdapter on every call, so any
     * earlier adapter is dropped; the six drawables fill three rows of two.
     */
    public final void setupAnalogClocks() {
        gridLayout = new GridLayoutManager(getContext(), 2);
        this.analogClockAdapter = new AnalogClockAdapter(requireContext());

        ((RecyclerView) binding.firstView).setAdapter(analogClockAdapter);
        ((RecyclerView) binding.firstView).setLayoutManager(gridLayout);

        ArrayList<AnalogClockItem> tempList = new ArrayList<>();
        tempList.add(new AnalogClockItem(R.drawable.ic_watch_one));
        tempList.add(new AnalogClockItem(R.drawable.ic_watch_two));
        tempList.add(new AnalogClockItem(R.drawable.ic_watch_three));
        tempList.add(new AnalogClockItem(R.drawable.ic_watch_four));
        tempList.add(new AnalogClockItem(R.drawable.ic_watch_five));
        tempList.add(new AnalogClockItem(R.drawable.ic_watch_six));
        // items is assigned directly rather than through an adapter method, so
        // notifyDataSetChanged is needed for the RecyclerView to redraw.
        analogClockAdapter.items = tempList;
        analogClockAdapter.notifyDataSetChanged();
    }


    /**
     * Works like setupAnalogClocks but uses DigitalClockAdapter; five drawables in two columns
     * give three rows, and the last row holds one cell.
     */
    public final void setupDigitalClocks() {
        gridLayout = new GridLayoutManager(getContext(), 2);
        this.digitalClockAdapter = new DigitalClockAdapter(requireContext());

        ((RecyclerView) binding.firstView).setAdapter(digitalClockAdapter);
        ((RecyclerView) binding.firstView).setLayoutManager(gridLayout);

        ArrayList<DigitalClockItem> tempList = new ArrayList<>();
        tempList.add(new DigitalClockItem(R.drawable.ic_digital_clock_01));
        tempList.add(new DigitalClockItem(R.drawable.ic_digital_clock_02));
        tempList.add(new DigitalClockItem(R.drawable.ic_digital_clock_03));
        tempList.add(new DigitalClockItem(R.drawable.ic_digital_clock_04));
        tempList.add(new DigitalClockItem(R.drawable.d_06));
        digitalClockAdapter.items = tempList;
        digitalClockAdapter.notifyDataSetChanged();
    }

}
