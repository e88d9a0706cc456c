/*
 * Captures a listener, two an.e_2 values and an int, and on invoke forwards them with the target
 * to a_2.f0. The constructor takes the int last, but f0 receives it second, ahead of both values.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;

public final class s implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final b_2.a_2 a;
    public final int c;
    public final an.e_2 d;
    public final an.e_2 e;

    public s(b_2.a_2 listener, an.e_2 first, an.e_2 second, int state) {
        this.a = listener;
        this.c = state;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {
        an.e_2 secondInfo = this.e;
        b_2 target = (b_2) obj;
        a_2.f0(this.a, this.c, this.d, secondInfo, target);
    }
}
