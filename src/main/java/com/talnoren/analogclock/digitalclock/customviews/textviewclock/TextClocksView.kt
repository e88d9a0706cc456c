/*
 * Shows a text clock made of time, date, weekday, battery percentage and a quote, using text views
 * inflated from a design into this LinearLayout. The constructor fills everything once with
 * setTime and starts a one-second chain that calls setTime again, so the time, date, day and
 * battery stay current. Styling comes either from the individual setters or all at once from
 * setClockContents. Each setter both changes the views and records the value in a field, so
 * getClockContents can rebuild the same TextClockDetail. The quote is held in two views, shown one
 * at a time according to the alignment value, while colour, font, size and weight go to both. An
 * optional loop on autoColorHandler recolours the quote every second and is paused and resumed by
 * window detach and attach.
 */
package com.talnoren.analogclock.digitalclock.customviews.textviewclock

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.clock.media.FontUtils
import com.talnoren.analogclock.digitalclock.R
import androidx.core.content.res.ResourcesCompat
import app.clock.model.TextClockDetail
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import scheduler.NoOpRunnable

/**
 * Must be constructed on a thread that has a Looper, because autoColorHandler uses the no-argument
 * Handler constructor, which binds to the calling thread's looper and throws without one.
 */
class TextClocksView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    /**
     * Assigned from the inflated design in init. Most setters reach these views through ?., so a
     * view missing from the design is skipped there, but the quote code also uses !! and throws in
     * that case.
     */
    var timeTV: TextView? = null
    var dateTV: TextView? = null
    private var dayTV: TextView? = null
    private var batteryTV: TextView? = null
    var quoteTvHorizontal: TextView? = null
    var quoteTvVertical: TextView? = null
    /**
     * The flags below are what getClockContents reports. The setShow... setters only store them,
     * while the set...Visible setters store them and also change the views.
     */
    private var isShowBattery: Boolean = false
    private var is24timeFormat: Boolean = true

    var quote: String = "Always believe\nthat something\nwonderful is\nabout to happen."
    var quoteColor: Int = Color.RED
    var quoteGrad1: Int = Color.RED
    var quoteGrad2: Int = Color.BLACK
    var quoteFontname: Int = R.font.poiretone
    var quoteTextsize: Float = 10f
    /**
     * setMyQuoteAlignment matches left, center, right, verticaleft, verticalright and
     * verticalcenter. Any other value is stored here but changes no view.
     */
    var quoteAlignment: String = "left"
    var myquoteBoldNumber: Int = 1
    /**
     * True after a solid colour is applied and false after applyQuoteGradient. Saved by
     * getClockContents and read back as isQuoteColor.
     */
    private var quoteColorSet: Boolean = false

    private var isShowTime: Boolean = true
    var myDateFont: Int = R.font.poiretone
    private var isShowDate: Boolean = true
    /**
     * Either a display label that setTime maps to a pattern, or a SimpleDateFormat pattern used as
     * is. Null falls back to the default pattern.
     */
    var myDateFormat: String? = "MMM dd  yyyy"
    /**
     * The pattern chosen by the most recent setTime. setDateVisible reads it, so it lags behind a
     * new myDateFormat until setTime runs again.
     */
    var dateFormattemp: String = ""
    /** Cleared by the date format switches once a format is set (Java callers use setEditable). */
    var isEditable: Boolean = false
    var dateColor: Int = Color.BLACK

    private var isShowDay: Boolean = true
    var myDayFont: Int = R.font.redhatmonoregular
    var myDayColor: Int = Color.WHITE

    /**
     * Only recorded for getClockContents. The time view keeps the colour from its design until
     * setMyTimeColor runs.
     */
    var timeColor: Int = 0
    var myTimeFont: Int = R.font.poiretone
    private var isTimeSpeaker: Boolean = false

    /**
     * One calendar is reused for every tick, and setTime resets it to the current time before
     * formatting.
     */
    lateinit var mTime: Calendar

    private var isAutoChangeColorQuote = false

    private val bm: BatteryManager by lazy {
        context.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
    /**
     * The property initializer forces the lazy BatteryManager during construction. The percentage
     * is read here and again on each setTime.
     */
    var bp: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /**
     * Runs only the quote recolour loop. The time updates are posted elsewhere, so removing
     * callbacks here never stops the clock.
     */
    var autoColorHandler: Handler = Handler()
    /**
     * setAutoChangeQuoteColorFrag replaces this with the recolour loop. The attach hook, the
     * detach hook and the off branch post or remove whatever this holds at that moment.
     */
    var runnable: Runnable = NoOpRunnable(1)
    /**
     * Records whether the recolour loop should run, so onAttachedToWindow can resume it after the
     * view was detached.
     */
    private var autoColorLoopActive = false

    init {
        val mTimeZone: String? = TimeZone.getDefault().id
        // The calendar uses the default zone. DateFormat.format reads its fields, so the time and
        // weekday follow the zone it was created with.
        mTime = if (mTimeZone != null) {
            Calendar.getInstance(TimeZone.getTimeZone(mTimeZone))
        } else {
            Calendar.getInstance()
        }
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.textClocksView, 0, 0)
        typedArray.recycle()
        // Inflates with this view as the root and attaches the result, so the design's text views
        // become children here and findViewById on this view finds them.
        LayoutInflater.from(this.context).inflate(R.layout.textclock_design, this)
        timeTV = findViewById(R.id.timetv)
        dateTV = findViewById(R.id.datetv)
        dayTV = findViewById(R.id.daytv)
        batteryTV = findViewById(R.id.batterytv)
        quoteTvHorizontal = findViewById(R.id.quotetvHorizontal)
        quoteTvVertical = findViewById(R.id.quotetvVertical)
        val innerll = findViewById<LinearLayout>(R.id.innerll)
        invalidate()
        startTimeUpdates()
        // Fills the texts right away, so nothing shows empty before the first tick one second
        // later.
        setTime(is24timeFormat)
        startTimeUpdates()
        invalidate()
    }

    fun setTime(personalPrefs: Boolean) {
        mTime.timeInMillis = System.currentTimeMillis()
        // With true, HH:mm gives e.g. 14:05 at 60sp. With false, hh:mm a gives 02:05 PM at 45sp.
        // Uppercasing with Locale.ROOT turns a lower-case am/pm marker into capitals in every
        // locale.
        if (personalPrefs) timeTV?.apply {
            text = DateFormat.format("HH:mm", mTime).toString().uppercase(Locale.ROOT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)
        } else timeTV?.apply {
            text = DateFormat.format("hh:mm a", mTime).toString().uppercase(Locale.ROOT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)

        }
        // Stored so that later ticks keep the format last passed here.
        is24timeFormat = personalPrefs
        dateTV?.apply {
            val dateText = mTime.timeInMillis
            // A label such as "Day, DD MM" becomes the pattern "EEEE, dd  MM", i.e. weekday name,
            // day and month number. The single-field labels are padded with a space on each side.
            dateFormattemp = when (myDateFormat) {
                "yyyy" -> {
                    " yyyy "
                }
                "MM" -> {
                    " MM "
                }
                "dd" -> {
                    " dd "
                }
                "Day, DD MM" -> {
                    "EEEE, dd  MM"
                }
                "Day, DD MM YYYY" -> {
                    "EEEE, dd  MM  yyyy"
                }
                "Day, MM YYYY" -> {
                    "EEEE, MM  yyyy"
                }
                "MM YYYY" -> {
                    "MM yyyy"
                }
                "DD YYYY" -> {
                    "dd yyyy"
                }
                "Day, DD YYYY" -> {
                    "EEEE, dd  yyyy"
                }
                "EEEE" -> {
                    " EEEE "
                }
                else -> {
                    // Any other non-null string is used as the pattern itself and must be valid
                    // SimpleDateFormat syntax, or the constructor below throws
                    // IllegalArgumentException.
                    myDateFormat ?: "MMM dd  yyyy"
                }
            }
            // The Long millis go through the format(Object) overload, in the default locale and
            // zone. When myDateFormat is empty, the text uses the default pattern, while
            // dateFormattemp keeps the empty value from the branch above.
            text = if (myDateFormat != "") {
                SimpleDateFormat(dateFormattemp)
                    .format(dateText)
            } else {
                SimpleDateFormat("MMM dd  yyyy").format(dateText)
            }
        }

        // The weekday name is refreshed on every tick, whether or not the day view is visible.
        dayTV?.text =
            DateFormat.format("EEEE", mTime)
        bp = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        batteryTV?.text =
            "${bp}%"
        // The ranges cover 0 to 100 without gaps. For example, 47 falls in 46..50 and gets the
        // four-bar icon, while a reading outside 0..100 matches no branch and keeps the previous
        // icon.
        if (bp in 0..10) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_1_bar_24, 0)

        } else if (bp in 11..20) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_2_bar_24, 0)

        } else if (bp in 21..45) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_3_bar_24, 0)

        } else if (bp in 46..50) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_4_bar_24, 0)

        } else if (bp in 51..80) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_5_bar_24, 0)

        } else if (bp in 81..99) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_6_bar_24, 0)

        } else if (bp == 100) {
            batteryTV?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_battery_full_24, 0)

        }


        invalidate()

    }

    /**
     * Each call posts its own chain, which calls setTime with the stored format flag. The first
     * run goes to a new main-looper Handler after one second, and later runs repost on the view's
     * handler.
     */
    fun startTimeUpdates() {
        val colList = arrayListOf(
            Color.parseColor("#FFC000"),
            Color.parseColor("#2EA464"),
            Color.parseColor("#0085FF"),
            Color.parseColor("#DE3730"),
            Color.parseColor("#FF7E35"),
            Color.parseColor("#E8008B"),
            Color.parseColor("#7F43FF")
        )

        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                setTime(is24timeFormat)
                // reschedules on the view's own handler, which is null once detached
                handler?.postDelayed(this, 1000)
                Log.i("hadlrr", "autocipdat")
            }
        }, 1000)
    }

    /**
     * Gives both quote views a single shared five-colour shader. The gradient runs diagonally from
     * the origin to a box as wide as a fixed sample string measured in the quote paint and as tall
     * as the text size. With null positions the colours sit evenly at 0, 0.25, 0.5, 0.75 and 1,
     * and CLAMP extends the edge colours beyond the box.
     */
    fun applyQuoteGradient() {
        val textWidth: Float = quoteTvHorizontal?.paint!!.measureText("Tianjin, China")
        val tvText = quoteTvHorizontal?.textSize
        val extraGrad = LinearGradient(
            0f, 0f, textWidth, tvText!!,
            intArrayOf(
                Color.parseColor("#F97C3C"),
                Color.parseColor("#FDB54E"),
                Color.parseColor("#FFC000"),
                Color.parseColor("#2EA464"),
                Color.parseColor("#DE3730")
            ),
            null,
            Shader.TileMode.CLAMP
        )
        quoteTvHorizontal?.paint?.shader = extraGrad
        quoteTvVertical?.paint?.shader = extraGrad
        quoteColorSet = false
        Log.i("sacsadc", "grad")
    }

    /**
     * A zero width leaves that view unchanged, and each height is applied only together with its
     * non-zero width. For example, (300, 120, 0, 0, 0, 0) resizes only the horizontal quote. The
     * casts need each affected view present with LinearLayout params. setMyQuoteAlignment installs
     * new wrap-content params, so quote sizes set here are lost if the alignment is set
     * afterwards.
     */
    fun setQuoteLayoutSize(
        quoteWidthHorizontal: Int, quoteHeightHorizontal: Int,
        quoteWidthVertical: Int, quoteHeightVertical: Int,
        dateWidth: Int, dateHeight: Int
    ) {
        if (quoteWidthHorizontal != 0) {
            val params = quoteTvHorizontal?.layoutParams as LayoutParams
            params.apply {
                width = quoteWidthHorizontal
                height = quoteHeightHorizontal
            }
            quoteTvHorizontal?.layoutParams = params
            quoteTvHorizontal?.invalidate()
            Log.i("Dasdjiasdjka", "1 quoteWidthHorizontal=$quoteWidthHorizontal")
            Log.i("Dasdjiasdjka", "1 quoteWidthVertical=$quoteHeightHorizontal")
        }
        if (quoteWidthVertical != 0) {
            val params = quoteTvVertical?.layoutParams as LayoutParams
            params.apply {
                width = quoteWidthVertical
                height = quoteHeightVertical
            }
            quoteTvVertical?.layoutParams = params
            Log.i("Dasdjiasdjka", "2 quoteWidthVertical=$quoteWidthVertical")
            Log.i("Dasdjiasdjka", "2 quoteHeightVertical=$quoteHeightVertical")
        }
        if (dateWidth != 0) {
            val params = dateTV?.layoutParams as LayoutParams
            params.apply {
                width = dateWidth
                height = dateHeight
            }
            dateTV?.layoutParams = params
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Resumes the recolour loop only if it was on. Removing first keeps at most one pending post
     * of runnable.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoColorLoopActive) {
            autoColorHandler.removeCallbacks(runnable)
            autoColorHandler.postDelayed(runnable, 1000)
        }
    }

    /**
     * Drops the pending recolour post but leaves autoColorLoopActive set, so the next attach
     * resumes the loop.
     */
    override fun onDetachedFromWindow() {
        autoColorHandler.removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }


    /**
     * Changes the visibility and the saved flag together. GONE also frees the view's space in the
     * layout.
     */
    fun setBatteryVisible(visible: Boolean) {
        if (visible) {
            batteryTV?.visibility= VISIBLE
        } else {
            batteryTV?.visibility = GONE
        }
        isShowBattery = visible
    }

    /**
     * When the date is shown, the day view is shown with it only if the last pattern from setTime
     * equals "dd MMMM yyyy". No label in setTime produces that pattern, so it happens only when
     * myDateFormat is set to that raw pattern. Hiding the date hides the day too, without changing
     * isShowDay.
     */
    fun setDateVisible(visible: Boolean) {
        if (visible) {
            dateTV?.visibility= VISIBLE
            if (dateFormattemp == "dd MMMM yyyy") {
                Log.i("czczxc", "1")
                Log.i("czczxc", dateFormattemp.toString())
                dayTV?.visibility = VISIBLE
            } else {
                Log.i("czczxc", "2")
                Log.i("czczxc", dateFormattemp.toString())
                dayTV?.visibility = GONE

            }
        } else {
            dateTV?.visibility = GONE
            dayTV?.visibility = GONE
            Log.i("czczxc", "else outer")
        }
        isShowDate = visible
    }

    fun setDayVisible(visible: Boolean) {
        if (visible) {
            dayTV?.visibility = VISIBLE
        } else {
            dayTV?.visibility = GONE
        }
        isShowDay = visible
    }

    fun setTimeVisible(visible: Boolean) {
        if (visible) {
            timeTV?.visibility = VISIBLE
        } else {
            timeTV?.visibility = GONE
        }
        isShowTime = visible
    }

    /**
     * Only stores the flag. The time text switches on the next tick or refresh.
     */
    fun set24timeFormat(d: Boolean) {
        is24timeFormat = d
    }

    /**
     * Applies a saved TextClockDetail, and the call order matters. setQuoteFont runs before
     * setQuoteBoldNumber, which checks quoteFontname. setDateVisible runs before setDateFormat and
     * setTime, so it tests the pattern from the previous setTime. The final setDayVisible then
     * decides the day view whenever the date is shown.
     */
    fun setClockContents(textClockDetail: TextClockDetail) {
        Log.i("handler", "setClockContents: run")
        setQuoteText(textClockDetail.quote)

        // True applies quoteColor as a solid colour. False applies the fixed gradient, whose
        // colours do not come from the detail.
        val setquotegradBoolean: Boolean = textClockDetail.isQuoteColor
        if (setquotegradBoolean) {
            setQuoteTextColor(textClockDetail.quoteColor)
            quoteColorSet = setquotegradBoolean
        } else {
            applyQuoteGradient()
            quoteColorSet = setquotegradBoolean
        }
        setQuoteFont(textClockDetail.quoteFontname)
        setMyQuoteAlignment(textClockDetail.quoteAlignment)
        setQuoteBoldNumber(textClockDetail.quoteBoldNumber)
        setQuoteTextSize(textClockDetail.quoteTextsize)

        val setDateBoolean: Boolean = textClockDetail.isShowDate
        setDateVisible(setDateBoolean)
        setMyDateColor(textClockDetail.dateColor)
        setDateFont(textClockDetail.dateFont)
        setDateFormat(textClockDetail.dateFormat)

        setTimeVisible(textClockDetail.isShowTime)
        setMyTimeColor(textClockDetail.timeColor)
        setTimeFont(textClockDetail.timeFont)

        // Applies the saved 24-hour flag and also renders the date with the format just set.
        setTime(textClockDetail.is24timeFormat)
        setDayColor(textClockDetail.dayColor)
        setDayFont(textClockDetail.dayFont)
        setBatteryVisible(textClockDetail.isShowBattery)

        isTimeSpeaker = textClockDetail.isTimeSpeaker


        // When the date is hidden, the day view stays hidden from setDateVisible and isShowDay
        // keeps its old value.
        if (setDateBoolean)
            setDayVisible(textClockDetail.isShowDay)
    }

    /** The clock as it is shown now, under the given name: the inverse of setClockContents. */
    fun getClockContents(name: String): TextClockDetail = TextClockDetail(
        name, quote, quoteColorSet, quoteColor, quoteGrad1, quoteGrad2, quoteFontname, quoteTextsize,
        quoteAlignment, myquoteBoldNumber, isShowDate, isShowDay, dateColor, myDateFont,
        myDateFormat ?: "MMM dd  yyyy", isShowTime, timeColor, myTimeFont, is24timeFormat, myDayColor,
        myDayFont, isShowBattery, isTimeSpeaker, isAutoChangeColorQuote
    )

    /**
     * The horizontal values show the horizontal view and give its text and its layout the same
     * START, CENTER or END gravity. The vertical values show the other view, always with text
     * gravity START, and vary only the layout gravity. Every branch installs fresh WRAP_CONTENT
     * LinearLayout params, which discards earlier sizes and margins.
     */
    fun setMyQuoteAlignment(personalPrefs: String) {

        when (personalPrefs) {
            "left" -> {
                quoteTvVertical!!.visibility = GONE
                quoteTvHorizontal!!.visibility = VISIBLE
                quoteTvHorizontal?.gravity = Gravity.START
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.apply {
                    gravity = Gravity.START
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                }
                quoteTvHorizontal?.layoutParams = params
                Log.i("align", personalPrefs)

            }
            "center" -> {
                quoteTvVertical!!.visibility = GONE
                quoteTvHorizontal!!.visibility = VISIBLE
                quoteTvHorizontal?.gravity = Gravity.CENTER
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.apply {
                    gravity = Gravity.CENTER
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                }
                quoteTvHorizontal?.layoutParams = params
                Log.i("align", personalPrefs)

            }
            "right" -> {
                quoteTvVertical!!.visibility = GONE
                quoteTvHorizontal!!.visibility = VISIBLE
                quoteTvHorizontal?.gravity = Gravity.END
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.apply {
                    gravity = Gravity.END
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                }
                quoteTvHorizontal?.layoutParams = params

            }
            "verticaleft" -> {
                quoteTvVertical!!.visibility = VISIBLE
                quoteTvHorizontal!!.visibility = GONE
                quoteTvVertical?.gravity = Gravity.START
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.apply {
                    width = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.START
                    height = LayoutParams.WRAP_CONTENT
                }
                quoteTvVertical?.layoutParams = params

            }
            "verticalright" -> {
                quoteTvVertical!!.visibility = VISIBLE
                quoteTvHorizontal!!.visibility = GONE
                quoteTvVertical?.gravity = Gravity.START
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.apply {
                    width = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.END
                    height = LayoutParams.WRAP_CONTENT
                }
                quoteTvVertical?.layoutParams = params

            }
            "verticalcenter" -> {
                quoteTvVertical!!.visibility = VISIBLE
                quoteTvHorizontal!!.visibility = GONE
                quoteTvVertical?.gravity = Gravity.START
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.apply {
                    width = LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                    height = LayoutParams.WRAP_CONTENT
                }
                quoteTvVertical?.layoutParams = params

            }

        }

        // Stored even when no branch matched, so getClockContents returns whatever string was
        // passed.
        quoteAlignment = personalPrefs
        quoteTvVertical?.invalidate()
        quoteTvHorizontal?.invalidate()

    }

    /**
     * A single recolour with no loop. The horizontal quote gets a random solid text colour after
     * its shader is cleared. The vertical quote gets an independent random colour through a
     * gradient whose two stops are equal, so it paints one colour. With false, only a log line is
     * written and quoteColor stays unchanged.
     */
    fun setAutoChangeQuoteColorWallpaperService(pref: Boolean) {
        val colList = arrayListOf<Int>(
            Color.parseColor("#FFC000"),
            Color.parseColor("#2EA464"),
            Color.parseColor("#0085FF"),
            Color.parseColor("#DE3730"),
            Color.parseColor("#FF7E35"),
            Color.parseColor("#E8008B"),
            Color.parseColor("#7F43FF")
        )
        if (pref) {

            quoteTvHorizontal?.paint?.shader = null

            val newColor = colList.random()
            quoteTvHorizontal?.setTextColor(newColor)


            // The shader box is 1000 px wide by the text size. CLAMP keeps the same colour outside
            // it, so the width does not limit where the colour appears.
            val textWidth: Float = 1000f
            val newColor1 = colList.random()
            val tvText = quoteTvVertical?.textSize


            quoteTvVertical?.paint?.shader = null


            val extraGrad = LinearGradient(
                0f, 0f, textWidth, tvText!!,
                intArrayOf(
                    newColor1, newColor1
                ),
                null,
                Shader.TileMode.CLAMP
            )
            quoteTvVertical?.paint?.shader = extraGrad

            quoteTvVertical?.invalidate()

            Log.i("handler", "running service")
        } else {
            Log.i("handler", "stop service")

        }

    }

    /**
     * When turned on, it builds a runnable that recolours the same way as
     * setAutoChangeQuoteColorWallpaperService and reposts itself every second, first running one
     * second later. When turned off, it removes that runnable and restores quoteColor through
     * setQuoteTextColor, which also sets quoteColorSet to true.
     */
    fun setAutoChangeQuoteColorFrag(pref: Boolean) {
        Log.i("handler", "autochnager")
        val colList = arrayListOf(
            Color.parseColor("#FFC000"),
            Color.parseColor("#2EA464"),
            Color.parseColor("#0085FF"),
            Color.parseColor("#DE3730"),
            Color.parseColor("#FF7E35"),
            Color.parseColor("#E8008B"),
            Color.parseColor("#7F43FF")
        )
        if (pref) {
            // Removing the current runnable before replacing it stops the old instance from
            // running alongside the new one.
            autoColorHandler.removeCallbacks(runnable)
            autoColorLoopActive = true
            runnable = object : Runnable {
                override fun run() {
                    quoteTvHorizontal?.paint?.shader = null
                    val newColor = colList.random()
                    quoteTvHorizontal?.setTextColor(newColor)

                    val textWidth: Float = 1000f
                    val newColor1 = colList.random()
                    val tvText = quoteTvVertical?.textSize
                    quoteTvVertical?.paint?.shader = null
                    val extraGrad = LinearGradient(
                        0f, 0f, textWidth, tvText!!,
                        intArrayOf(
                            newColor1, newColor1
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    quoteTvVertical?.paint?.shader = extraGrad
                    quoteTvVertical?.invalidate()

                    Log.i("handler", "running frag")

                    // The self-reposting continues until removeCallbacks is called with this same
                    // instance, which the detach hook and the off branch do.
                    autoColorHandler.postDelayed(this, 1000)
                }
            }
            autoColorHandler.postDelayed(runnable, 1000)
        } else {
            Log.i("handler", "stopfrag")
            autoColorLoopActive = false
            autoColorHandler.removeCallbacks(runnable)
            autoColorHandler.removeCallbacks(runnable)
            setQuoteTextColor(quoteColor)
        }
        isAutoChangeColorQuote = pref
    }

    /**
     * Only records the flag for getClockContents and neither starts nor stops the loop.
     */
    fun setAutoColorChanger(autoColorChanger: Boolean) {
        isAutoChangeColorQuote = autoColorChanger
    }

    /**
     * Both quote views always hold the same text, so switching the alignment needs no new text.
     */
    fun setQuoteText(quote: String) {
        quoteTvHorizontal?.text = quote
        quoteTvVertical?.text = quote
        this.quote = quote
        invalidate()
        Log.i("setClockContents", quote)
    }

    /**
     * The horizontal view gets a plain text colour with its shader cleared. The vertical view gets
     * a shader whose two stops are both the colour. Either way, any earlier gradient is replaced
     * and both views show one solid colour.
     */
    fun setQuoteTextColor(quoteColor: Int) {
        quoteTvHorizontal?.paint?.shader = null
        quoteTvHorizontal?.setTextColor(quoteColor)

        quoteTvVertical?.paint?.shader = null
        val textWidth: Float = 1000f
        val tvText = quoteTvVertical?.textSize
        val extraGrad = LinearGradient(
            0f, 0f, textWidth, tvText!!,
            intArrayOf(quoteColor, quoteColor),
            null,
            Shader.TileMode.CLAMP
        )
        quoteTvVertical?.paint?.shader = extraGrad
        quoteColorSet = true
        this.quoteColor = quoteColor
        quoteTvVertical?.invalidate()
        invalidate()
        Log.i("asdsadsa", "quatecolor")
    }

    /**
     * Only changes the saved flag. The views keep their current colour or gradient.
     */
    fun setQuoteColor(quoteColorSet: Boolean) {
        this.quoteColorSet = quoteColorSet
    }

    /**
     * If loading throws or returns null, both views fall back to productsansregular; the !! throws
     * on null and the catch handles it. The requested id is still stored, so getClockContents
     * reports it rather than the fallback.
     */
    fun setQuoteFont(quoteFontname: Int) {
        val currentTypeFace: Typeface
        try {
            Log.i("sdfsdadcd", "drawDate: 1")
            currentTypeFace = ResourcesCompat.getFont(context, quoteFontname)!!

        } catch (e: Exception) {
            Log.i("sdfsdadcd", "drawDate: 2")
            val currentTypeFace: Typeface = ResourcesCompat.getFont(context, R.font.productsansregular)!!
            quoteTvHorizontal?.typeface = currentTypeFace
            quoteTvVertical?.typeface = currentTypeFace
            this.quoteFontname = quoteFontname
            return
        }
        quoteTvHorizontal?.typeface = currentTypeFace
        quoteTvVertical?.typeface = currentTypeFace
        this.quoteFontname = quoteFontname

    }

    fun setQuoteTextSize(quoteTextsize: Float) {
        quoteTvHorizontal?.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextsize)
        quoteTvVertical?.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextsize)
        this.quoteTextsize = quoteTextsize
        invalidate()
    }

    /**
     * Weights 1 to 6 pick a family member only when the base font is interbold or oswald. For
     * example, interbold with 3 gives intermedium, and oswald with 1 gives oswaldextralight. Inter
     * 2 and Oswald 6 instead use the regular or semibold face with BOLD style. Other fonts or
     * numbers leave the typeface alone, yet the number is still stored.
     */
    fun setQuoteBoldNumber(quoteBoldNumber: Int) {
        if (quoteFontname == R.font.interbold) {
            when (quoteBoldNumber) {
                1 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.interregular, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.interregular, it)
                    }
                }
                2 -> {
                    quoteTvHorizontal?.setTypeface(ResourcesCompat.getFont(context, R.font.interregular), Typeface.BOLD)
                    quoteTvVertical?.setTypeface(ResourcesCompat.getFont(context, R.font.interregular), Typeface.BOLD)

                }
                3 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.intermedium, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.intermedium, it)
                    }
                }
                4 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.interbold, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.interbold, it)
                    }
                }
                5 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.intersemibold, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.intersemibold, it)
                    }
                }
                6 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.interextrabold, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.interextrabold, it)
                    }
                }
            }
        }
        else if (quoteFontname == R.font.oswald) {
            when (quoteBoldNumber) {
                1 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.oswaldextralight, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.oswaldextralight, it)
                    }
                }
                2 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.oswaldlight, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.oswaldlight, it)
                    }
                }
                3 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.oswaldregular, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.oswaldregular, it)
                    }
                }
                4 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.oswaldmedium, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.oswaldmedium, it)
                    }
                }
                5 -> {
                    quoteTvHorizontal?.let {
                        FontUtils.applyFont(this, R.font.oswaldsemibold, it)
                    }
                    quoteTvVertical?.let {
                        FontUtils.applyFont(this, R.font.oswaldsemibold, it)
                    }
                }
                6 -> {
                    quoteTvHorizontal?.setTypeface(ResourcesCompat.getFont(context, R.font.oswaldsemibold), Typeface.BOLD)
                    quoteTvVertical?.setTypeface(ResourcesCompat.getFont(context, R.font.oswaldsemibold), Typeface.BOLD)
                }
            }
        }
        this.myquoteBoldNumber = quoteBoldNumber
        invalidate()
    }

    /**
     * Also calls startTimeUpdates, which posts another one-second setTime chain. The same holds
     * for setMyTimeColor and setDayColor.
     */
    fun setMyDateColor(dateColor: Int) {

        dateTV?.setTextColor(dateColor)
        this.dateColor = dateColor
        invalidate()

        startTimeUpdates()
    }

    fun setMyTimeColor(textColor: Int) {
        Log.i("setClockContents", "calledcolor")
        timeTV?.setTextColor(textColor)
        timeColor = textColor
        invalidate()
        startTimeUpdates()
    }

    /**
     * These setShow setters store the flag only. Changing the view's visibility needs the matching
     * set...Visible setter.
     */
    fun setShowDate(showDate: Boolean) {
        this.isShowDate = showDate
    }

    fun setShowTime(showTime: Boolean) {
        this.isShowTime = showTime
    }

    fun setShowDay(showDay: Boolean) {
        isShowDay = showDay
    }

    fun setDayColor(i: Int) {
        dayTV?.setTextColor(i)
        this.myDayColor = i
        invalidate()
        startTimeUpdates()
    }

    fun setShowBattery(showBattery: Boolean) {
        isShowBattery = showBattery
    }

    /**
     * Unlike setQuoteFont there is no fallback: ResourcesCompat.getFont throws
     * Resources.NotFoundException for an id that does not exist.
     */
    fun setDateFont(dateFont: Int) {
        val currentTypeFace = ResourcesCompat.getFont(context, dateFont)
        dateTV?.typeface = currentTypeFace
        this.myDateFont = dateFont
    }

    fun setTimeFont(timeFont: Int) {
        val currentTypeFace = ResourcesCompat.getFont(context, timeFont)
        timeTV?.typeface = currentTypeFace
        this.myTimeFont = timeFont
    }

    fun setDayFont(dayFont: Int) {
        val currentTypeFace = ResourcesCompat.getFont(context, dayFont)
        dayTV?.typeface = currentTypeFace
        this.myDayFont = dayFont
    }

    /**
     * Only stores the format. The date text changes on the next setTime, which comes from a tick,
     * refresh or setClockContents.
     */
    fun setDateFormat(dateFormat: String?) {
        this.myDateFormat = dateFormat
        invalidate()
    }

    /** Redraws the time and date with the current format. */
    fun refresh() {
        setTime(is24timeFormat)
    }

    /**
     * Only stored and reported by getClockContents. Nothing in this view reads it otherwise.
     */
    fun setTimeSpeaker(timeSpeaker: Boolean) {
        isTimeSpeaker = timeSpeaker
    }

    var i: Int = 0

}
