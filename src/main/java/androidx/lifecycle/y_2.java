package androidx.lifecycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import app.dalletro.WallpaperConfig;
import dotsindicator.DotsIndicatorView.DotsPagerAdapter;

import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService;
import com.vungle.ads.h_2$a;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One Runnable type serves several tasks: b picks the branch in run, and c is the target, whose
 * type must match that branch.
 */
public final class y_2 implements Runnable {
    public final int b;
    public final Object c;

    public y_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        int i2 = 0;
        Canvas canvas = null;
        switch (i) {
            case 0:
                // Order matters: d is set before the second test, so ON_STOP can follow ON_PAUSE
                // in the same run when both c and b are 0.
                z_2 owner = (z_2) this.c;
                checks.NullChecks.checkParameter(owner, "this$0");
                int i3 = owner.c;
                if (i3 == 0) {
                    owner.d = true;
                    owner.g.f(j_2.a_2.ON_PAUSE);
                }
                if (owner.b == 0) {
                    if (owner.d) {
                        owner.g.f(j_2.a_2.ON_STOP);
                        owner.e = true;
                    }
                    return;
                }
                return;
            case 1:
                runtime.Casts.check(this.c);
                checks.NullChecks.checkParameter(null, "this$0");
                throw null;
            case 2:
                runtime.Casts.check(this.c);
                checks.NullChecks.checkParameter(null, "this$0");
                throw null;
            case 3:
                ((callbacks.PendingCallback) this.c).onResult(null);
                return;
            case 4:
                ((jobs.JobCallbackHandler) (jobs.Job.Callback) this.c).handle();
                return;
            case 5:
                ClockWallpaperService.ClockEngine clockEngine = (ClockWallpaperService.ClockEngine) this.c;
                int i4 = ClockWallpaperService.ClockEngine.UNSET_VALUE;
                checks.NullChecks.checkParameter(clockEngine, "this$0");
                SurfaceHolder surfaceHolder = clockEngine.getSurfaceHolder();
                if (clockEngine.visible) {
                    try {
                        checks.NullChecks.checkExpression(surfaceHolder, "holder");
                        ClockWallpaperService clockWallpaperService = clockEngine.outerService;
                        synchronized (surfaceHolder) {
                            // lockCanvas returns null when the surface is not ready; drawing is
                            // then skipped, but the tick below is still rescheduled.
                            canvas = surfaceHolder.lockCanvas();
                            // An empty clock type calls resetWallpaperAttrs first, so the type
                            // tests below see whatever that call leaves.
                            if (checks.NullChecks.areEqual(WallpaperConfig.clockType, "")) {
                                Context applicationContext = clockWallpaperService.getApplicationContext();
                                checks.NullChecks.checkExpression(applicationContext, "applicationContext");
                                ClockWallpaperService.resetWallpaperAttrs(clockWallpaperService, applicationContext);
                            }
                            if (canvas != null) {
                                // Clears the previous frame to transparent; without this the new
                                // clock would be drawn over the old one.
                                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "analog", true)) {
                                    clockEngine.drawAnalogClock(canvas);
                                    // The tick sound starts only for the analog type, and only
                                    // while WallpaperConfig.isHidden is true.
                                    if (WallpaperConfig.isHidden) {
                                        clockEngine.tickSound.start();
                                    }
                                    lang.NoValue unit = lang.NoValue.INSTANCE;
                                } else if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "digital", true)) {
                                    clockEngine.drawDigitalClock(canvas);
                                    // "HH:mm" shows 14:05 and "hh:mm a" shows 02:05 PM; each type
                                    // reads its own flag to choose. Here the format is set after
                                    // drawing, while emoji, edge and text set it before.
                                    clockEngine.timeFormat = WallpaperConfig.isGridVisible ? "HH:mm" : "hh:mm a";
                                    // Clearing isPaused moves the next tick from the 0 ms delay to
                                    // the regular 200 or 1000 ms one.
                                    WallpaperConfig.isPaused = false;
                                    lang.NoValue unit2 = lang.NoValue.INSTANCE;
                                } else if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "emoji", true)) {
                                    clockEngine.timeFormat = WallpaperConfig.isCompact ? "HH:mm" : "hh:mm a";
                                    clockEngine.drawEmojiClock(canvas);
                                    WallpaperConfig.isPaused = false;
                                    Log.i("type", "emoji wallpaper");
                                } else if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "edge", true)) {
                                    clockEngine.timeFormat = WallpaperConfig.isLocked ? "HH:mm" : "hh:mm a";
                                    clockEngine.drawEdgeClock(canvas);
                                    WallpaperConfig.isPaused = false;
                                    lang.NoValue unit4 = lang.NoValue.INSTANCE;
                                } else if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "singlePicture", true)) {
                                    Log.i("type", "singlePicture");
                                    clockEngine.drawPictureClock(canvas);
                                    clockEngine.timeFormat = WallpaperConfig.isGridVisible ? "HH:mm" : "hh:mm a";
                                    lang.NoValue unit5 = lang.NoValue.INSTANCE;
                                } else if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "neon", true)) {
                                    clockEngine.drawNeonClock(canvas);
                                    WallpaperConfig.isPaused = false;
                                    Log.i("else", "");
                                } else {
                                    // An unrecognised type leaves only the cleared canvas.
                                    if (strings.StringReplacer.isEqual(WallpaperConfig.clockType, "text", true)) {
                                        clockEngine.timeFormat = WallpaperConfig.styleProvider.is24Hour ? "HH:mm" : "hh:mm a";
                                        clockEngine.drawTextClock(canvas);
                                        WallpaperConfig.isPaused = false;
                                    }
                                    lang.NoValue unit7 = lang.NoValue.INSTANCE;
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (canvas != null) {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    } finally {
                        // Unlocking in finally posts the canvas on every path out of the lock;
                        // errors from the unlock are only logged, so the rescheduling below still
                        // runs.
                        if (canvas != null) {
                            try {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (IllegalStateException e3) {
                                Log.i("myService", "catch 3 exception" + e3);
                            } catch (Exception e4) {
                                Log.i("myService", "catch 4 exception" + e4);
                            }
                        }
                    }
                }
                // Drops any queued tick before posting a new one, so repeated runs do not stack
                // ticks.
                clockEngine.handler.removeCallbacks(clockEngine.tickRunnable);
                // Ticks are posted only while visible, so the loop stops when the wallpaper is
                // hidden and has to be started again from elsewhere.
                if (clockEngine.visible) {
                    if (WallpaperConfig.isPaused) {
                        clockEngine.handler.postDelayed(clockEngine.tickRunnable, 0L);
                        Log.i("myService", "service 0");
                    } else if (!strings.StringReplacer.isEqual(WallpaperConfig.clockType, "text", true) || !WallpaperConfig.styleProvider.refreshEverySecond) {
                        clockEngine.handler.postDelayed(clockEngine.tickRunnable, 200L);
                        Log.i("myService", "service 200");
                        Log.i("myService", "Wallpaper Values");
                    } else {
                        clockEngine.handler.postDelayed(clockEngine.tickRunnable, 1000L);
                        Log.i("myService", "service 1000");
                    }
                }
                return;
            case 6:
                dotsindicator.DotsIndicatorView dotsIndicatorView = (dotsindicator.DotsIndicatorView) this.c;
                int i5 = dotsindicator.DotsIndicatorView.DEFAULT_VALUE;
                checks.NullChecks.checkParameter(dotsIndicatorView, "this$0");
                ArrayList arrayList = dotsIndicatorView.dots;
                int size = arrayList.size();
                DotsPagerAdapter dotsPagerAdapter = dotsIndicatorView.pager;
                checks.NullChecks.checkNotNull(dotsPagerAdapter);
                int count = dotsPagerAdapter.getCount();
                // Brings the dot count to the pager's count: 3 dots and 5 pages add 2, and 7 dots
                // and 5 pages remove 2. addDot receives the loop index 0, 1, ..., not the new
                // dot's position.
                if (size < count) {
                    DotsPagerAdapter dotsPagerAdapter2 = dotsIndicatorView.pager;
                    checks.NullChecks.checkNotNull(dotsPagerAdapter2);
                    int count2 = dotsPagerAdapter2.getCount();
                    int size2 = arrayList.size();
                    int i6 = count2 - size2;
                    while (i2 < i6) {
                        dotsIndicatorView.addDot(i2);
                        i2++;
                    }
                } else {
                    int size3 = arrayList.size();
                    DotsPagerAdapter dotsPagerAdapter3 = dotsIndicatorView.pager;
                    checks.NullChecks.checkNotNull(dotsPagerAdapter3);
                    if (size3 > dotsPagerAdapter3.getCount()) {
                        int size4 = arrayList.size();
                        DotsPagerAdapter dotsPagerAdapter4 = dotsIndicatorView.pager;
                        checks.NullChecks.checkNotNull(dotsPagerAdapter4);
                        int count3 = size4 - dotsPagerAdapter4.getCount();
                        while (i2 < count3) {
                            dotsIndicatorView.removeDot();
                            i2++;
                        }
                    }
                }
                dotsIndicatorView.refreshDots();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // dotsSize is truncated to int, so 12.7 becomes 12.
                    androidx.databinding.a_2.s((int) dotsIndicatorView.dotsSize, (ImageView) it.next());
                }
                DotsPagerAdapter dotsPagerAdapter5 = dotsIndicatorView.pager;
                checks.NullChecks.checkNotNull(dotsPagerAdapter5);
                if (dotsPagerAdapter5.hasItems()) {
                    DotsPagerAdapter dotsPagerAdapter6 = dotsIndicatorView.pager;
                    checks.NullChecks.checkNotNull(dotsPagerAdapter6);
                    // clearListener runs before addListener so that repeated runs do not leave a
                    // second listener on the pager.
                    dotsPagerAdapter6.clearListener();
                    dotsindicator.PageListener listener = dotsIndicatorView.buildPageListener();
                    DotsPagerAdapter dotsPagerAdapter7 = dotsIndicatorView.pager;
                    checks.NullChecks.checkNotNull(dotsPagerAdapter7);
                    dotsPagerAdapter7.addListener(listener);
                    DotsPagerAdapter dotsPagerAdapter8 = dotsIndicatorView.pager;
                    checks.NullChecks.checkNotNull(dotsPagerAdapter8);
                    // Reports the current page at offset 0 so the indicator matches the pager
                    // without waiting for a scroll.
                    listener.onScroll(0.0f, dotsPagerAdapter8.getCurrentItem());
                    return;
                }
                return;
            default:
                h_2$a.e((com.vungle.ads.h_2) this.c);
                return;
        }
    }
}
