/*
 * Draws an analog clock as a custom view: a face drawable, a ClockHandsDrawer for the hands, and
 * optional date and battery text drawn on top. Both constructors set the same defaults, read the
 * battery level, create a TextToSpeech engine and then usually call initAnalogClock, which loads
 * the face and hand drawables. onLayout stores the bounds that onDraw uses to center and, when
 * needed, shrink the face. setTime and the autoUpdate flag drive a one-second coroutine chain that
 * keeps redrawing with the current time. The attach and detach callbacks stop and restart that
 * chain and the speech engine.
 */
package com.talnoren.analogclock.digitalclock.customviews.analogclockview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.talnoren.analogclock.digitalclock.R
import clockface.ClockClickListener
import app.clock.face.ClockFaceDrawer
import app.clock.face.ClockHandsDrawer
import app.clock.face.ClockTtsInitListener
import app.clock.face.ClockTtsInitListenerAlt
import sharedpref.SaveValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.min

class CustomAnalogClock : View {

    /**
     * Null when engine creation threw; it is shut down on detach and rebuilt on the next attach.
     */
    private var tts: TextToSpeech? = null
    private var firstClickTime: Long = 0
    private var batteryPercent: Int = 0
    /**
     * Resolved on the first getBm call, which the constructors make right away.
     */
    private lateinit var batteryManager: Lazy<BatteryManager>
    /**
     * Starts as the test_battery drawable; onDraw replaces it with a bar icon chosen from the
     * battery level.
     */
    private lateinit var batteryBitmap: Bitmap
    private var listener: OnClickListener? = null
    private var overlays = ArrayList<ClockFaceDrawer>()
    /**
     * The moment that the hands and date text are drawn for; initAnalogClock and setTime replace
     * it.
     */
    private var time: Calendar? = null
    private var face: Drawable? = null
    private var faceWidth: Int = 0
    /**
     * Multiplier on the face's intrinsic size, used for both the suggested minimum size and the
     * drawn face size.
     */
    private var scale = 1f
    private var faceHeight: Int = 0
    private var bottom: Int = 0
    private var top: Int = 0
    /**
     * Set by setFace and onSizeChanged; onDraw clears it and only then recomputes the face bounds
     * and passes changed=true to the hands and overlays.
     */
    private var dirty: Boolean = false
    private var left: Int = 0
    private var right: Int = 0
    private var hands: ClockHandsDrawer? = null
    /**
     * When true, each setTime call schedules another setTime one second later.
     */
    private var autoUpdate: Boolean = false
    private var updateJob: Job? = null
    /**
     * Set on detach after the engine is shut down, so the next attach knows it must build a new
     * engine.
     */
    private var ttsReleased = false
    private var dateFormat: String? = null
    private var showDate = false
    var showBattery = false
    private var dateFont: Int = R.font.productsansregular
    private var dateSize = 20
    /**
     * The SimpleDateFormat pattern that onDraw derives from dateFormat on each frame.
     */
    private var dateFormatTemp: String = ""
    private var isclocktickSound = false
    private var dateColor = Color.parseColor("#DE3730")
    private var timeSpeech: Boolean = false
    private var batteryFont: Int = R.font.sansserif
    private var batterySize = 20
    private var batteryColor = Color.BLUE
    private lateinit var saveValue: SaveValue
    /**
     * Exposed through getMTime and setMTime; onDraw reads time, not this field.
     */
    private lateinit var mTime: Calendar

    /**
     * Used when the view is inflated from XML; the styled attribute at index 0 decides whether
     * initAnalogClock runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        scale = 1F
        dateFormat = "dd-MMM-yyyy"
        showBattery = true
        dateFont = R.font.productsansregular
        dateSize = 20
        batteryFont = R.font.sansserif
        dateColor = Color.parseColor("#DE3730")
        batterySize = 20
        batteryColor = Color.BLUE

        // Builds the calendar in the default time zone looked up by id, or in the plain default
        // when there is no id.
        if (TimeZone.getDefault().id != null)
            mTime = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
        else
            mTime = Calendar.getInstance()

        batteryManager = lazy { context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager }
        // The battery level is read here first; onDraw reads it again whenever it shows it.
        batteryPercent = getBm().getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        batteryBitmap = resources.getDrawable(R.drawable.test_battery)
            .toBitmap()

        // On devices that report the manufacturer "samsung", the engine package is named
        // explicitly; elsewhere the app's own package name is passed as the engine. Any exception
        // leaves tts null.
        tts = if (Build.MANUFACTURER == "samsung") {
            try {
                TextToSpeech(
                    context.applicationContext,
                    ClockTtsInitListener(),
                    "com.google.android.tts"
                )
            } catch (e: Exception) {
                null
            }
        } else {
            try {
                TextToSpeech(
                    context.applicationContext,
                    ClockTtsInitListenerAlt(),
                    context.applicationInfo.packageName,
                )
            } catch (e: Exception) {
                null
            }
        }
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomAnalogClock, 0, 0)

        // If attribute 0 is present and false, initAnalogClock is skipped and face and hands stay
        // unset; in every other case the default drawables are loaded.
        when {
            typedArray.hasValue(0) && !typedArray.getBoolean(0, true) -> typedArray.recycle()
            else -> {
                typedArray.getBoolean(4, false)
                initAnalogClock(context)
                typedArray.recycle()
            }
        }
    }

    /**
     * Used when the view is built in code; it always calls initAnalogClock with its default
     * resources.
     */
    constructor(context: Context) : super(context) {
        scale = 1F
        dateFormat = "dd-MMM-yyyy"
        showBattery = true
        dateFont = R.font.productsansregular
        dateSize = 20
        batteryFont = R.font.sansserif
        dateColor = Color.parseColor("#DE3730")
        batterySize = 20
        batteryColor = Color.BLUE

        if (TimeZone.getDefault().id != null)
            mTime = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().id))
        else
            mTime = Calendar.getInstance()

        batteryManager = lazy { context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager }
        batteryPercent = getBm().getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        batteryBitmap = resources.getDrawable(R.drawable.test_battery)
            .toBitmap()

        tts = if (Build.MANUFACTURER == "samsung") {
            try {
                TextToSpeech(
                    context.applicationContext,
                    ClockTtsInitListener(),
                    "com.google.android.tts"
                )
            } catch (e: Exception) {
                null
            }
        } else {
            try {
                TextToSpeech(
                    context.applicationContext,
                    ClockTtsInitListenerAlt(),
                    context.applicationInfo.packageName,
                )
            } catch (e: Exception) {
                null
            }
        }

        // Runs last, after the TTS engine is created, and loads the default face and hands.
        initAnalogClock(context)
    }

    private fun getBm(): BatteryManager {
        return batteryManager.value
    }

    /**
     * Takes the face size from the drawable's intrinsic size, so the drawable must not be null;
     * setting dirty makes the next onDraw place it again.
     */
    private fun setFace(e1: Drawable?) {
        face = e1
        dirty = true
        faceHeight = e1!!.intrinsicHeight;
        faceWidth = face!!.intrinsicWidth;
        invalidate()
    }

    /**
     * Any pending tick is cancelled first, so at most one delayed update is waiting. Example: with
     * autoUpdate on, a call at 10:00:00 draws that time and then, after 1000 ms on the main
     * thread, calls setTime again with 10:00:01, which arms the next tick.
     */
    private fun setTime(d1: Calendar) {
        time = d1
        invalidate()

        updateJob?.cancel()
        if (autoUpdate) {
            // Re-posts itself on the main thread each second while auto update is on.
            updateJob = CoroutineScope(Dispatchers.Main).launch {
                kotlinx.coroutines.delay(1000)
                setTime(Calendar.getInstance())
            }
        }
    }


    /**
     * Loads the face and the three hand drawables and builds the hands drawer. Called with only a
     * context, it uses the clock1 resources. handTimeZone goes to the shared showSeconds flag,
     * showSeconds to showMinutes and allowSeconds to showDate. Any exception is logged and
     * swallowed, which can leave some fields unset.
     */
    fun initAnalogClock(
        context: Context,
        faceResource: Int = R.drawable.clock1correcteddot,
        hourHandResource: Int = R.drawable.clock1_needle_hour,
        minuteHandResource: Int = R.drawable.clock1_needle_minute,
        secondHandResource: Int = R.drawable.clock1_needle_second,
        drawable_tintColorId: Int = 0,
        handTimeZone: Boolean = false,
        showSeconds: Boolean = false,
        limitSeconds: Boolean = true,
        allowSeconds: Boolean = false,
        slideSeconds: Boolean = false
    ) {
        try {
            saveValue = SaveValue(context)
            // An empty string is stored when the preference is missing; onDraw then draws the
            // dd-MMM-yyyy pattern.
            dateFormat = saveValue.preferences.getString("dateformat","")
            // These are companion fields, so every clock instance shares them, and the last call
            // to this method sets them.
            CustomAnalogClock.showSeconds = handTimeZone
            showMinutes = showSeconds
            setFace(ContextCompat.getDrawable(context, faceResource))
            showDate = allowSeconds

            val alphaDrawable = ContextCompat.getDrawable(context, hourHandResource)!!
            // A positive value is applied as the drawable's alpha, not as a color. For example,
            // 128 draws the hands at about half opacity. Zero or a negative value leaves them
            // unchanged.
            if (drawable_tintColorId > 0) {
                alphaDrawable.alpha = drawable_tintColorId
            }

            val gradientDrawable = ContextCompat.getDrawable(context, minuteHandResource)
            if (drawable_tintColorId > 0) {
                gradientDrawable?.alpha = drawable_tintColorId
            }

            val gradientDrawable1 = ContextCompat.getDrawable(context, secondHandResource)
            if (drawable_tintColorId > 0) {
                gradientDrawable1?.alpha = drawable_tintColorId
            }

            time = Calendar.getInstance()

            // The hands are built only when the second-hand drawable resolves; they take the
            // view's scale as it is at this point.
            hands = if (gradientDrawable1 != null) {
                ClockHandsDrawer(
                    alphaDrawable,
                    gradientDrawable,
                    gradientDrawable1,
                    limitSeconds,
                    slideSeconds
                ).apply {
                    this.scale = this@CustomAnalogClock.scale
                }
            } else {
                null
            }
            ContextCompat.getDrawable(
                context,
                R.drawable.widget_sec
            )
            ContextCompat.getDrawable(
                context,
                R.drawable.widget_sec
            )
        }catch (e:Exception){
            Log.e("__dd", "init: ",e )
        }

    }
    val analogBateryColor: Int
        get() = batteryColor

    val analogBatterySize: Int
        get() = batterySize

    val analogBatteryfont: Int
        get() = batteryFont

    val analogDateColor: Int
        get() = dateColor

    val analogDateSize: Int
        get() = dateSize

    val analogDatefont: Int
        get() = dateFont

    fun getBitmapBattery(): Bitmap {
        return batteryBitmap
    }

    fun getBp(): Int {
        return batteryPercent
    }

    fun getDateFormattemp(): String {
        return dateFormatTemp
    }

    fun getFirstCLickTime(): Long {
        return firstClickTime
    }

    fun getIsclocktickSound(): Boolean {
        return isclocktickSound
    }

    fun getListener(): OnClickListener? {
        return listener
    }

    fun getMTime(): Calendar {
        return mTime
    }

    val mydateFormat: String?
        get() = dateFormat

    fun getSaveValue(): SaveValue {
        return saveValue
    }

    fun getShowDate(): Boolean {
        return showDate
    }

    /**
     * Zero until setFace has run; with a 400 px face and scale 1 this returns 400.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return (this.faceHeight * this.scale).toInt()
    }

    override fun getSuggestedMinimumWidth(): Int {
        return (this.faceWidth * this.scale).toInt()
    }

    fun getTts(): TextToSpeech? {
        return tts
    }

    /**
     * Draws in this order: face, overlays, date, battery, hands. If the view is smaller than the
     * scaled face, the canvas is shrunk about the view center. Example: a 300×300 view with a
     * 600×400 face gives min(0.5, 0.75) = 0.5.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val changed = dirty
        dirty = false
        // Only the differences between the stored bounds are used, so width2 and height2 are the
        // center in the view's own coordinates.
        val width2 = (right - left) / 2
        val height2 = (bottom - top) / 2
        val drawWidth = (faceWidth * scale).toInt()
        val drawHeight = (faceHeight * scale).toInt()
        val scaled = !((right - left) >= drawWidth && (bottom - top) >= drawHeight)
        if (scaled) {
            val scale = min(
                (right - left).toFloat() / drawWidth.toFloat(),
                (bottom - top).toFloat() / drawHeight.toFloat()
            )
            canvas.save()
            canvas.scale(scale, scale, width2.toFloat(), height2.toFloat())
            Log.i("saacacrszing", "1")

        }

        // The face is re-bounded only after a size or face change and otherwise keeps its last
        // bounds, centered at width2 and height2.
        if (changed) {
            this.face!!.setBounds(width2 - (drawWidth / 2), height2 - (drawHeight / 2), width2 + (drawWidth / 2), height2 + (drawHeight / 2))
            Log.i("saacacrszing", "2")
        }
        face!!.draw(canvas)
        for (overlay in this.overlays) {
            overlay.draw(
                canvas, width2, height2, drawWidth, drawHeight, this.time, changed
            )
        }
        val day = this.time
        val dateTextColor = dateColor
        if(showDate){
            val dateTextSize = dateSize

            val textPaint = Paint().apply {
                textAlign = Paint.Align.CENTER
                textSize = dateTextSize.toFloat()
                color = dateTextColor
                typeface = ResourcesCompat.getFont(context, dateFont)
            }

            val canvasHalfWidth = canvas.width / 2
            val canvasHalfHeight = canvas.height / 2
            resources.getDimension(R.dimen._40sdp)
            val timeMillis = day!!.timeInMillis
            // Converts the stored format into a pattern. Example: "Day, DD MM" becomes "EEEE, dd
            // MM", and null becomes "dd-MMM-yyyy". Any other value, including an empty one, is
            // used as the pattern unchanged.
            when (dateFormat) {
                null -> {
                    dateFormatTemp = "dd-MMM-yyyy"
                }
                "yyyy" -> {
                    dateFormatTemp = " yyyy "
                }
                "dd" -> {
                    dateFormatTemp = " dd "
                }
                "MM" -> {
                    dateFormatTemp = " MM "
                }
                "EEEE" -> {
                    dateFormatTemp = " EEEE "
                }
                "MM YYYY" -> {
                    dateFormatTemp = "MM yyyy"
                }
                "DD YYYY" -> {
                    dateFormatTemp = "dd yyyy"
                }
                "Day, DD MM" -> {
                    dateFormatTemp = "EEEE, dd  MM"
                }
                "Day, DD MM YYYY" -> {
                    dateFormatTemp = "EEEE, dd  MM  yyyy"
                }
                "Day, MM YYYY" -> {
                    dateFormatTemp = "EEEE, MM  yyyy"
                }
                "Day, DD YYYY" -> {
                    dateFormatTemp = "EEEE, dd  yyyy"
                }
                else -> {
                    dateFormatTemp = dateFormat.toString()
                }
            }


            // An empty dateFormat, which is what initAnalogClock stores when the preference is
            // missing, falls back to dd-MMM-yyyy here. A pattern that SimpleDateFormat rejects
            // throws during drawing.
            val dateText_ = when (dateFormat) {
                ""-> {
                    val sdf = SimpleDateFormat("dd-MMM-yyyy")
                    "${sdf.format(timeMillis)}"
                }
                else -> {
                    val sdf = SimpleDateFormat("$dateFormatTemp")
                    "${sdf.format(timeMillis)}"
                }
            }

            // Placed 85 px below the view center, whatever the scale.
            canvas.drawText(dateText_, width2.toFloat()	, height2.toFloat() + 85, textPaint)
        }

        if(showBattery){
            if(showBattery){
                // The level is read from the BatteryManager again on every frame, which replaces
                // any value set through setBp.
                batteryPercent = getBm().getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)


                val batteryTextSize = batterySize

                val textPaint2 = Paint().apply {
                    textAlign = Paint.Align.CENTER
                    textSize = batteryTextSize.toFloat()
                    color = batteryColor
                    typeface =  ResourcesCompat.getFont(context, batteryFont)
                    strokeWidth = 15F
                }
                val iWidthHalf = canvas.width / 2
                val iHeightHalf = canvas.height / 2
                // The text's baseline is half the canvas height plus the _40sdp and _10sdp
                // dimensions, minus 120 px; the icon sits 60 px higher and 10 px further right.
                val iSeconds  = resources.getDimension(R.dimen._40sdp) + iHeightHalf
                val iSeconds5  = resources.getDimension(R.dimen._10sdp) + iSeconds
                val batteryText = "${batteryPercent}%"
                canvas.drawText(
                    batteryText,
                    iWidthHalf.toFloat() + 85,
                    iSeconds5 - 120,
                    textPaint2
                )

                // Picks the icon by range. Example: 47% falls in 46..50 and gets the 4-bar icon. A
                // value outside 0..100 matches no branch, so the previous bitmap is drawn.
                when (batteryPercent) {
                    in 0..10 -> {
                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_1_bar_24)

                        batteryBitmap = scaledDrawable.toBitmap()

                    }
                    in 11..20 -> {

                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_2_bar_24)

                        batteryBitmap = scaledDrawable.toBitmap()

                    }
                    in 21..45 -> {
                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_3_bar_24)

                        batteryBitmap = scaledDrawable.toBitmap()
                    }
                    in 46..50 -> {
                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_4_bar_24)

                        batteryBitmap = scaledDrawable.toBitmap()

                    }
                    in 51..80 -> {
                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_5_bar_24)

                        batteryBitmap = scaledDrawable.toBitmap()

                    }
                    in 81..99 -> {
                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_6_bar_24)

                        batteryBitmap = scaledDrawable.toBitmap()

                    }
                    100-> {
                        val scaledDrawable =  resources
                            .getDrawable(R.drawable.baseline_battery_full_24)

                        batteryBitmap = scaledDrawable.toBitmap()

                    }
                }
                canvas.drawBitmap(
                    batteryBitmap,
                    iWidthHalf.toFloat() + 95,
                    iSeconds5 - 180,
                    textPaint2
                )
                // Requests another frame right away, so while showBattery is true the view redraws
                // continuously and the level stays current.
                invalidate()
            }
            else {
                invalidate()
            }
        }

        // Drawn last so the hands appear above the face, date and battery; the optional restore
        // undoes the shrink applied at the start.
        this.hands!!.draw(canvas, width2, height2, drawWidth, drawHeight, this.time, changed)
        if (scaled) {
            canvas.restore()
        }
    }

    /**
     * Stores the bounds because onDraw computes the center and the scale-down from them rather
     * than from the width and height getters.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.right = right
        this.left = left
        this.top = top
        this.bottom = bottom
    }

    /**
     * The incoming measure specs are passed straight through as the measured size; the suggested
     * minimum values are not used here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Rebuilds the speech engine only if a detach shut it down, using the same manufacturer check
     * as the constructors, then restarts ticking when autoUpdate is on.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ttsReleased) {
            tts = try {
                if (Build.MANUFACTURER == "samsung") {
                    TextToSpeech(context.applicationContext, ClockTtsInitListener(), "com.google.android.tts")
                } else {
                    TextToSpeech(context.applicationContext, ClockTtsInitListenerAlt(), context.applicationInfo.packageName)
                }
            } catch (e: Exception) {
                null
            }
            ttsReleased = false
        }
        if (autoUpdate) {
            setTime(Calendar.getInstance())
        }
    }

    /**
     * Cancelling the job breaks the self-rescheduling chain in setTime; onAttachedToWindow
     * restarts it.
     */
    override fun onDetachedFromWindow() {
        updateJob?.cancel()
        updateJob = null
        tts?.shutdown()
        ttsReleased = true
        super.onDetachedFromWindow()
    }

    /**
     * Marks the face for re-bounding on the next draw, because the center has moved.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dirty = true
    }
    /**
     * Like the other setAnalog* setters, this one does not call invalidate, so the change appears
     * on the next redraw; the set* variants below redraw at once.
     */
    fun setAnalogBateryColor(y: Int) {
        batteryColor = y
    }
    fun setAnalogBatterySize(x: Int) {
        batterySize = x
    }
    fun setAnalogBatteryfont(w: Int) {
        batteryFont = w
    }
    fun setAnalogDateColor(v: Int) {
        dateColor = v
    }
    fun setAnalogDateSize(u1: Int) {
        dateSize = u1
    }

    fun setAnalogDatefont(t: Int) {
        dateFont = t
    }
    /**
     * Calls setTime at once, which draws the current time and, if o is true, starts the one-second
     * chain; if o is false, it cancels any pending tick.
     */
    fun setAutoUpdate(o: Boolean) {
        this.autoUpdate = o
        setTime(Calendar.getInstance())
    }
    fun setBatteryColor(y: Int) {
        batteryColor = y
        invalidate()
    }

    fun setBatteryFontname(w: Int) {
        batteryFont = w
        invalidate()
    }

    fun setBatterySize(x: Int) {
        batterySize = x
        invalidate()
    }

    fun setBitmapBattery(bitmap: Bitmap) {
        batteryBitmap = bitmap
    }

    /**
     * Overwritten on the next frame that shows the battery, since onDraw reads the level again.
     */
    fun setBp(i: Int) {
        batteryPercent = i
    }

    fun setDateColor(v: Int) {
        dateColor = v
        invalidate()
    }

    fun setDateFont(t: Int) {
        dateFont = t
        invalidate()
    }

    fun setDateFontname(t: Int) {
        dateFont = t
        invalidate()
    }

    /**
     * Takes the user-facing names handled in onDraw, such as "Day, DD MM YYYY", or a raw
     * SimpleDateFormat pattern.
     */
    fun setDateFormat(q: String?) {
        dateFormat = q
        invalidate()
    }

    fun setDateFormattemp(s: String) {
        dateFormatTemp = s
    }

    fun setDateSize(u1: Int) {
        dateSize = u1
        invalidate()
    }

    fun setFirstCLickTime(l: Long) {
        firstClickTime = l
    }

    fun setIsclocktickSound(z: Boolean) {
        isclocktickSound = z
    }

    fun setListener(b: OnClickListener?) {
        listener = b
    }

    fun setMTime(mTime: Calendar) {
        this.mTime = mTime
    }

    /**
     * Same as setDateFormat but without a redraw.
     */
    fun setMydateFormat(q: String?) {
        dateFormat = q
    }

    fun setSaveValue(r: SaveValue) {
        saveValue = r
    }


    fun setShowDate(p: Boolean) {
        showDate = p
    }

    fun getTimeSpeech(): Boolean {
        return timeSpeech
    }

    fun setTimeSpeech(z: Boolean) {
        timeSpeech = z
    }

    fun setTts(tts: TextToSpeech?) {
        this.tts = tts
    }

    /**
     * Installs a ClockClickListener built with the flag and this view, and also stores the flag in
     * timeSpeech.
     */
    fun settingClickListener(z: Boolean) {
        setOnClickListener(ClockClickListener(z, this))
        timeSpeech = z
        invalidate()
    }

    /**
     * Static flags shared by every clock instance, written by initAnalogClock and readable from
     * Java as static members.
     */
    companion object {
        @JvmStatic
        var showSeconds: Boolean = false

        @JvmStatic
        var showMinutes: Boolean = false
    }

}
