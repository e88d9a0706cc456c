/*
 * Holds a kind code and two captured objects and implements several callback interfaces, each
 * reading the captures its own way. invoke dispatches listener events by kind. apply checks
 * whether any event exists for a context, b continues an in-app review once review info arrives,
 * and d copies entries for the given flags. Only invoke looks at the kind; the other methods cast
 * the captures to the types they need.
 */
package com.applovin.exoplayer2.a;

import a6.x0_2;
import a6.z0_2;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import app.clock.media.i_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import v7.k;

import x9.g_2;
import x9.h_2;
import x9.m_2;

public final class t0_2 implements com.applovin.exoplayer2.l.p_2.a_2, w5.p_2.a_2, y7.o_2.a_2, y7.o_2.b_2, x9.a_2 {
    public final int a;
    public final Object c;
    public final Object d;

    public t0_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.a;
        Object second = this.d;
        Object first = this.c;
        switch (kind) {
            case 0:
                a_2.T((b_2.a_2) first, (Exception) second, (b_2) obj);
                return;
            case 2:
                x0_2 info = (x0_2) first;
                k value = (k) second;
                z0_2.b_2 listener = (z0_2.b_2) obj;
                int staticValue = a6.b0_2.D;
                listener.L(info.h, value);
                return;
            case 4:
                ((i_2) obj).getClass();
                return;
            case 5:
                ((i_2) obj).getClass();
                return;
            default:
                ((i_2) obj).getClass();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        w5.p_2 store = (w5.p_2) this.c;
        p5.s context = (p5.s) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        m5.b_2 storeConstant = w5.p_2.g;
        store.getClass();
        // A context with no stored id cannot match any event, so the method returns false without
        // querying the events table. Otherwise LIMIT 1 stops at the first matching row.
        Long contextId = w5.p_2.g(database, context);
        return contextId == null ? Boolean.FALSE : (Boolean) w5.p_2.k(store.f().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new t2.c_2(5));
    }

    @Override
    public final void b(x9.q_2 result) {
        v9.d_2 manager = (v9.d_2) this.c;
        Activity activity = (Activity) this.d;
        te.z_2 shared = te.z_2.a;
        eg.Intrinsics.g(manager, "$manager");
        eg.Intrinsics.g(activity, "$it");
        eg.Intrinsics.g(result, "result");
        // A failed review-info request is only logged, and no review flow starts.
        if (!result.d()) {
            Log.i("MyRatingTag", "showInAppRating: error");
            return;
        }
        Object reviewResult = result.c();
        eg.Intrinsics.f(reviewResult, "result.result");
        v9.a_2 reviewInfo = (v9.a_2) reviewResult;
        // Starts the review flow and hands back its result through a receiver.
        Intent intent = new Intent(activity, (Class<?>) PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.c());
        m_2 taskSource = new m_2();
        // The receiver holds manager.b and the task source. The task in taskSource.b is the one
        // the listeners below attach to.
        intent.putExtra("result_receiver", new v9.c_2(manager.b, taskSource));
        activity.startActivity(intent);
        x9.q_2 launchTask = (x9.q_2) taskSource.b;
        eg.Intrinsics.f(launchTask, "manager.launchReviewFlow(it, reviewInfo)");
        b0_2 firstCallback = new b0_2(activity, 5);
        g_2 firstListener = new g_2(x9.d_2.a, firstCallback);
        x9.l_2 listeners = launchTask.b;
        listeners.a(firstListener);
        launchTask.b();
        com.applovin.exoplayer2.h0_2 secondCallback = new com.applovin.exoplayer2.h0_2(9);
        listeners.a(new h_2(x9.d_2.a, secondCallback));
        launchTask.b();
    }

    @Override
    public final void d(Object obj, y7.j_2 flags) {
        b6.h_2 source = (b6.h_2) this.c;
        i_2 listener = (i_2) obj;
        SparseArray<i_2.a_2> sparseArray = source.f;
        // The copy is sized from flags.b() and keeps the order of the flags. A key missing from f
        // makes entry.getClass() throw NullPointerException.
        SparseArray sparseArray2 = new SparseArray(flags.b());
        for (int index = 0; index < flags.b(); index++) {
            int key = flags.a(index);
            i_2.a_2 entry = sparseArray.get(key);
            entry.getClass();
            sparseArray2.append(key, entry);
        }
        listener.getClass();
    }
}
