/*
 * Captures three objects and uses them differently in each interface. invoke forwards them with a
 * listener to a_2.l, and onActivityCreated passes them with the new activity to c_2.b. In apply
 * the first object is the w5.p_2 store and the other two are SQL strings. The statement runs
 * first, the query's rows then go through an i0_2 callback, and finally events with 16 or more
 * attempts are deleted.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, w5.p_2.a_2 {
    public final Object a;
    public final Object c;
    public final Object d;

    public r_2(Object first, Object second, Object third) {
        this.a = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.l((b_2.a_2) this.a, (com.applovin.exoplayer2.v_2) this.c, (h_2) this.d, (b_2) obj);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.a, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.c, (com.applovin.impl.sdk.o_2) this.d, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    @Override
    public final Object apply(Object obj) {
        w5.p_2 store = (w5.p_2) this.a;
        String statement = (String) this.c;
        String query = (String) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        m5.b_2 storeConstant = w5.p_2.g;
        store.getClass();
        database.compileStatement(statement).execute();
        w5.p_2.k(database.rawQuery(query, null), new i0_2(store, 2));
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }
}
