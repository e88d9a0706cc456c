/*
 * Drives the clock and video wallpaper engines under Robolectric the way the system would, then
 * checks what they draw, speak and play. Each test writes settings into the shared preferences
 * file, builds a service, takes its engine and runs attach so the engine has a sized, visible
 * surface. drawn reads the text description of the shadow canvas, and doubleTap sends two tap
 * commands and returns the shadow TTS's spoken list. freshProcess clears WallpaperConfig.clockType
 * and ClockSettings.styleName before each test, so the static state of one test does not carry
 * into the next.
 */
package com.talnoren.analogclock.digitalclock

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.speech.tts.TextToSpeech
import org.robolectric.RuntimeEnvironment
import app.clock.model.ClockDetails
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2
import com.talnoren.analogclock.digitalclock.livewallpaperservice.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperServicesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests write the clock type, size and flags into this file before an engine is built.
     */
    private val prefs = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)

    /** A new service process: the wallpaper settings are not loaded yet. The device plays the raw tick sound. */
    @Before
    fun freshProcess() {
        // Every MediaPlayer source gets a 1000 ms duration and no preparation delay, so a tick
        // player can prepare and start without a real media file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // These are static and outlive a single test in the same JVM, so they are reset to empty,
        // which the existing comment treats as not loaded yet.
        WallpaperConfig.clockType = ""
        ClockSettings.styleName = ""
    }

    /** What Android does once the engine's window exists: drawing allowed, surface created, sized, shown. */
    private fun attach(engine: WallpaperService.Engine) {
        // The framework fills these engine fields when it attaches a real window. The test skips
        // that step, so it sets them by reflection before any lifecycle call.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true)
        // Unsafe.allocateInstance creates the engine wrapper without running any constructor, so
        // none of its arguments have to be supplied and its own fields stay null.
        val unsafe = ReflectionHelpers.getStaticField<Any>(Class.forName("sun.misc.Unsafe"), "theUnsafe")
        val wrapper = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper)
        val callback = Class.forName("com.android.internal.os.HandlerCaller\$Callback")
        // A HandlerCaller on the main looper whose proxy callback ignores every call and returns
        // null, so messages the engine posts through mCaller are dropped.
        ReflectionHelpers.setField(engine, "mCaller", ReflectionHelpers.callConstructor(Class.forName("com.android.internal.os.HandlerCaller"),
            ClassParameter.from(Context::class.java, context), ClassParameter.from(Looper::class.java, Looper.getMainLooper()),
            ClassParameter.from(callback, Proxy.newProxyInstance(callback.classLoader, arrayOf(callback)) { _, _, _ -> null }),
            ClassParameter.from(Boolean::class.javaPrimitiveType, true)))
        // The calls follow the framework's order: create, surface created, surface sized to
        // 1080x1920, and only then visible, so drawing starts on a sized surface.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onSurfaceChanged(engine.surfaceHolder, PixelFormat.RGBA_8888, 1080, 1920)
        engine.onVisibilityChanged(true)
        // 300 ms of main-looper time lets the engine's posted frames run before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** What the engine drew on its surface (the surface hands out one canvas). */
    private fun drawn(engine: WallpaperService.Engine): String {
        // An empty lock and post hands back the canvas the engine has drawn on. Its shadow
        // description lists every draw call so far as text, and later frames append to it.
        val canvas: Canvas = engine.surfaceHolder.lockCanvas()
        engine.surfaceHolder.unlockCanvasAndPost(canvas)
        return shadowOf(canvas).description
    }

    private fun saveClock(type: String, vararg extra: Pair<String, Any>) {
        // The 400x300 size is the one the tests expect to find as "Bitmap (400 x 300)" in the
        // description.
        val edit = prefs.edit().putString("clockType", type).putInt("clockWidth", 400).putInt("clockHeight", 300)
            .putInt("clockRight", 400).putInt("clockBottom", 300)
        // Booleans keep their type, and every other value, including Gson JSON, is stored as a
        // string.
        for ((key, value) in extra) when (value) {
            is Boolean -> edit.putBoolean(key, value)
            else -> edit.putString(key, value.toString())
        }
        // commit writes synchronously, so the values are in place before the engine is created.
        edit.commit()
    }

    /** Two taps 100 ms apart, as the host sends them to the engine; what the engine's TTS spoke. */
    private fun doubleTap(engine: WallpaperService.Engine, tts: TextToSpeech): List<String> {
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false)
        // 100 ms between the taps keeps them within the double-tap window. The one-second gap in
        // tapsTickAndFramesFollowTheRules is the case that must not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false)
        return shadowOf(tts).spokenTextList
    }

    /**
     * Each call creates a new service and engine, so no engine state is shared between tests.
     */
    private fun clockEngine(): ClockWallpaperService.ClockEngine =
        Robolectric.buildService(ClockWallpaperService::class.java).create().get().onCreateEngine() as ClockWallpaperService.ClockEngine

    /**
     * The engine keeps its TTS in a private field named tts, which is read by reflection.
     */
    private fun ttsOf(engine: ClockWallpaperService.ClockEngine): TextToSpeech = ReflectionHelpers.getField(engine, "tts")

    @Test
    fun clockEngineDrawsSavedAnalogClockAndSpeaksTheTimeOnDoubleTap() {
        // A default ClockDetails is serialised with Gson. The assertions below expect it to draw
        // the clock1correcteddot dial and the clock1_needle_hour hand.
        saveClock("analog", "currentClock" to Gson().toJson(ClockDetails()), "isTimeSpeechAnalog" to true)
        val engine = clockEngine()
        attach(engine)
        val drawn = drawn(engine)
        assertTrue(drawn, drawn.contains("Bitmap (400 x 300)\nBitmap for resource:$PACKAGE:drawable/clock1correcteddot"))
        assertTrue(drawn, drawn.contains("drawable/clock1_needle_hour"))
        val spoken = doubleTap(engine, ttsOf(engine))
        // single() requires exactly one utterance for the two taps. A matching example is
        // "Its07:05 PM": two-digit hour and minute, with no space after Its.
        assertTrue(spoken.toString(), spoken.single().matches(Regex("Its\\d\\d:\\d\\d (AM|PM)")))
    }

    @Test
    fun clockEngineDrawsSavedDigitalClockAndSpeaksIn24Hours() {
        // Because is24Digital is true, the spoken time must have no AM or PM suffix.
        saveClock("digital", "clockDesign" to "1", "is24Digital" to true, "isTimeSpeechDigital" to true)
        val engine = clockEngine()
        attach(engine)
        val drawn = drawn(engine)
        // The digital clock draws the bitmap without any drawable resource.
        assertTrue(drawn, drawn.startsWith("Bitmap (400 x 300)") && !drawn.contains("drawable/"))
        val spoken = doubleTap(engine, ttsOf(engine))
        assertTrue(spoken.toString(), spoken.single().matches(Regex("Its\\d\\d:\\d\\d")))
    }

    @Test
    fun secondClockEngineDrawsSavedAnalogClockWithTickSoundAndSpeaks() {
        saveClock("analog", "currentClock" to Gson().toJson(ClockDetails()), "clockTickSound" to true, "isTimeSpeechAnalog" to true)
        val engine = Robolectric.buildService(ClockWallpaperService2::class.java).create().get().onCreateEngine() as ClockWallpaperService2.ClockEngine
        attach(engine)
        assertTrue(drawn(engine).contains("drawable/clock1correcteddot"))
        // clockTickSound true makes the tick player start, and the media info set in freshProcess
        // lets it prepare.
        assertTrue(engine.tickPlayer.isPlaying)
        assertEquals(1, doubleTap(engine, engine.tts).size)
    }

    /** Speech and tick sound follow their settings; taps a second apart are no double tap; a hidden engine stops drawing. */
    @Test
    fun tapsTickAndFramesFollowTheRules() {
        saveClock("analog", "currentClock" to Gson().toJson(ClockDetails()), "isTimeSpeechAnalog" to true)
        val engine = clockEngine()
        attach(engine)
        // clockTickSound was not saved for this engine, so its tick player must stay stopped.
        assertFalse(engine.tickSound.isPlaying)
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false)
        // A real one-second pause between the taps. Nothing is spoken afterwards, so the two taps
        // are not a double tap.
        Thread.sleep(1000)
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false)
        assertTrue(shadowOf(ttsOf(engine)).spokenTextList.isEmpty())

        engine.onVisibilityChanged(false)
        // While the engine is hidden, two seconds of looper time must add nothing to the canvas
        // description.
        val before = drawn(engine)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(before, drawn(engine))
        engine.onVisibilityChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Once visible again, new frames append to the description, so it grows.
        assertTrue(drawn(engine).length > before.length)

        // The clock type is cleared again so the second engine loads the new settings with speech
        // off.
        WallpaperConfig.clockType = ""
        saveClock("analog", "currentClock" to Gson().toJson(ClockDetails()), "isTimeSpeechAnalog" to false)
        val silent = clockEngine()
        attach(silent)
        assertTrue(doubleTap(silent, ttsOf(silent)).isEmpty())
    }

    @Test
    fun videoEngineLoopsTheSavedVideo() {
        val path = "/sdcard/Download/Live Clock Wallpaper/7_livewallpaper.mp4"
        prefs.edit().putString("livewallpaperpath", path).commit()
        val engine = Robolectric.buildService(LiveWallpaperService::class.java).create().get().onCreateEngine() as LiveWallpaperService.LiveEngine
        attach(engine)
        // player is nullable, and attach is expected to have created it.
        val player = engine.player!!
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        // The media item's URI must be exactly the saved path, with the space in the folder name
        // unchanged.
        assertEquals(path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    private companion object {
        /**
         * The package name as it appears in resource names inside the canvas description.
         */
        const val PACKAGE = "com.talnoren.analogclock.digitalclock"
    }
}
