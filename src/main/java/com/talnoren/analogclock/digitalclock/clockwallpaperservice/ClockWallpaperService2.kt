package com.talnoren.analogclock.digitalclock.clockwallpaperservice

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

import app.dalletro.ClockSettings

import com.google.gson.Gson

import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView
import com.talnoren.analogclock.digitalclock.customviews.emojiclockview.EmojiClockView
import com.talnoren.analogclock.digitalclock.customviews.neonclockview.NeonClockView
import com.talnoren.analogclock.digitalclock.customviews.textviewclock.TextClocksView

import app.clock.model.ClockDetails
import app.clock.model.NeonClockDetails
import app.clock.model.TextClockDetail

import runnables.ClockRunnable

import app.tts.Clock2TtsInitListener

import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Hosts the engines and two screen-sized scaling helpers. The inner engine reaches those helpers
 * through its reference to this service, while the companion holds the preference loader and the
 * two bitmap functions, which use no service state at all.
 */
class ClockWallpaperService2: WallpaperService() {



    /**
     * The wallpaper framework calls this once for every engine it needs, for example a preview and
     * the installed wallpaper. Each call returns a fresh ClockEngine with its own handler posts,
     * speech engine and tick player, but all engines read and write the same global ClockSettings
     * object.
     */
    override fun onCreateEngine(): Engine {
        // The clock layouts hold Material views, which need the app's theme; a service has none.
        setTheme(R.style.AppTheme)
        // A new engine per call means state such as background, lastSpeakTime and
        // dateFormatPattern is never shared between a preview and the home screen copy.
        return ClockEngine()
    }


    /**
     * Keeps per-engine drawing and speech state: a cached background bitmap with its centering
     * offset, the time of the last tap that could trigger speech, a calendar and a pattern for
     * formatting the spoken time, a tick player, a TextToSpeech instance and the runnable that the
     * handler posts. The draw methods take a Canvas from their caller and never lock, post or
     * unlock the surface themselves. Each draw*Clock method inflates a fresh layout on every call,
     * so no view state from an earlier frame survives into the next one.
     */
    inner class ClockEngine: Engine() {

        /**
         * Last background photo built by drawBackground, already cropped or stretched to about the
         * screen size. drawBackground clears it before rebuilding, and backgroundX and backgroundY
         * record where its top-left corner lands so the photo ends up centered.
         */
        var background: Bitmap? = null
        /**
         * Left edge of background on the canvas: half the canvas width minus half the bitmap
         * width. A 1080-pixel canvas and a 1220-pixel-wide bitmap give 540 - 610 = -70, so the
         * picture overhangs both sides by 70 pixels.
         */
        var backgroundX: Int = 0
        /**
         * Top edge of background, found the same way from the heights. A 2340-pixel canvas and a
         * 2510-pixel bitmap give 1170 - 1255 = -85, so 85 rows fall outside at the top and at the
         * bottom.
         */
        var backgroundY: Int = 0
        /**
         * Wall-clock milliseconds of the last tap made while the current style's speech flag was
         * on. It stays 0 until such a tap, and onCommand uses that 0 to keep the very first tap
         * from speaking.
         */
        var lastSpeakTime: Long = 0

        /**
         * Bound to the main looper, so drawRunnable runs on the main thread, the same thread that
         * delivers the engine callbacks. Every post and removal in this engine targets this one
         * queue.
         */
        val handler = Handler(Looper.getMainLooper())
        val outerService = this@ClockWallpaperService2
        /**
         * DateFormat pattern used only for the spoken time, never for a drawn clock. The default
         * 12-hour form turns 14:05 into 02:05 followed by an am/pm marker, which onCommand then
         * uppercases.
         */
        var dateFormatPattern = "hh:mm a"
        /**
         * Built once per engine in the device's default zone at that moment. onCommand only resets
         * its time value, so a zone change made after the engine exists does not reach this
         * calendar.
         */
        val calendar: Calendar = if (TimeZone.getDefault().id != null) {
            Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
        } else {
            Calendar.getInstance()
        }

        /**
         * One player per engine, created from the raw ticking sound when the engine is
         * constructed. Within this class it is touched only in onDestroy, where it is stopped and
         * released.
         */
        val tickPlayer: MediaPlayer = MediaPlayer.create(this@ClockWallpaperService2.applicationContext, R.raw.tickingclocksound)

        /**
         * Mirrors the last visibility the engine recorded: true from construction, then whatever
         * onVisibilityChanged passes, and false once the surface is destroyed.
         */
        var visible = false

        /**
         * Assigned on both branches of init, so it is always set before any callback can speak
         * through it or shut it down.
         */
        lateinit var tts: TextToSpeech

        /**
         * The one runnable instance that is posted and removed throughout. Handler.removeCallbacks
         * matches by object identity, so every post and removal must use this same field for a
         * removal to cancel the earlier posts.
         */
        val drawRunnable: ClockRunnable = ClockRunnable(this, 2)

        /**
         * Runs during construction, before the framework calls onCreate or hands the engine a
         * surface, so nothing here may rely on a canvas or on the engine's size.
         */
        init {

            visible = true

            // On devices whose manufacturer string equals the one tested here, the speech engine
            // is requested by a fixed engine package name. On every other device the third
            // argument is this app's own package name instead. Both paths use the same init
            // listener.
            if(Build.MANUFACTURER == "samsung"){
                tts = TextToSpeech(
                    this@ClockWallpaperService2.applicationContext,
                    Clock2TtsInitListener(),
                    "com.google.android.tts"
                )
            }else{
                tts = TextToSpeech(
                    this@ClockWallpaperService2.applicationContext,
                    Clock2TtsInitListener(),
                    this@ClockWallpaperService2.applicationContext.applicationInfo.packageName
                )
            }
            // Initialize paint
            val paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = 5f
            }
            Color.parseColor("#000000")

            // Queues the first run as soon as the engine is built, before any visibility callback
            // arrives. The runnable only executes once the main thread returns to its loop, after
            // construction has finished.
            handler.post(drawRunnable)
        }

        /**
         * Chooses the pattern that onCommand formats with. true gives HH:mm, so 14:05 is spoken as
         * 14:05; false restores the 12-hour pattern with an am/pm marker. The change affects only
         * speech, never a drawn clock.
         */
        fun set24HourFormat(is24Hour: Boolean) {
            if (is24Hour) {
                dateFormatPattern = "HH:mm"
            } else {
                dateFormatPattern = "hh:mm a"
            }
        }

        // Speaks the current time when the wallpaper is tapped twice within a second
        override fun onCommand(
            action: String?,
            x: Int,
            y: Int,
            z: Int,
            extras: Bundle?,
            resultRequested: Boolean
        ): Bundle? {
            // Only the wallpaper tap command is handled, the one the system sends for a tap on the
            // wallpaper. Any other action falls through to the log and to the null return. x and y
            // carry the tap position and are only logged.
            if("android.wallpaper.tap" == action){
                Log.i("speak","speak")
                // Each style reads its own speech flag, which the loader fills from these keys:
                // digital and singlePicture from isTimeSpeechDigital through isShowSeconds, emoji
                // from isTimeSpeechEmoji through isVibrating, edge from isTimeSpeechEdge through
                // isAlarmEnabled, analog from isTimeSpeechAnalog through isShadowEnabled, and neon
                // from neonIsTimeSpeech through isAutoBrightness. Text uses the isTimeSpeaker
                // field of the parsed text clock object. picture never speaks, and any other style
                // name leaves the flag false.
                var shouldSpeak = false
                if(ClockSettings.styleName =="digital" ) {
                    shouldSpeak = ClockSettings.isShowSeconds

                }
                if(ClockSettings.styleName =="emoji" ){
                    shouldSpeak = ClockSettings.isVibrating

                }
                if(ClockSettings.styleName =="edge" ){
                    shouldSpeak = ClockSettings.isAlarmEnabled
                }
                if(ClockSettings.styleName =="picture" ){
                    shouldSpeak = false
                }
                if(ClockSettings.styleName =="analog" ){
                    shouldSpeak = ClockSettings.isShadowEnabled
                }
                if(ClockSettings.styleName =="singlePicture" ){
                    shouldSpeak = ClockSettings.isShowSeconds
                }
                if(ClockSettings.styleName =="neon" ){
                    shouldSpeak =  ClockSettings.isAutoBrightness
                }
                if(ClockSettings.styleName =="text" ) {
                    shouldSpeak = ClockSettings.defaultsHolder.isTimeSpeaker

                }
                // Taps on a style with speech off skip this block entirely, so they neither speak
                // nor update lastSpeakTime.
                if (shouldSpeak) {
                    // The millisecond gap is truncated to whole seconds. Taps at 10000 and 10600
                    // ms give 600 ms, which becomes 0 and speaks; taps 1100 ms apart give 1 and
                    // stay silent. A clock set backwards gives a negative gap, which also passes
                    // the check below.
                    val timeDiff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastSpeakTime)
                    // The second of two close taps speaks, while a first tap only records its
                    // time. Every qualifying tap also refreshes lastSpeakTime below, so a third
                    // tap within a second of the second one speaks again.
                    if (timeDiff < 1 && lastSpeakTime != 0L) {
                        // The calendar is set to the present on every utterance, so the spoken
                        // time is the tap time and not the time the engine was created.
                        calendar.timeInMillis = System.currentTimeMillis()
                        // In an English locale at 14:05 with the default pattern, the formatted
                        // part is 02:05 pm. Uppercasing with the root locale turns it into 02:05
                        // PM, and the spoken text becomes Its02:05 PM.
                        val rawTimeString = "Its" + DateFormat.format(dateFormatPattern, calendar).toString().uppercase(Locale.ROOT)
                        // QUEUE_FLUSH drops anything still queued or playing, so rapid taps do not
                        // build a backlog of announcements. The utterance id is empty and no
                        // parameters bundle is given.
                        tts.speak(rawTimeString, TextToSpeech.QUEUE_FLUSH, null, "")
                        Log.i("speak","x=$x"+"y="+"$y")
                    }
                    // Recorded for every qualifying tap, whether it spoke or not, so the next tap
                    // measures its gap from this one.
                    lastSpeakTime = System.currentTimeMillis()
                }
            }

            // Every command, handled or not, is logged by its action. The null return gives the
            // framework no result bundle even when resultRequested is true.
            Log.i("actionWALL",action.toString())
            return null
        }
        /**
         * Only forwards to the base engine. The speech engine and the first queued draw already
         * come from init, so nothing else is set up here.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

        }

        // Drawing functions
        fun drawTextClock(canvas: Canvas) {
            // Text style. The background goes first; then a freshly inflated text clock view is
            // filled from the TextClockDetail object the loader parsed, sized, laid out, drawn
            // into its own bitmap and copied onto the canvas. Geometry comes from text-only keys:
            // trailStyle and trailColor hold textClockWidth and textClockHeight, the layout call
            // takes textClockLeft, Top, Right and Bottom, and trailLength and trailAlpha hold
            // textClockX and textClockY.
            drawBackground(canvas)
            // Inflating with a null parent gives a detached view tree. It is never attached to a
            // window, so its size and position exist only through the explicit measure and layout
            // calls below.
            val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val textClocksView = inflater.inflate(R.layout.fragment_text_clock_customization, null)

            // The text clock view is looked up by id inside the inflated tree. Only this view is
            // measured and drawn, not the rest of the layout around it.
            val img1 = textClocksView.findViewById<TextClocksView>(R.id.textclock)

            img1.setClockContents(ClockSettings.defaultsHolder)
            img1.setQuoteLayoutSize(
                ClockSettings.markerColor,
                ClockSettings.markerWidth,
                ClockSettings.handStyle,
                ClockSettings.handLength,
                ClockSettings.faceStyle,
                ClockSettings.faceColor
            )
            // The auto colour flag is forwarded only when true. When it is false the setter is
            // skipped, and the freshly inflated view keeps whatever it starts with.
            val value = ClockSettings.defaultsHolder.autoChangeColorQuote

            if (value) {
                img1.setAutoChangeQuoteColorWallpaperService(value)
            }
            // View.measure reads each argument as a MeasureSpec. A plain pixel count has zero mode
            // bits, which is UNSPECIFIED, so a saved width of 900 is passed as a size of 900 with
            // no upper limit.
            img1.measure(ClockSettings.trailStyle, ClockSettings.trailColor)
            // Arguments are left, top, right and bottom: secondColor is textClockLeft, shadowColor
            // textClockTop, amPmColor textClockRight and tickColor textClockBottom. Saved bounds
            // of 100, 200, 1000 and 800 give the view 900 by 600 pixels.
            img1.layout(
                ClockSettings.secondColor,
                ClockSettings.shadowColor,
                ClockSettings.amPmColor,
                ClockSettings.tickColor
            )

            // The bitmap uses the saved width and height, not the laid-out size.
            // Bitmap.createBitmap throws IllegalArgumentException for a side of 0 or less, which
            // is what a missing textClockWidth or textClockHeight key loads as, and this method
            // does not catch it.
            val bitmap = Bitmap.createBitmap(ClockSettings.trailStyle, ClockSettings.trailColor, Bitmap.Config.ARGB_8888)
            val viewCanvas = Canvas(bitmap)
            // View.draw paints at the canvas origin in the view's own coordinates, so the layout
            // position does not shift the drawing inside the bitmap. Only the drawBitmap offsets
            // below place it on the wallpaper.
            img1.draw(viewCanvas)
            // Portrait uses textClockX as x and textClockY as y, and landscape swaps them: saved
            // values 120 and 400 put the clock at (120, 400) in portrait and at (400, 120) in
            // landscape. The orientation is read from the application's current configuration on
            // every call.
            if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                canvas.drawBitmap(
                    bitmap,
                    ClockSettings.trailLength.toFloat(),
                    ClockSettings.trailAlpha.toFloat(),
                    null
                )

            }

            else {
                canvas.drawBitmap(
                    bitmap,
                    ClockSettings.trailAlpha.toFloat(),
                    ClockSettings.trailLength.toFloat(),
                    null
                )

            }
            // Recycling frees the pixel memory right after the copy, which drawBitmap has already
            // made. The bitmap must not be used after this, and the next frame allocates a new
            // one.
            bitmap.recycle()

            }

        /**
         * Edge style. It aligns an edge clock view to the left or right, feeds it colours, fonts
         * and battery options from the edge keys, draws it into a bitmap of the saved size and
         * copies it onto the canvas. Unlike most other styles, the placement is the same in every
         * orientation: clockX is always x and clockY is always y. No exception is caught here.
         */
        fun drawEdgeClock(canvas: Canvas) {
                drawBackground(canvas)
                val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_edge_clock_customization, null)
                val edgecustom = view.findViewById<EdgeClockView>(R.id.edgeclock)
                // isBorderVisible holds the saved isLeftEdge flag. true aligns the clock to the
                // left edge; false, which is also what a missing key loads, aligns it to the
                // right.
                if (ClockSettings.isBorderVisible ) {
                    edgecustom.alignLeftEdge()
                } else {
                    edgecustom.alignRightEdge()
                }
                // The view is made visible explicitly before it is measured and drawn, rather than
                // keeping the visibility it has in the inflated layout.
                edgecustom.visibility = View.VISIBLE


                // borderColor and borderAlpha hold clockWidth and clockHeight as loaded for edge.
                // They size both this measure request, read as UNSPECIFIED specs, and the bitmap
                // below.
                edgecustom.measure(ClockSettings.borderColor, ClockSettings.borderAlpha)


                Log.i("edge2"," constwall width="+ClockSettings.maxAlpha)
                // Both flags are set on the class, not on edgecustom. They stay in force for every
                // EdgeClockView in the process until something assigns them again.
                EdgeClockView.usePreviewLayout = true
                EdgeClockView.useWallpaperLayout = false
                // Arguments map to edge keys: gapStyle is edgeCategory, gapSize timeTextColor,
                // gapColor timeBackgroundColor, gapMargin timeBackgroundResource, outlineScale
                // timeFontsize, digitFontId timeFontname, outlineStyle dateTextColor, outlineWidth
                // dateBackgroundResource, glossLevel dateFontsize and titleDigitFontId
                // dateFontname. The final two literals are false and true on every call.
                edgecustom.applyClockLayout(
                    ClockSettings.gapStyle,
                    ClockSettings.gapSize,
                    ClockSettings.gapColor,
                    ClockSettings.gapMargin,
                    ClockSettings.outlineScale.toFloat(),
                    ClockSettings.digitFontId ,
                    ClockSettings.outlineStyle,
                    ClockSettings.outlineColor,
                    ClockSettings.outlineWidth,
                    ClockSettings.glossLevel.toFloat(),
                    ClockSettings.titleDigitFontId,
                    false,
                    true


                )

                Log.i("edgefont","width"+ClockSettings.maxAlpha)
                // The battery font id comes from edgeBatteryFontname and the battery colour, set
                // two lines below, from edgeBatteryColor.
                edgecustom.setBatteryFontname(ClockSettings.titleFontId)
                // glossSize holds edgeBatteryFontsize, and the expression is glossSize minus 2f,
                // so a saved 14 gives a 12f battery font and a missing key gives -2f.
                edgecustom.setBatteryFontsize(ClockSettings.glossSize-2.toFloat())
               edgecustom.setBatteryColor(ClockSettings.titleColor)
                // amPmFormat holds the dateformatEdge pattern. setTime below receives the saved
                // is24Edge flag as it stands, through isFontBold.
                edgecustom.setDateFormat(ClockSettings.amPmFormat)
                if (ClockSettings.isFontBold) {
                    edgecustom.setTime(true)                } else {
                    edgecustom.setTime(false)                }
                // isTitleVisible is isshowBatteryEdge. amPmStyle and amPmAlpha hold
                // bateryBackgroundColor and batteryBackgroundResource.
                edgecustom.setBatteryVisibility(ClockSettings.isTitleVisible)
                edgecustom.setBatteryBackground(ClockSettings.amPmStyle, ClockSettings.amPmAlpha)





                // Bounds come from clockLeft, clockTop, clockRight and clockBottom, which the edge
                // loader stores in hourMarkerStyle, secondMarkerStyle, minuteMarkerStyle and
                // markerLength, in that order.
                edgecustom.layout(
                    ClockSettings.hourMarkerStyle,
                    ClockSettings.secondMarkerStyle,
                    ClockSettings.minuteMarkerStyle,
                    ClockSettings.markerLength
                )
                // A missing clockWidth or clockHeight gives a side of 0, so createBitmap throws.
                // The exception leaves this method uncaught, and the rest of the frame is not
                // drawn.
                val bitmap = Bitmap.createBitmap(ClockSettings.borderColor, ClockSettings.borderAlpha, Bitmap.Config.ARGB_8888)
                val viewCanvas = Canvas(bitmap)
                edgecustom.draw(viewCanvas)

                // Draw the bitmap on the canvas with the specified coordinates
                if (ClockSettings.isBorderVisible) {
                    canvas.drawBitmap(
                        bitmap,
                        ClockSettings.borderWidth.toFloat(),
                        ClockSettings.borderHeight.toFloat(),
                        null
                    )

                } else {
                    canvas.drawBitmap(
                        bitmap,
                        ClockSettings.borderWidth.toFloat(),
                        ClockSettings.borderHeight.toFloat(),
                        null
                    )

                }

                bitmap.recycle()

            }

        /**
         * Analog style. Bounds, size and placement come from the shared clock keys as loaded for
         * analog, while the dial, the hands and their options come from the ClockDetails object
         * parsed from currentClock. The fields used here hold these keys: fontSize, clockWidth,
         * fontColor and clockHeight hold clockLeft, clockTop, clockRight and clockBottom; scaleX
         * and offsetX hold clockWidth and clockHeight; scaleFactor and zoomFactor hold clockX and
         * clockY.
         */
        fun drawAnalogClock(canvas: Canvas) {
                Log.i("myyservice", "draw: drawing analog")
                drawBackground(canvas)


                val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_analog_customization, null)
                val customanalog = view.findViewById<CustomAnalogClock>(R.id.analogclock)




                // These four values go to layout as left, top, right and bottom. Saved values of
                // 40, 300, 1040 and 1300 give a 1000 by 1000 pixel view.
                val analogCLockleft = ClockSettings.fontSize
                val analogCLocktop = ClockSettings.clockWidth
                val analogCLockright = ClockSettings.fontColor
                val analogCLockbottom = ClockSettings.clockHeight

                customanalog.layout(analogCLockleft, analogCLocktop, analogCLockright, analogCLockbottom)
                // The bounds are set before measure and initAnalogClock, so both calls already see
                // them.

                customanalog.measure(ClockSettings.scaleX, ClockSettings.offsetX)
                // initAnalogClock receives the face and the three hand values from the stored
                // ClockDetails, a literal 0 and false, the hourOnTop and showSec options, and two
                // loader flags: isDayMode from showDate and isWeekdayVisible from smoothSeconds. A
                // missing or empty currentClock value means a default-constructed ClockDetails
                // supplies the first group.
                customanalog.initAnalogClock(
                    this@ClockWallpaperService2.applicationContext,
                    ClockSettings.store.clockFace, ClockSettings.store.hourHand, ClockSettings.store.minHand, ClockSettings.store.secHand,
                    0, false, ClockSettings.store.hourOnTop, ClockSettings.store.showSec,
                    ClockSettings.isDayMode,
                    ClockSettings.isWeekdayVisible
                )
                // Date text uses analogDatefont, dateFormatAnalog, analogDateSize and
                // analogDateColor. Battery text uses analogBateryColor, analogBatterySize and
                // analogBatteryfont, and isShowBatteryAnalog decides showBattery.
                customanalog.setDateFontname(ClockSettings.primaryFontId)
                customanalog.setDateFormat(ClockSettings.dateFormat)
                customanalog.setDateSize(ClockSettings.primaryFontSize)
                customanalog.setDateColor(ClockSettings.primaryColor)
                customanalog.setBatteryColor(ClockSettings.secondaryColor)
                customanalog.setBatterySize(ClockSettings.secondaryFontSize)
                customanalog.setBatteryFontname(ClockSettings.secondaryFontId)
                customanalog.showBattery = ClockSettings.isEnabled


                // The view is detached, so invalidate only marks it dirty. The explicit draw call
                // below is what actually paints it into the bitmap.
                customanalog.invalidate()


                // Sized from clockWidth and clockHeight as loaded for analog, the same values
                // given to measure. A side of 0 makes createBitmap throw, uncaught here.
                val bitmap = Bitmap.createBitmap(ClockSettings.scaleX, ClockSettings.offsetX, Bitmap.Config.ARGB_8888)
                val viewCanvas = Canvas(bitmap)
                customanalog.draw(viewCanvas)

                // Portrait places the bitmap at (clockX, clockY), and landscape swaps the two, so
                // the saved pair is read in the opposite order after a rotation.
                val orientation = this@ClockWallpaperService2.application.resources.configuration.orientation

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                    canvas.drawBitmap(bitmap, ClockSettings.scaleFactor.toFloat(), ClockSettings.zoomFactor.toFloat(), null)
                } else {

                    canvas.drawBitmap(bitmap, ClockSettings.zoomFactor.toFloat(), ClockSettings.scaleFactor.toFloat(), null)


                }



                // The bitmap is recycled before the logs below run, so the last log always reports
                // true.
                bitmap.recycle()
                Log.i("position","in service "+ClockSettings.scaleFactor.toString() + " , "+ClockSettings.zoomFactor.toString())

                Log.i("bitmap","bitmap recycled "+bitmap.isRecycled)
            }

            /**
             * Digital style. It picks one design view in the inflated layout by the clockDesign
             * string held in secondaryText, configures only that view and draws it at the shared
             * digital geometry. Every branch uses the same keys: tickStyle and borderStyle hold
             * clockWidth and clockHeight; the layout takes clockLeft, clockTop, clockRight and
             * clockBottom through hourColor, dateColor, minuteColor and backgroundColor;
             * hourHandWidth and minuteHandWidth hold clockX and clockY. A clockDesign that matches
             * no branch leaves only the background.
             */
            fun drawDigitalClock(canvas: Canvas) {
                drawBackground(canvas)
                val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val digitalClockView = inflater.inflate(R.layout.fragment_digital_clock_customization, null)

                // Both colours are read before checkLoaded is called, so the guarded colour calls
                // in designs 1 to 3 use the values present at this point. handShape holds
                // digitalTimeColor and textStyle holds digitalClockDateColor.
                val handCheck = ClockSettings.handShape
                val textCheck = ClockSettings.textStyle

                ClockSettings.SettingsAccessor.checkLoaded()
                // One catch covers every design branch. Any exception, including createBitmap
                // rejecting a side of 0, is logged, and the frame keeps only the background drawn
                // above.
                try {
                    // equals with ignoreCase behaves like plain equality for these digit strings.
                    // The comparison is textual, so 1 and 01 select different designs, and only
                    // the second one would match nothing.
                    if (ClockSettings.secondaryText.equals("1", ignoreCase = true)){
                        // Designs 1 and 2 take their font size from the _2sdp dimension and design
                        // 3 from _3sdp, both converted to pixels by getDimension. Designs from 6
                        // on set a fixed size for each text part instead.
                        val textsize = this@ClockWallpaperService2.resources.getDimension(R.dimen._2sdp)
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock1)

                        // A colour of 0 skips the setter, and 0 is also what a missing key loads.
                        // If either guarded setter throws, its catch sets the clock colour to
                        // white.
                        try {
                            if (handCheck != 0) img1.setClockColor(handCheck)
                        } catch (e: Exception) {
                            img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }

                        try {
                            if (textCheck != 0) img1.setMyDateColor(textCheck)
                        } catch (e: Exception) {
                            img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }


                        img1.visibility = View.VISIBLE

                        // Fonts are chosen by the name strings digitalDateFont and
                        // digitalTimeFont. isDigitalMode carries is24Digital and isBlinking
                        // carries isshowBatteryDigital, the battery switch that every design
                        // passes to setShowBattery.
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setTime(ClockSettings.isDigitalMode)
                        Log.i("font",ClockSettings.labelText)
                        img1.setMyFontSize(textsize)
                        img1.setShowBattery(ClockSettings.isBlinking)
                        // Only design 1 passes the raw sizes to measure. Later designs wrap them
                        // in MeasureSpec.getSize, which keeps the low 30 bits, so for an ordinary
                        // width such as 900 both forms request the same UNSPECIFIED 900.
                        img1.measure(ClockSettings.tickStyle, ClockSettings.borderStyle)
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        // Designs 1 and 2 make the bitmap exactly clockWidth by clockHeight. From
                        // design 3 on it is 300 pixels taller than the measured height, so a saved
                        // height of 600 gives a 900-row bitmap.
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        // Portrait places the bitmap at (clockX, clockY) and landscape at (clockY,
                        // clockX). A new default Paint is passed for each copy.
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                        Log.i("bitmap","bitmap recycled "+bitmap.isRecycled)
                    }else if (ClockSettings.secondaryText.equals("2", true)) {
                        val textsize = this@ClockWallpaperService2.resources.getDimension(R.dimen._2sdp)
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock2)

                        try {
                            if (handCheck != 0) img1.setClockColor(handCheck)
                        } catch (e: Exception) {
                            img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }

                        try {
                            if (textCheck != 0) img1.setMyDateColor(textCheck)
                        } catch (e: Exception) {
                            img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }


                        img1.visibility = View.VISIBLE
                        img1.setMyFontSize(textsize)

                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                        Log.i("bitmap","bitmap recycled "+bitmap.isRecycled)
                    }else if (ClockSettings.secondaryText.equals("3", true)) {
                        val textsize = this@ClockWallpaperService2.resources.getDimension(R.dimen._3sdp)
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock3)

                        try {
                            if (handCheck != 0) img1.setClockColor(handCheck)
                        } catch (e: Exception) {
                            img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }

                        try {
                            if (textCheck != 0) img1.setMyDateColor(textCheck)
                        } catch (e: Exception) {
                            img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                        }


                        img1.visibility = View.VISIBLE
                        img1.setMyFontSize(textsize)

                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat()-80, Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                        Log.i("bitmap","bitmap recycled "+bitmap.isRecycled)
                    }
                    else if (ClockSettings.secondaryText.equals("6", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock6)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(8.0f)
                        img1.setDaySize(10.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(10.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }else if (ClockSettings.secondaryText.equals("7", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock7)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(10.0f)
                        img1.setDaySize(15.0f)
                        img1.setDateSize(17.0f)
                        img1.setAmpmTextsize(10.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }else if (ClockSettings.secondaryText.equals("8", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock8)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(10.0f)
                        img1.setDaySize(13.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(10.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }else if (ClockSettings.secondaryText.equals("9", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock9)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(10.0f)
                        img1.setDaySize(13.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(10.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }else if (ClockSettings.secondaryText.equals("10", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock10)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(10.0f)
                        img1.setDaySize(13.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(10.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("11", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock11)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(5.0f)
                        img1.setDateSize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("12", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock12)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(10.0f)
                        img1.setDaySize(17.0f)
                        img1.setDateSize(18.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("13", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock13)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(18.0f)
                        img1.setAmpmTextsize(16.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        // Variant 13 has a second date line coloured from tertiaryWeight with the
                        // font from date2FontId. No day properties are set.
                        img1.setDate2Color(ClockSettings.tertiaryWeight)
                        img1.setDate2Typeface(ClockSettings.date2FontId)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("14", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock14)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDaySize(17.0f)
                        img1.setDateSize(17.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("15", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock15)

                        img1.visibility = View.VISIBLE
                        img1.setDaySize(17.0f)
                        img1.setDateSize(17.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("16", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock16)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDaySize(14.0f)
                        img1.setDateSize(14.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("17", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock17)

                        img1.visibility = View.VISIBLE
                        img1.setDaySize(17.0f)
                        img1.setDateSize(17.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("18", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock18)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(20.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("19", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock19)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(20.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(20.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("20", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock20)

                        img1.visibility = View.VISIBLE
                        // The font file name is compared without case: poiretone.ttf or llpx3.ttf
                        // give a time size of 9 and every other font 11, so LLPX3.TTF also gets 9.
                        if (ClockSettings.timeFormat.equals("poiretone.ttf", ignoreCase = true) || ClockSettings.timeFormat.equals("llpx3.ttf", ignoreCase = true)) {
                            img1.setTimeSize(9.0f)
                        } else {
                            img1.setTimeSize(11.0f)
                        }
                        img1.setDateSize(18.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(18.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("21", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock21)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(17.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("22", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock22)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(17.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("23", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock23)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(17.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("24", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock24)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(16.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("25", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock25)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(12.0f)
                        img1.setDateSize(15.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setDaySize(17.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)

                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("26", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock26)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(8.0f)
                        img1.setDateSize(13.0f)
                        img1.setAmpmTextsize(15.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("27", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock27)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(9.0f)
                        img1.setAmpmTextsize(17.0f)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("28", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock28)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(10.0f)
                        img1.setAmpmTextsize(18.0f)
                        img1.setDaySize(16.0f)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("29", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock29)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(13.0f)
                        img1.setDateSize(18.0f)
                        img1.setAmpmTextsize(18.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyAmpmColor(ClockSettings.displayWeight)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setAmpmTypeface(ClockSettings.displayFontId)
                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                    else if (ClockSettings.secondaryText.equals("30", ignoreCase = true)){
                        val img1 = digitalClockView.findViewById<DigitalClockCustomView>(R.id.setwallpaper_digital_clock30)

                        img1.visibility = View.VISIBLE
                        img1.setTimeSize(13.0f)
                        img1.setDateSize(18.0f)
                        img1.setDaySize(18.0f)
                        img1.setMyDateColor(ClockSettings.textStyle)
                        img1.setClockColor(ClockSettings.handShape)
                        img1.setMyDayColor(ClockSettings.displayStyle)
                        img1.setTimeTypeface(ClockSettings.timeFormat)
                        img1.setDateTypeface(ClockSettings.labelText)
                        img1.setDayTypeface(ClockSettings.fontFile)
                        img1.setShowBattery(ClockSettings.isBlinking)
                        img1.setTime(ClockSettings.isDigitalMode)


                        img1.measure(View.MeasureSpec.getSize(ClockSettings.tickStyle), View.MeasureSpec.getSize(ClockSettings.borderStyle))
                        img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                        val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle+300,Bitmap.Config.ARGB_8888)
                        val imgCanvas = Canvas(bitmap)
                        img1.draw(imgCanvas)
                        if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), Paint())
                        }else{
                            canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), Paint())
                        }
                        bitmap.recycle()
                    }
                }catch (e:Exception){
                    // The log names the exception, and any bitmap created before the failure is
                    // not recycled in this path.
                    Log.e("lockcanvascrash","drawDigital: "+e)
                }

            }

            /**
             * Single picture style. It draws one digital clock view from the single-picture
             * layout, using the same geometry keys as the digital style: clockWidth and
             * clockHeight for size, clockLeft to clockBottom for bounds, and clockX and clockY for
             * placement. Unlike digital, it also takes a date pattern from
             * digitalDateformatSingleClock. There is no try/catch, so a clockWidth or clockHeight
             * of 0 makes createBitmap throw out of this method.
             */
            fun drawSinglePictureClock(canvas: Canvas) {
                drawBackground(canvas)
                val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // A fresh detached layout is inflated on each call, as in the other styles, and
                // only the one clock view inside it is used.
                val view: View = inflater.inflate(R.layout.fragment_picture_clock_single_customization, null)
                // handShape holds "digitalTimeColor" and textStyle holds "digitalClockDateColor".
                val square = ClockSettings.handShape;
                val round = ClockSettings.textStyle;

                val textsize: Float = if (ClockSettings.textSize.toFloat() == 1f) this@ClockWallpaperService2.resources.getDimension(R.dimen._3sdp) else this@ClockWallpaperService2.resources.getDimension(R.dimen._3sdp)

                val img1 = view.findViewById<DigitalClockCustomView>(R.id.picsinglepictureclocksingle)

                // These guarded calls mirror digital designs 1 to 3: a colour of 0 skips the
                // setter, and a setter that throws falls back to a white clock colour.
                try {
                    if (square != 0) img1.setClockColor(square)
                } catch (e: Exception) {
                    img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                }

                try {
                    if (round != 0) img1.setMyDateColor(round)
                } catch (e: Exception) {
                    img1.setClockColor(this@ClockWallpaperService2.resources.getColor(android.R.color.white))
                }

                img1.visibility = View.VISIBLE
                // Fonts come from digitalDateFont and digitalTimeFont by name, the same keys the
                // digital style uses.
                img1.setDateTypeface(ClockSettings.labelText)
                img1.setTimeTypeface(ClockSettings.timeFormat)
                img1.setMyDateColor(ClockSettings.textStyle)
                img1.setClockColor(ClockSettings.handShape)
                // dateLayoutPattern is loaded only by the singlePicture branch of the loader.
                // isDigitalMode carries is24Digital.
                img1.setMyDateFormat(ClockSettings.dateLayoutPattern)
                img1.setTime(ClockSettings.isDigitalMode)
                // Raw sizes go to measure and are read as UNSPECIFIED specs. The bitmap below is
                // exactly clockWidth by clockHeight, with no extra rows.
                img1.measure(ClockSettings.tickStyle, ClockSettings.borderStyle)
                img1.layout(ClockSettings.hourColor, ClockSettings.dateColor, ClockSettings.minuteColor, ClockSettings.backgroundColor)
                val bitmap = Bitmap.createBitmap(ClockSettings.tickStyle,ClockSettings.borderStyle, Bitmap.Config.ARGB_8888)
                val imgCanvas = Canvas(bitmap)
                img1.draw(imgCanvas)
                // Placement swaps x and y for landscape, as in the digital style. A null paint
                // draws the bitmap with default settings.
                if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    canvas.drawBitmap(bitmap, ClockSettings.hourHandWidth.toFloat(), ClockSettings.minuteHandWidth.toFloat(), null)
                }else{
                    canvas.drawBitmap(bitmap, ClockSettings.minuteHandWidth.toFloat(), ClockSettings.hourHandWidth.toFloat(), null)
                }
                bitmap.recycle()

            }

            /**
             * Emoji style. It configures an emoji clock view from the emoji keys and the shared
             * clock geometry, draws it into a bitmap and copies it with x and y swapped in
             * landscape. Geometry: labelStyle and labelColor hold clockWidth and clockHeight; the
             * layout takes digitStyle, digitSecondaryColor, digitSpacing and fontStyle, which are
             * clockLeft, clockTop, clockRight and clockBottom; labelScale and labelOffset hold
             * clockX and clockY. No exception is caught here.
             */
            fun drawEmojiClock(canvas: Canvas) {
                drawBackground(canvas)
                val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_emoji_clock_customization, null)
                val img1 = view.findViewById<EmojiClockView>(R.id.emojiclock)

                img1.visibility = View.VISIBLE
                // applyStyle receives emojiCategory, emojiPath, emojiTimebackgroundColor,
                // emojiTimeTextColor, emojiIsCircle and emojiBoundaryColor, in that order.
                img1.applyStyle(ClockSettings.dividerStyle,
                    ClockSettings.wallpaperImage,
                    ClockSettings.ringColor,
                    ClockSettings.ringWidth,
                    ClockSettings.isDateVisible,
                    ClockSettings.dateStyle

                )
                // Font ids come from emojitimeFontname and emojidateFontname. Each size is the
                // saved value minus a fixed amount, computed in Float: a saved time size of 24
                // gives 20f, a date size of 16 gives 10f, and below a battery size of 12 gives 9f.
                img1.setTimeFontname(ClockSettings.tickLength)
                img1.setDateFontname(ClockSettings.tickWidth)
                img1.setTimeFontsize(ClockSettings.dividerWidth-4.toFloat())
                Log.i("emojiFont","time="+ClockSettings.dividerWidth+"date="+ClockSettings.tickSpacing+"battery="+ClockSettings.dividerHeight)
                img1.setDateFontsize(ClockSettings.tickSpacing-6.toFloat())

                // The date colour comes from emojiClockDateColor and the box size from
                // emojiBoxessize.
                img1.setDateColor(ClockSettings.labelBackground)
                img1.setBoxesSize(ClockSettings.maxValue)


                img1.setBatteryFontname(ClockSettings.dividerFont)


                img1.setBatteryFontsize(ClockSettings.dividerHeight-3.toFloat())
                img1.setBatteryColor(ClockSettings.shadowOffset)
                // The inner corner radius comes from emojiTimeCorner. The outer corner radius and
                // the outer stroke come from emojiOuterBoxRadius and emojiOuterBoxStroke,
                // converted from Int to Float.
                img1.setCornerRadius(ClockSettings.minValue)
                img1.setOuterBoxCorners(ClockSettings.alarmColor.toFloat())
                img1.setOuterStroke(ClockSettings.hourCount.toFloat())
                // setFillColor is called only when the flag is true, and then always with true.
                // When the flag is false, the inflated view keeps its own default.
                if (ClockSettings.isTicksVisible) {
                    img1.setFillColor(ClockSettings.isTicksVisible)
                }

                // Battery visibility follows isshowBatteryEmoji, the date pattern comes from
                // dateformatEmoji, and refreshTime is given the is24Emoji flag.
                img1.setBatteryVisible(ClockSettings.isDividerVisible)
                img1.setDateFormat(ClockSettings.timeLayout)
                img1.refreshTime(ClockSettings.isNightMode)
                // The circle colour is applied only when "emojiIsCircle" is set. The colour comes
                // from "emojiBoundaryColor".
                if (ClockSettings.isDateVisible) {
                    img1.applyCircle(ClockSettings.dateStyle)
                }
                // Sizes reach measure as raw UNSPECIFIED specs, and the bitmap below matches them
                // exactly. A 0 side makes createBitmap throw out of the method.
                img1.measure(ClockSettings.labelStyle, ClockSettings.labelColor)
                img1.layout(ClockSettings.digitStyle, ClockSettings.digitSecondaryColor, ClockSettings.digitSpacing, ClockSettings.fontStyle)
                val bitmap = Bitmap.createBitmap(ClockSettings.labelStyle, ClockSettings.labelColor, Bitmap.Config.ARGB_8888)
                val imgCanvas = Canvas(bitmap)
                img1.draw(imgCanvas)

                if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    canvas.drawBitmap(bitmap, ClockSettings.labelScale.toFloat(), ClockSettings.labelOffset.toFloat(), null)
                }else{
                    canvas.drawBitmap(bitmap, ClockSettings.labelOffset.toFloat(), ClockSettings.labelScale.toFloat(), null)
                }
                bitmap.recycle()

            }

            /**
             * Neon style. The view takes its look from the NeonClockDetails parsed from
             * neonClockDetails, and its geometry from neon-only keys rather than the shared clock
             * keys: sweepColor and sweepWidth hold neonClockWidth and neonClockHeight, the layout
             * takes neonClockLeft, neonClockTop, neonClockRight and neonClockBottom, and
             * sweepAngle and sweepSpeed hold neonClockX and neonClockY.
             */
            fun drawNeonClock(canvas: Canvas) {
                drawBackground(canvas)

                val inflater = this@ClockWallpaperService2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val mainLayout = inflater.inflate(R.layout.fragment_neon_clock_customization, null)
                val frameLayout = mainLayout.findViewById<NeonClockView>(R.id.neonclock)

                // Apply clock settings
                frameLayout.setClockContents(ClockSettings.configHolder)
                // The same two values size the measure request here and the bitmap below.
                frameLayout.measure(ClockSettings.sweepColor, ClockSettings.sweepWidth)
                // Layout order is left, top, right, bottom. soundVolume, which holds neonClockTop,
                // is therefore the second argument, and glowRadius, which holds neonClockRight, is
                // the third.
                frameLayout.layout(ClockSettings.glowColor, ClockSettings.soundVolume, ClockSettings.glowRadius, ClockSettings.alphaLevel)

                // A missing neonClockWidth or neonClockHeight key gives a side of 0, and
                // createBitmap throws without being caught.
                val bitmap = Bitmap.createBitmap(ClockSettings.sweepColor, ClockSettings.sweepWidth, Bitmap.Config.ARGB_8888)
                val imgCanvas = Canvas(bitmap)
                frameLayout.draw(imgCanvas)
                // Landscape swaps neonClockX and neonClockY, like the other styles that swap their
                // placement.
                if (this@ClockWallpaperService2.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    canvas.drawBitmap(bitmap, ClockSettings.sweepAngle.toFloat(), ClockSettings.sweepSpeed.toFloat(), null)
                }else{
                    canvas.drawBitmap(bitmap, ClockSettings.sweepSpeed.toFloat(), ClockSettings.sweepAngle.toFloat(), null)
                }
                bitmap.recycle()
            }
            fun drawPictureBackground(canvas: Canvas) {
                val inflater = this@ClockWallpaperService2
                val  urlx= ""


                if("" != urlx && File(urlx).exists()) {
                    try {
                        if ( background == null ) {


                            val bitmap1 = BitmapFactory.decodeFile(urlx)
                            background = inflater.scaleToScreenPortrait(bitmap1)

        backgroundX= canvas.width/2 - background!!.width/2
        backgroundY= canvas.height/2 - background!!.height/2

                            canvas.drawBitmap(background!!, backgroundX.toFloat(),
                                backgroundY.toFloat(), null)
                        } else {
                            canvas.drawBitmap(background!!, backgroundX.toFloat(),
                                backgroundY.toFloat(),  null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.i("tag", e.toString())
                        canvas.drawColor(inflater.resources.getColor(android.R.color.black))
                    }
                }

            }
            /**
             * Fills the whole canvas before any clock is drawn. It paints either the saved colour,
             * the photo at backgroundpicuri corrected for EXIF rotation, downscaled and
             * center-cropped, the same file downscaled and stretched to the screen, or a fixed
             * colour resource. The photo branches rebuild background and its offsets, and fill
             * black if loading fails. When the path names no existing file, the photo branches
             * draw nothing at all.
             */
            fun drawBackground(canvas: Canvas) {


                // Named inflater, but it is the service itself. It supplies resources, the
                // application and the two scaleToScreen helpers.
                val inflater = this@ClockWallpaperService2


                // The flags are tested in a fixed order. The colour flag wins over both picture
                // flags, and backgroundpicChange wins over backgroundpicAppBitmap, so several set
                // flags still give one background.
                if (ClockSettings.backgroundColorChanged) {
                    // Use color background from settings
                    val colorhex = ClockSettings.backgroundColorHex
                    Log.i("colorhex", "sevcie2" + colorhex)
                    // Painting white first means a translucent saved colour blends over white:
                    // drawColor uses source-over, so #80000000 ends up mid grey instead of mixing
                    // with whatever the surface held. Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse, and nothing here
                    // catches it.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawColor(Color.parseColor(colorhex))
                } else {
                    // Check if custom image is selected
                    val isSingleClockBackgroundPic = ClockSettings.backgroundPicChanged
                    if (isSingleClockBackgroundPic) {
                        // The orientation picks the crop target. Portrait uses the display width
                        // by the display height plus 170; landscape uses the display width plus
                        // 140 by the display height. Any other orientation value draws no photo.
                        if (inflater.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                        {

                            // background is cleared just before the check below, so each call with
                            // an existing file decodes, downscales and crops it again from disk.
                            background = null;
                            val url = ClockSettings.customText

                            Log.d("sent", "draw: " + url)

                            // The photo is used only when the path is non-null, not empty and
                            // names an existing file. Otherwise nothing is drawn by this branch.
                            if (url != null && url != "" && File(url).exists()){
                                try {
                                    if (background == null) {
                                        // ExifInterface reads the orientation tag and returns
                                        // ORIENTATION_NORMAL when the tag is absent. A file it
                                        // cannot open throws IOException, which the catch below
                                        // turns into a black fill.
                                        val exif = ExifInterface(url)
                                        val rotation = exif.getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL
                                        )

                                        // 6, 3 and 8 are ExifInterface.ORIENTATION_ROTATE_90,
                                        // ROTATE_180 and ROTATE_270. Those are corrected; other
                                        // values are drawn as stored.
                                        if (rotation == 6 || rotation == 3 || rotation == 8) {
                                            val bitmap1 = BitmapFactory.decodeFile(url)
                                            // A file BitmapFactory cannot decode yields null,
                                            // which fails downscaleBitmap's non-null parameter
                                            // check and also ends in the black-fill catch.
                                            val bitmap =  downscaleBitmap(bitmap1)

                                            val matrix = Matrix()
                                            // The rotation is applied after downscaling; 90 or 270
                                            // swaps the sides: 2000x1500 becomes 1500x2000 before
                                            // cropping.
                                            matrix.postRotate(if (rotation == 3) 180f else if (rotation == 8) 270f else 90f)
                                            val rotatedBitmap = Bitmap.createBitmap(
                                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                                            )
                                            val displayMetrics = DisplayMetrics()
                                            // The display's pixel size is read on every call
                                            // through the default display. getMetrics reports the
                                            // size for the current rotation, so width and height
                                            // trade places after the screen turns.
                                            inflater.application.getSystemService(Context.WINDOW_SERVICE)
                                                .let { it as WindowManager }
                                                .defaultDisplay.getMetrics(displayMetrics)

                                            val screenWidth = displayMetrics.widthPixels
                                            // The target is the display's pixel size with 170
                                            // added to the height: 1080 by 2340 gives 1080 by
                                            // 2510, so the crop is taller than the display and
                                            // overhangs it.
                                            val screenHeight = displayMetrics.heightPixels+170
                                            // Center-cropping keeps the aspect ratio. For a
                                            // rotated 1000 by 2000 photo and a 1080 by 2510
                                            // target, the middle 860 columns, from x 70 to 930,
                                            // are kept and then scaled to fill 1080 by 2510.
                                            background =centerCropBitmap(rotatedBitmap,screenWidth,screenHeight)




                                        } else {
                                            val bitmap1 = BitmapFactory.decodeFile(url)
                                            // Photos with no rotation tag, or with any orientation
                                            // value other than the three handled, are downscaled
                                            // and cropped directly, as stored.
                                            val bitmap =  downscaleBitmap(bitmap1)

                                            val displayMetrics = DisplayMetrics()
                                            inflater.application.getSystemService(Context.WINDOW_SERVICE)
                                                .let { it as WindowManager }
                                                .defaultDisplay.getMetrics(displayMetrics)

                                            val screenWidth = displayMetrics.widthPixels
                                            val screenHeight = displayMetrics.heightPixels+170

                                            background =centerCropBitmap(bitmap,screenWidth,screenHeight)
                                        }

                                        // The offsets center the result. With a 1080 by 2340
                                        // canvas and a 1080 by 2510 bitmap they come to 0 and -85,
                                        // so 85 rows are cut off at the top and at the bottom.
                                        backgroundX= (canvas.width / 2) - (background!!.width / 2)
                                        backgroundY= (canvas.height / 2)-(background!!.height / 2)

                                        canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                    } else {
                                        canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.i("tag", e.toString())
                                    // Any failure while reading, decoding, rotating or cropping
                                    // fills the canvas black, so the clock is drawn on black
                                    // rather than on an unpainted surface.
                                    canvas.drawColor(inflater.resources.getColor(android.R.color.black))
                                }
                            }
                        }else if (inflater.application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                        {
                            // Landscape repeats the portrait steps. Only the crop target changes,
                            // widening the display width by 140 instead of lengthening the height.
                            background = null
                            val  url = ClockSettings.customText
                            Log.d("sent", "draw: " + url)
                            if (url != null && url != "" && File(url).exists())
                            {
                                try {
                                    if (background == null) {
                                        val exif = ExifInterface(url)
                                        val rotation = exif.getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL
                                        )

                                        if (rotation == 6 || rotation == 3 || rotation == 8) {
                                            val bitmap1 = BitmapFactory.decodeFile(url)
                                            val bitmap =  downscaleBitmap(bitmap1)

                                            val matrix = Matrix()
                                            matrix.postRotate(if (rotation == 3) 180f else if (rotation == 8) 270f else 90f)
                                            val rotatedBitmap = Bitmap.createBitmap(
                                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                                            )
                                            val displayMetrics = DisplayMetrics()
                                            inflater.application.getSystemService(Context.WINDOW_SERVICE)
                                                .let { it as WindowManager }
                                                .defaultDisplay.getMetrics(displayMetrics)

                                            // On a 2340 by 1080 landscape display the target
                                            // becomes 2480 by 1080, and the centering offsets then
                                            // come to -70 and 0.
                                            val screenWidth = displayMetrics.widthPixels+140
                                            val screenHeight = displayMetrics.heightPixels


                                            background =centerCropBitmap(rotatedBitmap,screenWidth,screenHeight)




                                        } else {
                                            val bitmap1 = BitmapFactory.decodeFile(url)
                                            val bitmap =  downscaleBitmap(bitmap1)

                                            val displayMetrics = DisplayMetrics()
                                            inflater.application.getSystemService(Context.WINDOW_SERVICE)
                                                .let { it as WindowManager }
                                                .defaultDisplay.getMetrics(displayMetrics)

                                            val screenWidth = displayMetrics.widthPixels+140
                                            val screenHeight = displayMetrics.heightPixels

                                            background =centerCropBitmap(bitmap,screenWidth,screenHeight)
                                        }

                                        backgroundX= (canvas.width / 2) - (background!!.width / 2)
                                        backgroundY= (canvas.height / 2)-(background!!.height / 2)
                                        canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                    } else {
                                        canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.i("tag", e.toString())
                                    canvas.drawColor(inflater.resources.getColor(android.R.color.black))
                                }
                            }
                        }


                    } else {
                        // Check if picture background is active
                        val isAnimationLocked = ClockSettings.backgroundPicAppBitmap


                        // This flag is checked only when neither the colour flag nor the picture
                        // flag is set. Unlike the branch above, it ignores EXIF rotation, and it
                        // stretches the downscaled photo to the screen through
                        // scaleToScreenPortrait or scaleToScreenLandscape, which do not keep the
                        // aspect ratio.
                        if (isAnimationLocked) {

                            // background is cleared just below, as in the picture branch, so the
                            // stretched photo is also rebuilt from disk on every call that finds
                            // the file.
                            if (inflater.application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                            {
                                background = null

                                val  url = ClockSettings.customText
                                if (url != null && url != "" && File(url).exists())
                                {
                                    try {
                                        if (background == null) {
                                            val bitmap = BitmapFactory.decodeFile(url)


                                            // Downscaling first bounds the work: a 4000 by 2000
                                            // photo becomes 2000 by 1000, and is then stretched to
                                            // the portrait target, for example 1080 by 2510 on a
                                            // 1080 by 2340 display.
                                            background = inflater.scaleToScreenPortrait(downscaleBitmap(bitmap))

        backgroundX= (canvas.width / 2) - (background!!.width / 2)
        backgroundY= (canvas.height / 2)-(background!!.height / 2)
                                            canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                        } else {
                                            canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        Log.i("tag", e.toString())
                                        canvas.drawColor(inflater.resources.getColor(android.R.color.black))
                                    }
                                }
                                Log.i("bb","ConstValuesWallpaperService2.backgroundpicUrlBitmapnull")
                            } else if (inflater.application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE )
                            {
                                background = null
                                val  url = ClockSettings.customText
                                if (url != null && url != "" && File(url).exists())
                                {
                                    try {
                                        if (background == null) {
                                            val bitmap = BitmapFactory.decodeFile(url)


                                            // The landscape stretch targets the display width plus
                                            // 140 by the display height.
                                            background = inflater.scaleToScreenLandscape(downscaleBitmap(bitmap))

        backgroundX= (canvas.width / 2) - (background!!.width / 2)
        backgroundY= (canvas.height / 2)-(background!!.height / 2)
                                            canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                        } else {
                                            canvas.drawBitmap(background!!, backgroundX.toFloat(), backgroundY.toFloat(), null)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        Log.i("tag", e.toString())
                                        canvas.drawColor(inflater.resources.getColor(android.R.color.black))
                                    }
                                }
                                Log.i("bb","ConstValuesWallpaperService2.backgroundpicUrlBitmapnull")
                            }

                        }
                        else{
                            // With no background flag set, the fragment_background colour resource
                            // fills the canvas.
                            val color =  inflater.resources.getColor(R.color.fragment_background)
                            canvas.drawColor(color)
                        }
                    }
                }


            }

            // Handle visibility changes
            override fun onVisibilityChanged(visible: Boolean) {
                // Posting on show and removing on hide keeps the runnable off the queue while the
                // wallpaper cannot be seen. removeCallbacks clears every pending post of
                // drawRunnable, not just one.
                this.visible = visible
                if (visible) {
                    handler.post(drawRunnable)
                } else {
                    handler.removeCallbacks(drawRunnable)
                }
                Log.i("myyservice", "service 2 onVisibilityChanged")
            }

            /**
             * Only logs the new size and forwards to the base engine. The draw methods take sizes
             * from saved preferences, display metrics and the canvas they receive, not from this
             * callback.
             */
            override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

                Log.v("widthSer", width.toString() + "" + " heightSer : " + height)

                super.onSurfaceChanged(holder, format, width, height)
                Log.i("myyservice", "service 2 onSurfaceChanged")
            }

            /**
             * Touches reach only the log. Speech is driven by the tap command in onCommand, so
             * nothing here changes lastSpeakTime.
             */
            override fun onTouchEvent(event: MotionEvent) {
                super.onTouchEvent(event)

                Log.i("speak","onTouchEvent: "+event.action)
                Log.i("speak","timing: "+lastSpeakTime)


            }

            /**
             * Removes every pending post of drawRunnable before the surface goes away, so nothing
             * queued by this engine runs afterwards unless onVisibilityChanged(true) queues it
             * again.
             */
            override fun onSurfaceDestroyed(holder: SurfaceHolder) {
                super.onSurfaceDestroyed(holder)
                this.visible = false
                handler.removeCallbacks(drawRunnable)
                Log.i("myyservice", "service 2 onSurfaceDestroyed")
            }

            override fun onDestroy() {

                // The framework calls onSurfaceDestroyed before onDestroy when an engine with a
                // surface is torn down, so the handler posts are normally removed before this
                // point.
                Log.i("myyservice", " serice2 ondestroy")
                Log.i("myyservice", "ConstValuesWallpaperService2.clockType= "+ ClockSettings.styleName)
                Log.i("myyservice", "ConstValuesWallpapeService2.emojiClockWidth= "+ ClockSettings.labelStyle)
                super.onDestroy()
                // The tick-sound player created with the engine is stopped and released only here,
                // after the engine's own teardown, and the speech engine is shut down.
                tickPlayer.stop()
                tickPlayer.release()
                tts.shutdown()
            }

    }
    /**
     * Stretches the bitmap to exactly the portrait target without keeping its aspect ratio and
     * without filtering. drawBackground calls it for the app-bitmap photo path in portrait.
     */
    fun scaleToScreenPortrait(bitmap: Bitmap): Bitmap? {
        val displayMetrics = DisplayMetrics()
        application.getSystemService(Context.WINDOW_SERVICE)
            .let { it as WindowManager }
            .defaultDisplay.getMetrics(displayMetrics)

        // Get screen dimensions
        val screenWidth = displayMetrics.widthPixels
        // Adding 170 to the height makes the result taller than the display: a 2000 by 1000 image
        // becomes 1080 by 2510 on a 1080 by 2340 display, and drawBackground centers it with 85
        // rows beyond each edge.
        val screenHeight = displayMetrics.heightPixels+170

        // Scale to fit portrait dimensions
        return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, false)
    }

    // Helper method for handling picture background scaling in LANDSCAPE mode
    fun scaleToScreenLandscape(bitmap: Bitmap): Bitmap? {
        // Works like the portrait helper but adds 140 to the width instead, so a 2340 by 1080
        // display gives a 2480 by 1080 result.
        Log.i("oreinttation","scaleToFitWidthHeightLandscape")
        val displayMetrics = DisplayMetrics()
        application.getSystemService(Context.WINDOW_SERVICE)
            .let { it as WindowManager }
            .defaultDisplay.getMetrics(displayMetrics)

        // Get screen dimensions
        val screenWidth = displayMetrics.widthPixels +140
        val screenHeight = displayMetrics.heightPixels

        // Scale to fit landscape dimensions
        return Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, false)
    }


    /**
     * Holds helpers that use no engine state. The loader writes only to ClockSettings, and the two
     * bitmap functions compute their output from their arguments. drawBackground calls the bitmap
     * functions without a qualifier.
     */
    companion object {
        val ZERO = 0

        /**
         * Reads the saved wallpaper settings of the selected clock type into [ClockSettings].
         */
        fun loadWallpaperSettings(service: ClockWallpaperService2, context: Context) {
            // Every read goes to the private preference file "TalnoRenPref" (mode 0 is
            // MODE_PRIVATE). These six keys are loaded for every style. Missing booleans read as
            // false and missing ints as 0.
            ClockSettings.styleName = context.getSharedPreferences("TalnoRenPref", 0).getString("clockType", "").toString()
            ClockSettings.backgroundColorChanged = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundcolorChange", false)
            ClockSettings.backgroundPicChanged = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicChange", false)
            ClockSettings.backgroundPicAppBitmap = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("backgroundpicAppBitmap", false)
            // backgroundcolor is kept as the colour string that drawBackground passes to
            // Color.parseColor. backgroundpicuri is kept as a file path that drawBackground checks
            // with File.exists before using it.
            ClockSettings.backgroundColorHex = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundcolor", "").toString()
            ClockSettings.customText = context.getSharedPreferences("TalnoRenPref", 0).getString("backgroundpicuri", "").toString()
            // Each style reads its own set of keys. analog, edge, emoji, singlePicture and digital
            // all read the shared keys clockLeft, clockTop, clockRight, clockBottom, clockWidth,
            // clockHeight, clockX and clockY, but each stores them in different ClockSettings
            // fields. neon and text use prefixed keys of their own. A style name with no branch,
            // such as picture, loads nothing beyond the six keys above.
            when (ClockSettings.styleName) {
                "analog" -> {
                    // isSoundEnabled takes clockTickSound, and only this analog branch of the
                    // loader sets it.
                    ClockSettings.isSoundEnabled = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("clockTickSound", false)
                    // The bounds go to fontSize, clockWidth, fontColor and clockHeight, which
                    // drawAnalogClock passes to layout as left, top, right and bottom.
                    ClockSettings.fontSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    ClockSettings.clockWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    ClockSettings.fontColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    ClockSettings.clockHeight = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    Log.i("RestartPhone", ClockSettings.clockHeight.toString())
                    // The saved width and height go to scaleX and offsetX, which drawAnalogClock
                    // uses both for measure and for the bitmap size.
                    ClockSettings.scaleX = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    Log.i("RestartPhone", ClockSettings.scaleX.toString())
                    ClockSettings.offsetX = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    Log.i("RestartPhone", ClockSettings.offsetX.toString())
                    // Context.getSharedPreferences returns the same cached object for a given name
                    // within a process, so the repeated calls in this method all read one
                    // in-memory map.
                    val sharedPreferences: SharedPreferences = context.getSharedPreferences("TalnoRenPref", 0)
                    val gson = Gson()
                    val json = sharedPreferences.getString("currentClock", "")
                    // A missing or empty currentClock value yields a default ClockDetails.
                    // Malformed JSON makes Gson throw JsonSyntaxException, which this method does
                    // not catch, leaving the fields after this point unchanged.
                    val clockDetails: ClockDetails = if (json == null || json.length == 0) {
                        ClockDetails()
                    } else {
                        gson.fromJson(json, ClockDetails::class.java)
                    }
                    ClockSettings.store = clockDetails
                    // isDayMode takes showDate and isWeekdayVisible takes smoothSeconds. Both are
                    // passed to initAnalogClock, in that order.
                    ClockSettings.isDayMode = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("showDate", false)
                    ClockSettings.dateFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("dateFormatAnalog", "").toString()
                    Log.i("RestartPhone", ClockSettings.isDayMode.toString())
                    ClockSettings.isWeekdayVisible = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("smoothSeconds", false)
                    Log.i("RestartPhone", ClockSettings.isWeekdayVisible.toString())
                    ClockSettings.primaryFontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("analogDatefont", 0)
                    Log.i("RestartPhone", ClockSettings.primaryFontId.toString())
                    ClockSettings.primaryFontSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("analogDateSize", 0)
                    Log.i("RestartPhone", ClockSettings.primaryFontSize.toString())
                    ClockSettings.primaryColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("analogDateColor", 0)
                    Log.i("RestartPhone", ClockSettings.primaryColor.toString())
                    ClockSettings.secondaryColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("analogBateryColor", 0)
                    Log.i("RestartPhone", ClockSettings.secondaryColor.toString())
                    ClockSettings.secondaryFontSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("analogBatterySize", 0)
                    Log.i("RestartPhone", ClockSettings.secondaryFontSize.toString())
                    ClockSettings.secondaryFontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("analogBatteryfont", 0)
                    Log.i("RestartPhone", ClockSettings.secondaryFontId.toString())
                    ClockSettings.isEnabled = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isShowBatteryAnalog", false)
                    Log.i("RestartPhone", ClockSettings.isEnabled.toString())
                    // clockX and clockY are stored as Int and widened to Float here for the
                    // drawBitmap position.
                    ClockSettings.scaleFactor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    Log.i("RestartPhone", ClockSettings.scaleFactor.toString())
                    ClockSettings.zoomFactor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    Log.i("RestartPhone", ClockSettings.zoomFactor.toString())
                    ClockSettings.isShadowEnabled = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isTimeSpeechAnalog", false)
                }
                "edge" -> {
                    // Edge bounds go to hourMarkerStyle, secondMarkerStyle, minuteMarkerStyle and
                    // markerLength in left, top, right, bottom order. Size and position go to
                    // borderColor, borderAlpha, borderWidth and borderHeight.
                    ClockSettings.hourMarkerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    ClockSettings.secondMarkerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    ClockSettings.minuteMarkerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    ClockSettings.markerLength = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    ClockSettings.borderColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    ClockSettings.borderAlpha = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    ClockSettings.borderWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    ClockSettings.borderHeight = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    ClockSettings.isBorderVisible = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isLeftEdge", false)
                    ClockSettings.gapStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeCategory", 0)
                    ClockSettings.gapSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("timeTextColor", 0)
                    ClockSettings.gapColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("timeBackgroundColor", 0)
                    ClockSettings.gapMargin = context.getSharedPreferences("TalnoRenPref", 0).getInt("timeBackgroundResource", 0)
                    // Font sizes saved as Int are widened to Float here, so a saved 40 reaches
                    // applyClockLayout as 40f.
                    ClockSettings.outlineScale = context.getSharedPreferences("TalnoRenPref", 0).getInt("timeFontsize", 0).toFloat()
                    ClockSettings.digitFontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("timeFontname", 0)
                    ClockSettings.outlineStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("dateTextColor", 0)
                    ClockSettings.outlineWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("dateBackgroundResource", 0)
                    ClockSettings.glossLevel = context.getSharedPreferences("TalnoRenPref", 0).getInt("dateFontsize", 0).toFloat()
                    ClockSettings.titleDigitFontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("dateFontname", 0)
                    ClockSettings.titleFontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryFontname", 0)
                    ClockSettings.glossSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryFontsize", 0).toFloat()
                    ClockSettings.titleColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("edgeBatteryColor", 0)
                    ClockSettings.amPmFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("dateformatEdge", "").toString()
                    ClockSettings.isFontBold = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Edge", false)
                    ClockSettings.isTitleVisible = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isshowBatteryEdge", false)
                    ClockSettings.isAlarmEnabled = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isTimeSpeechEdge", false)
                    ClockSettings.amPmStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("bateryBackgroundColor", 0)
                    ClockSettings.amPmAlpha = context.getSharedPreferences("TalnoRenPref", 0).getInt("batteryBackgroundResource", 0)
                }
                "neon" -> {
                    // The neon look comes from one JSON object, with the same fallback rules as
                    // currentClock: a missing or empty value gives a default NeonClockDetails, and
                    // malformed JSON throws.
                    val sharedPreferences: SharedPreferences = context.getSharedPreferences("TalnoRenPref", 0)
                    val gson = Gson()
                    val json = sharedPreferences.getString("neonClockDetails", "")
                    val neonClockDetails: NeonClockDetails = if (json == null || json.length == 0) {
                        NeonClockDetails()
                    } else {
                        gson.fromJson(json, NeonClockDetails::class.java)
                    }
                    ClockSettings.configHolder = neonClockDetails
                    // Neon geometry uses its own keys. neonClockRight goes to glowRadius and
                    // neonClockTop to soundVolume, which drawNeonClock passes as the third and
                    // second layout arguments.
                    ClockSettings.glowColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockLeft", 0)
                    ClockSettings.glowRadius = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockRight", 0)
                    ClockSettings.soundVolume = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockTop", 0)
                    ClockSettings.alphaLevel = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockBottom", 0)
                    ClockSettings.sweepAngle = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockX", 0).toFloat()
                    ClockSettings.sweepSpeed = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockY", 0).toFloat()
                    ClockSettings.sweepColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockWidth", 0)
                    ClockSettings.sweepWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("neonClockHeight", 0)
                    ClockSettings.isAutoBrightness = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("neonIsTimeSpeech", false)
                }
                "text" -> {
                    // The TextClockDetail parsed here also carries the isTimeSpeaker flag that
                    // onCommand reads, so the text style has no separate speech key.
                    val sharedPreferences: SharedPreferences = context.getSharedPreferences("TalnoRenPref", 0)
                    val gson = Gson()
                    val json = sharedPreferences.getString("textClockDetails", "")
                    val textClockDetail: TextClockDetail = if (json == null || json.length == 0) {
                        TextClockDetail()
                    } else {
                        gson.fromJson(json, TextClockDetail::class.java)
                    }
                    ClockSettings.defaultsHolder = textClockDetail
                    ClockSettings.secondColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockLeft", 0)
                    ClockSettings.amPmColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockRight", 0)
                    ClockSettings.shadowColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockTop", 0)
                    ClockSettings.tickColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockBottom", 0)
                    ClockSettings.trailLength = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockX", 0).toFloat()
                    ClockSettings.trailAlpha = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockY", 0).toFloat()
                    ClockSettings.trailStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockWidth", 0)
                    ClockSettings.trailColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("textClockHeight", 0)
                }
                "emoji" -> {
                    // Emoji geometry reuses the shared keys: digitStyle, digitSecondaryColor,
                    // digitSpacing and fontStyle hold the bounds, labelStyle and labelColor the
                    // size, and labelScale and labelOffset the position. digitSpacing is also
                    // written by the singlePicture branch with digitalTimeFontsize, so its content
                    // depends on which style was loaded last.
                    ClockSettings.digitStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    ClockSettings.digitSecondaryColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    ClockSettings.digitSpacing = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    ClockSettings.fontStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    ClockSettings.labelStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    ClockSettings.labelColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    ClockSettings.labelScale = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    ClockSettings.labelOffset = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    ClockSettings.dividerStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiCategory", 0)
                    // emojiPath is read as an Int, not as a path string.
                    ClockSettings.wallpaperImage = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiPath", 0)
                    ClockSettings.ringColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiTimebackgroundColor", 0)
                    ClockSettings.ringWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiTimeTextColor", 0)
                    // For "emoji", isDateVisible holds "emojiIsCircle". drawEmojiClock passes it
                    // to the style call and also uses it to decide whether applyCircle runs.
                    ClockSettings.isDateVisible = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("emojiIsCircle", false)
                    ClockSettings.dateStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiBoundaryColor", 0)
                    ClockSettings.tickLength = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojitimeFontname", 0)
                    ClockSettings.tickWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojidateFontname", 0)
                    // Font sizes are widened to Float here, and drawEmojiClock then subtracts 4, 6
                    // and 3 from the time, date and battery sizes.
                    ClockSettings.dividerWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiTimeFontsize", 0).toFloat()
                    ClockSettings.tickSpacing = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojidateFontsize", 0).toFloat()
                    ClockSettings.labelBackground = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiClockDateColor", 0)
                    ClockSettings.maxValue = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiBoxessize", 0).toFloat()
                    ClockSettings.dividerFont = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiBatteryFontname", 0)
                    ClockSettings.dividerHeight = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiBatteryFontsize", 0).toFloat()
                    ClockSettings.shadowOffset = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiBatteryColor", 0)
                    ClockSettings.minValue = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiTimeCorner", 0).toFloat()
                    ClockSettings.alarmColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiOuterBoxRadius", 0)
                    ClockSettings.hourCount = context.getSharedPreferences("TalnoRenPref", 0).getInt("emojiOuterBoxStroke", 0)
                    ClockSettings.isDividerVisible = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isshowBatteryEmoji", false)
                    ClockSettings.timeLayout = context.getSharedPreferences("TalnoRenPref", 0).getString("dateformatEmoji", "").toString()
                    // isNightMode takes is24Emoji and is handed to refreshTime. isVibrating takes
                    // isTimeSpeechEmoji and gates tap speech.
                    ClockSettings.isNightMode = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Emoji", false)
                    ClockSettings.isVibrating = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isTimeSpeechEmoji", false)
                }
                "singlePicture" -> {
                    // singlePicture and digital write the same fields for geometry, colours, fonts
                    // and the 24-hour flag, so whichever of the two branches ran last decides what
                    // drawSinglePictureClock and drawDigitalClock see.
                    ClockSettings.hourColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    ClockSettings.dateColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    ClockSettings.minuteColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    ClockSettings.backgroundColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    ClockSettings.tickStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    ClockSettings.borderStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    ClockSettings.hourHandWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    ClockSettings.minuteHandWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    ClockSettings.handShape = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                    ClockSettings.textStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                    ClockSettings.textSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalFont", 0).toFloat()
                    ClockSettings.labelText = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateFont", "").toString()
                    ClockSettings.timeFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalTimeFont", "").toString()
                    ClockSettings.textStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                    ClockSettings.handShape = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                    ClockSettings.isDigitalMode = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Digital", false)
                    ClockSettings.dayFontSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldayFontsize", 0)
                    ClockSettings.dateFontSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldateFontsize", 0)
                    ClockSettings.digitSpacing = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeFontsize", 0)
                    // dateLayoutPattern, from digitalDateformatSingleClock, reaches
                    // setMyDateFormat in drawSinglePictureClock. The digital branch does not load
                    // it.
                    ClockSettings.dateLayoutPattern = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateformatSingleClock", "").toString()
                    ClockSettings.isShowSeconds = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isTimeSpeechDigital", false)
                }
                "digital" -> {
                    ClockSettings.hourColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockLeft", 0)
                    ClockSettings.dateColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockTop", 0)
                    ClockSettings.minuteColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockRight", 0)
                    ClockSettings.backgroundColor = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockBottom", 0)
                    ClockSettings.tickStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockWidth", 0)
                    ClockSettings.borderStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockHeight", 0)
                    ClockSettings.hourHandWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockX", 0).toFloat()
                    ClockSettings.minuteHandWidth = context.getSharedPreferences("TalnoRenPref", 0).getInt("clockY", 0).toFloat()
                    ClockSettings.handShape = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                    ClockSettings.textStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                    ClockSettings.textSize = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalFont", 0).toFloat()
                    // clockDesign is kept as a string in secondaryText, and drawDigitalClock
                    // compares it textually to choose a design view.
                    ClockSettings.secondaryText = context.getSharedPreferences("TalnoRenPref", 0).getString("clockDesign", "").toString()
                    ClockSettings.labelText = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalDateFont", "").toString()
                    ClockSettings.timeFormat = context.getSharedPreferences("TalnoRenPref", 0).getString("digitalTimeFont", "").toString()
                    ClockSettings.textStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDateColor", 0)
                    ClockSettings.handShape = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalTimeColor", 0)
                    ClockSettings.isDigitalMode = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("is24Digital", false)
                    ClockSettings.isShowSeconds = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isTimeSpeechDigital", false)
                    // isBlinking takes isshowBatteryDigital and reaches setShowBattery in every
                    // digital design.
                    ClockSettings.isBlinking = context.getSharedPreferences("TalnoRenPref", 0).getBoolean("isshowBatteryDigital", false)
                    // These four feed design 6 and the designs after it: digitaldayFont is a font
                    // name string, digitalClockAmpmFont an Int id, and digitalClockDayColor and
                    // digitalClockAmpmColor are the day and am/pm colours.
                    ClockSettings.fontFile = context.getSharedPreferences("TalnoRenPref", 0).getString("digitaldayFont", "").toString()
                    ClockSettings.displayFontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockAmpmFont", 0)
                    ClockSettings.displayStyle = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockDayColor", 0)
                    ClockSettings.displayWeight = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitalClockAmpmColor", 0)
                    // The second date font and colour are read for every digital design, and only
                    // design 13 applies them.
                    ClockSettings.date2FontId = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldate2Font", 0)
                    ClockSettings.tertiaryWeight = context.getSharedPreferences("TalnoRenPref", 0).getInt("digitaldate2Color", 0)
                }
                else -> {
                }
            }
        }

       /**
        * Scales the image so its longer side becomes 2000 while the other side keeps the ratio.
        * The width is divided by a Float, so the ratio keeps its fraction: 4000 by 2000 gives 2.0
        * and a 2000 by 1000 result, and 1000 by 4000 gives 0.25 and 500 by 2000. A square image
        * takes the else branch and becomes 2000 by 2000. Images smaller than 2000 are enlarged
        * too, so 800 by 400 becomes 2000 by 1000.
        */
       fun  downscaleBitmap(bitmap: Bitmap): Bitmap {
            val maxDimension = 2000
            val aspectRatio = bitmap.width/bitmap.height.toFloat()
            val targetWidth: Int
            val targetHeight: Int

            if (aspectRatio > 1) {
                targetWidth = maxDimension
                // toInt truncates, so a fractional side is rounded down: 3000 by 1700 gives a
                // ratio of about 1.7647 and a height of 1133.
                targetHeight = (maxDimension / aspectRatio).toInt()
            } else {
                targetHeight = maxDimension
                targetWidth = (maxDimension * aspectRatio).toInt()
            }

            // filter true smooths the resize with bilinear sampling. When the target equals the
            // input size, createScaledBitmap may return the input object itself.
            return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        }

        /**
         * Center-crops a bitmap to fill the target dimensions without distortion
         * Ensures no blank spaces on left/right or top/bottom
         */
        fun centerCropBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
            val srcWidth = bitmap.width
            val srcHeight = bitmap.height

            // The target ratio decides which axis is trimmed. For 1080 by 2510 it is about 0.4303.
            val targetRatio = targetWidth.toFloat() / targetHeight

            val srcRect: Rect
            // A 2000 by 1000 source, with ratio 2.0, is wider than that: cropWidth is 1000 times
            // 0.4303 truncated to 430, and left is (2000 - 430) / 2 = 785, so columns 785 to 1215
            // are kept.
            if (srcWidth.toFloat() / srcHeight > targetRatio) {
                Log.i("dcsdcsdc", " src 1")
                // Source is wider: crop the sides
                val cropWidth = (srcHeight * targetRatio).toInt()
                val left = (srcWidth - cropWidth) / 2
                srcRect = Rect(left, 0, cropWidth + left, srcHeight)
            } else {
                Log.i("dcsdcsdc", " src 2")
                // Source is taller: crop top and bottom
                val cropHeight = (srcWidth / targetRatio).toInt()
                val top = (srcHeight - cropHeight) / 2
                srcRect = Rect(0, top, srcWidth, cropHeight + top)
            }

            val dstWidth =bitmap.width;
            val dstHeight =bitmap.height;
            Log.i("dcsdcsdc"," dst 2")

            // Calculate destination rect (full target dimensions)
            val dstRect = Rect(
                0,
                0,
                targetWidth,
                targetHeight,
            )

            // The result is always exactly targetWidth by targetHeight, whatever the source size.
            // The chosen source rectangle is scaled up or down into it with the bilinear filtering
            // that FILTER_BITMAP_FLAG enables, and the source bitmap is not recycled here.
            val result = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)

            // Draw the cropped bitmap to fill the entire destination
            canvas.drawBitmap(
                bitmap,
                srcRect,
                dstRect,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )

            return result
        }



    }

}
