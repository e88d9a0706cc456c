/*
 * Runs a countdown screen: the user picks hours, minutes and seconds on a duration picker, and
 * Start turns them into milliseconds and builds a one-second CountDownTimer through defineTimer.
 * Each tick hands an UpdateTimerDisplay, which shows the formatted time and records it in
 * remainingMillis and under the CurrentTime preference. The start button's label doubles as the
 * running state, so one click handler toggles between starting and pausing. Pausing only cancels
 * the timer and keeps remainingMillis, so the next Start resumes from it. Reset and a finished
 * countdown clear it, zero the picker and re-enable it. The binding set in onCreateView must exist
 * before onViewCreated wires the listeners.
 */
package com.example.liveclockwallpaper.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.liveclockwallpaper.customviews.durationpicker.TimePicker;
import com.talnoren.analogclock.digitalclock.R;

import databinding.ActivityAlwaysOnDisplayBinding;

import e.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n5.j3_2;

import r9.f0_2;
import r9.v_2;

import t9.m_2;

import utils.DebouncedClickListener;

import v6.t_2;

import viewmodel.ClockViewModel;

public final class CounterFragment extends Fragment {

    /**
     * Set only in onCreateView; every later read checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ActivityAlwaysOnDisplayBinding binding;


    /**
     * Written on each tick by UpdateTimerDisplay and set back to 0 by Reset or onFinish; a
     * positive value makes Start resume from it instead of reading the picker.
     */
    public long remainingMillis = 0L; // Total remaining time in ms
    /**
     * Replaced on every defineTimer call, so callers cancel the previous timer first; otherwise it
     * would keep ticking with no reference left to stop it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_counter, container, false);
        // i holds the id being looked up, so the exception at the end names the first required
        // view that came back null.
        int i = R.id.btnCounterReset;
        TextView resetButton = (TextView) b_2.j(view, R.id.btnCounterReset);
        if (resetButton != null) {
            i = R.id.btnCounterStart;
            TextView startButton = (TextView) b_2.j(view, R.id.btnCounterStart);
            if (startButton != null) {
                i = R.id.duration_picker;
                TimePicker timePicker = (TimePicker) b_2.j(view, R.id.duration_picker);
                if (timePicker != null) {
                    i = R.id.txtCounter;
                    TextView counterText = (TextView) b_2.j(view, R.id.txtCounter);
                    if (counterText != null) {
                        // All four views are present here; the cast requires the inflated root to
                        // be a ConstraintLayout.
                        this.binding = new ActivityAlwaysOnDisplayBinding((ConstraintLayout) view, resetButton, startButton, timePicker, counterText);

                        FragmentActivity activity = this.getActivity();
                        if (activity != null) {
                            ClockViewModel clockViewModel = (ClockViewModel) new ViewModelProvider(activity).get(ClockViewModel.class);
                        }

                        // The field was just assigned, so this check cannot throw here; the same
                        // check-then-throw pattern guards each binding read in this class.
                        ActivityAlwaysOnDisplayBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ConstraintLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns that id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("WatchCounter", "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks once the view is gone, because each tick writes into the binding's
        // views and requires a context.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        Log.i("WatchCounter", "onDestroyView: ");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.requireContext();
        Intrinsics.checkNotNullParameter(context, "context");
        String key = "CurrentTime";
        Intrinsics.checkNotNullParameter(key, "key");
        // Reads the last remaining time written by the ticks; it is 0 when nothing was saved.
        long savedTime = context.getSharedPreferences("TalnoRenPref", 0)
                .getLong(key, 0L);


        // Resume a countdown that was still running when the view was last shown
        if (savedTime > 1000L){
            // Anything at or below one second is not resumed; for example, a stored 4500 restarts
            // a 4.5 s countdown.
            defineTimer(savedTime);
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }

        ActivityAlwaysOnDisplayBinding startButtonBinding = this.binding;

        if (startButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView startButton = (TextView) startButtonBinding.btnCounterStart;
        Intrinsics.checkNotNullExpressionValue(startButton, "binding.btnCounterStart");
        // Click handler for the start button: when its label equals the start string it checks the
        // picker and starts, otherwise it pauses.
        final class StartPauseAction extends Lambda implements Function0 {
            StartPauseAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                ActivityAlwaysOnDisplayBinding textBinding = CounterFragment.this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = ((TextView) textBinding.btnCounterStart).getText();
                String string = CounterFragment.this.getResources().getString(R.string.start);
                // The label text is the only running/paused state, so any text other than the
                // start string takes the pause branch.
                if (Intrinsics.areEqual(text, string)) {
                    ActivityAlwaysOnDisplayBinding hourBinding = CounterFragment.this.binding;
                    if (hourBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Integer currentHour = ((TimePicker) hourBinding.durationPicker).getCurrentHour();
                    // The toast fires only when hour, minute and second all read exactly 0; any
                    // nonzero field lets the countdown start.
                    if (currentHour != null && currentHour == 0) {
                        ActivityAlwaysOnDisplayBinding minuteBinding = CounterFragment.this.binding;
                        if (minuteBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Integer currentMinute = ((TimePicker) minuteBinding.durationPicker).getCurrentMinute();
                        if (currentMinute != null && currentMinute == 0) {
                            ActivityAlwaysOnDisplayBinding secondBinding = CounterFragment.this.binding;
                            if (secondBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Integer currentSeconds = ((TimePicker) secondBinding.durationPicker).getCurrentSeconds();
                            if (currentSeconds != null && currentSeconds == 0) {
                                Toast.makeText(CounterFragment.this.requireContext(), CounterFragment.this.getResources().getString(R.string.set_counter_time_first), 0).show();
                                return Unit.INSTANCE;
                            }
                        }
                    }

                    ActivityAlwaysOnDisplayBinding pauseBinding = CounterFragment.this.binding;
                    if (pauseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) pauseBinding.btnCounterStart).setText(CounterFragment.this.getResources().getString(R.string.pause));
                    ActivityAlwaysOnDisplayBinding hourInputBinding = CounterFragment.this.binding;
                    if (hourInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Integer currentHour1 = ((TimePicker) hourInputBinding.durationPicker).getCurrentHour();
                    ActivityAlwaysOnDisplayBinding minuteInputBinding = CounterFragment.this.binding;
                    if (minuteInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Integer currentMinute1 = ((TimePicker) minuteInputBinding.durationPicker).getCurrentMinute();
                    ActivityAlwaysOnDisplayBinding secondInputBinding = CounterFragment.this.binding;
                    if (secondInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Integer currentSeconds1 = ((TimePicker) secondInputBinding.durationPicker).getCurrentSeconds();
                    // Converts the picker fields to milliseconds; for example, 1 h 2 min 3 s gives
                    // 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
                    long hoursMillis = currentHour1 * 60 * 60 * 1000;
                    long minutesMillis = currentMinute1 * 60 * 1000;
                    long secondsMillis = currentSeconds1 * 1000;

                    // A paused countdown continues from where it stopped
                    long millis = CounterFragment.this.remainingMillis > 0 ? CounterFragment.this.remainingMillis : hoursMillis + minutesMillis + secondsMillis;

                    // Cancel the old timer before defineTimer replaces the field, so two timers
                    // never update the same text.
                    if (CounterFragment.this.countDownTimer != null) {
                        CounterFragment.this.countDownTimer.cancel();
                    }
                    CounterFragment.this.defineTimer(millis);
                    if (CounterFragment.this.countDownTimer != null) {
                        CounterFragment.this.countDownTimer.start();
                    }

                    // The picker stays locked while counting or paused, so its values cannot
                    // change under the countdown; Reset and onFinish unlock it.
                    ActivityAlwaysOnDisplayBinding pickerBinding = CounterFragment.this.binding;
                    if (pickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) pickerBinding.durationPicker).setEnabled(false);
                    Log.i("counter", "onViewCreated: hours:" + currentHour1 + " ==>" + hoursMillis + "\n min:" + currentMinute1 + "==>" + minutesMillis + "\n sec :" + currentSeconds1 + "==>" + secondsMillis + " \n\n total " + millis);
                } else {

                    // Pause: the timer stops, but remainingMillis keeps the last tick's value, so
                    // the next Start resumes from there.
                    if (CounterFragment.this.countDownTimer != null) {
                        CounterFragment.this.countDownTimer.cancel();
                    }
                    ActivityAlwaysOnDisplayBinding startBinding = CounterFragment.this.binding;
                    if (startBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) startBinding.btnCounterStart).setText(CounterFragment.this.getResources().getString(R.string.start));
                }
                return Unit.INSTANCE;
            }
        }

        StartPauseAction startPauseAction = new StartPauseAction();

        // The mask 7 has bit 4 set, so startDelay always ends up 600 ms; the bit-2 branch only
        // declares a local.
        long startDelay = 0L;
        if ((7 & 2) != 0) {
            String analytics = "";
        }
        if ((7 & 4) != 0) {
            startDelay = 600L;
        }


        Intrinsics.checkNotNullParameter(startButton, "<this>");
        Intrinsics.checkNotNullParameter("", "analytics");
        Intrinsics.checkNotNullParameter(startPauseAction, "action");
        // DebouncedClickListener is given the 600 ms delay together with the start/pause action.
        startButton.setOnClickListener(new DebouncedClickListener(startDelay, startPauseAction));



        ActivityAlwaysOnDisplayBinding resetButtonBinding = this.binding;
        if (resetButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView resetButton = (TextView) resetButtonBinding.btnCounterReset;
        Intrinsics.checkNotNullExpressionValue(resetButton, "binding.btnCounterReset");
        // Click handler for reset: cancels any timer, restores the initial counter text and start
        // label, zeroes and re-enables the picker, and clears remainingMillis.
        final class ResetAction extends Lambda implements Function0 {
            ResetAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                if (CounterFragment.this.countDownTimer != null) {
                    CounterFragment.this.countDownTimer.cancel();
                }
                ActivityAlwaysOnDisplayBinding counterBinding = CounterFragment.this.binding;
                if (counterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) counterBinding.txtCounter).setText(CounterFragment.this.getResources().getString(R.string.init));

                ActivityAlwaysOnDisplayBinding startBinding = CounterFragment.this.binding;
                if (startBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) startBinding.btnCounterStart).setText(CounterFragment.this.getResources().getString(R.string.start));


                ActivityAlwaysOnDisplayBinding secondBinding = CounterFragment.this.binding;
                if (secondBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TimePicker) secondBinding.durationPicker).setCurrentSecond(0);
                ActivityAlwaysOnDisplayBinding hourBinding = CounterFragment.this.binding;
                if (hourBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TimePicker) hourBinding.durationPicker).setCurrentHour(0);
                ActivityAlwaysOnDisplayBinding minuteBinding = CounterFragment.this.binding;
                if (minuteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TimePicker) minuteBinding.durationPicker).setCurrentMinute(0);

                ActivityAlwaysOnDisplayBinding pickerBinding = CounterFragment.this.binding;
                if (pickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TimePicker) pickerBinding.durationPicker).setEnabled(true);
                // Without this, the next Start would resume the old remaining time; instead, a
                // zeroed picker now triggers the set-time toast.
                CounterFragment.this.remainingMillis = 0L;
                return Unit.INSTANCE;
            }
        }

        ResetAction resetAction = new ResetAction();

        // The same constant mask as for the start button, so resetDelay is also 600 ms.
        long resetDelay = 0L;
        if ((7 & 2) != 0) {
            String analytics = "";
        }
        if ((7 & 4) != 0) {
            resetDelay = 600L;
        }


        Intrinsics.checkNotNullParameter(resetButton, "<this>");
        Intrinsics.checkNotNullParameter("", "analytics");
        Intrinsics.checkNotNullParameter(resetAction, "action");
        resetButton.setOnClickListener(new DebouncedClickListener(resetDelay, resetAction));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only logs visibility changes; no timer state depends on it.
        Log.i("WatchCounter", "setMenuVisibility: " + menuVisible + " ");


    }

    /**
     * Builds, but does not start, a CountDownTimer over millis with 1000 ms ticks and stores it in
     * countDownTimer; callers cancel any earlier timer and call start themselves.
     */
    public final void defineTimer(long millis) {
        Log.d("WatchCounter", "defineTimer: " + millis);
        countDownTimer = new CountDownTimer(millis, 1000L) {
            public void onTick(long millisUntilFinished) {

                v_2 dispatcher = f0_2.a;
                // Each tick creates an UpdateTimerDisplay carrying millisUntilFinished and passes
                // it to j3_2.h; that object shows the value and records it in remainingMillis.
                j3_2.h(t_2.a(m_2.a), null, 0, new UpdateTimerDisplay(CounterFragment.this, millisUntilFinished, null), 3, null);

            }

            // Restores the screen to its initial state the same way the reset action does,
            // including clearing remainingMillis.
            public void onFinish() {
                // Any exception while restoring the views, such as getResources failing once the
                // fragment is detached, is caught and ignored.
                try {
                    Log.d("WatchCounter", "onFinishTime: " + millis);
                    Log.d("WatchCounter", "onFinishTimer: " + countDownTimer);
                    // countDownTimer is the field, so this cancels whichever timer is current,
                    // normally the one finishing.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    ActivityAlwaysOnDisplayBinding counterBinding = CounterFragment.this.binding;
                    if (counterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) counterBinding.txtCounter).setText(CounterFragment.this.getResources().getString(R.string.init));

                    ActivityAlwaysOnDisplayBinding startBinding = CounterFragment.this.binding;
                    if (startBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) startBinding.btnCounterStart).setText(CounterFragment.this.getResources().getString(R.string.start));

                    ActivityAlwaysOnDisplayBinding secondBinding = CounterFragment.this.binding;
                    if (secondBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) secondBinding.durationPicker).setCurrentSecond(0);
                    ActivityAlwaysOnDisplayBinding hourBinding = CounterFragment.this.binding;
                    if (hourBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) hourBinding.durationPicker).setCurrentHour(0);
                    ActivityAlwaysOnDisplayBinding minuteBinding = CounterFragment.this.binding;
                    if (minuteBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) minuteBinding.durationPicker).setCurrentMinute(0);

                    ActivityAlwaysOnDisplayBinding pickerBinding = CounterFragment.this.binding;
                    if (pickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) pickerBinding.durationPicker).setEnabled(true);
                    // Clearing this makes the next Start read the picker instead of resuming.
                    remainingMillis = 0L;

                    Log.d("WatchCounter", "onFinish: 1");

                } catch (Exception e) {
                }
            }
        };

    }


    /**
     * Splits milliseconds into hours, minutes and seconds without wrapping hours; 3,723,000 ms
     * gives 3723 s, shown as 01:02:03, and 100 hours shows as 100:00:00. Sub-second remainders are
     * dropped, so 999 ms shows 00:00:00.
     */
    public static final String formatTime(CounterFragment fragment, long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        seconds %= 60;


        return fragment.formatTwoDigits(hours) + ":" +
                fragment.formatTwoDigits(minutes) + ":" +
                fragment.formatTwoDigits(seconds);
    }

    /**
     * Pads to at least two digits: 5 gives "05" and 123 stays "123"; zero takes the literal
     * shortcut.
     */
    public final String formatTwoDigits(long value) {
        return value == 0 ? "00" : String.format("%02d", value);
    }


}
