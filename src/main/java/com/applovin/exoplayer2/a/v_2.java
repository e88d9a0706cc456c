/*
 * Stores an index and two objects for one of two dispatches, and the constructor that ran decides
 * which one. The z0_2.d_2 pair constructor sets kind 1, and the listener constructor sets kind 0.
 * invoke with kind 0 forwards to a_2.e0; with kind 1 it calls the listener's j with the index and
 * both infos.
 */
package com.applovin.exoplayer2.a;

import a6.z0_2;

import com.applovin.exoplayer2.ab_2;

public final class v_2 implements com.applovin.exoplayer2.l.p_2.a_2, y7.o_2.a_2 {
    public final int a;
    public final int c;
    public final Object d;
    public final Object e;

    public v_2(int index, z0_2.d_2 first, z0_2.d_2 second) {
        this.a = 1;
        this.c = index;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.a;
        int index = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (kind) {
            case 0:
                a_2.e0((b_2.a_2) first, (ab_2) second, index, (b_2) obj);
                return;
            default:
                z0_2.d_2 firstInfo = (z0_2.d_2) first;
                z0_2.d_2 secondInfo = (z0_2.d_2) second;
                z0_2.b_2 listener = (z0_2.b_2) obj;
                int staticValue = a6.b0_2.D;
                listener.getClass();
                listener.j(index, firstInfo, secondInfo);
                return;
        }
    }

    public v_2(b_2.a_2 listener, ab_2 item, int index) {
        this.a = 0;
        this.d = listener;
        this.e = item;
        this.c = index;
    }
}
