/*
 * Builds a clock from an inflated layout: hour, minute, second and AM/PM boxes, a date line, a
 * battery readout and an emoji image, all placed over a background ImageView. The constructor
 * reads styled attributes and inflates the layout. For category 2 it rewires the constraints, then
 * applies the style, renders once and starts a one-second ticker that calls setTime. setTime is
 * the one place that writes the clock, date and battery text, so setters that only store a value,
 * such as the 24-hour flag or the date format, take effect on the next tick. The other setters
 * change a view at once and record the value in a field, and the two outer box setters rebuild
 * their drawable from each other's stored values.
 */
package com.talnoren.analogclock.digitalclock.customviews.emojiclockview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.talnoren.analogclock.digitalclock.R
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class EmojiClockView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    /**
     * Constant true, so startTicker always posts its runnable.
     */
    private val tickEnabled = true
    /**
     * Read by the ticker on every run. setTime also overwrites it, so the mode rendered last is
     * the one the ticker keeps using.
     */
    var is24Hour: Boolean = false
    var speechEnabled: Boolean = false
    /**
     * Only the value 2 changes the layout, by restacking the time boxes, emoji and date
     * vertically. Other values keep the constraints as inflated.
     */
    var category: Int = 1
    var circleEnabled: Boolean = false
    var emoji: Int = R.drawable.new2giphy
    var emojiGifWidth: Float = 0f
    /**
     * Reused by setTime, which resets it to the current instant before each format instead of
     * creating a new Calendar.
     */
    lateinit var mTime: Calendar
    var time_color: Int = 0
    var time_textview_backgroundcolor: Int = 0
    var circle_color: Int = 0
    var paint: Paint
    /**
     * Outer corner radius and stroke width are kept apart because setOuterBoxCorners and
     * setOuterStroke each rebuild the whole background drawable and need the other's last value.
     */
    var outerBoxCorner: Float = 0f
    var tts: TextToSpeech
    /**
     * Either one of the display labels mapped in setTime or a raw SimpleDateFormat pattern. Null
     * and empty both end up formatted as dd-MMM-yyyy.
     */
    var mydateFormat: String? = "dd-MMM-yyyy"
    /**
     * Pattern last derived from mydateFormat in setTime.
     */
    var dateFormattemp = ""
    var time_textview_fontfamily: Int = 0
    var date_textview_fontfamily: Int = R.font.sansserif
    var battery_textview_fontfamily: Int = R.font.sansserif
    var time_textview_textsize: Float = 20f
    var date_textview_textsize: Float = 20f
    var battery_textview_textsize: Float = 10f
    /**
     * Box edge length in units of R.dimen._1sdp, as passed to setBoxesSize.
     */
    var boxes_size: Float = 100f
    var timeCorners: Float = 6f
    var outerBoxStroke: Int = 12
    /**
     * Only recorded by setFillColor and setFilled. Nothing in this class redraws from it.
     */
    private var filled: Boolean = false
    var date_color: Int = 0
    var battery_color: Int = -1
    var firstCLickTime: Long = 0
    var showBatteryPercentage: Boolean = true
    private var mainLayout: ConstraintLayout? = null
    private var backgroundView: ImageView? = null
    private var hourView: TextView? = null
    private var minutesView: TextView? = null
    private var secondsView: TextView? = null
    private var ampmView: TextView? = null
    var dateTextview: TextView? = null
    private var batteryView: TextView? = null
    private var emojiView: ImageView? = null
    /**
     * Created on first use, which is the battery read in init.
     */
    private val bm: BatteryManager by lazy {
        getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
    /**
     * Last battery capacity percentage, refreshed on each setTime.
     */
    var bp: Int

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * Marks that tts was shut down on detach, so reattaching builds a fresh engine instead of
     * reusing the released one.
     */
    private var ttsReleased = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ttsReleased) {
            // Empty init listener: the engine is created without waiting for or checking its
            // status.
            tts = TextToSpeech(context) { }
            ttsReleased = false
        }
    }

    override fun onDetachedFromWindow() {
        // Shut down before super, so the speech engine is released whenever the view leaves the
        // window.
        tts.shutdown()
        ttsReleased = true
        super.onDetachedFromWindow()
    }

    // Refreshes the time after a second, then keeps re-posting itself while attached.
    fun startTicker() {
        if (tickEnabled) {
            // The first post goes through a Handler built on the main looper, so it runs even if
            // the view is not yet attached. From then on the chain continues through the view's
            // own handler.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    setTime(
                        is24Hour
                    )

                    // View.getHandler() is null while detached, so a tick that runs after detach
                    // ends the chain here without reposting.
                    handler?.postDelayed(this, 1000)
                }
            }, 1000)
        }
    }

    init {
        this.paint = Paint()
        this.paint.isAntiAlias = true
        this.paint.style = Paint.Style.STROKE
        this.paint.color = Color.parseColor("#0068FF")
        // Replaced on reattach after onDetachedFromWindow shuts it down.
        tts = TextToSpeech(context) { }
        // Read here first; setTime queries the battery again on each call.
        bp = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // Calendar in the device's default time zone, falling back to Calendar.getInstance() if
        // the zone id is null.
        mTime =

            TimeZone.getDefault().id?.let { Calendar.getInstance(TimeZone.getTimeZone(it)) }
                ?: Calendar.getInstance()
        // Fonts are pushed to the views only when attribute 4 is actually present. Otherwise the
        // fonts declared in the layout stay.
        var fontSet = false
        attrs.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.clockView, 0, 0
            )
            try {
                // Indices are positions in R.styleable.clockView; index 4 feeds both the
                // time font and the date font.
                category = typedArray.getInteger(3, 1)
                circleEnabled = typedArray.getBoolean(5, false)
                emoji = typedArray.getResourceId(2, R.drawable.new2giphy)
                time_color = typedArray.getColor(6, Color.GREEN)
                time_textview_backgroundcolor = typedArray.getColor(7, Color.WHITE)
                circle_color = typedArray.getColor(0, Color.GREEN)
                time_textview_fontfamily = typedArray.getResourceId(4, R.font.sansserif)
                date_textview_fontfamily = typedArray.getResourceId(4, R.font.sansserif)
                fontSet = typedArray.hasValue(4)
            } finally {
                // Recycled in finally so the TypedArray is returned even if a getter throws.
                typedArray.recycle()
            }
        }

        Log.i("is24", "inintalviews")
        // Inflated into this LinearLayout itself, so the findViewById calls below search the
        // inflated tree.
        LayoutInflater.from(context).inflate(R.layout.emoji_clock_design, this)
        mainLayout = findViewById(R.id.mainlayout_emoji)
        backgroundView = findViewById(R.id.background)
        // The as casts throw if an id is missing from the layout or names a view of another type.
        hourView = findViewById<View>(R.id.hour) as TextView
        minutesView = findViewById<View>(R.id.minutes) as TextView
        secondsView = findViewById<View>(R.id.seconds) as TextView
        ampmView = findViewById<View>(R.id.ampm) as TextView
        dateTextview = findViewById<View>(R.id.date) as TextView
        emojiView = findViewById<View>(R.id.emoji) as ImageView
        batteryView = findViewById<View>(R.id.battery) as TextView
        if (fontSet) {
            val timeFont = ResourcesCompat.getFont(context, time_textview_fontfamily)
            listOf(hourView, minutesView, secondsView, ampmView).forEach { it?.typeface = timeFont }
            dateTextview?.typeface = ResourcesCompat.getFont(context, date_textview_fontfamily)
        }


        val innerLayout =
            findViewById<LinearLayout?>(R.id.inner_layout)

        // ConstraintSet side 3 is TOP and 4 is BOTTOM. All top and bottom links of emoji,
        // inner_layout and date are cleared, then the stack time boxes, emoji, date is rebuilt
        // from parent top to parent bottom with margins in pixels. applyStyle below calls
        // setCategoryEmoji, which reapplies the same chain with its own margins.
        if (category == 2) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainLayout)
            constraintSet.clear(
                R.id.emoji,
                3
            )
            constraintSet.clear(
                R.id.emoji,
                4
            )
            constraintSet.clear(
                R.id.inner_layout,
                3
            )
            constraintSet.clear(
                R.id.inner_layout,
                4
            )
            constraintSet.clear(
                R.id.date,
                3
            )
            constraintSet.clear(
                R.id.date,
                4
            )

            // Each neighbour pair is linked both ways, bottom to top and top to bottom, which is
            // how ConstraintLayout forms a vertical chain.
            constraintSet.connect(
                R.id.inner_layout, 3, R.id.mainlayout_emoji, 3, 8
            )
            constraintSet.connect(
                R.id.inner_layout, 4, R.id.emoji, 3, 2
            )
            constraintSet.connect(
                R.id.emoji, 3, R.id.inner_layout, 4, 4
            )
            constraintSet.connect(
                R.id.emoji, 4, R.id.date, 3, 4
            )
            constraintSet.connect(
                R.id.date, 3, R.id.emoji, 4, 0
            )
            constraintSet.connect(
                R.id.date, 4, R.id.mainlayout_emoji, 4, 0
            )

            constraintSet.applyTo(mainLayout)
            invalidate()
        }

        // Only stored. The date text colour is applied by setDateColor.
        date_color=Color.WHITE

        invalidate()
        // startTicker queues the first tick one second out, and setTime renders immediately so the
        // boxes are not empty meanwhile. applyStyle then sets the layout, emoji, colours and
        // background.
        startTicker()
        setTime(is24Hour)
        applyStyle(category, emoji, time_textview_backgroundcolor, time_color, circleEnabled, circle_color)


        startTicker()
        // Applies the default true, so the battery view starts visible.
        setBatteryVisible(showBatteryPercentage)
        invalidate()

    }


    /**
     * Only stores the flag. setFillColor reads it to choose between circle and rectangle when
     * unfilling.
     */
    fun set_circle(circleEnabled: Boolean) {
        this.circleEnabled = circleEnabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


    /**
     * Both branches pass the flag through unchanged. This re-renders in the requested mode and,
     * because setTime stores the flag, also switches the ticker to that mode.
     */
    fun refreshTime(is24: Boolean) {
        Log.i("emoji", "chnagecalled")
        if (is24) setTime(is24) else setTime(is24)
    }

    /**
     * MULTIPLY multiplies the circle drawable's pixels by color, so a white circle takes on
     * exactly that colour.
     */
    fun applyCircle(color: Int) {
        backgroundView?.setImageResource(R.drawable.circle);
        this.backgroundView?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        this.circle_color = color

        invalidate()
        startTicker()
    }

    /**
     * Stored only. The display changes on the next tick, which reads is24Hour.
     */
    fun set24(is24Hour: Boolean) {
        this.is24Hour = is24Hour
    }

    fun setTimeSpeech(speech: Boolean) {
        this.speechEnabled = speech
    }

    /**
     * Renders everything time-dependent in one pass: the hour in the chosen mode, minutes,
     * seconds, the AM/PM marker, the date, and the battery text and icon. Called once from init
     * and then from each tick.
     */
    fun setTime(is24Hour: Boolean) {
        mTime.timeInMillis = System.currentTimeMillis()

        // Example at 14:05. The 24-hour branch shows 14 and hides the marker with GONE so its
        // space collapses. The 12-hour branch shows 02 and makes the marker visible.
        if (is24Hour) {
            hourView?.let {
                it.text = DateFormat.format("HH", mTime).toString().uppercase(Locale.ROOT)
            }
            Log.i("is24", "24 called")

            (this.ampmView)?.visibility = GONE
            (this.ampmView)?.postInvalidate()
            (this.ampmView)?.requestLayout()



            this.is24Hour = true
        } else {
            hourView?.let {
                it.text = DateFormat.format("hh", mTime).toString().uppercase(Locale.ROOT)
            }


            (this.ampmView)?.visibility = VISIBLE
            (this.ampmView)?.postInvalidate()
            (this.ampmView)?.requestLayout()

            this.is24Hour = false
            Log.i("is24", " 12 called")
        }


        minutesView?.let {
            it.text = DateFormat.format("mm", mTime).toString().uppercase(Locale.ROOT)
        }
        secondsView?.let {
            it.text = DateFormat.format("ss", mTime).toString().uppercase(Locale.ROOT)
        }
        ampmView?.let {
            // Set in both modes. In 24-hour mode the view is GONE, so the text is not shown.
            // Uppercasing with Locale.ROOT avoids locale-specific case rules.
            it.text = DateFormat.format("a", mTime).toString().uppercase(Locale.ROOT)
        }



        dateTextview?.let {
            val ms = mTime.timeInMillis


            // Display labels are translated to SimpleDateFormat patterns. For example, Day, DD
            // YYYY becomes EEEE, dd  yyyy: full weekday name, day, then two spaces and the year.
            // Any other string is used as a pattern itself, and null falls back to dd-MMM-yyyy.
            dateFormattemp = when (mydateFormat) {
                "DD YYYY" -> "dd yyyy"
                "Day, DD YYYY" -> "EEEE, dd  yyyy"
                "MM" -> " MM "
                "dd" -> " dd "
                "EEEE" -> " EEEE "
                "yyyy" -> " yyyy "
                "MM YYYY" -> "MM yyyy"
                "Day, DD MM" -> "EEEE, dd  MM"
                "Day, MM YYYY" -> "EEEE, MM  yyyy"
                "Day, DD MM YYYY" -> "EEEE, dd  MM  yyyy"
                else -> mydateFormat ?: "dd-MMM-yyyy"
            }
            Log.d("analog", "dateFormattemp=$dateFormattemp dateFormat=$mydateFormat")

            // An empty mydateFormat reaches the else arm above as an empty pattern, so it is
            // caught here and given the default. A string that is not a valid pattern makes the
            // SimpleDateFormat constructor throw IllegalArgumentException.
            val datedate =
                if (mydateFormat != "") {
                    SimpleDateFormat(dateFormattemp).format(ms)
                } else {
                    SimpleDateFormat("dd-MMM-yyyy").format(ms)
                }

            it.text = datedate
        }

        // Capacity is read fresh on every call, so the text and icon follow the battery once per
        // tick.
        bp = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        batteryView?.let {
            it.text = "$bp%"
        }
        // The ranges map capacity to one of seven icons: 47 falls in 46 to 50 and gets the 4-bar
        // icon, and 100 gets the full icon. A value below 0 or above 100 matches no branch and
        // leaves the previous icon in place.
        if (bp >= 0 && bp < 11) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_1_bar_24, 0);
        } else if (11 <= bp && bp < 21) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_2_bar_24, 0);

        } else if (21 <= bp && bp < 46) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_3_bar_24, 0);

        } else if (46 <= bp && bp < 51) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_4_bar_24, 0);
        } else if (51 <= bp && bp < 81) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_5_bar_24, 0);

        } else if (81 <= bp && bp < 100) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_6_bar_24, 0);

        } else if (bp == 100) {
            batteryView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_full_24, 0);

        }
        invalidate()


    }

    /**
     * Stores only. invalidate does not rewrite the date text, which picks up the new format on the
     * next setTime.
     */
    fun setDateFormat(DF: String?) {
        mydateFormat = DF
        invalidate()
    }

    /**
     * ResourcesCompat.getFont throws for an id that does not exist, and this setter has no
     * fallback, unlike setTimeFontname.
     */
    fun setDateFontname(font: Int) {

        val typeface = ResourcesCompat.getFont(context, font)
        dateTextview?.let {
            it.typeface = typeface
        }

        date_textview_fontfamily = font

        invalidate()
        startTicker()
    }

    fun setDateColor(color: Int) {
        dateTextview?.let {
            it.setTextColor(color)
        }
        date_color = color

        invalidate()
        startTicker()
    }

    fun setDateFontsize(size: Float) {


    }

    fun setTimeFontname(fontName: Int) {
        // A missing font id throws, and a null result trips the !! operator. Both are caught and
        // replaced by productsansregular.
        val typeface = try {
            ResourcesCompat.getFont(context, fontName)!!
        } catch (e: Exception) {
            ResourcesCompat.getFont(context, R.font.productsansregular)!!
        }
        hourView?.let {
            it.typeface = typeface
        }
        minutesView?.let {
            it.typeface = typeface
        }
        secondsView?.let {
            it.typeface = typeface
        }
        ampmView?.let {
            it.typeface = typeface
        }




        time_textview_fontfamily = fontName


        invalidate()
        startTicker()
    }

    /**
     * emojiView!! throws if the layout lacks R.id.emoji.
     */
    fun setEmojiPath(resource: Int) {


        emojiView!!.setImageResource(resource)
        emoji = resource

        invalidate()
        startTicker()
    }

    fun setTimeFontsize(size: Float) {
        getResources().getDimensionPixelSize(R.dimen._1sdp)


    }

    /**
     * Tints the existing backgrounds in place, and a box with no background is skipped. The colour
     * is also stored so that setCornerRadius can rebuild the background in it.
     */
    fun setTimeBackground(color: Int) {
        hourView?.let {
            it.background?.setTint(color)
        }
        minutesView?.let {
            it.background?.setTint(color)
        }
        secondsView?.let {
            it.background?.setTint(color)
        }
        ampmView?.let {
            it.background?.setTint(color)
        }

        time_textview_backgroundcolor = color

        invalidate()
        startTicker()
    }

    fun setTimeColor(color: Int) {
        hourView?.let {
            it.setTextColor(color)
        }
        minutesView?.let {
            it.setTextColor(color)
        }
        secondsView?.let {
            it.setTextColor(color)
        }
        ampmView?.let {
            it.setTextColor(color)
        }

        time_color = color

        invalidate()
        startTicker()
    }


    /**
     * radius is in _1sdp units: if _1sdp resolves to 3 px, a radius of 6 gives 18 px corners. The
     * new drawable is filled with the last stored background colour and replaces any earlier
     * background.
     */
    fun setCornerRadius(radius: Float) {
        val radns = resources.getDimensionPixelSize(R.dimen._1sdp)
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.setColor(time_textview_backgroundcolor)
        drawable.cornerRadius = radns * radius


        // The same rounded drawable backs every time box
        hourView!!.setBackgroundDrawable(drawable)
        minutesView!!.setBackgroundDrawable(drawable)
        secondsView!!.setBackgroundDrawable(drawable)
        ampmView!!.setBackgroundDrawable(drawable)
        timeCorners = radius
        startTicker()
    }

    /**
     * Rebuilds the outer box as a white stroked rectangle using the stored outerBoxStroke. This
     * replaces any circle or rectangle image set earlier, but the ImageView's existing colour
     * filter is not cleared, so it keeps tinting the new drawable.
     */
    fun setOuterBoxCorners(radius: Float) {
        val radns = resources.getDimensionPixelSize(R.dimen._1sdp)

        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.setStroke(outerBoxStroke, Color.WHITE)
        drawable.cornerRadius = radns * radius

        backgroundView?.setImageDrawable(drawable)

        this.outerBoxCorner = radius
        Log.d("setOuterBoxCorners", "setOuterBoxCorners: " + this.outerBoxStroke)

    }

    /**
     * Mirrors setOuterBoxCorners with the roles swapped. toInt truncates the stroke to whole
     * pixels, so 12.7 becomes 12, and that truncated value is what setOuterBoxCorners later
     * reuses.
     */
    fun setOuterStroke(stroke: Float) {
        val rad = resources.getDimensionPixelSize(R.dimen._1sdp)

        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.cornerRadius = rad * (outerBoxCorner)
        drawable.setStroke(stroke.toInt(), Color.WHITE)

        backgroundView?.setImageDrawable(drawable)





        this.outerBoxStroke = stroke.toInt()

        Log.d("setOuterStroke", "setOuterStroke: " + this.outerBoxStroke)

    }

    /**
     * Each box becomes a square whose edge is size times the _1sdp pixel size. The casts require
     * the boxes' parent to be a LinearLayout, and reassigning layoutParams requests a new layout.
     */
    fun setBoxesSize(size: Float) {
        val oneradns = resources.getDimensionPixelSize(R.dimen._1sdp)

        var layoutParams =
            secondsView!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = (oneradns * size).toInt()
        layoutParams.height = (oneradns * size).toInt()
        secondsView!!.layoutParams = layoutParams
        layoutParams =
            hourView!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = (oneradns * size).toInt()
        layoutParams.height = (oneradns * size).toInt()
        hourView!!.layoutParams = layoutParams
        layoutParams =
            minutesView!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = (oneradns * size).toInt()
        layoutParams.height = (oneradns * size).toInt()
        minutesView!!.layoutParams = layoutParams
        layoutParams =
            ampmView!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = (oneradns * size).toInt()
        layoutParams.height = (oneradns * size).toInt()
        ampmView!!.layoutParams = layoutParams

        this.boxes_size = size;
        invalidate()
        startTicker()
    }


    /**
     * Same chain as in init but with larger gaps: 55 px above the time boxes and 20 px between
     * them and the emoji. For any other category the current constraints are left as they are and
     * only the field changes.
     */
    fun setCategoryEmoji(category: Int) {
        if (category == 2) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainLayout)
            constraintSet.clear(
                R.id.emoji,
                3
            )
            constraintSet.clear(
                R.id.emoji,
                4
            )
            constraintSet.clear(
                R.id.inner_layout,
                3
            )
            constraintSet.clear(
                R.id.inner_layout,
                4
            )
            constraintSet.clear(
                R.id.date,
                3
            )
            constraintSet.clear(
                R.id.date,
                4
            )

            constraintSet.connect(
                R.id.inner_layout, 3, R.id.mainlayout_emoji, 3, 55
            )
            constraintSet.connect(
                R.id.inner_layout, 4, R.id.emoji, 3, 2
            )
            constraintSet.connect(
                R.id.emoji, 3, R.id.inner_layout, 4, 20
            )
            constraintSet.connect(
                R.id.emoji, 4, R.id.date, 3, 3
            )
            constraintSet.connect(
                R.id.date, 3, R.id.emoji, 4, 0
            )
            constraintSet.connect(
                R.id.date, 4, R.id.mainlayout_emoji, 4, 0
            )

            constraintSet.applyTo(mainLayout)
            invalidate()
        }
        this.category = category

        invalidate()
        startTicker()
    }

    fun setBatteryFontname(font: Int) {
        var typeface = ResourcesCompat.getFont(context, font)

        batteryView?.let {
            it.typeface = typeface
        }

        battery_textview_fontfamily = font

        invalidate()
        startTicker()
    }

    /**
     * Tints both the percentage text and its compound drawable. batteryView!! throws if the
     * battery view is missing.
     */
    fun setBatteryColor(color: Int) {
        batteryView?.let {
            it.setTextColor(color)
        }


        battery_color = color
        var colorStateList = ColorStateList.valueOf(color)

        TextViewCompat.setCompoundDrawableTintList(batteryView!!, colorStateList)
        invalidate()
        startTicker()
    }

    fun setBatteryFontsize(size: Float) {
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden battery view frees its space.
     */
    fun setBatteryVisible(batteryVisible: Boolean) {



        if (batteryVisible == true) {
            batteryView?.visibility = VISIBLE
            showBatteryPercentage = true
        } else {
            batteryView?.visibility = GONE

            showBatteryPercentage = false
        }


        invalidate()
    }


    /**
     * Filling puts a SRC_ATOP filter in circle_color over the current image, painting its opaque
     * pixels solid. Unfilling restores a MULTIPLY-tinted circle or rectangle, chosen by
     * circleEnabled.
     */
    fun setFillColor(fill: Boolean) {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        if (fill) {

            this.backgroundView?.setColorFilter(circle_color);
            this.backgroundView?.setColorFilter(circle_color, PorterDuff.Mode.SRC_ATOP);
        } else {
            if (circleEnabled) {
                applyCircle(circle_color)
            } else {
                val color = circle_color
                backgroundView?.setImageResource(R.drawable.rectangle);
                this.backgroundView?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                this.circle_color = color

                invalidate()
                startTicker()
            }

        }
        this.filled = fill
    }

    /**
     * Reports the last recorded flag.
     */
    fun isFilled(): Boolean = filled

    /**
     * Changes the flag without touching the background. setFillColor is the call that also
     * redraws.
     */
    fun setFilled(filled: Boolean) {
        this.filled = filled
    }

    /**
     * Applies a full style in order: layout category, emoji, time box background and text colours,
     * then a circle or rectangle background tinted with circleColor. circleEnabled and
     * circle_color are recorded afterwards, so a later setFillColor(false) rebuilds the same
     * shape.
     */
    fun applyStyle(
        category: Int,
        emoji: Int,
        timeBackground: Int,
        timeColor: Int,
        circle: Boolean,
        circleColor: Int
    ) {
        setCategoryEmoji(category)
        setEmojiPath(emoji)
        setTimeBackground(timeBackground)
        setTimeColor(timeColor)

        if (circle) {
            applyCircle(circleColor)
        } else {
            val color = circleColor
            backgroundView?.setImageResource(R.drawable.rectangle);
            this.backgroundView?.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            this.circle_color = color

            invalidate()
            startTicker()

        }
        this.circleEnabled = circle
        this.circle_color = circleColor
        invalidate()
        startTicker()
    }


}
