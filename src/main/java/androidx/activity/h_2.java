/*
 * Runs one of eight actions on a stored target, chosen by the integer code from construction:
 * among them registering an invalidation callback with a remote service, tearing down a surface
 * and its texture, and continuing a side-sheet settle.
 */
package androidx.activity;

import android.graphics.SurfaceTexture;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.vungle.ads.f0_2;
import com.vungle.ads.f0_2$b;
import com.vungle.ads.o_2$a;

import r1.m_2;

import x0.c_2;

public final class h_2 implements Runnable {
    public final int b_5;
    public final Object c;

    public h_2(Object target, int type) {
        b_5 = type;
        c = target;
    }

    @Override
    public final void run() {
        int type = this.b_5;
        Object target = c;
        // The type given at construction selects the action to run on the target.
        switch (type) {
            case 0:
                i_2.d((i_2) target);
                return;
            case 1:
                {
                    r1.o_2 client = (r1.o_2) target;
                    eg.j_2.g(client, "this$0");
                    try {
                        r1.k service = client.g;
                        // Nothing happens until the service is bound; the value the service
                        // returns is stored in the client's e field before the observer is added
                        // to the tracker.
                        if (service != null) {
                            client.e = service.C(client.h, client.a);
                            m_2 tracker = client.b;
                            m_2.c_2 observer = client.f;
                            if (observer == null) {
                                eg.j_2.m("observer");
                                throw null;
                            }
                            tracker.a(observer);
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is logged and swallowed, so the tracker may be left
                        // without the observer.
                        Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    }
                    return;
                }
            case 2:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) target);
                return;
            case 3:
                {
                    a8.j_2 view = (a8.j_2) target;
                    Surface surface = view.i;
                    // Listeners are notified only if a surface exists, and before it is released,
                    // so they can stop using it while it is still valid.
                    if (surface != null) {
                        for (a8.j_2.b_2 listener : view.b) {
                            listener.x();
                        }
                    }
                    SurfaceTexture surfaceTexture = view.h;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Clearing both fields makes a second run find nothing to release.
                    view.h = null;
                    view.i = null;
                    return;
                }
            case 4:
                {
                    SideSheetBehavior.c_2 settler = (SideSheetBehavior.c_2) target;
                    // The pending flag is cleared first; while the drag helper still reports
                    // motion the settle repeats for the same target state, else if the behavior's
                    // h field is 2 the stored state is applied directly.
                    settler.b = false;
                    SideSheetBehavior behavior = settler.this$0;
                    c_2 dragHelper = behavior.i;
                    if (dragHelper != null && dragHelper.g()) {
                        settler.a(settler.a);
                    } else if (behavior.h == 2) {
                        behavior.s(settler.a);
                    }
                    return;
                }
            case 5:
                ((com.google.android.material.timepicker.c_2) target).l();
                return;
            case 6:
                o_2$a.c((com.vungle.ads.o_2) target);
                return;
            // Any code above 6 lands here.
            default:
                f0_2$b.c((f0_2) target);
                return;
        }
    }
}
