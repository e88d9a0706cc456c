package com.talnoren.analogclock.digitalclock.customviews.digitalclockview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.BatteryManager
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import clockstyle.DigitalClockStyleable
import com.talnoren.analogclock.digitalclock.R
import java.text.SimpleDateFormat
import java.util.Calendar

class DigitalClockCustomView : RelativeLayout {
    var batteryTv: TextView? = null
    var yearView: TextView? = null
    var monthView: TextView? = null
    var mainTextview: TextView? = null
    var dateView: TextView? = null
    var date1View: TextView? = null
    var date2View: TextView? = null
    var dayNameView: TextView? = null
    var dayNumberView: TextView? = null
    var alwaysOnHourView: TextView? = null
    var alwaysOnMinuteView: TextView? = null
    var alwaysOnDateView: TextView? = null
    var ampmView: TextView? = null

    // Views of design 1
    var d1HourTv: TextView? = null
    var d1MinuteTv: TextView? = null
    var d1DayTv: TextView? = null
    var d1DateTv: TextView? = null
    var d1MonthTv: TextView? = null
    var d1SecondTv: TextView? = null

    // Views of design 2
    var d2HourTv: TextView? = null
    var d2MinuteTv: TextView? = null
    var d2SecondTv: TextView? = null
    var d2DateTv: TextView? = null
    var d2DayTv: TextView? = null
    var d2MonthTv: TextView? = null

    // Views of design 3
    var d3HourTv: TextView? = null
    var d3MinuteTv: TextView? = null
    var d3DayTv: TextView? = null
    var d3DateTv: TextView? = null
    var d3MonthTv: TextView? = null
    var d3SecondTv: TextView? = null

    // Views of design 4
    var d4HourTv: TextView? = null
    var d4MinuteTv: TextView? = null
    var d4SecondTv: TextView? = null
    var d4DateTv: TextView? = null
    var d4DayTv: TextView? = null
    var d4MonthTv: TextView? = null

    private var dateFormat: String? = "MMM dd  yyyy"
    private var is24HourFormat = true
    private var isLayout = false
    private var mCalendar: Calendar? = null
    private var batteryVisible = false

    /**
     * Lazy, but batteryPercent's initializer reads it right away, so the system service is fetched
     * during construction.
     */
    private val batteryManager: BatteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    // Battery level in percent, read once when the view is created
    private var batteryPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    private var hourSize = 15f
    var ampmFontsize = 10f
    var dateFontsize = 15f
    private var firstClickTime: Long = 0


    /**
     * Both constructor bodies call this after all property initializers have run, even those
     * declared further down. So the styleable sees every default, designNumber included.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {

        // A ViewGroup skips its own onDraw by default. Clearing that flag lets this view draw, but
        // not in the layout editor preview.
        if (!isInEditMode) {
            setWillNotDraw(false)
        }

        val styleable = DigitalClockStyleable(context, attrs, defStyle, this)
        styleable.setupTextViews()
        styleable.setupAttributes()
        styleable.clickLogic()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * Turns the stored format label into a SimpleDateFormat pattern and formats time with it. In
     * SimpleDateFormat, uppercase "DD" means day of year and "YYYY" means week year, so labels
     * such as "DD YYYY" must become "dd yyyy". Single-field patterns get a space on each side. Any
     * other label is used as the pattern itself. The result is also left in dateFormattemp.
     */
    fun formatDate(time: Long): String {
        dateFormattemp = if (dateFormat != null) {
            when (dateFormat) {
                "DD YYYY" -> "dd yyyy"
                "Day, DD MM YYYY" -> "EEEE, dd  MM  yyyy"
                "Day, MM YYYY" -> "EEEE, MM  yyyy"
                "Day, DD YYYY" -> "EEEE, dd  yyyy"
                "MM" -> " MM "
                "dd" -> " dd "
                "EEEE" -> " EEEE "
                "yyyy" -> " yyyy "
                "MM YYYY" -> "MM yyyy"
                "Day, DD MM" -> "EEEE, dd  MM"
                else -> dateFormat.toString()
            }
        } else {
            dateFormat.toString()
        }
        Log.d("analog", "dateFormattemp=$dateFormattemp dateFormat=$dateFormat")
        var formattedTime = ""
        // An empty format falls back to "MMM dd  yyyy", the same as the initial dateFormat.
        if (dateFormat != "") {
            Log.i("picsingle", "return if$dateFormat")
            val sdf = SimpleDateFormat(dateFormattemp)
            formattedTime = sdf.format(time)
        } else {
            val sdf = SimpleDateFormat("MMM dd  yyyy")
            Log.i("picsingle", "return else$dateFormat")
            formattedTime = sdf.format(time)
        }

        return formattedTime
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    fun is24HourFormat(): Boolean {
        return is24HourFormat
    }

    fun isBatteryVisible(): Boolean {
        return batteryVisible
    }

    fun isLayoutVisible(): Boolean {
        return isLayout
    }

    fun setBatteryVisible(visible: Boolean) {
        if (visible) {
            batteryTv?.visibility = VISIBLE
            batteryVisible = true

            // batteryPercent is only read when battery display is switched on. After changing bp,
            // call this again to refresh the text and icon.
            batteryTv?.text = "$batteryPercent%"
            // Text and icon use timeColor, so set the clock color before turning the battery on.
            batteryTv!!.setTextColor(timeColor)
            batteryTv!!.typeface = dateView?.typeface
            // Falls back to the am/pm font when there is no date view.
            when {
                dateView == null -> {
                    batteryTv!!.setTypeface(ampmView?.typeface)
                }
            }

            val colorStateList = ColorStateList.valueOf(timeColor)
            TextViewCompat.setCompoundDrawableTintList(batteryTv!!, colorStateList)

            // Values outside 0..100 match no branch, so the icon from the last call stays.
            if (batteryPercent in 0..10) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_1_bar_24,
                    0
                )
            } else if (batteryPercent in 11..20) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_2_bar_24,
                    0
                )
            } else if (batteryPercent in 21..45) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_3_bar_24,
                    0
                )
            } else if (batteryPercent in 46..50) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_4_bar_24,
                    0
                )
            } else if (batteryPercent in 51..80) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_5_bar_24,
                    0
                )
            } else if (batteryPercent in 81..99) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_6_bar_24,
                    0
                )
            } else if (batteryPercent == 100) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_full_24,
                    0
                )
            }
        } else {
            batteryTv?.visibility = GONE
            batteryVisible = false
        }
        invalidate()
    }

    var dayFontsize: Float = 15F
    var ampmFont = R.font.sevensegment
    /**
     * Designs 1 to 4 each have their own root id, 5 and 6..10 use constraint roots, and everything
     * else uses the always-on root. Only isLayout is stored, which is what isLayoutVisible
     * reports.
     */
    fun setLayoutVisible(isTru: Boolean) {
        val mainLayout: View? =
            when (designNumber) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.d1main)
                }

                2 -> {
                    findViewById<RelativeLayout>(R.id.d2main)
                }

                3 -> {
                    findViewById<RelativeLayout>(R.id.d3main)
                }

                4 -> {
                    findViewById<RelativeLayout>(R.id.d4main)
                }

                5 -> {
                    findViewById<ConstraintLayout>(R.id.mainlayout)
                }

                in 6..10 -> {
                    findViewById<ConstraintLayout>(R.id.mainlypout)
                }

                else -> {
                    findViewById<RelativeLayout>(R.id.alwaysonmain)

                }
            }

        isLayout = isTru
    }

    var batteryFontsize = 10f
    private var dateTextSize = 15f
    var hourFontsize = 15f
    var monthFontsize = 15f
    var dotFontsize = 5f
    var fontSize = 10f
    var fontFamily = "sevensegment.ttf"
    var hourFormat: CharSequence = "hh"
    var hourFont = "sevensegment.ttf"
    var dotFont = "sevensegment.ttf"
    var mintFont = "sevensegment.ttf"
    var dateFont = "sevensegment.ttf"
    var secFont = "sevensegment.ttf"
    private var date2FontId = R.font.sevensegment
    /**
     * -16777216 is opaque black as an ARGB int, the same as Color.BLACK.
     */
    var ampmColor = -16777216
    var dateColor = -16777216
    var dayColor = -16777216
    private var ampmTextSize = 15f
    var timeColor = -16777216
    var timeFont = "sevensegment.ttf"
    private var batteryColor = -16777216
    var batteryFont = "sevensegment.ttf"
    var dayFont = "sevensegment.ttf"
    var monthFont = "sevensegment.ttf"

    /**
     * For design 13 the color is also kept in batteryColor, which date2color returns. Throws if
     * date2View was never bound.
     */
    fun setDate2Color(color: Int) {
        if (designNumber == 13) {
            batteryColor = color
        }
        date2View!!.setTextColor(color)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private var designNumber = 1
    fun set24HourFormat(is_24: Boolean) {
        is24HourFormat = is_24
    }

    fun setAmpmTextsize(ts: Float) {
    }

    /**
     * font is a font resource id. The same id is kept in ampmFont.
     */
    fun setAmpmTypeface(font: Int) {
        val typeface = ResourcesCompat.getFont(context, font)
        ampmView!!.typeface = typeface
        ampmFont = font

    }

    fun setBatterySize(bts: Float) {
    }

    /**
     * Matches the font name against the string resources. Any other name loads sevensegment, but
     * batteryFont still keeps the name as given.
     */
    fun setBatteryTypeface(font: String) {
        val typeface: Typeface? = when {
            font == context.resources.getString(R.string.digital7) -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.digital7
                )
            }

            font == context.resources.getString(R.string.dotmatri) -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.dotmatri
                )
            }

            font == context.resources.getString(R.string.llpx3) -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.llpx3
                )
            }

            font == context.resources.getString(R.string.perform) -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.perform
                )
            }

            font == context.resources.getString(R.string.poiretone) -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.poiretone
                )
            }

            else -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.sevensegment
                )
            }
        }
        batteryTv!!.typeface = typeface
        batteryFont = font
        invalidate()
    }

    /**
     * Any design number not listed, including 4, anything below 1 or above 30, takes the design 4
     * branch. All d4 views must then be bound or the !! throws.
     */
    fun setClockColor(color: Int) {
        Log.d("DeNumber", "DesignNumber: 0")
        when (designNumber) {
            1 -> {
                Log.d("DeNumber", "DesignNumber: 1")
                d1HourTv!!.setTextColor(color)
                d1MinuteTv!!.setTextColor(color)
                d1SecondTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            2 -> {
                Log.d("DeNumber", "DesignNumber: 2")
                d2HourTv!!.setTextColor(color)
                d2MinuteTv!!.setTextColor(color)
                d2SecondTv!!.setTextColor(color)
                d2DayTv!!.setTextColor(color)
                d2MonthTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            3 -> {
                Log.d("DeNumber", "DesignNumber: 3")
                d3HourTv!!.setTextColor(color)
                d3MinuteTv!!.setTextColor(color)
                d3SecondTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            5, 11 -> {
                mainTextview!!.setTextColor(color)
            }

            in 6..10, 12, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30 -> {
                mainTextview!!.setTextColor(color)
            }

            // Only these designs record ampmColor.
            13, 14, 15, 16, 17 -> {
                mainTextview!!.setTextColor(color)
                ampmView!!.setTextColor(color)
                ampmColor = color
            }

            else -> {
                Log.d("DeNumber", "DesignNumber: 4")
                d4HourTv!!.setTextColor(color)
                d4MinuteTv!!.setTextColor(color)
                d4SecondTv!!.setTextColor(color)
                d4DayTv!!.setTextColor(color)
                d4MonthTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }
        }
        // Saved last, so setBatteryVisible picks up the new color.
        timeColor = color
    }

    /**
     * Numbers below 1 or above 30 use the always-on views. The color is saved in timeColor for
     * every design, even where no view changes.
     */
    fun setColor(color: Int) {
        when (designNumber) {
            1 -> {
                d1HourTv!!.setTextColor(color)
                d1MinuteTv!!.setTextColor(color)
                d1DayTv!!.setTextColor(color)
                d1DateTv!!.setTextColor(color)
                d1MonthTv!!.setTextColor(color)
                d1SecondTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            2 -> {
                d2HourTv!!.setTextColor(color)
                d2MinuteTv!!.setTextColor(color)
                d2SecondTv!!.setTextColor(color)
                d2DateTv!!.setTextColor(color)
                d2DayTv!!.setTextColor(color)
                d2MonthTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            3 -> {
                d3HourTv!!.setTextColor(color)
                d3MinuteTv!!.setTextColor(color)
                d3DayTv!!.setTextColor(color)
                d3DateTv!!.setTextColor(color)
                d3MonthTv!!.setTextColor(color)
                d3SecondTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            4 -> {
                d4HourTv!!.setTextColor(color)
                d4MinuteTv!!.setTextColor(color)
                d4SecondTv!!.setTextColor(color)
                d4DateTv!!.setTextColor(color)
                d4DayTv!!.setTextColor(color)
                d4MonthTv!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            5 -> {
                dayNameView!!.setTextColor(color)
                mainTextview!!.setTextColor(color)
                dateView!!.setTextColor(color)
            }

            6 -> {
                dayNameView!!.setTextColor(color)
                mainTextview!!.setTextColor(color)
                ampmView!!.setTextColor(color)
                dateView!!.setTextColor(color)
            }

            // Designs 7 to 30 are left unchanged here
            !in 7..30 -> {
                alwaysOnHourView!!.setTextColor(color)
                alwaysOnMinuteView!!.setTextColor(color)
                alwaysOnDateView!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }
        }
        timeColor = color
    }

    var dateFormattemp = ""
    /**
     * Setting this does not update batteryTv.
     */
    var bp: Int
        get() = batteryPercent
        set(value) {
            batteryPercent = value
        }
    /**
     * Returns batteryColor, which only setDate2Color changes, and only for design 13.
     */
    val date2color: Int
        get() = batteryColor
    val date2font: Int
        get() = date2FontId
    val firstCLickTime: Long
        get() = firstClickTime
    /**
     * Returns dateTextSize.
     */
    val mintFontsize: Float
        get() = dateTextSize
    val myDateFormat: String?
        get() = dateFormat
    /**
     * Returns ampmTextSize.
     */
    val secFontsize: Float
        get() = ampmTextSize
    /**
     * Returns hourSize.
     */
    val timeFontsize: Float
        get() = hourSize
    val datetv: TextView?
        get() = dateView
    val datetv1: TextView?
        get() = date1View
    val datetv2: TextView?
        get() = date2View
    val daynametv: TextView?
        get() = dayNameView
    val daynum: TextView?
        get() = dayNumberView
    val month: TextView?
        get() = monthView
    val timetv: TextView?
        get() = mainTextview
    val year: TextView?
        get() = yearView
}
