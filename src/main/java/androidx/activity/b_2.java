/*
 * Runs one of several actions on a stored target, picked by the integer code passed at
 * construction, so one Runnable class can be posted for each of them.
 */
package androidx.activity;

import android.media.MediaCodec;

import com.vungle.ads.f0_2;
import com.vungle.ads.f0_2$b;

public final class b_2 implements Runnable {
    public final int b_5;
    public final Object c;

    public b_2(Object target, int type) {
        this.b_5 = type;
        this.c = target;
    }

    @Override
    public final void run() {
        int type = this.b_5;
        Object target = this.c;
        // The type given at construction selects the action to run on the target.
        switch (type) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                ((MediaCodec) target).start();
                return;
            case 2:
                f0_2$b.e((f0_2) target);
                return;
            // Every code other than 0, 1 and 2 lands here, so the target must then be a presenter
            // or the cast fails.
            default:
                com.vungle.ads.internal.presenter.e_2.a((com.vungle.ads.internal.presenter.e_2) target);
                return;
        }
    }
}
