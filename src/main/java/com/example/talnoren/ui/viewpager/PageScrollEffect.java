/*
 * A coroutine body that sets the visibility of the alarm fragment's add controls from a pager
 * scroll position. It keeps the position and fragment it was built with. create and invoke each
 * make a fresh copy with those same two values, and invoke runs the body at once.
 */
package com.example.talnoren.ui.viewpager;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import n5.j3_2;

@DebugMetadata(
        c = "com.example.talnoren.ui.viewpager.AlarmViewPagerFragment$onCreateView$2$onPageScrolled$1",
        f = "AlarmViewPagerFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PageScrollEffect extends SuspendLambda implements Function2 {
    // Scroll position from onPageScrolled: 1, 2 or 3 hide the controls, and any other value shows
    // them.
    public final int position;
    public final AlarmViewPagerFragment fragment;

    public PageScrollEffect(int position, AlarmViewPagerFragment fragment, Continuation<? super PageScrollEffect> completion) {
        super(2, (Continuation) completion);
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j3_2.o(result);
        // The add controls are shown only on the first page
        switch(position) {
            case 1:
            case 2:
            case 3:
                ((ImageView) fragment.binding.thirdView).setVisibility(View.GONE);
                ((ImageView) fragment.binding.firstView).setVisibility(View.GONE);
                fragment.binding.secondView.setVisibility(View.GONE);
                break;
            default:
                ((ImageView) fragment.binding.thirdView).setVisibility(View.VISIBLE);
                ((ImageView) fragment.binding.firstView).setVisibility(View.VISIBLE);
                fragment.binding.secondView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new instance rather than reusing this one, so each run starts from the stored
        // position and fragment.
        return (Continuation<Unit>) (Continuation) (new PageScrollEffect(position, this.fragment, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PageScrollEffect effect = new PageScrollEffect(position, this.fragment, (Continuation) completion);
        // invoke does not suspend: the new instance's body runs synchronously with Unit as its
        // input, and Unit is returned.
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
