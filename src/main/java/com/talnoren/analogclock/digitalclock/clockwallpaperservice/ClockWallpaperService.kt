/*
 * Draws a clock live wallpaper frame by frame: the draw methods paint the backdrop, inflate a
 * customization layout without a parent, configure its clock view from WallpaperConfig, render it
 * into a fresh bitmap, copy that onto the frame at a saved offset and recycle it. The companion's
 * resetWallpaperAttrs must fill WallpaperConfig from the "TalnoRenPref" preferences before any
 * draw runs. ClockEngine posts its tick runnable on a main-looper Handler at construction and on
 * becoming visible, and removes it when hidden or when the surface goes. A quick second tap can
 * speak the time, and onDestroy frees the sound and speech objects once.
 */
package com.talnoren.analogclock.digitalclock.clockwallpaperservice

import android.app.WallpaperManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView
import com.talnoren.analogclock.digitalclock.customviews.emojiclockview.EmojiClockView
import com.talnoren.analogclock.digitalclock.customviews.neonclockview.NeonClockView
import com.talnoren.analogclock.digitalclock.customviews.textviewclock.TextClocksView
import app.dalletro.WallpaperConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperUtils
import app.clock.media.DrmUtils
import app.clock.media.FontNameMatcher
import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail
import state.AppState
import app.tts.CustomizationTtsInitListener
import app.tts.WallpaperTtsInitListener
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Live wallpaper service hosting ClockEngine, which draws the clock types from settings loaded
 * into WallpaperConfig by resetWallpaperAttrs. DEPRECATION is suppressed for defaultDisplay,
 * getMetrics and resources.getColor.
 */
@Suppress("DEPRECATION")
class ClockWallpaperService : WallpaperService() {

    /**
     * Each call returns a new ClockEngine, and the platform can keep more than one alive at a
     * time, such as a preview next to the wallpaper that is set. All of them read the same
     * WallpaperConfig object, so a resetWallpaperAttrs call made for one of them changes what the
     * others draw on their next frame.
     */
    override fun onCreateEngine():  WallpaperService.Engine {
        // The clock layouts hold Material views, which need the app's theme; a service has none.
        setTheme(R.style.AppTheme)
        return ClockEngine()
    }

    /**
     * Per-surface engine that holds the frame-drawing methods and the objects that must live as
     * long as the surface: the main-looper handler, the speech calendar, the tick MediaPlayer, the
     * TextToSpeech instance, the last tap time and the cached background. Being an inner class, it
     * calls the service's getSystemService, application and resources directly.
     */
    inner class ClockEngine : WallpaperService.Engine() {
        /**
         * Bound to the main looper, so the tick runnable posted through it runs on the UI thread,
         * the same thread on which the platform calls the engine's lifecycle methods such as
         * onVisibilityChanged and onSurfaceDestroyed.
         */
        val handler = Handler(Looper.getMainLooper())
        /**
         * Exposes the enclosing service through the engine, so an object that is given only this
         * engine, as ClockWallpaperTickRunnable is below, can still reach the service.
         */
        val outerService = this@ClockWallpaperService
        /**
         * Pattern used only by onCommand to build the spoken time: hh is the 12-hour hour with a
         * leading zero, mm the minutes and a the locale's AM/PM marker, so 19:05 formats as 07:05
         * followed by the PM marker.
         */
        var timeFormat = "hh:mm a"
        /**
         * The zone is looked up by the default zone's id once, when the engine is built. onCommand
         * only moves the calendar's instant, so the spoken time uses that zone for the engine's
         * whole life.
         */
        private val calendar = if(TimeZone.getDefault().id!=null){
            Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
        }else{
            Calendar.getInstance()
        }
        /**
         * Created from the raw tickingclocksound resource with the application context when the
         * engine object is built; onDestroy stops and releases it, and after that it must not be
         * touched.
         */
        val tickSound: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.tickingclocksound)
        /**
         * Mirrors the last value passed to onVisibilityChanged and is forced false in
         * onSurfaceDestroyed; it starts true, matching the tick that init posts before any
         * visibility callback arrives.
         */
        var visible = true
        /**
         * The engine is chosen once, from a case-sensitive comparison of Build.MANUFACTURER with a
         * literal: a match passes an explicit engine package name and WallpaperTtsInitListener,
         * anything else passes this app's own packageName as the engine name and
         * CustomizationTtsInitListener. The instance is used only by the speak call in onCommand
         * and is shut down in onDestroy.
         */
        private val tts: TextToSpeech = if (Build.MANUFACTURER == "samsung") {
            TextToSpeech(
                applicationContext,
                WallpaperTtsInitListener(0),
                "com.google.android.tts"
            )
        } else {
            TextToSpeech(applicationContext, CustomizationTtsInitListener(0), packageName)
        }
        /**
         * One runnable per engine, built with this engine and the number 5.
         * Handler.removeCallbacks matches by identity, so the removals in onVisibilityChanged,
         * onSurfaceDestroyed and onCreate only reach the pending post because this reference never
         * changes.
         */
        val tickRunnable: Runnable = ClockWallpaperTickRunnable(this,5)

        init {
            Paint().apply {
                isAntiAlias = true
                style =Paint.Style.STROKE
                strokeWidth = 5f
            }
            Color.parseColor("#000000")
            // Posting here starts ticking as soon as the engine object exists, ahead of onCreate
            // and of any visibility callback; onCreate removes this post again when
            // WallpaperUtils.usingService2 is true.
            handler.post(tickRunnable)
        }

        /**
         * Renders the analog clock off-screen, then copies it onto the frame. A fresh layout is
         * inflated and configured from WallpaperConfig, measured and drawn into a centerX x
         * centerY bitmap, drawn at the saved offset, then recycled. Nothing carries over between
         * calls. It relies on resetWallpaperAttrs having loaded the "analog" fields.
         */
        fun drawAnalogClock(analogClock: Canvas) {
            // The backdrop goes onto the frame canvas first so that the clock bitmap copied at the
            // end of this method is composited over it.
            drawBackground(analogClock)
            var customAnalogClock: CustomAnalogClock
            // Inflating with a null parent yields a detached view tree. Nothing attaches it to a
            // window, so no framework layout or draw pass ever reaches it, and the calls below run
            // layout, measure and draw by hand on every frame.
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.fragment_analog_customization, null)
            // The cast assumes the analogclock id in fragment_analog_customization is a
            // CustomAnalogClock; a different view type there throws ClassCastException, which this
            // method does not catch.
            customAnalogClock = view.findViewById<View>(R.id.analogclock) as CustomAnalogClock

            Log.i("RestartPhone", " drwinganlog")
            Log.i("myService", " drawing anlog")


            // Key mapping, following resetWallpaperAttrs: clockRight → heightPx, clockLeft →
            // widthPx, clockTop → marginX, clockBottom → marginY. A new size marks the face dirty.
            customAnalogClock.layout(WallpaperConfig.widthPx, WallpaperConfig.marginX, WallpaperConfig.heightPx, WallpaperConfig.marginY)
            customAnalogClock.measure(WallpaperConfig.centerX, WallpaperConfig.centerY)
            // clockHelper is the ClockDetails that resetWallpaperAttrs decoded from the
            // "currentClock" JSON, or a default ClockDetails when that key was absent or empty.
            // Face, hands, hour-on-top and show-seconds all come from that one object, while
            // showDate and smoothSeconds come from their own boolean preferences.
            customAnalogClock.initAnalogClock(applicationContext, WallpaperConfig.clockHelper.clockFace, WallpaperConfig.clockHelper.hourHand, WallpaperConfig.clockHelper.minHand, WallpaperConfig.clockHelper.secHand,
                UNSET_VALUE,false,WallpaperConfig.clockHelper.hourOnTop ,WallpaperConfig.clockHelper.showSec,WallpaperConfig.showDate,WallpaperConfig.smoothSeconds)


            // Date styling traces back to the analog preferences: labelFontFamily is
            // analogDatefont, subtitleText is dateFormatAnalog and labelSize is analogDateSize,
            // each 0 or an empty string when never saved.
            customAnalogClock.setDateFontname(WallpaperConfig.labelFontFamily)
            customAnalogClock.setDateFormat(WallpaperConfig.subtitleText)
            customAnalogClock.setDateSize(WallpaperConfig.labelSize)


            // labelColor comes from analogDateColor; a missing key gives 0, which as an ARGB int
            // is fully transparent black.
            customAnalogClock.setDateColor(WallpaperConfig.labelColor)
            // Battery styling reuses generically named fields: textColor holds analogBateryColor,
            // fontSize holds analogBatterySize and fontFamily holds analogBatteryfont, all read in
            // the analog branch of resetWallpaperAttrs.
            customAnalogClock.setBatteryColor(WallpaperConfig.textColor)
            customAnalogClock.setBatterySize(WallpaperConfig.fontSize)
            customAnalogClock.setBatteryFontname(WallpaperConfig.fontFamily)
            // showBattery is driven by the isShowBatteryAnalog preference.
            customAnalogClock.showBattery = WallpaperConfig.isShowBatteryAnalog

            customAnalogClock.invalidate()
            // The off-screen bitmap is clockWidth by clockHeight as saved for the analog clock; at
            // 4 bytes a pixel, 700 by 700 allocates 1,960,000 bytes on each frame. If either key
            // was never saved the size is 0 and Bitmap.createBitmap throws
            // IllegalArgumentException, which nothing in this method catches.
            val bitmap = Bitmap.createBitmap(WallpaperConfig.centerX, WallpaperConfig.centerY, Bitmap.Config.ARGB_8888)
            // Drawing through a Canvas that wraps the bitmap renders the detached view at its
            // laid-out size without needing a window or a surface.
            customAnalogClock.draw(Canvas(bitmap))

            // The offset is clockX, clockY in portrait and the same pair swapped otherwise: with
            // clockX 60 and clockY 400 the clock is copied at (60, 400) upright and at (400, 60)
            // in landscape. The check reads the application's current configuration on every call,
            // so a rotation takes effect on the next frame without stored state.
            if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                analogClock.drawBitmap(bitmap,
                    WallpaperConfig.hourHandLength.toFloat(),
                    WallpaperConfig.minuteHandLength.toFloat(), Paint())
                Log.i("oreinttation","analogX" + WallpaperConfig.hourHandLength.toString())
                Log.i("oreinttation","analogY" + WallpaperConfig.minuteHandLength.toString())


            } else {
                analogClock.drawBitmap(bitmap,
                    WallpaperConfig.minuteHandLength.toFloat(),
                    WallpaperConfig.hourHandLength.toFloat(), Paint())
                Log.i("oreinttation","analogX" + WallpaperConfig.hourHandLength.toString())
                Log.i("oreinttation","analogY" + WallpaperConfig.minuteHandLength.toString())


            }
            // Each frame allocates its own bitmap, so it is recycled as soon as it has been
            // copied, releasing its pixels at once instead of waiting for garbage collection; it
            // must not be drawn after this line.
            bitmap.recycle()
        }

        /**
         * Draws one of the numbered digital designs chosen by WallpaperConfig.secondaryText, which
         * holds the clockDesign preference. Every branch follows the same path: find that design's
         * DigitalClockCustomView in the inflated layout, apply colours and typefaces, set the hour
         * mode and battery visibility, size it with clockWidth by clockHeight, lay it out at
         * clockLeft, clockTop, clockRight, clockBottom, render it to a bitmap and copy it at
         * clockX, clockY, swapped outside portrait. Branches differ in which setters they call and
         * in bitmap height.
         */
        fun drawDigitalClock(digitalClock: Canvas) {
                // The backdrop is drawn before the try, so an exception from drawBackground is not
                // caught by the handler below, while a failure while building the clock still
                // leaves the backdrop on the frame.
                drawBackground(digitalClock)
                val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // One inflation per frame creates every design view in the layout, but only the
                // one whose id matches the selected design is configured and drawn.
                val digitalLayout = layoutInflater.inflate(R.layout.fragment_digital_clock_customization, null)
                var digitalClockCustomView1: DigitalClockCustomView
                var digitalClockCustomView2: DigitalClockCustomView
                // secondcolor is digitalTimeColor and minutecolor is digitalClockDateColor,
                // captured once for the zero checks in designs 1, 2 and 3.
                val secondcolor = WallpaperConfig.secondHandStyle
                val minutecolor = WallpaperConfig.minuteStyle

                if (WallpaperConfig.secondHandScale.toFloat() == 1f) {
                    resources.getDimension(R.dimen._3sdp)
                }

                    // One try covers every design: any Exception thrown while finding,
                    // configuring, sizing or drawing the view, such as Bitmap.createBitmap
                    // refusing a width of 0 when clockWidth was never saved, is logged by the
                    // catch at the end, and the frame keeps just the backdrop.
                    try {

                        // Designs are matched as strings, ignoring case. There are branches for 1,
                        // 2, 3 and 6 through 30, so a clockDesign of "4", "5", "31" or an empty
                        // string passes every test and draws no clock, only the backdrop.
                        if (WallpaperConfig.secondaryText.equals("1", ignoreCase = true)) {
                            // Design 1 uses setwallpaper_digital_clock1; the cast throws
                            // ClassCastException, caught below, if that id names a different view
                            // type.
                            digitalClockCustomView1 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock1) as DigitalClockCustomView
                            if (secondcolor != 0) {
                                try {
                                    digitalClockCustomView1.setClockColor(secondcolor)
                                } catch (unused: Exception) {
                                    digitalClockCustomView1.setClockColor(
                                        ContextCompat.getColor(
                                            this@ClockWallpaperService, R.color.white
                                        )
                                    )
                                }
                            }
                            if (minutecolor != 0) {
                                try {
                                    digitalClockCustomView1.setMyDateColor(minutecolor)
                                } catch (unused: Exception) {
                                    digitalClockCustomView1.setClockColor(
                                        ContextCompat.getColor(
                                            this@ClockWallpaperService, R.color.white
                                        )
                                    )
                                }
                            }

                            digitalClockCustomView1.setVisibility(View.VISIBLE)

                            // primaryText holds the digitalDateFont name and customText the
                            // digitalTimeFont name, both strings read through
                            // FontNameMatcher.getPref.
                            digitalClockCustomView1.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView1.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView1.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView1.setClockColor(WallpaperConfig.secondHandStyle)
                            Log.i("font", WallpaperConfig.customText)
                            // setTime receives is24Digital, and setBatteryVisible
                            // receives isshowBatteryDigital (isShowBatteryDigital).
                            digitalClockCustomView1.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView1.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            // Design 1 passes the saved clockWidth and clockHeight straight to
                            // measure, while the later designs pass them through
                            // View.MeasureSpec.getSize; the same two numbers size the bitmap
                            // below.
                            digitalClockCustomView1.measure(WallpaperConfig.lineSpacing, WallpaperConfig.fontWeight)
                            // layout places the view at the saved clockLeft, clockTop, clockRight
                            // and clockBottom, which resetWallpaperAttrs stored for the digital
                            // and singlePicture types in hourHandWidth, secondHandWidth,
                            // minuteHandWidth and hourHandStyle.
                            digitalClockCustomView1.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // Designs 1 and 2 render into exactly clockWidth by clockHeight; a
                            // saved 900 by 300 gives a 900 by 300 bitmap of 1,080,000 bytes.
                            val createBitmap = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView1.draw(Canvas(createBitmap))
                            // Portrait copies at (clockX, clockY) and every other orientation at
                            // (clockY, clockX); with clockX 90 and clockY 1200 that is (90, 1200)
                            // upright and (1200, 90) turned.
                            if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                digitalClock.drawBitmap(
                                    createBitmap,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    Paint()
                                )
                            } else {
                                digitalClock.drawBitmap(
                                    createBitmap,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    Paint()
                                )
                            }
                            // Recycled right after the copy because a new bitmap is created on
                            // every frame; the log that follows reads isRecycled, which is true
                            // from here on.
                            createBitmap.recycle()
                            Log.i("bitmap", "bitmap recycled " + createBitmap.isRecycled)

                        } else if (WallpaperConfig.secondaryText.equals("2", ignoreCase = true)) {
                            // Design 2 has the same zero checks, setters and bitmap size as design
                            // 1, but reads setwallpaper_digital_clock2 and routes its measure
                            // sizes through View.MeasureSpec.getSize.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock2) as DigitalClockCustomView
                            Log.i("isasacjnc", secondcolor.toString())
                            if (secondcolor != 0) {
                                try {
                                    digitalClockCustomView2.setClockColor(secondcolor)
                                } catch (unused: Exception) {
                                    digitalClockCustomView2.setClockColor(
                                        ContextCompat.getColor(
                                            this@ClockWallpaperService, R.color.white
                                        )
                                    )
                                }
                            }
                            if (minutecolor != 0) {
                                try {
                                    digitalClockCustomView2.setMyDateColor(minutecolor)
                                } catch (unused: Exception) {
                                    digitalClockCustomView2.setClockColor(
                                        ContextCompat.getColor(
                                            this@ClockWallpaperService, R.color.white
                                        )
                                    )
                                }
                            }

                            digitalClockCustomView2.setVisibility(View.VISIBLE)

                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            // View.MeasureSpec.getSize keeps only the size bits of its argument,
                            // so an ordinary pixel value such as 900 comes back as 900, and the
                            // spec built from it carries the UNSPECIFIED mode bits of 0.
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // Unlike designs 3 onward, the height here is exactly clockHeight,
                            // with no extra rows.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            // Freed as soon as the copy call returns, so no bitmap survives from
                            // one frame to the next.
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("3", ignoreCase = true)) {
                            // Design 3 keeps the zero checks of designs 1 and 2 but is the first
                            // design to add 300 pixels to the bitmap height.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock3) as DigitalClockCustomView
                            if (secondcolor != 0) {
                                try {
                                    digitalClockCustomView2.setClockColor(secondcolor)
                                } catch (unused: Exception) {
                                    digitalClockCustomView2.setClockColor(
                                        ContextCompat.getColor(
                                            this@ClockWallpaperService, R.color.white
                                        )
                                    )
                                }
                            }
                            if (minutecolor != 0) {
                                try {
                                    digitalClockCustomView2.setMyDateColor(minutecolor)
                                } catch (unused: Exception) {
                                    digitalClockCustomView2.setClockColor(
                                        ContextCompat.getColor(
                                            this@ClockWallpaperService, R.color.white
                                        )
                                    )
                                }
                            }

                            digitalClockCustomView2.setVisibility(View.VISIBLE)

                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // The bitmap is 300 pixels taller than the saved clockHeight: with
                            // clockHeight 250 it is 550 high while measure was given 250. Every
                            // design from 3 on uses this same height rule.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            // Same offset rule as the other designs: a clock saved at (30, 700) is
                            // copied there in portrait and at (700, 30) after a rotation to
                            // landscape.
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            // Recycling here and logging isRecycled mirrors design 1; the bitmap
                            // is unusable after this line.
                            createBitmap2.recycle()
                            Log.i("bitmap", "bitmap recycled " + createBitmap2.isRecycled)

                        }
                        else if (WallpaperConfig.secondaryText.equals("6", ignoreCase = true)) {
                            // Design 6 is the first with day and AM/PM parts and the first without
                            // zero checks: it applies the date colour (digitalClockDateColor),
                            // time colour (digitalTimeColor), day colour (hourStyle, from
                            // digitalClockDayColor) and AM/PM colour (clockStyle, from
                            // digitalClockAmpmColor) directly, even when they are 0.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock6) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            // Four typefaces: day from customLabel (the digitaldayFont string),
                            // time from customText, date from primaryText and AM/PM from
                            // primaryFontRes, which is an int read from digitalClockAmpmFont
                            // rather than a font name.
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            // Battery visibility comes from isshowBatteryDigital and the hour mode
                            // from is24Digital; an unsaved is24Digital is false, so setTime
                            // receives false.
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // Height is 300 + clockHeight, so an unsaved clockHeight of 0 still
                            // gives 300 rows, but a clockWidth of 0 makes createBitmap throw and
                            // the catch at the end skips the clock for that frame.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            // The orientation is read again for each design rather than once per
                            // call; within one frame it gives the same answer for whichever branch
                            // runs.
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("7", ignoreCase = true)) {
                            // Design 7 calls the same eight colour and typeface setters as design
                            // 6, in the same order, and differs only in its view id
                            // setwallpaper_digital_clock7.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock7) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // Memory grows with the extra rows: 1000 wide by 300 + 200 high at 4
                            // bytes a pixel is 2,000,000 bytes, allocated and freed on every
                            // frame.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("8", ignoreCase = true)) {
                            // Design 8 repeats design 6's setter set against
                            // setwallpaper_digital_clock8.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock8) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            // Because the orientation comes from application.resources on each
                            // frame, a rotation between two frames switches the offset pair on the
                            // very next draw.
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("9", ignoreCase = true)) {
                            // Design 9, like designs 6, 7 and 8, sets date, time, day and AM/PM
                            // colours and typefaces; only its view id differs.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock9) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            // draw renders into the off-screen bitmap using the bounds set by
                            // layout just above; the frame canvas is not touched until drawBitmap.
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("10", ignoreCase = true)) {
                            // Design 10 is another full day-plus-AM/PM variant, reading
                            // setwallpaper_digital_clock10.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock10) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                // Portrait example for this design: clockX 0 and clockY 500 put
                                // the bitmap's top-left corner at the left edge, 500 pixels down;
                                // in landscape the same values put it 500 pixels across at the
                                // top.
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("11", ignoreCase = true)) {
                            // Design 11 is the smallest set: only date and time colours and date
                            // and time typefaces, so the day and AM/PM fields in WallpaperConfig
                            // are not applied here.
                            digitalClockCustomView2 =
                               digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock11) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // Same +300 height as the other designs from 3 on, even though this
                            // design sets fewer parts.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("12", ignoreCase = true)) {
                            // Design 12 is again the full set that design 6 uses, on
                            // setwallpaper_digital_clock12.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock12) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("13", ignoreCase = true)) {
                            // Design 13 adds a second date line: setDate2Color takes dialStyle,
                            // read from digitaldate2Color, and setDate2Typeface takes
                            // secondaryFontRes, read from digitaldate2Font. It sets the AM/PM
                            // typeface but no AM/PM colour and has no day settings.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock13) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setDate2Color(WallpaperConfig.dialStyle)
                            digitalClockCustomView2.setDate2Typeface(WallpaperConfig.secondaryFontRes)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // A clockHeight of 120 gives a 420-row bitmap here; the width is
                            // clockWidth as saved.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("14", ignoreCase = true)) {
                            // Design 14 is the full day-plus-AM/PM set; the log after the
                            // typefaces prints the day font name held in customLabel.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock14) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            Log.i("dayfonthhgt", WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("15", ignoreCase = true)) {
                            // Design 15 logs customText, the time font name, before applying the
                            // same full set as design 6.
                            digitalClockCustomView2 =
                                digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock15) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            Log.i("gfdgf", WallpaperConfig.customText.toString())
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(
                                View.MeasureSpec.getSize(WallpaperConfig.lineSpacing),
                                View.MeasureSpec.getSize(WallpaperConfig.fontWeight)
                            )
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // With clockWidth 500 and clockHeight 100 this bitmap is 500 by 400,
                            // or 800,000 bytes.
                            val createBitmap2 = Bitmap.createBitmap(
                                WallpaperConfig.lineSpacing,
                                300 + WallpaperConfig.fontWeight,
                                Bitmap.Config.ARGB_8888
                            )
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()

                        }else if (WallpaperConfig.secondaryText.equals("16", ignoreCase = true)){
                            // Design 16 is the full set again; from here on the measure, layout
                            // and bitmap calls are written on single lines but pass the same
                            // values as the earlier designs.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock16) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // Single-line form of the +300 bitmap: clockWidth 640 and clockHeight
                            // 160 allocate 640 by 460.
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }else if (WallpaperConfig.secondaryText.equals("17", ignoreCase = true)){
                            // Design 17 matches design 16 apart from its view id.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock17) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // clockWidth 800 with an unsaved clockHeight of 0 still produces an
                            // 800 by 300 bitmap, since only the height has 300 added.
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("18", ignoreCase = true)){
                            // Design 18 has date, time and AM/PM parts but no day: it calls
                            // neither setMyDayColor nor setDayTypeface, so hourStyle and
                            // customLabel are not used.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock18) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // The missing day parts do not change the sizing: 1080 by 600 when
                            // clockHeight is 300, as in every design from 3 on.
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("19", ignoreCase = true)){
                            // Design 19 is the full set, applying the day typeface after the AM/PM
                            // one; all of these setters run before measure and draw.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock19) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // At 4 bytes a pixel, 720 by 700 is 2,016,000 bytes, allocated here
                            // and released by recycle a few lines below.
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("20", ignoreCase = true)){
                            // Design 20 repeats design 19's setter order on
                            // setwallpaper_digital_clock20.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock20) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            // A negative clockWidth, like 0, makes createBitmap throw; the shared
                            // catch logs it under the myService tag.
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("21", ignoreCase = true)){
                            // Design 21 repeats design 19's setter order on
                            // setwallpaper_digital_clock21.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock21) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                // clockX 200 and clockY 1500 put the clock 200 across and 1500
                                // down in portrait, and 1500 across and 200 down in landscape.
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("22", ignoreCase = true)){
                            // Design 22 is the full set with the same setter order as designs 19
                            // to 21.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock22) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("23", ignoreCase = true)){
                            // Design 23 is the full set with the same setter order as designs 19
                            // to 22.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock23) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                // The offsets are Floats read from Int preferences, so the copy
                                // always lands on whole-pixel positions.
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("24", ignoreCase = true)){
                            // Design 24 is the full set with the same setter order as designs 19
                            // to 23.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock24) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("25", ignoreCase = true)){
                            // Design 25 is the last of the full-set designs in the 19 to 25 run.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock25) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                // An offset larger than the canvas puts the bitmap outside the
                                // visible frame; drawBitmap clips it rather than failing.
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("26", ignoreCase = true)){
                            // Design 26 leaves out the day parts, as design 18 does: date, time
                            // and AM/PM colours and typefaces only.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock26) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("27", ignoreCase = true)){
                            // Design 27 shows no date: it sets only the time and AM/PM colours and
                            // typefaces, so minuteStyle and primaryText are not applied to this
                            // view.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock27) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("28", ignoreCase = true)){
                            // Design 28 has time, AM/PM and day parts but no date; its day colour
                            // is applied after the typefaces.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock28) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                                digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("29", ignoreCase = true)){
                            // Design 29 uses the same date, time and AM/PM set as designs 18 and
                            // 26, with no day.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock29) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyAmpmColor(WallpaperConfig.clockStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setAmpmTypeface(WallpaperConfig.primaryFontRes)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                        else if (WallpaperConfig.secondaryText.equals("30", ignoreCase = true)){
                            // Design 30 is the last numbered branch and has date, time and day but
                            // no AM/PM colour or typeface, so clockStyle and primaryFontRes are
                            // not used here.
                            digitalClockCustomView2 = digitalLayout.findViewById<View>(R.id.setwallpaper_digital_clock30) as DigitalClockCustomView
                            digitalClockCustomView2.setVisibility(View.VISIBLE)
                            digitalClockCustomView2.setMyDateColor(WallpaperConfig.minuteStyle)
                            digitalClockCustomView2.setClockColor(WallpaperConfig.secondHandStyle)
                            digitalClockCustomView2.setMyDayColor(WallpaperConfig.hourStyle)
                            digitalClockCustomView2.setTimeTypeface(WallpaperConfig.customText)
                            digitalClockCustomView2.setDateTypeface(WallpaperConfig.primaryText)
                            digitalClockCustomView2.setDayTypeface(WallpaperConfig.customLabel)
                            digitalClockCustomView2.setBatteryVisible(WallpaperConfig.isShowBatteryDigital)
                            digitalClockCustomView2.setTime(WallpaperConfig.is24Digital)
                            digitalClockCustomView2.measure(View.MeasureSpec.getSize(WallpaperConfig.lineSpacing), View.MeasureSpec.getSize(WallpaperConfig.fontWeight))
                            digitalClockCustomView2.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                            val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, 300 + WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                            digitalClockCustomView2.draw(Canvas(createBitmap2))
                            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.hourHandScale.toFloat(),
                                    WallpaperConfig.minuteHandScale.toFloat(), Paint())
                            }
                            else{
                                digitalClock.drawBitmap(createBitmap2,
                                    WallpaperConfig.minuteHandScale.toFloat(),
                                    WallpaperConfig.hourHandScale.toFloat(), Paint())
                            }
                            createBitmap2.recycle()
                        }
                    } catch (unused: java.lang.Exception) {
                        // Catching here drops only this frame's clock; nothing is kept between
                        // calls, so the next call starts over with whatever WallpaperConfig then
                        // holds.
                        Log.e("myService", "drawDigital: ", unused)
                    }


                Log.i("digital", "WallpaperConfig.digitalFont=" + WallpaperConfig.secondHandScale)

        }

        /**
         * Draws the edge clock against the left or right side. Its sizes, layout edges and offset
         * come from the shared clockLeft, clockTop, clockRight, clockBottom, clockWidth,
         * clockHeight, clockX and clockY keys, stored for this type under other WallpaperConfig
         * names, and unlike the other types it uses the same offset in every orientation.
         */
        fun drawEdgeClock(edgeClock: Canvas) {
            drawBackground(edgeClock)
            var edgeClockView: EdgeClockView

            val layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.fragment_edge_clock_customization, null)
            // The cast assumes the edgeclock id is an EdgeClockView; this method has no try, so a
            // mismatch or any later failure propagates to the caller.
            edgeClockView = view.findViewById<View>(R.id.edgeclock) as EdgeClockView

            // isLeftEdge is the isLeftEdge preference; false, which is also the value when the key
            // was never saved, aligns the clock to the right edge.
            if (WallpaperConfig.isLeftEdge) {
                edgeClockView.alignLeftEdge()
            } else {
                edgeClockView.alignRightEdge()
            }

            edgeClockView.setVisibility(View.VISIBLE)
            // markStyleIndex and ringIndex are the clockWidth and clockHeight values the edge
            // branch of resetWallpaperAttrs reads; they also size the bitmap below.
            edgeClockView.measure(WallpaperConfig.markStyleIndex, WallpaperConfig.ringIndex)
            Log.i("edge2", " constwall width=" + WallpaperConfig.frameIndex)

            // Both flags are set on the class, not on this instance, so every EdgeClockView in the
            // process sees them; they are set again on every frame before applyClockLayout runs.
            EdgeClockView.useWallpaperLayout = true
            EdgeClockView.usePreviewLayout = false

            // Arguments trace to the edge preferences: edgeCategory, timeTextColor,
            // timeBackgroundColor, timeBackgroundResource, timeFontsize and timeFontname, then
            // dateTextColor, tickIndex2, dateBackgroundResource, dateFontsize and dateFontname.
            // tickIndex2 is read from WallpaperConfig as it stands, since resetWallpaperAttrs does
            // not assign it.
            edgeClockView.applyClockLayout(WallpaperConfig.dialMarkIndex, WallpaperConfig.dialGap, WallpaperConfig.handIndex2, WallpaperConfig.handStyleIndex, WallpaperConfig.dialScale, WallpaperConfig.digitalFontRes, WallpaperConfig.markerColorIndex, WallpaperConfig.tickIndex2, WallpaperConfig.counterIndex, WallpaperConfig.labelOpacity, WallpaperConfig.digitalFontFamily, true, false)
            // Battery font, size and colour come from edgeBatteryFontname, edgeBatteryFontsize and
            // edgeBatteryColor; the size is passed 2 smaller than saved, so 14 becomes 12f and an
            // unsaved 0 becomes -2f.
            edgeClockView.setBatteryFontname(WallpaperConfig.secondFontRes)
            edgeClockView.setBatteryFontsize(WallpaperConfig.labelSpacing - 2.0f)
            edgeClockView.setBatteryColor(WallpaperConfig.selectedItem)
            // The dateformatEdge pattern, or an empty string when it was never saved.
            edgeClockView.setDateFormat(WallpaperConfig.dateFormatDefault)
            // is24Edge maps straight onto setTime's flag; both branches pass the same value the
            // flag already holds.
            if (WallpaperConfig.is24Edge) {
                edgeClockView.setTime(true)
            } else {
                edgeClockView.setTime(false)
            }

            // isshowBatteryEdge, false when unsaved, controls the battery display.
            edgeClockView.setBatteryVisibility(WallpaperConfig.isShowBatteryEdge)
            // barWidth and barHeight here are filled by resetWallpaperAttrs from
            // bateryBackgroundColor and batteryBackgroundResource.
            edgeClockView.setBatteryBackground(WallpaperConfig.barWidth, WallpaperConfig.barHeight)


            // layout uses the edge type's clockLeft, clockTop, clockRight and clockBottom, stored
            // as hourSize, secondSize, minuteSize and markerCount.
            edgeClockView.layout(WallpaperConfig.hourSize, WallpaperConfig.secondSize, WallpaperConfig.minuteSize, WallpaperConfig.markerCount)

            var bitmap: Bitmap
            // clockWidth by clockHeight again; a tall edge strip of 200 by 1600 is 1,280,000
            // bytes, and a 0 in either throws IllegalArgumentException.
            bitmap = Bitmap.createBitmap(WallpaperConfig.markStyleIndex, WallpaperConfig.ringIndex, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            edgeClockView.draw(canvas)
            // clockX and clockY, held in tickScale and labelScale, are used as they are whatever
            // the orientation; the edge clock is the one type here without the portrait swap.
            edgeClock.drawBitmap(bitmap, WallpaperConfig.tickScale.toFloat(), WallpaperConfig.labelScale.toFloat(),
                Paint()
            )
            // Freed right after the copy, as in the other draw methods.
            bitmap.recycle()
        }
        /**
         * Draws the emoji clock: applyStyle and the setters pass the emoji preferences read in
         * resetWallpaperAttrs, several sizes are reduced by fixed amounts before use, and the view
         * is rendered at clockWidth by clockHeight and copied at clockX, clockY, swapped outside
         * portrait. Nothing here catches exceptions.
         */
        fun drawEmojiClock(emojiCanvas: Canvas) {
                drawBackground(emojiCanvas)
                var emojiClockView: EmojiClockView
                val layoutInflater =
                    getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view =
                    layoutInflater.inflate(R.layout.fragment_emoji_clock_customization, null)
                emojiClockView = view.findViewById<View>(R.id.emojiclock) as EmojiClockView

                emojiClockView.setVisibility(View.VISIBLE)
                // applyStyle receives emojiCategory, emojiPath, emojiTimebackgroundColor,
                // emojiTimeTextColor, emojiIsCircle and emojiBoundaryColor, in that order, through
                // markerGap, iconRes, styleIndex, outlineIndex, emojiIsCircle and zoomIndex.
                emojiClockView.applyStyle(WallpaperConfig.markerGap,WallpaperConfig.iconRes,WallpaperConfig.styleIndex,WallpaperConfig.outlineIndex,WallpaperConfig.emojiIsCircle,WallpaperConfig.zoomIndex)
                // fontStyle holds emojitimeFontname and fontSizeIndex holds emojidateFontname;
                // both are ints, not names.
                emojiClockView.setTimeFontname(WallpaperConfig.fontStyle)
                emojiClockView.setDateFontname(WallpaperConfig.fontSizeIndex)
                // Time size is the saved emojiTimeFontsize minus 4, so 40 becomes 36f and an
                // unsaved 0 becomes -4f.
                emojiClockView.setTimeFontsize(WallpaperConfig.fontSizeScale - 4f)
                // Date size is emojidateFontsize minus 6: 24 becomes 18f and 0 becomes -6f.
                emojiClockView.setDateFontsize(WallpaperConfig.shadowRadius - 6f)
                // selectedIndex2 holds emojiClockDateColor.
                emojiClockView.setDateColor(WallpaperConfig.selectedIndex2)
                // maxZoom holds emojiBoxessize converted to Float.
                emojiClockView.setBoxesSize(WallpaperConfig.maxZoom)

                // Battery font and colour come from emojiBatteryFontname and emojiBatteryColor;
                // the size is emojiBatteryFontsize minus 3, so 15 becomes 12f.
                emojiClockView.setBatteryFontname(WallpaperConfig.fontFamily2)
                emojiClockView.setBatteryFontsize(WallpaperConfig.labelWidth - 3f)
                emojiClockView.setBatteryColor(WallpaperConfig.radiusIndex)
                // Corner and stroke values: borderWidth from emojiTimeCorner, markerEnabledIndex
                // from emojiOuterBoxRadius and dialMarkCount from emojiOuterBoxStroke, the last
                // two converted from Int to Float at these calls.
                emojiClockView.setCornerRadius(WallpaperConfig.borderWidth)
                emojiClockView.setOuterBoxCorners(WallpaperConfig.markerEnabledIndex.toFloat())
                emojiClockView.setOuterStroke(WallpaperConfig.dialMarkCount.toFloat())
                // WallpaperConfig.timeFormat is the dateformatEmoji pattern and is separate from
                // this engine's own timeFormat field, which only onCommand uses.
                emojiClockView.setDateFormat(WallpaperConfig.timeFormat)
                // is24Emoji, false when unsaved, is passed to refreshTime.
                emojiClockView.refreshTime(WallpaperConfig.is24Emoji);
                // isshowBatteryEmoji, false when unsaved, controls the battery display.
                emojiClockView.setBatteryVisible(WallpaperConfig.isShowBatteryEmoji)

                // applyCircle runs only when emojiIsCircle is true, with
                // emojiBoundaryColor (zoomIndex). The same flag and colour also went into
                // applyStyle above.
                if(WallpaperConfig.emojiIsCircle){
                emojiClockView.applyCircle(WallpaperConfig.zoomIndex)
                }

                // markerWidth and markerHeight are the emoji type's clockWidth and clockHeight,
                // used for both measure and the bitmap.
                emojiClockView.measure(WallpaperConfig.markerWidth, WallpaperConfig.markerHeight)

                // cacheIndex, ledIndex, dialIndex and sizeIndex are clockLeft, clockTop,
                // clockRight and clockBottom for this type.
                emojiClockView.layout(WallpaperConfig.cacheIndex,WallpaperConfig.ledIndex,WallpaperConfig.dialIndex,WallpaperConfig.sizeIndex)

                var bitmap: Bitmap
                // A 0 width or height, as when clockWidth or clockHeight were never saved for the
                // emoji type, makes createBitmap throw IllegalArgumentException.
                bitmap = Bitmap.createBitmap(
                    WallpaperConfig.markerWidth,
                    WallpaperConfig.markerHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                emojiClockView.draw(canvas)
                // scaleX holds clockX and scaleY holds clockY: portrait copies at (clockX, clockY)
                // and other orientations at (clockY, clockX), so (120, 800) becomes (800, 120).
                if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                    emojiCanvas.drawBitmap(bitmap, WallpaperConfig.scaleX.toFloat(), WallpaperConfig.scaleY.toFloat(), Paint())
                }
                else{
                    emojiCanvas.drawBitmap(bitmap, WallpaperConfig.scaleY.toFloat(), WallpaperConfig.scaleX.toFloat(), Paint())
                }
                // Freed right after the copy.
                bitmap.recycle()
        }

        /**
         * Draws the neon clock, whose look comes entirely from the NeonClockDetails object in
         * themeManager. Its frame keys are neonClockLeft, neonClockTop, neonClockRight,
         * neonClockBottom, neonClockWidth, neonClockHeight, neonClockX and neonClockY rather than
         * the shared clock keys.
         */
        fun drawNeonClock(neonCanvas: Canvas) {
            drawBackground(neonCanvas)
            var neonClockView: NeonClockView
            val layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val view =
                layoutInflater.inflate(R.layout.fragment_neon_clock_customization, null)
            // The cast assumes the neonclock id is a NeonClockView; this method has no try.
            neonClockView = view.findViewById<View>(R.id.neonclock) as NeonClockView

            // themeManager is decoded from the neonClockDetails JSON, or a default
            // NeonClockDetails when that preference is empty.
            neonClockView.setClockContents(WallpaperConfig.themeManager)
            // neonClockWidth by frameIndex2 (neonClockHeight) is used both here and for the
            // bitmap.
            neonClockView.measure(WallpaperConfig.neonClockWidth,WallpaperConfig.frameIndex2)

            // Layout edges: rotationIndex is neonClockLeft, shadowIndex neonClockTop,
            // neonClockRight as named, and textIndex neonClockBottom.
            neonClockView.layout(WallpaperConfig.rotationIndex,WallpaperConfig.shadowIndex, WallpaperConfig.neonClockRight, WallpaperConfig.textIndex)

            var bitmap: Bitmap
            // A 0 width or height, as when neonClockWidth or neonClockHeight were never saved,
            // makes createBitmap throw IllegalArgumentException.
            bitmap = Bitmap.createBitmap(
                WallpaperConfig.neonClockWidth,
                WallpaperConfig.frameIndex2,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            neonClockView.draw(canvas)
            // handScale holds neonClockX and handWidthScale neonClockY; they are swapped outside
            // portrait, so (100, 900) becomes (900, 100).
            if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                neonCanvas.drawBitmap(bitmap, WallpaperConfig.handScale.toFloat(), WallpaperConfig.handWidthScale.toFloat(), Paint())
            }
            else{
                neonCanvas.drawBitmap(bitmap, WallpaperConfig.handWidthScale.toFloat(), WallpaperConfig.handScale.toFloat(), Paint())
            }
            // Freed right after the copy.
            bitmap.recycle()
        }


        /**
         * Draws the single-picture clock with a DigitalClockCustomView from
         * fragment_picture_clock_single_customization. It reads the fields that the singlePicture
         * branch of resetWallpaperAttrs fills, which share names with the digital branch, plus
         * dateFormat, which only that branch sets. Nothing here catches exceptions beyond the two
         * colour calls.
         */
        fun drawPictureClock(pictureclockwall: Canvas) {
                drawBackground(pictureclockwall)
                // textColor is digitalTimeColor and myDateColor is digitalClockDateColor; 0 is
                // also the value when the key was never saved.
                val textColor = WallpaperConfig.secondHandStyle
                val myDateColor = WallpaperConfig.minuteStyle
                val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val view  = layoutInflater.inflate(R.layout.fragment_picture_clock_single_customization, null)
                // The cast assumes picsinglepictureclocksingle is a DigitalClockCustomView; a
                // mismatch throws ClassCastException out of this method.
                var digitalClockCustomView: DigitalClockCustomView = view.findViewById<View>(R.id.picsinglepictureclocksingle) as DigitalClockCustomView
                if (textColor != 0) {
                    try {
                        digitalClockCustomView.setClockColor(textColor)
                    } catch (unused: Exception) {
                        digitalClockCustomView.setClockColor(
                            ContextCompat.getColor(
                                this@ClockWallpaperService, R.color.white
                            )
                        )
                    }
                }
                if (myDateColor != 0) {
                    try {
                        digitalClockCustomView.setMyDateColor(myDateColor)
                    } catch (unused: Exception) {
                        digitalClockCustomView.setClockColor(
                            ContextCompat.getColor(
                                this@ClockWallpaperService, R.color.white
                            )
                        )
                    }
                }

                digitalClockCustomView.setVisibility(View.VISIBLE)

                // Date and time fonts are the digitalDateFont and digitalTimeFont names, shared
                // with the digital type.
                digitalClockCustomView.setDateTypeface(WallpaperConfig.primaryText)
                digitalClockCustomView.setTimeTypeface(WallpaperConfig.customText)
                digitalClockCustomView.setMyDateColor(WallpaperConfig.minuteStyle)
                digitalClockCustomView.setClockColor(WallpaperConfig.secondHandStyle)
                // dateFormat is the digitalDateformatSingleClock pattern, an empty string when it
                // was never saved.
                digitalClockCustomView.setDateFormat(WallpaperConfig.dateFormat)

                // is24Digital is the same key the digital type reads, so both types share the
                // 12/24-hour choice.
                digitalClockCustomView.setTime(WallpaperConfig.is24Digital)

                // The raw clockWidth and clockHeight are passed to measure, as in digital design
                // 1.
                digitalClockCustomView.measure(WallpaperConfig.lineSpacing, WallpaperConfig.fontWeight)
                digitalClockCustomView.layout(WallpaperConfig.hourHandWidth, WallpaperConfig.secondHandWidth, WallpaperConfig.minuteHandWidth, WallpaperConfig.hourHandStyle)
                // Height is exactly clockHeight here, without the 300 extra rows that digital
                // designs 3 onward add.
                val createBitmap2 = Bitmap.createBitmap(WallpaperConfig.lineSpacing, WallpaperConfig.fontWeight , Bitmap.Config.ARGB_8888)
                digitalClockCustomView.draw(Canvas(createBitmap2))
                // Without braces only the next statement belongs to this if; the else after the
                // blank line still pairs with it, giving the usual portrait offset or the swapped
                // one.
                if(application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    pictureclockwall.drawBitmap(createBitmap2, WallpaperConfig.hourHandScale.toFloat(), WallpaperConfig.minuteHandScale.toFloat(), Paint())

                else{pictureclockwall.drawBitmap(createBitmap2, WallpaperConfig.minuteHandScale.toFloat(), WallpaperConfig.hourHandScale.toFloat(), Paint())
                }
                // Freed right after the copy.
                createBitmap2.recycle()
        }

        /**
         * Draws the text clock from the TextClockDetail in styleProvider, placed with the
         * textClock-prefixed keys: textClockWidth and textClockHeight size the view and bitmap,
         * textClockLeft, Top, Right and Bottom lay it out, and textClockX, textClockY place it,
         * swapped outside portrait.
         */
        fun drawTextClock(textCanvas : Canvas) {
            Log.i("handler", "drawTextClock: run")
            drawBackground(textCanvas)
            val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.fragment_text_clock_customization, null)
            // The generic findViewById returns a TextClocksView directly; a missing id gives null,
            // and the next call then fails with a NullPointerException that this method does not
            // catch.
            val textClocksView = view.findViewById<TextClocksView>(R.id.textclock)
            // styleProvider is decoded from textClockDetails, or a default TextClockDetail when
            // that key is empty.
            textClocksView.setClockContents(WallpaperConfig.styleProvider)
            // These six fields are read from WallpaperConfig as they stand; the text branch of
            // resetWallpaperAttrs does not assign them.
            textClocksView.setQuoteLayoutSize(WallpaperConfig.labelTint,WallpaperConfig.markerStyle,WallpaperConfig.markerIndex,WallpaperConfig.labelIndex,WallpaperConfig.tickIndex,WallpaperConfig.faceIndex)
            // autoChangeColorQuote is passed on only when true; when false nothing is called, so
            // the view keeps its own setting for that option.
            val enableAutoChangeColorQuote = WallpaperConfig.styleProvider.autoChangeColorQuote
            if (enableAutoChangeColorQuote) {
                textClocksView.setAutoChangeQuoteColorWallpaperService(enableAutoChangeColorQuote)
            }

            // lastIndex2 and nextIndex are textClockWidth and textClockHeight, also used for the
            // bitmap below.
            textClocksView.measure(WallpaperConfig.lastIndex2, WallpaperConfig.nextIndex)
            // dialTickCount, secondTickCount, minuteTickCount and hourTickCount are textClockLeft,
            // textClockTop, textClockRight and textClockBottom, in layout's left, top, right,
            // bottom order.
            textClocksView.layout(WallpaperConfig.dialTickCount, WallpaperConfig.secondTickCount, WallpaperConfig.minuteTickCount, WallpaperConfig.hourTickCount)
            val createBitmap2 = Bitmap.createBitmap(
                WallpaperConfig.lastIndex2,
                WallpaperConfig.nextIndex,
                Bitmap.Config.ARGB_8888
            )
            textClocksView.draw(Canvas(createBitmap2))
            // opacity holds textClockX and opacityScale holds textClockY; they form the copy
            // offset, (50, 300) upright and (300, 50) turned.
            if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                textCanvas.drawBitmap(
                    createBitmap2,
                    WallpaperConfig.opacity.toFloat(),
                    WallpaperConfig.opacityScale.toFloat(),
                    Paint()
                )
            } else {
                textCanvas.drawBitmap(
                    createBitmap2,
                    WallpaperConfig.opacityScale.toFloat(),
                    WallpaperConfig.opacity.toFloat(),
                    Paint()
                )
            }
            // Freed right after the copy.
            createBitmap2.recycle()
        }


        /**
         * Paints the backdrop for every clock type. Checks run in this order: a solid colour when
         * backgroundColorChanged, otherwise the picture at clockLabel. Under backgroundPicChanged or backgroundPicAppBitmap the
         * branch depends on orientation; any value other than portrait or landscape draws nothing.
         * A null or empty path, or a missing file, also draws nothing, leaving the canvas as it
         * was. Exceptions inside the picture branches end in a black fill.
         */
        fun drawBackground(background: Canvas) {
            // backgroundColorChanged is the backgroundcolorChange preference and wins over both
            // picture flags. Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, so
            // "#FF0000" fills opaque red and "#80000000" half-transparent black; an empty or
            // malformed string throws IllegalArgumentException, which is not caught in this
            // method.
            if (WallpaperConfig.backgroundColorChanged) {
                Log.i("colorhex", "sevcie1" + WallpaperConfig.backgroundColorHex)
                background.drawColor(Color.parseColor(WallpaperConfig.backgroundColorHex))
            } else {
                // backgroundPicChanged comes from backgroundpicChange; this branch honours the
                // file's EXIF rotation and scales the picture to cover the display.
                if (WallpaperConfig.backgroundPicChanged) {
                    // The two orientations use different stretch margins: 170 extra pixels of
                    // height in portrait and 140 extra pixels of width in landscape.
                    if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Clearing the field here makes the decode path below run on every
                        // portrait frame, so each call re-reads AppState.backgroundBitmap and
                        // redoes the rotation and scaling; a bitmap replaced in AppState shows on
                        // the next frame.
                        this.cachedBackground = null
                        // clockLabel is the backgroundpicuri preference, used here as a file path
                        // for both the existence check and ExifInterface.
                        val str = WallpaperConfig.clockLabel
                        // A null or empty path, or one DrmUtils.fileExists rejects, skips the try
                        // entirely and leaves the canvas as the caller passed it.
                        if (str != null && str != "" && DrmUtils.fileExists(str)) {
                            try {
                                val bitmap3: Bitmap?
                                if (this.cachedBackground == null) {
                                    Log.i("fsdsdfsdsfs", str)
                                    // Only the EXIF orientation tag of the file at the path is
                                    // read; the pixels drawn come from AppState.backgroundBitmap,
                                    // not from this file. An unreadable file makes the constructor
                                    // throw IOException, which the catch turns into a black fill.
                                    val exifInterface = ExifInterface(str)
                                    // When the tag is absent the default 1, ORIENTATION_NORMAL, is
                                    // returned, which takes the plain branch.
                                    val attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                                    // ORIENTATION_ROTATE_90, 180 and 270 are rotated. The mirrored
                                    // variants take the plain branch, and those images are drawn
                                    // as stored.
                                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90 || attributeInt == ExifInterface.ORIENTATION_ROTATE_180 || attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                                            Log.d("DecodingFile", "drawbackGround: decode 4 called")
                                            // bitmap30 starts as the shared AppState bitmap and is
                                            // then replaced by the rotated copy, so the AppState
                                            // object itself is not modified here.
                                            var bitmap30 = AppState.backgroundBitmap
                                            this.cachedBackground = bitmap30
                                            if (bitmap30 != null) {
                                                val matrix = Matrix()
                                                // Angle choice: EXIF value 3 (ROTATE_180) gives 180,
                                                // 8 (ROTATE_270) gives 270, and the remaining case,
                                                // 6 (ROTATE_90), gives 90 degrees.
                                                matrix.postRotate(if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) 180f else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) 270f else 90f)
                                                val bitmap31 = bitmap30
                                                // createBitmap with the matrix builds a new rotated
                                                // bitmap, filtered because the last argument is
                                                // true; for 90 and 270 degrees width and height
                                                // swap, so a 3000 by 4000 source becomes 4000 by
                                                // 3000.
                                                bitmap30 = Bitmap.createBitmap(
                                                    bitmap31,
                                                    0,
                                                    0,
                                                    bitmap31.width,
                                                    bitmap31.height,
                                                    matrix,
                                                    true
                                                )
                                                // Screen size comes from the default display's
                                                // metrics rather than from the canvas, so the scaled
                                                // picture can differ from the canvas size; it is
                                                // centred against the canvas afterwards.
                                                val displayMetrics = DisplayMetrics()
                                                (application.getSystemService(
                                                    WINDOW_SERVICE
                                                ) as WindowManager).defaultDisplay.getMetrics(
                                                    displayMetrics
                                                )
                                                // The target is the display width by its height plus
                                                // 170; on a 1080 by 2340 display that is 1080 by
                                                // 2510, which scaleBitmap fills by centre-cropping
                                                // the picture to that aspect ratio.
                                                this.cachedBackground = scaleBitmap(
                                                    bitmap30,
                                                    displayMetrics.widthPixels,
                                                    displayMetrics.heightPixels + 170
                                                )
                                            }

                                    } else {
                                            Log.d("DecodingFile", "drawbackGround: decode 5 called")
                                            // Unrotated pictures skip the matrix and go straight
                                            // to scaleBitmap with the same 170-pixel taller
                                            // target.
                                            this.cachedBackground = AppState.backgroundBitmap
                                            if (this.cachedBackground != null) {
                                                val displayMetrics2 = DisplayMetrics()
                                                (application.getSystemService(
                                                    WINDOW_SERVICE
                                                ) as WindowManager).defaultDisplay.getMetrics(
                                                    displayMetrics2
                                                )
                                                this.cachedBackground = scaleBitmap(
                                                    this.cachedBackground!!,
                                                    displayMetrics2.widthPixels,
                                                    displayMetrics2.heightPixels + 170
                                                )
                                            }

                                    }
                                    Log.i("fsdsdfsdsfs", "oints$attributeInt")
                                    val canvas = background
                                    // Centring uses integer halves: a 1080 by 2510 picture on a
                                    // 1080 by 2340 canvas gives backgroundX 540 - 540 = 0 and
                                    // backgroundY 1170 - 1255 = -85, so 85 rows hang off the top
                                    // and bottom. If AppState.backgroundBitmap was null, the !!
                                    // here throws and the catch below fills black.
                                    backgroundX = canvas.width / 2 - this.cachedBackground!!.width / 2
                                    backgroundY = canvas.height / 2 - this.cachedBackground!!.height / 2
                                    bitmap3 = this.cachedBackground
                                    val i = backgroundX
                                    val i2 = backgroundY


                                    // A null Paint draws at native size with no extra scaling, so
                                    // the picture appears exactly as scaleBitmap produced it.
                                    background.drawBitmap(bitmap3!!, i.toFloat(), i2.toFloat(), null)
                                } else {
                                    bitmap3 = this.cachedBackground
                                    background.drawBitmap(
                                        bitmap3!!,
                                        backgroundX.toFloat(),
                                        backgroundY.toFloat(),
                                        null
                                    )
                                }
                            } catch (e: Exception) {
                                // Any failure in this branch, from ExifInterface, a null bitmap or
                                // the scaling, ends with an opaque black fill over the whole
                                // canvas.
                                e.printStackTrace()
                                Log.i("tag", e.toString())
                                background.drawColor(
                                    ContextCompat.getColor(
                                        this@ClockWallpaperService,
                                        R.color.black
                                    )
                                )
                            }
                        }

                    } else if (application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Landscape clears the field as portrait does, so this branch also
                        // rebuilds the background on each call.
                        cachedBackground = null
                        val landcapeuri = WallpaperConfig.clockLabel
                        if (landcapeuri != null && landcapeuri != "" && DrmUtils.fileExists(landcapeuri)) {
                            try {
                                if (this.cachedBackground != null) {
                                    background.drawBitmap(
                                        cachedBackground!!,
                                        backgroundX.toFloat(),
                                        backgroundY.toFloat(),
                                        null
                                    )
                                } else {
                                    // As in portrait, only the EXIF orientation is read from the
                                    // file at this path.
                                    val exifInterfaceLandscape = ExifInterface(landcapeuri)
                                    val attributeInt = exifInterfaceLandscape.getAttributeInt(
                                        ExifInterface.TAG_ORIENTATION,
                                        1
                                    )
                                    // Rotated cases use the same 90, 180 and 270 degree choice as
                                    // the portrait branch.
                                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90 || attributeInt == ExifInterface.ORIENTATION_ROTATE_180 || attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                                        Log.d("DecodingFile", "drawbackGround: decode 6 called")
                                        this.cachedBackground = AppState.backgroundBitmap
                                        if (this.cachedBackground != null) {
                                            val matrix = Matrix()
                                            matrix.postRotate(if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) 180f else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) 270f else 90f)
                                            // The rotated copy ca does not replace anything in
                                            // AppState; only the scaled result is kept in
                                            // cachedBackground.
                                            val ca = Bitmap.createBitmap(
                                                cachedBackground!!,
                                                0,
                                                0,
                                                cachedBackground!!.width,
                                                cachedBackground!!.height,
                                                matrix,
                                                true
                                            )
                                            val displayMetricsLandsape = DisplayMetrics()
                                            val windowManager =
                                                application.getSystemService(
                                                    WINDOW_SERVICE
                                                ) as WindowManager
                                            windowManager.defaultDisplay.getMetrics(
                                                displayMetricsLandsape
                                            )
                                            // Landscape widens the target instead of heightening
                                            // it: a 2340 by 1080 display gives 2480 by 1080.
                                            cachedBackground = scaleBitmap(
                                                ca,
                                                displayMetricsLandsape.widthPixels + 140,
                                                displayMetricsLandsape.heightPixels
                                            )
                                        }


                                    } else {
                                        Log.d("DecodingFile", "drawbackGround: decode 7 called")
                                        this.cachedBackground = AppState.backgroundBitmap
                                        if (this.cachedBackground != null) {
                                            val displayMetricsLandsape = DisplayMetrics()
                                            val windowManager =
                                                application.getSystemService(
                                                    WINDOW_SERVICE
                                                ) as WindowManager
                                            windowManager.defaultDisplay.getMetrics(
                                                displayMetricsLandsape
                                            )
                                            // Unrotated landscape pictures use the same widened
                                            // target.
                                            this.cachedBackground = scaleBitmap(
                                                this.cachedBackground!!,
                                                displayMetricsLandsape.widthPixels + 140,
                                                displayMetricsLandsape.heightPixels
                                            )
                                        }

                                    }
                                    Log.i("fsdsdfsdsfs", "oints$attributeInt")
                                    // Unlike the portrait branch, a null AppState bitmap is
                                    // checked here, so nothing is drawn instead of a black fill.
                                    if (this.cachedBackground != null) {
                                        val canvasLandscape = background
                                        // With a 2480 by 1080 picture on a 2340 by 1080 canvas,
                                        // backgroundX is 1170 - 1240 = -70 and backgroundY 540 -
                                        // 540 = 0, cropping 70 columns at each side.
                                        backgroundX =
                                            canvasLandscape.width / 2 - this.cachedBackground!!.width / 2
                                        backgroundY =
                                            canvasLandscape.height / 2 - this.cachedBackground!!.height / 2
                                        background.drawBitmap(
                                            this.cachedBackground!!,
                                            backgroundX.toFloat(),
                                            backgroundY.toFloat(),
                                            null
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.i("tag", e.toString())
                                // resources.getColor without a theme is the deprecated form
                                // covered by the class's suppression; android.R.color.black is
                                // opaque black.
                                background.drawColor(resources.getColor(android.R.color.black))
                            }
                        }

                    }

                } else if (WallpaperConfig.backgroundPicAppBitmap) {
                    // backgroundPicAppBitmap, from backgroundpicAppBitmap, draws the AppState
                    // bitmap as it is: no EXIF lookup, no rotation and no scaling, only centring.
                    if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // As in the other picture branches the field is cleared, so the centring
                        // offsets are recomputed from the current AppState bitmap on every call.
                        cachedBackground = null
                        val uri2 = WallpaperConfig.clockLabel
                        if (uri2 != null && uri2 != "" && DrmUtils.fileExists(uri2)) {
                            try {
                                if (this.cachedBackground != null) {
                                    background.drawBitmap(
                                        cachedBackground!!,
                                        backgroundX.toFloat(),
                                        backgroundY.toFloat(),
                                        null
                                    )
                                } else {
                                    Log.d("DecodingFile", "drawbackGround: decode analog called")
                                    // A null AppState bitmap draws nothing and leaves the canvas
                                    // as it was.
                                    this.cachedBackground = AppState.backgroundBitmap
                                    if (this.cachedBackground != null) {
                                        val canvas2 = background
                                        // Centring at native size: a 720 by 1280 bitmap on a 1080
                                        // by 2340 canvas sits at (180, 530), and one larger than
                                        // the canvas gets negative offsets and is cropped equally
                                        // on both sides.
                                        backgroundX =
                                            canvas2.width / 2 - this.cachedBackground!!.width / 2
                                        backgroundY =
                                            canvas2.height / 2 - this.cachedBackground!!.height / 2
                                        background.drawBitmap(
                                            cachedBackground!!,
                                            backgroundX.toFloat(),
                                            backgroundY.toFloat(),
                                            null
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // A failure here, such as a recycled AppState bitmap making
                                // drawBitmap throw, ends in an opaque black fill.
                                e.printStackTrace()
                                Log.i("tag", e.toString())

                                background.drawColor(
                                    ContextCompat.getColor(
                                        this@ClockWallpaperService,
                                        R.color.black
                                    )
                                )
                            }
                        }

                    } else if (application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Landscape follows the portrait logic exactly; only the orientation test
                        // differs. An orientation that is neither, such as ORIENTATION_UNDEFINED,
                        // draws nothing at all.
                        cachedBackground = null
                        val uri3 = WallpaperConfig.clockLabel
                        if (uri3 != null && uri3 != "" && DrmUtils.fileExists(uri3)) {
                            try {
                                if (this.cachedBackground != null) {
                                    background.drawBitmap(
                                        cachedBackground!!,
                                        backgroundX.toFloat(),
                                        backgroundY.toFloat(),
                                        null
                                    )
                                } else {
                                    Log.d("DecodingFile", "drawbackGround: decode 2 called")
                                    this.cachedBackground = AppState.backgroundBitmap
                                    // A null AppState bitmap draws nothing here either.
                                    if (this.cachedBackground != null) {
                                        val canvasLandscapePortrait = background
                                        // On a 2340 by 1080 canvas a 1920 by 1080 bitmap is placed
                                        // at (1170 - 960, 540 - 540) = (210, 0).
                                        backgroundX =
                                            canvasLandscapePortrait.width / 2 - this.cachedBackground!!.width / 2
                                        backgroundY =
                                            canvasLandscapePortrait.height / 2 - this.cachedBackground!!.height / 2
                                        background.drawBitmap(
                                            this.cachedBackground!!,
                                            backgroundX.toFloat(),
                                            backgroundY.toFloat(),
                                            null
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.i("tag", e.toString())
                                background.drawColor(
                                    ContextCompat.getColor(
                                        this@ClockWallpaperService,
                                        R.color.black
                                    )
                                )
                            }
                        }

                    }

                } else {
                    // With no background flag set, the picture at backgroundpicuri is still used
                    // if the file check passes. This branch ignores orientation and does not clear
                    // cachedBackground, so it is the path on which the cached bitmap and offsets
                    // carry over between calls.
                    Log.i("myservice", "drawbackGround: else")
                    val uri = WallpaperConfig.clockLabel
                    if (uri != null && uri != "" && DrmUtils.fileExists(uri)) {
                        try {
                            // Reuse path: the bitmap and offsets computed on the first call below
                            // are drawn again as they are until another branch clears the field,
                            // so a later replacement in AppState does not show here.
                            if (this.cachedBackground != null) {
                                background.drawBitmap(
                                    cachedBackground!!,
                                    backgroundX.toFloat(),
                                    backgroundY.toFloat(),
                                    null
                                )
                            } else {
                                Log.d("DecodingFile", "drawbackGround: decode 3 called")
                                // First call on this path: take the AppState bitmap and centre it.
                                // A null one draws nothing and leaves the field null, so the next
                                // call tries again.
                                this.cachedBackground = AppState.backgroundBitmap
                                val canvasWallpq = background
                                if (this.cachedBackground != null){
                                    backgroundX = canvasWallpq.width / 2 - this.cachedBackground!!.width / 2

                                    backgroundY = canvasWallpq.height / 2 - this.cachedBackground!!.height / 2
                                    background.drawBitmap(
                                        this.cachedBackground!!,
                                        backgroundX.toFloat(),
                                        backgroundY.toFloat(),
                                        null
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // A failure here, as in the other branches, ends in an opaque black
                            // fill.
                            e.printStackTrace()
                            Log.i("tag", e.toString())

                            background.drawColor(
                                ContextCompat.getColor(
                                    this@ClockWallpaperService,
                                    R.color.black
                                )
                            )
                        }
                    }

                }
            }
        }

        /**
         * Handles wallpaper commands; only WallpaperManager.COMMAND_TAP, which the platform sends
         * when the user taps the wallpaper, does anything. The active clock type picks which
         * speech flag applies, and a tap less than a second after the previous recorded one speaks
         * the time. The method returns null on every path, so no result Bundle is sent back even
         * when resultRequested is true.
         */
        override fun onCommand(
            action: String?,
            x: Int,
            y: Int,
            z: Int,
            extras: Bundle?,
            resultRequested: Boolean
        ): Bundle? {
            Log.i("speak1", "speak1")
            if (WallpaperManager.COMMAND_TAP == action) {
                Log.i("speak", "speak")
                // speechTime stays false for clockType values with no matching test, which
                // includes an empty type.
                var speechTime = false
                // Each type's flag maps to its own preference: digital uses isPanelOpen
                // (isTimeSpeechDigital), emoji isAnimating (isTimeSpeechEmoji), edge isSynced
                // (isTimeSpeechEdge), analog isDirty (isTimeSpeechAnalog), singlePicture shares
                // isPanelOpen with digital, neon isFocused (neonIsTimeSpeech) and text the
                // isTimeSpeaker property of styleProvider.
                if (WallpaperConfig.clockType == "digital") {
                    speechTime = WallpaperConfig.isPanelOpen
                }
                if (WallpaperConfig.clockType == "emoji") {
                    speechTime = WallpaperConfig.isAnimating
                }
                if (WallpaperConfig.clockType == "edge") {
                    speechTime = WallpaperConfig.isSynced
                }
                // The picture type is the one listed type for which speech is off regardless of
                // any preference.
                if (WallpaperConfig.clockType == "picture") {
                    speechTime = false
                }
                if (WallpaperConfig.clockType == "analog") {
                    speechTime = WallpaperConfig.isDirty
                }
                if (WallpaperConfig.clockType == "singlePicture") {
                    speechTime = WallpaperConfig.isPanelOpen
                }
                if (WallpaperConfig.clockType == "neon") {
                    speechTime = WallpaperConfig.isFocused
                }
                if (WallpaperConfig.clockType == "text") {
                    // Text is the one type whose flag comes from its decoded details object
                    // instead of a WallpaperConfig boolean.
                    speechTime = WallpaperConfig.styleProvider.isTimeSpeaker

                }
                // lastTapTime is updated only while speech is enabled, so taps made with speech
                // off do not count toward the next one.
                if (speechTime) {
                    // TimeUnit.SECONDS.toSeconds(1) is 1 and toSeconds truncates, so the test
                    // passes for gaps of 0 to 999 ms: taps at 10,000 and 10,700 ms speak, taps at
                    // 10,700 and 11,900 ms do not. A lastTapTime of 0, the initial value, never
                    // speaks.
                    if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastTapTime) < TimeUnit.SECONDS.toSeconds(1) && lastTapTime != 0L) {
                        // The calendar is moved to the present instant so the formatted string is
                        // the time of this tap.
                        calendar.timeInMillis = System.currentTimeMillis()
                        // With timeFormat hh:mm a, 19:05 becomes 07:05 plus the locale's PM
                        // marker, then upper-cased with Locale.ROOT so the result does not depend
                        // on locale-specific case rules.
                        val currentTime = DateFormat.format(timeFormat, calendar).toString()
                        val uppercaseTime = currentTime
                            .uppercase(Locale.ROOT)
                        val timeSpeech = "Its$uppercaseTime"
                        // QUEUE_FLUSH drops anything still queued or being spoken, so only the
                        // newest time is heard.
                        tts.speak(timeSpeech, TextToSpeech.QUEUE_FLUSH, null, "")
                        Log.i("speak", "x=$x" + "y=$y")
                    }
                    // Recording the time after speaking means three quick taps speak twice: the
                    // second tap is compared with the first and the third with the second.
                    lastTapTime = System.currentTimeMillis()
                }

            }
            Log.i("actionWALL", action.toString())
            return null
        }


        /**
         * Ties ticking to visibility: becoming visible posts tickRunnable to run as soon as the
         * main thread is free, and becoming hidden removes every pending post of it.
         */
        override fun onVisibilityChanged(isVisible: Boolean) {
            visible = isVisible
            val wallpaperWall = handler
            val pictureWall: Runnable = tickRunnable
            if (visible) {
                wallpaperWall.post(pictureWall)
            } else {
                wallpaperWall.removeCallbacks(pictureWall)
            }
        }

        /**
         * Only logs the new size and passes the call on; the draw methods size themselves from
         * WallpaperConfig and the canvas, not from the width and height received here.
         */
        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            Log.v(
                "widthSer",
                "$width heightSer : $height"
            )
            super.onSurfaceChanged(holder, format, width, height)
            Log.i("myService", "service 1 onSurfaceChanged")
        }

        /**
         * Logs the raw event action and the last recorded tap time; speech is driven by the
         * COMMAND_TAP path in onCommand, not by this method.
         */
        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            Log.i("speak", "onTouchEvent: " + event.action)
            Log.i("speak", "timing: " + lastTapTime)


        }
        /**
         * Time of the last counted tap in epoch milliseconds, written only by onCommand; 0 means
         * no tap yet.
         */
        private var lastTapTime: Long = 0L
        /**
         * Set by the first onDestroy call so later calls return early.
         */
        private var released = false
        /**
         * Stops and releases the tick sound and shuts down the TextToSpeech when the engine is
         * torn down, whether the system calls this or onCreate does when the other service is in
         * use. Only the first call releases them.
         */
        override fun onDestroy() {
            super.onDestroy()
            // The guard matters because onCreate can call onDestroy itself and the system later
            // calls it again; calling stop on an already released MediaPlayer throws
            // IllegalStateException.
            if (released) return
            released = true
            // stop comes before release, following the MediaPlayer state order;
            // TextToSpeech.shutdown then frees the speech engine's resources.
            tickSound.stop()
            tickSound.release()
            tts.shutdown()
        }

        /**
         * Once the surface is gone no frame can be drawn, so visibility is forced false and any
         * pending tick is dropped.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            visible = false
            handler.removeCallbacks(tickRunnable)
        }

        /**
         * When WallpaperUtils.usingService2 is true, this engine stops its handler work and runs
         * its own onDestroy, super.onDestroy included, right after creation. That also stops and
         * releases tickSound.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            // super.onCreate runs first so the engine finishes its own creation before it may tear
            // itself down.
            super.onCreate(surfaceHolder)
            if(WallpaperUtils.usingService2){
                // Removing the tick first keeps the post made in init from running for an engine
                // whose sound and speech objects the next line releases.
                handler.removeCallbacks(tickRunnable)
                onDestroy()
            }
        }

        /**
         * Top-left offset of the last centred background picture: integer halves of canvas size
         * minus picture size, negative when the picture is larger than the canvas.
         */
        private var backgroundX = 0
        private var backgroundY = 0
        /**
         * Background picture last drawn by drawBackground; every picture branch except the final
         * one with no flag set resets it to null on entry.
         */
        private var cachedBackground: Bitmap? = null
    }

    companion object {
        /**
         * Default returned for every int preference that was never saved and a value passed to
         * initAnalogClock in drawAnalogClock; a clock width or height left at this value makes the
         * draw methods' createBitmap calls throw.
         */
        const val UNSET_VALUE = 0
        /**
         * Loads the wallpaper settings from "TalnoRenPref" into WallpaperConfig.
         * Shared background keys are read first, then only the branch for the current clockType,
         * so fields belonging to other types keep whatever they held. Int keys default to
         * UNSET_VALUE (0), booleans to false and strings to "". This must run before the draw
         * methods read those fields.
         */
        @JvmStatic
        fun resetWallpaperAttrs(
            wallpaperService: ClockWallpaperService,
            service: Context
        ) {
            // clockType selects the branch of the when below; it is read through
            // FontNameMatcher.getPref with an empty-string default, so a missing key matches no
            // branch.
            WallpaperConfig.clockType =
                FontNameMatcher.getPref(
                    service,
                    "TalnoRenPref",
                    MODE_PRIVATE,
                    "clockType",
                    ""
                )
            // The three background flags are independent booleans, false when unset;
            // drawBackground checks the colour flag first, then backgroundPicChanged, then
            // backgroundPicAppBitmap.
            WallpaperConfig.backgroundColorChanged =
                service.getSharedPreferences(
                    "TalnoRenPref",
                    MODE_PRIVATE
                )
                    .getBoolean("backgroundcolorChange", false)
            WallpaperConfig.backgroundPicChanged =
                service.getSharedPreferences(
                    "TalnoRenPref",
                    MODE_PRIVATE
                )
                    .getBoolean("backgroundpicChange", false)
            WallpaperConfig.backgroundPicAppBitmap =
                service.getSharedPreferences(
                    "TalnoRenPref",
                    MODE_PRIVATE
                )
                    .getBoolean("backgroundpicAppBitmap", false)
            // backgroundColorHex must be a string Color.parseColor accepts whenever
            // backgroundcolorChange is true, because drawBackground parses it on every frame.
            WallpaperConfig.backgroundColorHex =
                FontNameMatcher.getPref(
                    service,
                    "TalnoRenPref",
                    MODE_PRIVATE,
                    "backgroundcolor",
                    ""
                )
            // clockLabel holds backgroundpicuri, which drawBackground treats as a file path.
            WallpaperConfig.clockLabel =
                FontNameMatcher.getPref(
                    service,
                    "TalnoRenPref",
                    MODE_PRIVATE,
                    "backgroundpicuri",
                    ""
                )
            // Only the branch for the current type runs; fields owned by other types stay as an
            // earlier call left them. Several types store the shared clockLeft, clockTop,
            // clockRight, clockBottom, clockWidth, clockHeight, clockX and clockY keys into
            // different WallpaperConfig fields, so each draw method reads only the fields filled
            // by its own branch.
            when (WallpaperConfig.clockType) {
                "analog" -> {
                    // clockTickSound is read for the analog type only.
                    WallpaperConfig.clockTickSound = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    ).getBoolean(
                        "clockTickSound",
                        false
                    )
                    WallpaperConfig.widthPx =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("clockLeft", UNSET_VALUE)
                    WallpaperConfig.marginX = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    ).getInt(
                        "clockTop",
                        UNSET_VALUE
                    )
                    WallpaperConfig.heightPx = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    ).getInt(
                        "clockRight",
                        UNSET_VALUE
                    )
                    WallpaperConfig.marginY = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    ).getInt(
                        "clockBottom",
                        UNSET_VALUE
                    )
                    Log.i("RestartPhone", WallpaperConfig.marginY.toString())
                    // centerX and centerY take clockWidth and clockHeight and size the analog
                    // bitmap; a missing key leaves 0 there.
                    WallpaperConfig.centerX =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("clockWidth", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.centerX.toString())
                    WallpaperConfig.centerY =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("clockHeight", UNSET_VALUE)

                    Log.i("RestartPhone", WallpaperConfig.centerY.toString())
                    val sharedPreferences = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                    // An empty or missing currentClock gives a default ClockDetails; a non-empty
                    // but malformed string makes Gson throw JsonSyntaxException, which is not
                    // caught here, so the analog fields after this line keep their old values.
                    val clockJson = sharedPreferences.getString("currentClock", "")
                    WallpaperConfig.clockHelper = if (clockJson.isNullOrEmpty()) {
                        ClockDetails()
                    } else {
                        Gson().fromJson(clockJson, ClockDetails::class.java)
                    }

                    Log.i(
                        "RestartPhone",
                        WallpaperConfig.clockHelper.toString()
                    )
                    // showDate and smoothSeconds go to initAnalogClock, and subtitleText
                    // (dateFormatAnalog) becomes the analog date format.
                    WallpaperConfig.showDate =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getBoolean("showDate", false)
                    WallpaperConfig.subtitleText =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "dateFormatAnalog",
                            ""
                        )
                    Log.i("RestartPhone", WallpaperConfig.showDate.toString())
                    WallpaperConfig.smoothSeconds =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getBoolean("smoothSeconds", false)

                    Log.i("RestartPhone", WallpaperConfig.smoothSeconds.toString())
                    // Analog date and battery settings: analogDatefont, analogDateSize and
                    // analogDateColor land in labelFontFamily, labelSize and labelColor;
                    // analogBateryColor, analogBatterySize and analogBatteryfont land in
                    // textColor, fontSize and fontFamily.
                    WallpaperConfig.labelFontFamily =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("analogDatefont", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.labelFontFamily.toString())
                    WallpaperConfig.labelSize =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("analogDateSize", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.labelSize.toString())
                    WallpaperConfig.labelColor =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("analogDateColor", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.labelColor.toString())

                    WallpaperConfig.textColor =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("analogBateryColor", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.textColor.toString())
                    WallpaperConfig.fontSize =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("analogBatterySize", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.fontSize.toString())
                    WallpaperConfig.fontFamily =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("analogBatteryfont", UNSET_VALUE)
                    Log.i("RestartPhone", WallpaperConfig.fontFamily.toString())
                    WallpaperConfig.isShowBatteryAnalog =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("isShowBatteryAnalog", false)
                    Log.i("RestartPhone", WallpaperConfig.isShowBatteryAnalog.toString())
                    // clockX and clockY are stored as Ints and converted to Float here;
                    // drawAnalogClock uses them as the copy offset.
                    WallpaperConfig.hourHandLength = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    ).getInt("clockX", UNSET_VALUE).toFloat()
                    Log.i("RestartPhone", WallpaperConfig.hourHandLength.toString())
                    WallpaperConfig.minuteHandLength = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    ).getInt("clockY", UNSET_VALUE).toFloat()
                    Log.i("RestartPhone", WallpaperConfig.minuteHandLength.toString())
                    // isTimeSpeechAnalog is stored in isDirty, the flag onCommand checks for the
                    // analog type.
                    val isSpeak = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getBoolean("isTimeSpeechAnalog", false)
                    WallpaperConfig.isDirty = isSpeak


                }
                "digital" -> {
                    // Digital layout edges: clockLeft, clockTop, clockRight and clockBottom go to
                    // hourHandWidth, secondHandWidth, minuteHandWidth and hourHandStyle, the four
                    // values every digital design passes to layout.
                    WallpaperConfig.hourHandWidth =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("clockLeft", UNSET_VALUE)
                    WallpaperConfig.secondHandWidth = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "clockTop",
                            UNSET_VALUE
                        )
                    WallpaperConfig.minuteHandWidth = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "clockRight",
                            UNSET_VALUE
                        )
                    WallpaperConfig.hourHandStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "clockBottom",
                            UNSET_VALUE
                        )
                    // lineSpacing and fontWeight hold clockWidth and clockHeight; they size
                    // measure and the bitmap.
                    WallpaperConfig.lineSpacing =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockWidth", UNSET_VALUE)
                    WallpaperConfig.fontWeight = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "clockHeight",
                            UNSET_VALUE
                        )
                    // hourHandScale and minuteHandScale hold clockX and clockY as Floats, the copy
                    // offset.
                    WallpaperConfig.hourHandScale = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "clockX",
                            UNSET_VALUE
                        ).toFloat()
                    WallpaperConfig.minuteHandScale = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "clockY",
                            UNSET_VALUE
                        ).toFloat()
                    // Time colour from digitalTimeColor and date colour from
                    // digitalClockDateColor.
                    WallpaperConfig.secondHandStyle =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("digitalTimeColor", UNSET_VALUE)
                    WallpaperConfig.minuteStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "digitalClockDateColor",
                            UNSET_VALUE
                        )
                    // secondHandScale holds digitalFont converted to Float.
                    WallpaperConfig.secondHandScale = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "digitalFont",
                            UNSET_VALUE
                        ).toFloat()
                    // secondaryText holds clockDesign, the design number as a string that
                    // drawDigitalClock matches against its numbered branches.
                    WallpaperConfig.secondaryText =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "clockDesign",
                            ""
                        )
                    // primaryText and customText are the date and time font names from
                    // digitalDateFont and digitalTimeFont.
                    WallpaperConfig.primaryText =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "digitalDateFont",
                            ""
                        )
                    WallpaperConfig.customText =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "digitalTimeFont",
                            ""
                        )
                    WallpaperConfig.minuteStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "digitalClockDateColor",
                            UNSET_VALUE
                        )
                    WallpaperConfig.secondHandStyle =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("digitalTimeColor", UNSET_VALUE)
                    // is24Digital is false, the 12-hour mode, when unsaved.
                    WallpaperConfig.is24Digital =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("is24Digital", false)
                    // isTimeSpeechDigital is stored in isPanelOpen, the digital speech flag
                    // onCommand checks.
                    WallpaperConfig.isPanelOpen =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("isTimeSpeechDigital", false)
                    // The battery key is spelled isshowBatteryDigital, with a lowercase s.
                    WallpaperConfig.isShowBatteryDigital =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("isshowBatteryDigital", false)
                    // customLabel, the day font name, is read with getString directly rather than
                    // through FontNameMatcher.getPref.
                    WallpaperConfig.customLabel = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getString("digitaldayFont", "")
                    // primaryFontRes is an int AM/PM font from digitalClockAmpmFont; hourStyle and
                    // clockStyle below are the day and AM/PM colours.
                    WallpaperConfig.primaryFontRes =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("digitalClockAmpmFont", UNSET_VALUE)
                    WallpaperConfig.hourStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("digitalClockDayColor", UNSET_VALUE)

                    WallpaperConfig.clockStyle =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getInt("digitalClockAmpmColor", UNSET_VALUE)
                    // secondaryFontRes and dialStyle, from digitaldate2Font and digitaldate2Color,
                    // are used only by digital design 13.
                    WallpaperConfig.secondaryFontRes =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("digitaldate2Font", UNSET_VALUE)
                    WallpaperConfig.dialStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt(
                            "digitaldate2Color",
                            UNSET_VALUE
                        )
                }


                "emoji" -> {
                    // Emoji frame keys: clockLeft, clockTop, clockRight and clockBottom go to
                    // cacheIndex, ledIndex, dialIndex and sizeIndex, and clockWidth and
                    // clockHeight to markerWidth and markerHeight.
                    WallpaperConfig.cacheIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("clockLeft", UNSET_VALUE)
                    WallpaperConfig.ledIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockTop", UNSET_VALUE)
                    WallpaperConfig.dialIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockRight", UNSET_VALUE)
                    WallpaperConfig.sizeIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockBottom", UNSET_VALUE)
                    WallpaperConfig.markerWidth =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockWidth", UNSET_VALUE)
                    WallpaperConfig.markerHeight =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockHeight", UNSET_VALUE)
                    // scaleX and scaleY take clockX and clockY, the emoji copy offset.
                    WallpaperConfig.scaleX = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("clockX", UNSET_VALUE)
                    WallpaperConfig.scaleY = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("clockY", UNSET_VALUE).toFloat()
                    // Style inputs for applyStyle: emojiCategory, emojiPath,
                    // emojiTimebackgroundColor, emojiTimeTextColor, emojiIsCircle and
                    // emojiBoundaryColor, in the order drawEmojiClock passes them.
                    WallpaperConfig.markerGap = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiCategory", UNSET_VALUE)
                    WallpaperConfig.iconRes =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("emojiPath", UNSET_VALUE)
                    WallpaperConfig.styleIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiTimebackgroundColor", UNSET_VALUE)
                    WallpaperConfig.outlineIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiTimeTextColor", UNSET_VALUE)
                    WallpaperConfig.emojiIsCircle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getBoolean("emojiIsCircle", false)
                    WallpaperConfig.zoomIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiBoundaryColor", UNSET_VALUE)
                    WallpaperConfig.fontStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojitimeFontname", UNSET_VALUE)
                    WallpaperConfig.fontSizeIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojidateFontname", UNSET_VALUE)
                    // Font sizes are saved as Ints and stored as Floats; drawEmojiClock later
                    // subtracts 4 from the time size and 6 from the date size.
                    WallpaperConfig.fontSizeScale = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiTimeFontsize", UNSET_VALUE).toFloat()
                    WallpaperConfig.shadowRadius = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojidateFontsize", UNSET_VALUE).toFloat()
                    WallpaperConfig.selectedIndex2 = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiClockDateColor", UNSET_VALUE)
                    WallpaperConfig.maxZoom =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("emojiBoxessize", UNSET_VALUE).toFloat()
                    WallpaperConfig.fontFamily2 = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiBatteryFontname", UNSET_VALUE)
                    // The battery size is stored as saved; the 3-point reduction happens in
                    // drawEmojiClock.
                    WallpaperConfig.labelWidth = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiBatteryFontsize", UNSET_VALUE).toFloat()
                    WallpaperConfig.radiusIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiBatteryColor", UNSET_VALUE)
                    WallpaperConfig.borderWidth = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("emojiTimeCorner", UNSET_VALUE).toFloat()
                    // emojiOuterBoxRadius and emojiOuterBoxStroke stay Ints here and are converted
                    // to Float at the call sites.
                    WallpaperConfig.markerEnabledIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("emojiOuterBoxRadius", UNSET_VALUE)
                    WallpaperConfig.dialMarkCount =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("emojiOuterBoxStroke", UNSET_VALUE)
                    WallpaperConfig.isShowBatteryEmoji =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("isshowBatteryEmoji", false)
                    // dateformatEmoji fills WallpaperConfig.timeFormat, which is unrelated to the
                    // engine's timeFormat field.
                    WallpaperConfig.timeFormat =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "dateformatEmoji",
                            ""
                        )
                    WallpaperConfig.is24Emoji =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("is24Emoji", false)
                    // isTimeSpeechEmoji is stored in isAnimating for onCommand.
                    val isSpeak = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getBoolean("isTimeSpeechEmoji", false)
                    WallpaperConfig.isAnimating = isSpeak
                }
                "edge" -> {
                    // Edge frame keys: hourSize, secondSize, minuteSize and markerCount hold
                    // clockLeft, clockTop, clockRight and clockBottom; markStyleIndex and
                    // ringIndex hold clockWidth and clockHeight; tickScale and labelScale hold
                    // clockX and clockY.
                    WallpaperConfig.hourSize =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockLeft", UNSET_VALUE)
                    WallpaperConfig.secondSize =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockTop", UNSET_VALUE)
                    WallpaperConfig.minuteSize =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockRight", UNSET_VALUE)
                    WallpaperConfig.markerCount =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockBottom", UNSET_VALUE)
                    WallpaperConfig.markStyleIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockWidth", UNSET_VALUE)
                    WallpaperConfig.ringIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockHeight", UNSET_VALUE)
                    WallpaperConfig.tickScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockX", UNSET_VALUE).toFloat()
                    WallpaperConfig.labelScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockY", UNSET_VALUE).toFloat()
                    WallpaperConfig.isLeftEdge =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("isLeftEdge", false)
                    // Time and date appearance for applyClockLayout: edgeCategory, the time text
                    // and background colours, background resource, font size and font, then the
                    // date text colour, background resource, font size and font.
                    WallpaperConfig.dialMarkIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("edgeCategory", UNSET_VALUE)
                    WallpaperConfig.dialGap =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("timeTextColor", UNSET_VALUE)
                    WallpaperConfig.handIndex2 = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("timeBackgroundColor", UNSET_VALUE)
                    WallpaperConfig.handStyleIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("timeBackgroundResource", UNSET_VALUE)
                    WallpaperConfig.dialScale = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("timeFontsize", UNSET_VALUE).toFloat()
                    WallpaperConfig.digitalFontRes =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("timeFontname", UNSET_VALUE)
                    WallpaperConfig.markerColorIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("dateTextColor", UNSET_VALUE)
                    WallpaperConfig.counterIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("dateBackgroundResource", UNSET_VALUE)
                    WallpaperConfig.labelOpacity =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("dateFontsize", UNSET_VALUE).toFloat()
                    WallpaperConfig.digitalFontFamily =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("dateFontname", UNSET_VALUE)
                    // Battery font, size and colour for the edge clock; the size is reduced by 2
                    // when drawn.
                    WallpaperConfig.secondFontRes =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("edgeBatteryFontname", UNSET_VALUE)
                    WallpaperConfig.labelSpacing =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("edgeBatteryFontsize", UNSET_VALUE).toFloat()
                    WallpaperConfig.selectedItem =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("edgeBatteryColor", UNSET_VALUE)
                    WallpaperConfig.dateFormatDefault =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "dateformatEdge",
                            ""
                        )
                    WallpaperConfig.is24Edge =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("is24Edge", false)
                    WallpaperConfig.isShowBatteryEdge =
                        service.getSharedPreferences(
                            "TalnoRenPref",
                            MODE_PRIVATE
                        )
                            .getBoolean("isshowBatteryEdge", false)
                    // isTimeSpeechEdge is stored in isSynced for onCommand.
                    val isSpeak = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getBoolean("isTimeSpeechEdge", false)
                    WallpaperConfig.isSynced = isSpeak
                    // The battery background colour key is spelled bateryBackgroundColor; it and
                    // batteryBackgroundResource become barWidth and barHeight.
                    WallpaperConfig.barWidth =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("bateryBackgroundColor", UNSET_VALUE)
                    WallpaperConfig.barHeight =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("batteryBackgroundResource", UNSET_VALUE)
                }
                "neon" -> {
                    // Neon keeps its whole style as JSON under neonClockDetails; an empty value
                    // gives a default NeonClockDetails and malformed JSON makes Gson throw.
                    val sharedPreferences = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                    val neonJson = sharedPreferences.getString("neonClockDetails", "")
                    WallpaperConfig.themeManager = if (neonJson.isNullOrEmpty()) {
                        NeonClockDetails()
                    } else {
                        Gson().fromJson(neonJson, NeonClockDetails::class.java)
                    }

                    // Neon uses its own neonClock-prefixed frame keys rather than the shared clock
                    // keys, so its saved position is independent of the other types.
                    WallpaperConfig.rotationIndex = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("neonClockLeft", UNSET_VALUE)
                    WallpaperConfig.neonClockRight = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("neonClockRight", UNSET_VALUE)
                    WallpaperConfig.shadowIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("neonClockTop", UNSET_VALUE)
                    WallpaperConfig.textIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("neonClockBottom", UNSET_VALUE)
                    WallpaperConfig.handScale = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("neonClockX", UNSET_VALUE).toFloat()
                    WallpaperConfig.handWidthScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("neonClockY", UNSET_VALUE).toFloat()
                    WallpaperConfig.neonClockWidth = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("neonClockWidth", UNSET_VALUE)
                    WallpaperConfig.frameIndex2 =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("neonClockHeight", UNSET_VALUE)
                    // neonIsTimeSpeech is stored in isFocused for onCommand.
                    val isSpeak = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getBoolean("neonIsTimeSpeech", false)
                    WallpaperConfig.isFocused = isSpeak

                }
                "text" -> {
                    // Text style is JSON under textClockDetails, decoded to TextClockDetail or
                    // defaulted when empty; its isTimeSpeaker property is this type's speech flag.
                    val sharedPreferences = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                    val textJson = sharedPreferences.getString("textClockDetails", "")
                    WallpaperConfig.styleProvider = if (textJson.isNullOrEmpty()) {
                        TextClockDetail()
                    } else {
                        Gson().fromJson(textJson, TextClockDetail::class.java)
                    }
                    // Text frame keys use the textClock prefix: Left, Right, Top and Bottom for
                    // layout, X and Y for the offset, Width and Height for measure and the bitmap.
                    WallpaperConfig.dialTickCount = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("textClockLeft", UNSET_VALUE)
                    WallpaperConfig.minuteTickCount = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("textClockRight", UNSET_VALUE)
                    WallpaperConfig.secondTickCount =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("textClockTop", UNSET_VALUE)
                    WallpaperConfig.hourTickCount =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("textClockBottom", UNSET_VALUE)
                    WallpaperConfig.opacity = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("textClockX", UNSET_VALUE).toFloat()
                    WallpaperConfig.opacityScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("textClockY", UNSET_VALUE).toFloat()
                    WallpaperConfig.lastIndex2 =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("textClockWidth", UNSET_VALUE)
                    WallpaperConfig.nextIndex =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("textClockHeight", UNSET_VALUE)
                }
                "singlePicture" -> {
                    // singlePicture fills the same fields as the digital branch, so the two types
                    // share one set of WallpaperConfig values for layout, size, offset, colours
                    // and fonts.
                    WallpaperConfig.hourHandWidth =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockLeft", UNSET_VALUE)
                    WallpaperConfig.secondHandWidth =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockTop", UNSET_VALUE)
                    WallpaperConfig.minuteHandWidth =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockRight", UNSET_VALUE)
                    WallpaperConfig.hourHandStyle =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockBottom", UNSET_VALUE)
                    WallpaperConfig.lineSpacing =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockWidth", UNSET_VALUE)
                    WallpaperConfig.fontWeight =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockHeight", UNSET_VALUE)
                    WallpaperConfig.hourHandScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockX", UNSET_VALUE).toFloat()
                    WallpaperConfig.minuteHandScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("clockY", UNSET_VALUE).toFloat()
                    WallpaperConfig.secondHandStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("digitalTimeColor", UNSET_VALUE)
                    WallpaperConfig.minuteStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("digitalClockDateColor", UNSET_VALUE)
                    WallpaperConfig.secondHandScale =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("digitalFont", UNSET_VALUE).toFloat()
                    WallpaperConfig.primaryText =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "digitalDateFont",
                            ""
                        )
                    WallpaperConfig.customText =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "digitalTimeFont",
                            ""
                        )
                    WallpaperConfig.minuteStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("digitalClockDateColor", UNSET_VALUE)
                    WallpaperConfig.secondHandStyle = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getInt("digitalTimeColor", UNSET_VALUE)
                    WallpaperConfig.is24Digital =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getBoolean("is24Digital", false)

                    WallpaperConfig.textSize =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("digitaldayFontsize", UNSET_VALUE).toFloat()


                    WallpaperConfig.textSize =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("digitaldateFontsize", UNSET_VALUE).toFloat()


                    WallpaperConfig.textSize =
                        service.getSharedPreferences("TalnoRenPref", MODE_PRIVATE)
                            .getInt("digitalTimeFontsize", UNSET_VALUE).toFloat()

                    // dateFormat is set only here and read by drawPictureClock.
                    WallpaperConfig.dateFormat =
                        FontNameMatcher.getPref(
                            service,
                            "TalnoRenPref",
                            MODE_PRIVATE,
                            "digitalDateformatSingleClock",
                            ""
                        )
                    // singlePicture reuses isTimeSpeechDigital and stores it in isPanelOpen, the
                    // same flag digital uses.
                    val isSpeak = service.getSharedPreferences(
                        "TalnoRenPref",
                        MODE_PRIVATE
                    )
                        .getBoolean("isTimeSpeechDigital", false)
                    WallpaperConfig.isPanelOpen = isSpeak
                }


            }
            // Set at the end of every call, whether or not clockType matched a branch.
            WallpaperUtils.liveWallpaperSet = true
            Log.i("myService", "resetWallpaperAttrs: sevice 1 ,ClockSettings.styleName= " + ClockSettings.styleName)
            Log.i("myService", "resetWallpaperAttrs: sevice 1 ,WallpaperConfig.clockType= " + WallpaperConfig.clockType)

        }
        /**
         * Centre-crops the source to the target's aspect ratio and scales the crop to exactly
         * width by height, returning a new ARGB_8888 bitmap and leaving the source untouched.
         * Wider source: 1000 by 500 into 1080 by 2090 keeps a 258-pixel strip from x 371 to 629.
         * Taller source: 1000 by 2000 into 1080 by 1920 keeps rows 111 to 1888.
         */
        @JvmStatic
        fun scaleBitmap(originalBitmap: Bitmap, width: Int, height: Int): Bitmap {
            val bmpWidth = originalBitmap.width
            val bmpHeight = originalBitmap.height

            val sourceWidth = bmpWidth.toFloat()
            val sourceHeight = bmpHeight.toFloat()
            val targetWidth = width.toFloat()
            val targetHeight = height.toFloat()

            // Ratios are width over height; a target width or height of 0 makes the createBitmap
            // call below throw IllegalArgumentException.
            val sourceAspectRatio = sourceWidth / sourceHeight
            val targetAspectRatio = targetWidth / targetHeight

            val sourceRect: Rect
            // Equal ratios take the else branch, where cropHeight works out to about the full
            // source height, so the whole picture is used.
            if (sourceAspectRatio > targetAspectRatio) {
                // The aspect ratio of the source image is wider than the target bounds
                val cropWidth = (sourceHeight * targetAspectRatio).toInt()
                // Integer division centres the crop; an odd leftover puts the extra column on the
                // right, as 743 spare columns split into 371 left and 372 right.
                val cropLeft = (bmpWidth - cropWidth) / 2
                sourceRect = Rect(cropLeft, 0, cropWidth + cropLeft, bmpHeight)
            } else {
                // The aspect ratio of the source image is taller than the target bounds
                val cropHeight = (sourceWidth / targetAspectRatio).toInt()
                // An odd leftover puts the extra row at the bottom: 223 spare rows split into 111
                // above and 112 below.
                val cropTop = (bmpHeight - cropHeight) / 2
                sourceRect = Rect(0, cropTop, bmpWidth, cropHeight + cropTop)
            }

            // The destination rectangle will be the full size of the target bounds
            val destRect = Rect(0, 0, width, height)

            // The result is always exactly width by height, whatever the source size.
            val scaledBitmap: Bitmap =
                Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scaledBitmap)
            // FILTER_BITMAP_FLAG turns on bilinear filtering while the crop is stretched or shrunk
            // onto destRect.
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            // Passing both a source and a destination rectangle performs the crop and the scale in
            // a single draw.
            canvas.drawBitmap(originalBitmap, sourceRect, destRect, paint)
            return scaledBitmap
        }
    }
}
