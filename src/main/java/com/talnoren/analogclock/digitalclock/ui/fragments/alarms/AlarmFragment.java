/*
 * Shows the list of alarms. onCreateView builds a ListItemBinding, attaches an AlarmAdapter with a
 * vertical LinearLayoutManager, and observes the activity-scoped AlarmsListViewModel's alarms
 * LiveData through AlarmListObserver for the view's lifetime. showUpdateAlarmDialog and
 * showDeleteDialog build the adapter's click or long-click listener for a position and fire it
 * against the root view. Two launchers are registered at construction: one requests notification
 * permission, and one returns from the exact-alarm settings screen and runs onPermissionGranted or
 * onPermissionDenied.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel;

import alarm.data.Alarm;
import app.binding.ListItemBinding;
import app.dialogs.BaseFragment;
import app.listeners.AlarmAdapter;
import app.listeners.AlarmDeleteLongClickListener;
import app.listeners.AlarmItemClickListener;
import app.ui.clicks.AlarmListObserver;
import app.ui.clicks.AlarmQueryHandler;
import app.ui.clicks.AlarmStatusUpdater;
import app.ui.clicks.SwitchClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import scheduler.ActionDispatcher;

public final class AlarmFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Static, so a single value is shared by every AlarmFragment instance and outlives view and
     * fragment recreation within the process.
     */
    public static int initTrigger = DEFAULT_INDEX;
    public ListItemBinding binding;
    public AlarmAdapter alarmAdapter;
    public LinearLayoutManager linearLayoutManager;
    // Scoped to the activity, the same AlarmsListViewModel instance outlives this view and is
    // shared with other fragments of that activity.
    public final Lazy<AlarmsListViewModel> alarmsListViewModel = LazyKt.lazy(() -> {
        // The lazy block runs on the first getValue, which happens in onCreateView;
        // requireActivity throws if the fragment is not attached at that point.
        FragmentActivity activity = this.requireActivity();
        ViewModel viewModel = (new ViewModelProvider(activity)).get(AlarmsListViewModel.class);
        return (AlarmsListViewModel) viewModel;
    });
    // Asks for POST_NOTIFICATIONS when a row is switched on without it; the result goes to
    // ActionDispatcher kind 4.
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionDispatcher(this, 4));
    // The row switch leaves these for the exact-alarm settings screen's result.
    public Function0<Unit> onPermissionGranted;
    public Function0<Unit> onPermissionDenied;
    /**
     * Both launchers are field initializers, so they are registered at construction;
     * registerForActivityResult throws once the fragment is past the created state.
     */
    public final ActivityResultLauncher<Intent> exactAlarmLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // The result code is ignored and the permission state is checked again. Below API
                // 31 exact alarms need no grant, so onPermissionGranted is chosen; from API 31
                // canScheduleExactAlarms decides.
                Function0<Unit> callback = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        || ((AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()
                        ? onPermissionGranted : onPermissionDenied;
                // Either callback may still be null if no row has set it, and in that case the
                // result is dropped.
                if (callback != null) {
                    callback.invoke();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);

        int viewId = R.id.imgBell;
        ImageView imgBell = (ImageView) requireChild(view, viewId);

        viewId = R.id.recyclerview;
        RecyclerView recyclerView = (RecyclerView) requireChild(view, viewId);
        viewId = R.id.txtChallenge;
        TextView txtChallenge = (TextView) requireChild(view, viewId);
        viewId = R.id.txtNothing;
        TextView txtNothing = (TextView) requireChild(view, viewId);
        this.binding = new ListItemBinding((ConstraintLayout) view, txtNothing, imgBell, recyclerView, txtNothing, txtChallenge);

        Context context = this.requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the first item at the
        // top.
        this.linearLayoutManager = new LinearLayoutManager(context, 1, false);
        // The adapter gets the activity, this fragment and two helper objects that each keep a
        // reference to this fragment.
        AlarmAdapter alarmAdapter = new AlarmAdapter(this.requireActivity(), this, new AlarmStatusUpdater(this), new AlarmQueryHandler(this));
        this.alarmAdapter = alarmAdapter;

        RecyclerView list = (RecyclerView) this.binding.recyclerView;
        list.setAdapter(alarmAdapter);

        list = (RecyclerView) this.binding.recyclerView;
        list.setLayoutManager(this.linearLayoutManager);
        // The empty-state bell opens the editor for a new alarm.
        this.binding.image.setOnClickListener(new SwitchClickListener(this, 1));

        AlarmListObserver observer = new AlarmListObserver(this);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // Because the ViewModel outlives the view, observing with the fragment itself would add
        // another observer each time the view is recreated.
        this.alarmsListViewModel.getValue().getAlarmsLiveData().observe(this.getViewLifecycleOwner(), observer::invoke);

        ConstraintLayout root = this.binding.root;
        return root;
    }

    /**
     * A row click opens the alarm editor with the row's values.
     */
    public void showUpdateAlarmDialog(Alarm alarm, int position) {
        // Only the adapter, the position and 0 reach the listener; the alarm argument is not read,
        // and the click is fired against the root view.
        new AlarmItemClickListener(this.alarmAdapter, position, 0).onClick(this.binding.root);
    }

    /**
     * A long press asks before the row is deleted.
     */
    public void showDeleteDialog(Alarm alarm, int position) {
        // Deletion follows the same pattern: a new long-click listener for the position is invoked
        // directly on the root view.
        new AlarmDeleteLongClickListener(this.alarmAdapter, position).onLongClick(this.binding.root);
    }

    /**
     * Explains the need first; confirming opens the system screen where exact alarms are allowed.
     */
    public void requestExactAlarmPermission() {
        // The dialog callback gets true when the user confirms and must return Unit to satisfy the
        // Kotlin function type.
        showPermissionDialog(getString(R.string.alarm_permisiondenied), getString(R.string.alarm_permission_desciption), allowed -> {
            // ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from API 31. On older versions, or
            // when the user refuses, nothing is launched and neither stored callback runs.
            if (allowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                exactAlarmLauncher.launch(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
            }
            return Unit.INSTANCE;
        });
    }

    // Finds a child of the inflated layout and fails with its resource name when it is missing.
    private static View requireChild(View root, int viewId) {
        View child = root.findViewById(viewId);
        if (child == null) {
            // For a missing recyclerview the message ends in a full name such as
            // package:id/recyclerview.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        return child;
    }

    /**
     * After notification permission was denied, allowing in the explanation dialog opens the
     * app's settings.
     */
    public static final class PermissionDeniedCallback implements Function1<Boolean, Unit> {
        private final AlarmFragment fragment;

        public PermissionDeniedCallback(AlarmFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Unit invoke(Boolean allowed) {
            // Unboxing the Boolean means a null argument throws NullPointerException; false simply
            // returns Unit.
            if (allowed) {
                fragment.openAppSettings();
            }
            return Unit.INSTANCE;
        }
    }
}
