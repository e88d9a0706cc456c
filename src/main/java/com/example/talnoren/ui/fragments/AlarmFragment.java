package com.example.talnoren.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnoren.analogclock.digitalclock.R;

import observers.AlarmListObserver;

import adapters.AlarmAdapter;

import e.b_2;

import java.util.ArrayList;

import bindings.ActivityAlwaysOnDisplayBinding;

import viewmodels.AlarmListViewModel;

/**
 * Shows the alarm list through a RecyclerView fed by a view model that belongs to the hosting
 * activity.
 */
public final class AlarmFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public ActivityAlwaysOnDisplayBinding binding;
    public AlarmAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public AlarmListViewModel alarmListViewModel;

    public AlarmFragment() {
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);

        int viewId = R.id.imgBell;
        ImageView imgBell = (ImageView) requireChild(view, viewId);

        viewId = R.id.recyclerview;
        RecyclerView recyclerView = (RecyclerView) requireChild(view, viewId);
        viewId = R.id.txtChallenge;
        TextView txtChallenge = (TextView) requireChild(view, viewId);
        viewId = R.id.txtNothing;
        TextView txtNothing = (TextView) requireChild(view, viewId);
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.binding = new ActivityAlwaysOnDisplayBinding((ConstraintLayout) view, imgBell, recyclerView, txtChallenge, txtNothing);
        FragmentActivity activity = this.requireActivity();

        // Scoped to the activity, the same AlarmListViewModel instance outlives this view and is
        // shared with other fragments of that activity.
        ViewModel viewModel = (new ViewModelProvider(activity)).get(AlarmListViewModel.class);
        this.alarmListViewModel = (AlarmListViewModel) viewModel;
        new ArrayList<>();
        Context context = this.requireContext();
        // Orientation 1 is vertical, and reverseLayout false keeps the first alarm at the top.
        this.linearLayoutManager = new LinearLayoutManager(context, 1, false);
        AlarmAdapter alarmAdapter = new AlarmAdapter(this.requireContext());
        this.adapter = alarmAdapter;

        RecyclerView list = (RecyclerView) this.binding.recyclerView;
        list.setAdapter(alarmAdapter);

        list = (RecyclerView) this.binding.recyclerView;
        list.setLayoutManager(this.linearLayoutManager);

        // The view lifecycle owner is passed rather than the fragment, since the fragment outlives
        // each view it creates and this runs again on every recreation.
        this.alarmListViewModel.alarmList.d(this.getViewLifecycleOwner(), new AlarmListObserver(this));

        ConstraintLayout root = this.binding.getRoot();
        return root;
    }

    // Finds a child of the inflated layout and fails with its resource name when it is missing.
    private static View requireChild(View root, int viewId) {
        View child = b_2.j(root, viewId);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        return child;
    }
}
