/*
 * Holds a kind code and two captured objects and forwards each callback to a static helper. For
 * kind 0, invoke passes the captured listener data and exception to a_2.o; other kinds only
 * null-check the argument. onActivityCreated ignores the kind.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import app.clock.media.i_2;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class q0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, y7.o_2.a_2 {
    public final int a;
    public final Object c;
    public final Object d;

    public q0_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                a_2.o((b_2.a_2) this.c, (Exception) this.d, (b_2) obj);
                return;
            case 2:
                ((i_2) obj).getClass();
                return;
            default:
                ((i_2) obj).getClass();
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The cast requires the created activity to be a MaxDebuggerAdUnitWaterfallsListActivity;
        // any other activity throws ClassCastException.
        com.applovin.impl.mediation.debugger.ui.a.d_2.d((com.applovin.impl.mediation.debugger.b.a.a_2) this.c, (com.applovin.impl.sdk.o_2) this.d, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
