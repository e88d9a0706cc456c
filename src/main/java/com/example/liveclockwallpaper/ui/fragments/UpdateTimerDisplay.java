/*
 * Carries one tick's remaining milliseconds from CounterFragment's timer. invokeSuspend hands the
 * value to a PrefLongWriter under the CurrentTime key, logs it, writes the formatted time into
 * txtCounter and copies it to remainingMillis. invoke and create both build a fresh instance with
 * the given continuation; invoke then runs invokeSuspend directly.
 */
package com.example.liveclockwallpaper.ui.fragments;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import databinding.ActivityAlwaysOnDisplayBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import n5.j3_2;

import prefs.PrefLongWriter;

import r9.f0_2;

import v6.t_2;

@DebugMetadata(c = "com.example.liveclockwallpaper.ui.fragments.CounterFragment$defineTimer$1$onTick$1", f = "CounterFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateTimerDisplay extends SuspendLambda implements Function2 {
    // Fixed at construction; each copy made by create or invoke reuses the same fragment and
    // value.
    public final CounterFragment counterFragment;
    public final long millisRemaining;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        UpdateTimerDisplay updateTimerDisplay = new UpdateTimerDisplay(counterFragment, millisRemaining, completion);
        Unit unit = Unit.INSTANCE;
        updateTimerDisplay.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j3_2.o(result);
        // Persist the last remaining time in the background
        Context context = counterFragment.requireContext();
        // The value saved is this tick's millisRemaining.
        long remaining = millisRemaining;
        // The writer receives the same millisRemaining shown below, so the stored CurrentTime
        // matches what onViewCreated resumes from.
        j3_2.h(t_2.a(f0_2.b), null, 0, new PrefLongWriter(context, "CurrentTime", remaining, null), 3, null);


        Log.i("WatchCounter", "onTick: " + millisRemaining + " ");

        // If the binding is missing, the exception is caught and logged, and remainingMillis keeps
        // its previous value because it is set only after the text.
        try {
            ActivityAlwaysOnDisplayBinding binding = counterFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((TextView) binding.txtCounter).setText(CounterFragment.formatTime(counterFragment, millisRemaining));
                counterFragment.remainingMillis = millisRemaining;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("WatchCounter", "onTick: " + Unit.INSTANCE + " ");
        }
        return Unit.INSTANCE;
    }



    public UpdateTimerDisplay(CounterFragment counterFragment, long millisRemaining, Continuation completion) {
        super(2, completion);
        this.counterFragment = counterFragment;
        this.millisRemaining = millisRemaining;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
       return new UpdateTimerDisplay(counterFragment, millisRemaining, completion);
    }
}
