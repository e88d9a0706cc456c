/*
 * Draws one frame of the clock live wallpaper and schedules the next. For mode 5, run locks the
 * engine's surface canvas, clears it, chooses a drawing routine from the static
 * WallpaperConfig.clockType string, posts the canvas, then re-posts the engine's tick runnable on
 * its handler. The delay depends on WallpaperConfig.smoothSeconds and the text type's auto color
 * setting. WallpaperConfig's static fields are both read and written here, so they carry state
 * between ticks.
 */
package com.talnoren.analogclock.digitalclock.clockwallpaperservice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.SurfaceHolder;

import app.dalletro.WallpaperConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The clock wallpaper's tick: mode picks the branch in run (5 draws the clock engine in target).
 */
public final class ClockWallpaperTickRunnable implements Runnable {
    public final int mode;
    /**
     * In mode 5 this is cast to ClockWallpaperService.ClockEngine, so it must be that type there
     * or run throws ClassCastException.
     */
    public final Object target;

    public ClockWallpaperTickRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Declared outside the try so that finally can tell whether a canvas was actually locked
        // and must be posted.
        Canvas canvas = null;
        switch (this.mode) {
            case 5:
                ClockWallpaperService.ClockEngine clockEngine = (ClockWallpaperService.ClockEngine) this.target;
                Intrinsics.checkNotNullParameter(clockEngine, "this$0");
                SurfaceHolder surfaceHolder = clockEngine.getSurfaceHolder();
                // An invisible engine skips drawing, and the rescheduling below then posts
                // nothing, so the tick loop stops until something else posts the runnable again.
                if (clockEngine.getVisible()) {
                    try {
                        Intrinsics.checkNotNullExpressionValue(surfaceHolder, "holder");
                        ClockWallpaperService clockWallpaperService = clockEngine.getOuterService();
                        synchronized (surfaceHolder) {
                            canvas = surfaceHolder.lockCanvas();
                            // An empty clockType triggers resetWallpaperAttrs before any type is
                            // matched, so the matching below sees whatever type that reset leaves
                            // in WallpaperConfig.
                            if (Intrinsics.areEqual(WallpaperConfig.clockType, "")) {
                                Context applicationContext = clockWallpaperService.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                                ClockWallpaperService.resetWallpaperAttrs(clockWallpaperService, applicationContext);
                            }
                            // lockCanvas can return null, for example when the surface is not
                            // ready; then nothing is drawn and finally skips the unlock.
                            if (canvas != null) {
                                // Clearing with PorterDuff CLEAR makes the whole canvas
                                // transparent, so the previous frame does not show through the new
                                // one.
                                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                // Types are matched case-insensitively, so "Analog" also selects
                                // this branch; a type matching no branch leaves the cleared canvas
                                // blank.
                                if (StringsKt.equals(WallpaperConfig.clockType, "analog", true)) {
                                    clockEngine.drawAnalogClock(canvas);
                                    // The tick sound starts only for the analog type, and only
                                    // while WallpaperConfig.clockTickSound is true.
                                    if (WallpaperConfig.clockTickSound) {
                                        clockEngine.getTickSound().start();
                                    }
                                } else if (StringsKt.equals(WallpaperConfig.clockType, "digital", true)) {
                                    clockEngine.drawDigitalClock(canvas);
                                    // The time format is set after drawing here, so a 12/24-hour
                                    // change shows from the next frame; the emoji, edge and text
                                    // branches set it before drawing.
                                    clockEngine.setTimeFormat(WallpaperConfig.is24Digital ? "HH:mm" : "hh:mm a");
                                    // Clearing smoothSeconds moves the next tick from the 0 ms delay to
                                    // the regular 200 or 1000 ms one.
                                    WallpaperConfig.smoothSeconds = false;
                                } else if (StringsKt.equals(WallpaperConfig.clockType, "emoji", true)) {
                                    clockEngine.setTimeFormat(WallpaperConfig.is24Emoji ? "HH:mm" : "hh:mm a");
                                    clockEngine.drawEmojiClock(canvas);
                                    WallpaperConfig.smoothSeconds = false;
                                    Log.i("type", "emoji wallpaper");
                                } else if (StringsKt.equals(WallpaperConfig.clockType, "edge", true)) {
                                    clockEngine.setTimeFormat(WallpaperConfig.is24Edge ? "HH:mm" : "hh:mm a");
                                    clockEngine.drawEdgeClock(canvas);
                                    WallpaperConfig.smoothSeconds = false;
                                } else if (StringsKt.equals(WallpaperConfig.clockType, "singlePicture", true)) {
                                    Log.i("type", "singlePicture");
                                    clockEngine.drawPictureClock(canvas);
                                    // The picture type reuses the digital 24-hour flag and, like
                                    // the analog type, leaves smoothSeconds unchanged.
                                    clockEngine.setTimeFormat(WallpaperConfig.is24Digital ? "HH:mm" : "hh:mm a");
                                } else if (StringsKt.equals(WallpaperConfig.clockType, "neon", true)) {
                                    clockEngine.drawNeonClock(canvas);
                                    WallpaperConfig.smoothSeconds = false;
                                    Log.i("else", "");
                                } else {
                                    if (StringsKt.equals(WallpaperConfig.clockType, "text", true)) {
                                        // The text type takes its 12/24-hour choice from
                                        // styleProvider rather than from a WallpaperConfig flag.
                                        clockEngine.setTimeFormat(WallpaperConfig.styleProvider.is24timeFormat() ? "HH:mm" : "hh:mm a");
                                        clockEngine.drawTextClock(canvas);
                                        WallpaperConfig.smoothSeconds = false;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Drawing errors are logged and swallowed, so the canvas is still posted
                        // and the next tick is still scheduled.
                        Log.i("myService", "draw exception" + e);
                    } finally {
                        if (canvas != null) {
                            try {
                                // Posting in finally pairs every successful lockCanvas with an
                                // unlock, even after a drawing exception; failures while posting
                                // are only logged.
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (IllegalStateException e3) {
                                Log.i("myService", "catch 3 exception" + e3);
                            } catch (Exception e4) {
                                Log.i("myService", "catch 4 exception" + e4);
                            }
                        }
                    }
                }
                // Removing pending posts of the tick runnable first means this run replaces an
                // already queued tick instead of adding a second one.
                clockEngine.getHandler().removeCallbacks(clockEngine.getTickRunnable());
                if (clockEngine.getVisible()) {
                    // The delay is 0 ms while smoothSeconds is true; otherwise 200 ms, unless the
                    // type is text with auto-changing quote color, which gives 1000 ms. For
                    // example, clockType "TEXT" with auto color on and smoothSeconds false waits
                    // 1000 ms.
                    if (WallpaperConfig.smoothSeconds) {
                        clockEngine.getHandler().postDelayed(clockEngine.getTickRunnable(), 0L);
                        Log.i("myService", "service 0");
                    } else if (!StringsKt.equals(WallpaperConfig.clockType, "text", true) || !WallpaperConfig.styleProvider.getAutoChangeColorQuote()) {
                        clockEngine.getHandler().postDelayed(clockEngine.getTickRunnable(), 200L);
                        Log.i("myService", "service 200");
                        Log.i("myService", "Wallpaper Values");
                    } else {
                        clockEngine.getHandler().postDelayed(clockEngine.getTickRunnable(), 1000L);
                        Log.i("myService", "service 1000");
                    }
                }
                return;
            default:
                return;
        }
    }
}
