/*
 * Combines a listener dispatcher with a consume-result callback for the billing helper f_2. invoke
 * forwards the captures to a_2.E for kind 0 or to a_2.j0 for kind 1. a() ignores the kind: it logs
 * whether the captured purchase was consumed and notifies the shared listener in f_2.d_4 if one is
 * set.
 */
package com.applovin.exoplayer2.a;

import app.clock.media.i_2;

import app.billing.f_2;

import com.android.billingclient.api.Purchase;
import com.funsol.iap.billing.model.ErrorType;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, y7.o_2.a_2 {
    public final int a;
    public final Object c;
    public final Object d;

    public q_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.c = target;
        this.d = argument;
    }

    public final void a(com.android.billingclient.api.c_2 result, String str) {
        f_2 billingHelper = (f_2) this.c;
        Purchase purchase = (Purchase) this.d;
        com.android.billingclient.api.a_2 client = f_2.c_4;
        eg.Intrinsics.g(billingHelper, "this$0");
        eg.Intrinsics.g(purchase, "$purchase");
        eg.Intrinsics.g(result, "result");
        eg.Intrinsics.g(str, "str");
        // Response code 0 means OK, and the listener's d receives the purchase. Every other code
        // takes the failure path and reports CONSUME_ERROR. In both branches nothing is delivered
        // while d_4 is null.
        if (result.a == 0) {
            billingHelper.a("Purchase consumed");
            c5.b_2 listener = f_2.d_4;
            if (listener != null) {
                listener.d(purchase);
                return;
            }
            return;
        }
        billingHelper.a("Purchase fail to consume");
        c5.b_2 listener = f_2.d_4;
        if (listener != null) {
            listener.b(ErrorType.CONSUME_ERROR);
        }
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.a;
        Object second = this.d;
        Object first = this.c;
        switch (kind) {
            case 0:
                a_2.E((b_2.a_2) first, (String) second, (b_2) obj);
                return;
            case 1:
                a_2.j0((b_2.a_2) first, (com.applovin.exoplayer2.c.e_2) second, (b_2) obj);
                return;
            default:
                ((i_2) obj).getClass();
                return;
        }
    }
}
