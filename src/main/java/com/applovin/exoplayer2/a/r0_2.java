/*
 * Stores a state, a kind code and a target, and acts as a listener-event dispatcher and as a view
 * action that moves a side sheet to the stored state. invoke forwards the state to a_2.w for kind
 * 0 or to a listener's n with an a6.m0_2 item for kind 1; other kinds only null-check the
 * argument. a(View) casts the target to SideSheetBehavior and ignores the kind.
 */
package com.applovin.exoplayer2.a;

import a6.z0_2;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import app.clock.media.i_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class r0_2 implements com.applovin.exoplayer2.l.p_2.a_2, y7.o_2.a_2, r0.j_2 {
    public final int a;
    public final Object d;
    public final int c;

    /**
     * Parameter order differs from field order. The first argument is the state stored in c, and
     * the second is the kind stored in a.
     */
    public r0_2(int state, int kind, Object target) {
        this.a = kind;
        this.d = target;
        this.c = state;
    }

    @Override
    public final boolean a(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.d;
        sideSheetBehavior.getClass();
        int state = this.c;
        // States 1 and 2 are dragging and settling. Requesting either one throws before any view
        // is touched.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(androidx.activity.e_2.appendAndBuild(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        // Without a live sheet view, the state is applied directly through s. The View passed to a
        // is not consulted on either path.
        if (sideSheetBehavior.o != null && sideSheetBehavior.o.get() != null) {
            View sheetView = (View) sideSheetBehavior.o.get();
            f9.d_2 stateRunnable = new f9.d_2(sideSheetBehavior, state);
            ViewParent parent = sheetView.getParent();
            // Defer until the pending layout pass when the view is attached and a layout is requested.
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(sheetView)) {
                sheetView.post(stateRunnable);
            } else {
                stateRunnable.run();
            }
            return true;
        }
        sideSheetBehavior.s(state);
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.a;
        int state = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) target, state, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 1:
                a6.m0_2 item = (a6.m0_2) target;
                z0_2.b_2 listener = (z0_2.b_2) obj;
                int staticValue = a6.b0_2.D;
                listener.n(item, state);
                return;
            default:
                ((i_2) obj).getClass();
                return;
        }
    }
}
