/*
 * Runs one of six actions on a stored target picked by the integer code from construction, such as
 * back-press handling or starting a background task for a context.
 */
package androidx.activity;

import a6.d_2;

import android.content.Context;

import com.vungle.ads.o_2$a;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class l_2 implements Runnable {
    public final int b;
    public final Object c;

    public l_2(Object target, int type) {
        b = type;
        c = target;
    }

    @Override
    public final void run() {
        int type = this.b;
        Object target = this.c;
        // The type given at construction selects the action to run on the target.
        switch (type) {
            case 0:
                ((OnBackPressedDispatcher) target).b();
                return;
            case 1:
                {
                    Context context = (Context) target;
                    // Each run builds a new pool; with zero core threads and a zero keep-alive,
                    // its single worker ends as soon as the queued task finishes, so no thread is
                    // kept waiting.
                    new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                            .execute(new q1.g_2(context, 0));
                    return;
                }
            case 2:
                d_2.k(target);
                eg.j_2.g(null, "this$0");
                throw null;
            case 3:
                eg.j_2.g((r1.s) target, "this$0");
                throw null;
            case 4:
                com.google.android.exoplayer2.source.rtsp.f_2.b((com.google.android.exoplayer2.source.rtsp.f_2) target);
                return;
            // Codes 5 and above land here.
            default:
                o_2$a.e((com.vungle.ads.o_2) target);
                return;
        }
    }
}
