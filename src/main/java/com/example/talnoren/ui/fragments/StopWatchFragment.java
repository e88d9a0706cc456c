/*
 * Runs a stopwatch screen: onCreateView binds ten views, onViewCreated restores the last state
 * from a PreferenceStore and wires a start/pause button and a reset button, and a Runnable on a
 * main-thread Handler redraws hours, minutes, seconds and tenths every 100 ms. Elapsed time is not
 * built by adding ticks; while running, each tick recomputes it as wall-clock now minus a start
 * time kept in the store under timerstarttime, so it survives the fragment being rebuilt. Pausing
 * stores the elapsed value under timestoptime and sets timeronoff false, and reset zeroes all
 * three keys. The tick and both buttons depend on binding and tickRunnable, so onCreateView must
 * run before onViewCreated, and both teardown methods remove the pending tick.
 */
package com.example.talnoren.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import checks.RuntimeChecks;

import com.talnoren.analogclock.digitalclock.R;

import databinding.StopWatchBinding;

import functions.NoArgFunction;

import java.util.Arrays;
import java.util.Calendar;

import lambdas.FunctionBase;

import listeners.DebouncedClickListener;

import prefs.PreferenceStore;

import units.UnitValue;

import views.ViewLookup;

public final class StopWatchFragment extends Fragment {

    /**
     * Zero; the reset action reads it into a local before clearing the stopwatch.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Set once onCreateView has found all ten views; every method that writes to the display
     * checks it and throws through RuntimeChecks.throwUninitialized while it is still null.
     */
    public StopWatchBinding binding;
    /**
     * Bound to the main looper, so each posted tick runs on the UI thread, where setting text on
     * the binding's views is allowed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds counted so far. While running, the tick sets it from the stored start time.
     */
    public long elapsedMillis;
    /**
     * True from a start click, or a restore of a running timer, until a pause or reset; the tick
     * only recomputes elapsedMillis while it is true.
     */
    public boolean running;
    /**
     * Set true on a start or on restoring a running timer, and false by resetViews.
     */
    public boolean timerStarted;
    /**
     * Carried through the instance-state Bundle under the key wasRunning.
     */
    public boolean wasRunning;
    /**
     * Created in onViewCreated; the same instance is posted, reposted and removed, so
     * removeCallbacks with it cancels whichever tick is pending.
     */
    public Runnable tickRunnable;
    /**
     * Created in onViewCreated; holds the keys timeronoff, timerstarttime and timestoptime that
     * let a running or paused timer outlive the fragment.
     */
    public PreferenceStore preferenceStore;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = r;
        if (bundle != null) {
            String param1 = bundle.getString("param1");
            String param2 = bundle.getString("param2");
        }
        // Restores the fields that onSaveInstanceState wrote under the same keys; with no saved
        // state they keep their defaults of 0 and false.
        if (savedInstanceState != null) {
            // The key seconds carries elapsedMillis, matching what onSaveInstanceState writes.
            elapsedMillis = savedInstanceState.getLong("seconds");
            running = savedInstanceState.getBoolean("running");
            wasRunning = savedInstanceState.getBoolean("wasRunning");
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        RuntimeChecks.checkParameter(inflater, "inflater");
        // Inflated without attaching to container; the returned root is what the fragment hands
        // back as its view.
        View view = inflater.inflate(R.layout.fragment_stop_watch, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btnStartWatch;
        TextView btnStartWatch = (TextView) ViewLookup.findChildView(view, R.id.btnStartWatch);
        // Each lookup is nested in the previous one's success, and missingId is set to the id
        // about to be looked up, so whichever lookup returns null leaves its id for the exception
        // at the end. For example, if sectextview is absent, the first five lookups succeed and
        // the message names sectextview.
        if (btnStartWatch != null) {
            missingId = R.id.btnStopWatch;
            TextView btnStopWatch = (TextView) ViewLookup.findChildView(view, R.id.btnStopWatch);
            if (btnStopWatch != null) {
                missingId = R.id.hourstextview;
                AppCompatTextView hoursText = (AppCompatTextView) ViewLookup.findChildView(view, R.id.hourstextview);
                if (hoursText != null) {
                    missingId = R.id.milisectextview;
                    AppCompatTextView milliText = (AppCompatTextView) ViewLookup.findChildView(view, R.id.milisectextview);
                    if (milliText != null) {
                        missingId = R.id.minutstextview;
                        AppCompatTextView minutesText = (AppCompatTextView) ViewLookup.findChildView(view, R.id.minutstextview);
                        if (minutesText != null) {
                            missingId = R.id.sectextview;
                            AppCompatTextView secondsText = (AppCompatTextView) ViewLookup.findChildView(view, R.id.sectextview);
                            if (secondsText != null) {
                                missingId = R.id.stop_watch_bg;
                                ImageView background = (ImageView) ViewLookup.findChildView(view, R.id.stop_watch_bg);
                                if (background != null) {
                                    missingId = R.id.txtHourDot;
                                    AppCompatTextView hourDot = (AppCompatTextView) ViewLookup.findChildView(view, R.id.txtHourDot);
                                    if (hourDot != null) {
                                        missingId = R.id.txtMinutesDot;
                                        AppCompatTextView minutesDot = (AppCompatTextView) ViewLookup.findChildView(view, R.id.txtMinutesDot);
                                        if (minutesDot != null) {
                                            missingId = R.id.txtSecondDot;
                                            AppCompatTextView secondDot = (AppCompatTextView) ViewLookup.findChildView(view, R.id.txtSecondDot);
                                            if (secondDot != null) {
                                                // Reached only when all ten views exist; the
                                                // inflated root must itself be a ConstraintLayout
                                                // for this cast to succeed.
                                                StopWatchBinding stopWatchBinding = new StopWatchBinding((ConstraintLayout) view,
                                                        btnStartWatch, btnStopWatch, hoursText, milliText, minutesText,
                                                        secondsText, background, hourDot, minutesDot, secondDot);
                                                // Stored before returning so that onViewCreated,
                                                // which runs after this, can read it.
                                                this.binding = stopWatchBinding;
                                                ConstraintLayout root = stopWatchBinding.getRoot();
                                                RuntimeChecks.checkExpression(root, "binding.root");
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
        // Reached from any failed lookup; getResourceName turns the id into its package:type/name
        // form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onDestroy() {
        O = true;
        // Requires onViewCreated to have created tickRunnable. Removing it stops the
        // self-reposting tick, whose queued runnable holds a reference to this fragment through
        // StopWatchFragment.this.
        Handler handler = this.handler;
        Runnable runnable = this.tickRunnable;
        if (runnable == null) {
            RuntimeChecks.throwUninitialized("runnable");
            throw null;
        }

        handler.removeCallbacks(runnable);
        Log.d("StopWatch", "onDestroy: Its CALLED");
    }
    @Override
    public void onDestroyView() {
        O = true;
        // Removing the tick stops it writing to views that are being torn down; running and the
        // stored keys are left unchanged, so the next onViewCreated resumes from the store.
        handler.removeCallbacks(tickRunnable);
        Log.d("StopWatch", "onDestroyView: Its CALLED");
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RuntimeChecks.checkParameter(view, "view");
        // The store must exist before the restore below runs and before the tick first reads it.
        PreferenceStore store = this.preferenceStore = new PreferenceStore(f0());
        // The tick shows the current value and then advances it. It reposts itself every 100 ms
        // even while paused, and only updates the time when running is true.
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                StopWatchFragment fragment = StopWatchFragment.this;
                long totalMillis = fragment.elapsedMillis;
                // Splits the total into clock fields: for 3,725,400 ms, hours = 3725 / 3600 = 1,
                // minute = 3725 / 60 % 60 = 2, sec = 3725 % 60 = 5, millis = 37254 % 10 = 4, shown
                // as 01, 02, 05, 04. hours has no modulo, so past 99 it prints three digits.
                long hours = totalMillis / 1000L / 3600L;
                long minute = totalMillis / 1000L / 60L % 60L;
                long sec = totalMillis / 1000L % 60L;
                // Holds the tenths-of-a-second digit, 0 to 9, so the milliseconds label shows 00
                // through 09.
                long millis = totalMillis / 100L % 10L;
                // binding is checked again before every view write, so the tick requires a live
                // binding each time it runs.
                StopWatchBinding currentBinding = fragment.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                ((AppCompatTextView) currentBinding.sectextview).setText(fragment.formatTwoDigits(sec));
                fragment = StopWatchFragment.this;
                currentBinding = fragment.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                ((AppCompatTextView) currentBinding.minutstextview).setText(fragment.formatTwoDigits(minute));
                fragment = StopWatchFragment.this;
                currentBinding = fragment.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                ((AppCompatTextView) currentBinding.hourstextview).setText(fragment.formatTwoDigits(hours));
                fragment = StopWatchFragment.this;
                currentBinding = fragment.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                ((AppCompatTextView) currentBinding.milisectextview).setText(fragment.formatTwoDigits(millis));
                fragment = StopWatchFragment.this;
                if (fragment.running) {
                    // Reading the stored start every tick, instead of adding 100 ms, keeps late or
                    // skipped ticks from making the count drift.
                    Long startTime = fragment.preferenceStore.getLong("timerstarttime");
                    RuntimeChecks.checkNotNull(startTime);
                    // Example: a stored start of 1,000,000 and a now of 1,012,345 give 12,345,
                    // drawn on the next tick as 00:00:12 with tenths 03.
                    fragment.elapsedMillis = Calendar.getInstance().getTimeInMillis() - startTime;
                }

                fragment.handler.postDelayed(this, 100L);
            }
        };
        // timeronoff chooses the restore path: true means the timer was running when last left,
        // false means it was paused or reset.
        boolean timerOn = store.getBoolean("timeronoff");
        try {
            if (timerOn) {
                timerStarted = true;
                PreferenceStore savedStore = preferenceStore;
                if (savedStore == null) {
                    RuntimeChecks.throwUninitialized("saveValue");
                    throw null;
                }

                Long startTime = savedStore.getLong("timerstarttime");
                RuntimeChecks.checkNotNull(startTime);
                long startTimeLong = startTime;
                // Rebuilt from the stored start, so time that passed while the fragment was gone
                // is counted too.
                elapsedMillis = Calendar.getInstance().getTimeInMillis() - startTimeLong;
                Handler tickHandler = this.handler;
                Runnable runnable = this.tickRunnable;
                if (runnable == null) {
                    RuntimeChecks.throwUninitialized("runnable");
                    throw null;
                }

                // This code runs on the main thread, so the tick posted here cannot run before
                // running is set to true below within this same call.
                tickHandler.postDelayed(runnable, 100L);
                StopWatchBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                // The label is set to pause because the start/pause action chooses its branch by
                // comparing this text with the start string.
                currentBinding.btnStartWatch.setText(y().getString(R.string.pause));
                currentBinding = this.binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                currentBinding.btnStartWatch.setBackgroundResource(R.drawable.ic_stop_watch_pause_button_bg);
                running = true;
                savedStore = preferenceStore;
                if (savedStore == null) {
                    RuntimeChecks.throwUninitialized("saveValue");
                    throw null;
                }

                savedStore.putBoolean("timeronoff", true);
            } else {
                PreferenceStore savedStore = preferenceStore;
                if (savedStore == null) {
                    RuntimeChecks.throwUninitialized("saveValue");
                    throw null;
                }

                // timestoptime holds the elapsed value saved at the last pause, or 0 after a
                // reset.
                Long timeStopTime = savedStore.getLong("timestoptime");
                RuntimeChecks.checkNotNull(timeStopTime);
                long timeStop = timeStopTime;
                // A stored 0 or 1 skips drawing, leaving the labels as inflated and elapsedMillis
                // as onCreate left it.
                if (timeStop > 1L) {
                    savedStore = preferenceStore;
                    if (savedStore == null) {
                        RuntimeChecks.throwUninitialized("saveValue");
                        throw null;
                    }

                    timeStopTime = savedStore.getLong("timestoptime");
                    RuntimeChecks.checkNotNull(timeStopTime);
                    timeStop = timeStopTime;
                    // The shown and resumed value is 100 ms less than stored: a stored 65,300
                    // gives 65,200, drawn as 00, 01, 05 and tenths 02.
                    elapsedMillis = timeStop - 100L;
                    // timeStop is reused here to hold the hours value.
                    timeStop = elapsedMillis / 1000L / 3600L;
                    long minute = (elapsedMillis / 1000L) / 60L % 60L;
                    long sec = (elapsedMillis / 1000L) % 60L;
                    long millis = (elapsedMillis / 100L) % 10L;
                    StopWatchBinding currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    ((AppCompatTextView) currentBinding.sectextview).setText(formatTwoDigits(sec));
                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    ((AppCompatTextView) currentBinding.minutstextview).setText(formatTwoDigits(minute));
                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    ((AppCompatTextView) currentBinding.hourstextview).setText(formatTwoDigits(timeStop));
                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    ((AppCompatTextView) currentBinding.milisectextview).setText(formatTwoDigits(millis));
                }
            }
        } catch (Exception exception) {
            // Any exception from either restore, such as a failed stored-value check, falls back
            // to a zeroed display; resetViews does not touch the store, so the keys keep their
            // values.
            resetViews();
        }

        StopWatchBinding viewBinding = this.binding;
        if (viewBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }

        // The start button both starts and pauses; its handler below reads and writes the shared
        // fields and the store.
        View startButton = viewBinding.btnStartWatch;
        RuntimeChecks.checkExpression(startButton, "binding.btnStartWatch");
        // Toggles between running and paused, choosing the branch by the button's current label
        // rather than by running, so the label and the state must stay in step.
        final class StartStopAction extends FunctionBase implements NoArgFunction {

            @Override
            public Object invoke() {
                StopWatchBinding currentBinding = binding;
                if (currentBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }

                // Any label other than the start string, such as pause, falls to the pause branch.
                if (RuntimeChecks.areEqual(currentBinding.btnStartWatch.getText(),
                        StopWatchFragment.this.y().getString(R.string.start))) {
                    Handler tickHandler = handler;
                    Runnable runnable = tickRunnable;
                    if (runnable == null) {
                        RuntimeChecks.throwUninitialized("runnable");
                        throw null;
                    }

                    // Posting resumes the tick; it first draws the current elapsedMillis and then
                    // advances it once running is true.
                    tickHandler.postDelayed(runnable, 100L);

                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    currentBinding.btnStartWatch.setText(StopWatchFragment.this.y().getString(R.string.pause));

                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    currentBinding.btnStartWatch.setBackgroundResource(R.drawable.ic_stop_watch_pause_button_bg);

                    // running must become true for the tick to recompute elapsedMillis from the
                    // start time written below.
                    running = true;

                    PreferenceStore savedStore = preferenceStore;
                    if (savedStore == null) {
                        RuntimeChecks.throwUninitialized("saveValue");
                        throw null;
                    }

                    savedStore.putBoolean("timeronoff", true);

                    // The start is written on every start, set back by the time already counted,
                    // so the elapsed time is always now minus the stored start.
                    savedStore = preferenceStore;
                    if (savedStore == null) {
                        RuntimeChecks.throwUninitialized("saveValue");
                        throw null;
                    }

                    // Example: paused at 5,000 ms and resumed at wall time T, the store gets T -
                    // 5,000, so a tick at T + 1,000 computes 6,000.
                    savedStore.putLong("timerstarttime",
                            Calendar
                                    .getInstance()
                                    .getTimeInMillis() - elapsedMillis);

                    timerStarted = true;
                } else {
                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    // Label and background go back to start so that the next click takes the start
                    // branch.
                    currentBinding.btnStartWatch.setText(StopWatchFragment.this.y().getString(R.string.start));

                    currentBinding = binding;
                    if (currentBinding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }

                    currentBinding.btnStartWatch.setBackgroundResource(R.drawable.ic_start_button_bg);

                    Handler tickHandler = handler;
                    Runnable runnable = tickRunnable;
                    if (runnable == null) {
                        RuntimeChecks.throwUninitialized("runnable");
                        throw null;
                    }

                    // With the tick removed, elapsedMillis stays at the value from the last tick,
                    // which can be up to about 100 ms before the click.
                    tickHandler.removeCallbacks(runnable);
                    running = false;
                    PreferenceStore savedStore = preferenceStore;
                    if (savedStore == null) {
                        RuntimeChecks.throwUninitialized("saveValue");
                        throw null;
                    }

                    savedStore.putBoolean("timeronoff", false);
                    savedStore = preferenceStore;
                    if (savedStore == null) {
                        RuntimeChecks.throwUninitialized("saveValue");
                        throw null;
                    }

                    // onViewCreated reads this value to redraw a paused timer after the fragment
                    // is rebuilt, while the next start back-dates timerstarttime from
                    // elapsedMillis itself.
                    savedStore.putLong("timestoptime", elapsedMillis);
                }
                return UnitValue.INSTANCE;
            }

            StartStopAction() {
                super(0);
            }
        }


        StartStopAction startStopAction = new StartStopAction();
        String analytics = "";
        // Both buttons use this same 600 ms value for their DebouncedClickListener, which receives
        // the action to invoke.
        long debounceMillis = 600L;
        RuntimeChecks.checkParameter(startButton, "<this>");
        RuntimeChecks.checkParameter(analytics, "analytics");
        RuntimeChecks.checkParameter(startStopAction, "action");
        startButton.setOnClickListener(new DebouncedClickListener(debounceMillis, startStopAction));
        viewBinding = this.binding;
        if (viewBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }

        View stopButton = viewBinding.btnStopWatch;
        RuntimeChecks.checkExpression(stopButton, "binding.btnStopWatch");
        // Clears the stopwatch fully: it zeroes the fields and labels, removes the tick and resets
        // all three store keys, so a later onViewCreated takes the paused path and skips drawing
        // because timestoptime is 0.
        final class ResetAction extends FunctionBase implements NoArgFunction {
            @Override
            public Object invoke() {
                int defaultState = StopWatchFragment.DEFAULT_STATE;
                resetViews();
                Handler tickHandler = handler;
                Runnable runnable = tickRunnable;
                if (runnable == null) {
                    RuntimeChecks.throwUninitialized("runnable");
                    throw null;
                }

                // Both the view reset and this removal run on the main thread within one click, so
                // no tick can draw between them.
                tickHandler.removeCallbacks(runnable);
                PreferenceStore savedStore = preferenceStore;
                if (savedStore == null) {
                    RuntimeChecks.throwUninitialized("saveValue");
                    throw null;
                }

                savedStore.putBoolean("timeronoff", false);

                savedStore = preferenceStore;
                if (savedStore == null) {
                    RuntimeChecks.throwUninitialized("saveValue");
                    throw null;
                }

                savedStore.putLong("timerstarttime", 0L);

                savedStore = preferenceStore;
                if (savedStore == null) {
                    RuntimeChecks.throwUninitialized("saveValue");
                    throw null;
                }

                savedStore.putLong("timestoptime", 0L);
                return UnitValue.INSTANCE;
            }

            ResetAction() {
                super(0);
            }

        }
        ResetAction resetAction = new ResetAction();
        RuntimeChecks.checkParameter(stopButton, "<this>");
        RuntimeChecks.checkParameter(analytics, "analytics");
        RuntimeChecks.checkParameter(resetAction, "action");
        stopButton.setOnClickListener(new DebouncedClickListener(debounceMillis, resetAction));

    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        RuntimeChecks.checkParameter(savedInstanceState, "savedInstanceState");
        // Writes the fields that onCreate reads back under the same keys.
        savedInstanceState.putLong("seconds", this.elapsedMillis);
        savedInstanceState.putBoolean("running", this.running);
        savedInstanceState.putBoolean("wasRunning", this.wasRunning);
    }
    public final String formatTwoDigits(long value) {
        // Zero takes a shortcut to 00; any other value is padded by %02d to at least two digits,
        // so 7 becomes 07 and 123 stays 123. Arrays.copyOf only builds the one-element varargs
        // array.
        String str = value == 0L ? "00" : String.format("%02d", Arrays.copyOf(new Object[]{value}, 1));
        RuntimeChecks.checkExpression(str, "format(this, *args)");
        return str;
    }
    @SuppressLint("SetTextI18n")
    public final void resetViews() {
        try {
            running = false;
            timerStarted = false;
            elapsedMillis = 0L;

            StopWatchBinding currentBinding = this.binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            currentBinding.btnStartWatch.setText(y().getString(R.string.start));
            currentBinding = binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            currentBinding.btnStartWatch.setBackgroundResource(R.drawable.ic_start_button_bg);
            currentBinding = binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) currentBinding.sectextview).setText("00");
            currentBinding = binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) currentBinding.minutstextview).setText("00");
            currentBinding = binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) currentBinding.hourstextview).setText("00");
            currentBinding = binding;
            if (currentBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) currentBinding.milisectextview).setText("00");
        } catch (Exception exception) {
            // On failure the exception is logged under the tag resetView, and the four time labels
            // are written to 00 again before the fields are cleared.
            Log.i("resetView", RuntimeChecks.concat("resetViews: ", exception));

            StopWatchBinding fallbackBinding = binding;
            if (fallbackBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) fallbackBinding.sectextview).setText("00");
            fallbackBinding = binding;
            if (fallbackBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) fallbackBinding.minutstextview).setText("00");
            fallbackBinding = binding;
            if (fallbackBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) fallbackBinding.hourstextview).setText("00");
            fallbackBinding = binding;
            if (fallbackBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) fallbackBinding.milisectextview).setText("00");
            running = false;
            timerStarted = false;
            elapsedMillis = 0L;
        }

    }

}
