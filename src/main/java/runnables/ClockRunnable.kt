/*
 * Draws one wallpaper frame per run and schedules the next, using the engine's handler as the only
 * scheduler. The engine's visible flag gates both the drawing and the re-post.
 * ClockSettings.styleName picks which engine draw method runs, and any unknown name draws only the
 * background. Settings are loaded from the service when the style name is still empty, so the
 * first frame after a fresh start reads the saved values before a style is chosen.
 */
package runnables

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.Log
import app.dalletro.ClockSettings
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2

/**
 * Frame loop of ClockWallpaperService2's engine: while visible, locks the canvas, draws the saved
 * clock type over its background, posts the frame and re-posts itself. An empty style name loads
 * the saved settings first. kind is the task id the engine passes (2, the frame loop).
 */
class ClockRunnable(private val engine: ClockWallpaperService2.ClockEngine, private val kind: Int) : Runnable {

    override fun run() {
        val holder = engine.surfaceHolder
        if (engine.visible) {
            var canvas: Canvas? = null
            try {
                // An empty name means the settings are not loaded yet. The load sits inside the
                // try, so if it fails, this frame is only logged and skipped, and the re-post
                // below still runs.
                if (ClockSettings.styleName == "") {
                    val service = engine.outerService
                    ClockWallpaperService2.loadWallpaperSettings(service, service.applicationContext)
                }
                // lockCanvas can return null while the surface is not ready. That frame is then
                // skipped, but the loop is still re-posted.
                canvas = holder.lockCanvas()
                if (canvas != null) {
                    // Transparent CLEAR wipes the previous frame before each style draws its own
                    // background and face.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                    when (ClockSettings.styleName) {
                        "analog" -> {
                            engine.drawAnalogClock(canvas)
                            // While sound is on, start is called on every analog frame, which is
                            // every 200 ms.
                            if (ClockSettings.isSoundEnabled) engine.tickPlayer.start()
                        }
                        "digital" -> {
                            // Each style passes a different ClockSettings field as its 24-hour
                            // flag: digital and singlePicture use isDigitalMode, emoji uses
                            // isNightMode, edge uses isFontBold and text uses defaultsHolder. The
                            // flag is set before the draw call so the frame uses it.
                            engine.set24HourFormat(ClockSettings.isDigitalMode)
                            engine.drawDigitalClock(canvas)
                        }
                        "singlePicture" -> {
                            engine.set24HourFormat(ClockSettings.isDigitalMode)
                            engine.drawSinglePictureClock(canvas)
                        }
                        "emoji" -> {
                            engine.set24HourFormat(ClockSettings.isNightMode)
                            engine.drawEmojiClock(canvas)
                        }
                        "edge" -> {
                            engine.set24HourFormat(ClockSettings.isFontBold)
                            engine.drawEdgeClock(canvas)
                        }
                        "neon" -> engine.drawNeonClock(canvas)
                        "text" -> {
                            engine.set24HourFormat(ClockSettings.defaultsHolder.is24timeFormat)
                            engine.drawTextClock(canvas)
                        }
                        else -> engine.drawBackground(canvas)
                    }
                }
            } catch (e: Exception) {
                Log.i("myyservice", "service 2 frame ($kind): $e")
            } finally {
                // Posting happens in finally, so a locked canvas is released even when drawing
                // throws. A failed unlock is only logged.
                if (canvas != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas)
                    } catch (e: Exception) {
                        Log.i("myyservice", "service 2 unlock: $e")
                    }
                }
            }
        }
        // Removing pending posts first leaves at most one queued copy after this run, even if run
        // was posted twice.
        engine.handler.removeCallbacks(this)
        if (engine.visible) {
            // The text style redraws once a second and the others every 200 ms. Once the engine is
            // not visible, nothing is posted and the loop stops.
            engine.handler.postDelayed(this, if (ClockSettings.styleName == "text") 1000L else 200L)
        }
    }
}
