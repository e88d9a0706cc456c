package com.talnoren.analogclock.digitalclock.customviews.digitalclockview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talnoren.analogclock.digitalclock.R
import java.util.Calendar
import java.util.TimeZone
import styleable.DigitalClockStyleable
import common.LazyValue
import clockview.BatteryLazyInitializer
import clockview.ClockTickRunnable

/**
 * Digital clock view. The constructor reads the style attributes, finds the text views for the
 * chosen clock design, and applies the starting colour, fonts, time format and battery state.
 */
class DigitalClockCustomView : RelativeLayout {
    /**
     * Not set by the constructor. Designs 1 to 4 pass its current value to setBatteryVisible at
     * the end of construction.
     */
    var batteryVisible = false
    var optionEnabled = false
    var timeMillis = 0L
    var datePattern = "MMM dd  yyyy"
    var dateText = ""
    /**
     * Overwritten from attribute index 2, with a default of 1. It chooses which layout the
     * constructor inflates.
     */
    var designNumber = 1
    /**
     * Overwritten from attribute index 4, in pixels.
     */
    var fontSize = 10.0f
    var fontFamily = "sevensegment.ttf"
    var timeFont = "sevensegment.ttf"
    var dateFont = "sevensegment.ttf"
    var hourPattern: CharSequence = "hh"
    var hourTextSize = 15.0f
    var minuteTextSize = 15.0f
    var dotTextSize = 5.0f
    var dayNameTextSize = 15.0f
    var monthTextSize = 15.0f
    var dayNumTextSize = 15.0f
    var ampmTextSize = 15.0f
    var batteryTextSize = 15.0f
    var dateTextSize = 10.0f
    var yearTextSize = 10.0f
    var timeColor = Color.BLACK
    var textColor = Color.BLACK
    var dayColor = Color.BLACK
    var ampmColor = Color.BLACK
    var batteryColor = Color.BLACK
    var hourFont = "sevensegment.ttf"
    var minuteFont = "sevensegment.ttf"
    var dayFont = "sevensegment.ttf"
    var monthFont = "sevensegment.ttf"
    var ampmFont = "sevensegment.ttf"
    var batteryFont = "sevensegment.ttf"
    var yearFont = "sevensegment.ttf"
    var timeFontRes = R.font.sevensegment
    var dateFontRes = R.font.sevensegment
    /**
     * Always overwritten in the constructor from attribute index 6, whose default is false.
     */
    var is24HourFormat = true
    /**
     * Always overwritten in the constructor from attribute index 0, whose default is true.
     */
    var tickerEnabled = true
    val batteryLazy: LazyValue = androidx.databinding.a_2.q(BatteryLazyInitializer(this))

    // Battery capacity in percent
    var batteryLevel = getBm().getIntProperty(4)

    /**
     * Assigned first thing in the constructor. Property initializers run before the constructor
     * body, so none of them may read it.
     */
    lateinit var calendar: Calendar

    var alwaysOnHourView: TextView? = null
    var alwaysOnMinuteView: TextView? = null
    var ampmView: TextView? = null
    var alwaysOnDateView: TextView? = null
    var dayNameView: TextView? = null
    var dateView: TextView? = null
    var dayNumberView: TextView? = null
    var batteryTv: TextView? = null
    var yearView: TextView? = null
    var date1View: TextView? = null
    var date2View: TextView? = null
    var dayNumTv: TextView? = null
    var monthView: TextView? = null
    var date1TensView: TextView? = null
    var date1OnesView: TextView? = null
    var dayOfMonthTextView: TextView? = null
    var dateSmall: TextView? = null
    var dotView4: TextView? = null
    var design4Digit6: TextView? = null
    var dateTensView: TextView? = null
    var dateOnesView: TextView? = null
    var dayNameView3: TextView? = null
    var design3Digit4: TextView? = null
    var dayMedium: TextView? = null
    var dotView3: TextView? = null
    var design2HourView: TextView? = null
    var design2MinuteView: TextView? = null
    var design2Digit3: TextView? = null
    var design2DateView: TextView? = null
    var design2DotView: TextView? = null
    var design2Dot2View: TextView? = null
    var hourView: TextView? = null
    var minuteView: TextView? = null
    var dateLeftView: TextView? = null
    var monthView1: TextView? = null
    var dateRightView: TextView? = null
    var dotLeftView: TextView? = null

    /**
     * This two-argument constructor is the one layout inflation calls. With a null attrs every
     * read below takes its default, so fontFamily becomes the text "null".
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The zone is taken once, at construction. This Calendar keeps that zone even if the
        // device default changes later.
        val timeZoneId: String? = TimeZone.getDefault().id
        calendar = if (timeZoneId != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
        } else {
            Calendar.getInstance()
        }

        // The indices read below are positions in DigitalClockStyleable.attributes, not attribute
        // ids. Reordering that array silently changes which value each read returns.
        val styledAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            DigitalClockStyleable.attributes, 0, 0
        )

        var dateColor: Int
        try {
            dateColor = styledAttrs.getColor(1, Color.BLACK)
            designNumber = styledAttrs.getInteger(2, 1)
            // The attribute default is false, so a layout that omits it gets the 12-hour format
            // even though the field starts as true. The field initializer never survives
            // construction.
            is24HourFormat = styledAttrs.getBoolean(6, false)
            styledAttrs.getBoolean(7, true)
            // getDimension converts the attribute to pixels for the current display. The fallback
            // 10f is returned as given, unscaled.
            fontSize = styledAttrs.getDimension(4, 10f)
            // An absent attribute makes getString return null, and toString on that null gives the
            // four-letter text "null". So fontFamily is never null after this line.
            fontFamily = styledAttrs.getString(5).toString()
            tickerEnabled = styledAttrs.getBoolean(0, true)
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws. The exception
            // then leaves the constructor before dateColor is used, so dateColor is always
            // assigned where it is read.
            styledAttrs.recycle()
        }


        // Each design fills only the fields for the views its layout has and leaves the rest null,
        // so code after this must expect nulls per design. Design 5 and the fallback set no
        // batteryTv, and designs 5, 11 and 30 set no ampmView. Design 27 sets only ampmView,
        // dayNumberView and batteryTv. Any designNumber outside 1 to 30, including 0 or a negative
        // value, gets the always-on layout. The hard cast after each findViewById throws if an id
        // is missing from the inflated layout, so every id used in a branch must exist in that
        // design's layout.
        when (designNumber) {
            1 -> {
                // Inflating with this as root adds the layout's children to this view, which is
                // why findViewById on this view finds them.
                View.inflate(context, R.layout.digital_clock_design1, this)
                var mainL: RelativeLayout = findViewById(R.id.d1main)
                hourView = findViewById<View>(R.id.d1hour) as TextView

                minuteView = findViewById<View>(R.id.d1minute) as TextView
                dateLeftView = findViewById<View>(R.id.d1day_name) as TextView
                monthView1 = findViewById<View>(R.id.d1month) as TextView
                dateRightView = findViewById<View>(R.id.d1day_num) as TextView
                dotLeftView = findViewById<View>(R.id.d1dot) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                batteryTv = findViewById<View>(R.id.batteryDigital) as TextView
            }

            2 -> {
                View.inflate(context, R.layout.digital_clock_design2, this)
                var mainL: RelativeLayout = findViewById(R.id.d2main)
                design2HourView = findViewById<View>(R.id.d2hour) as TextView
                design2MinuteView = findViewById<View>(R.id.d2minute) as TextView
                design2Digit3 = findViewById<View>(R.id.d2second) as TextView
                design2DateView = findViewById<View>(R.id.d2date) as TextView
                design2DotView = findViewById<View>(R.id.d2dot) as TextView
                design2Dot2View = findViewById<View>(R.id.d2ot2) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                batteryTv = findViewById<View>(R.id.batteryDigital2) as TextView

                Log.i("digitalfont", design2HourView.toString())

            }

            3 -> {
                View.inflate(context, R.layout.digital_clock_design3, this)
                var mainL: RelativeLayout = findViewById(R.id.d3main)
                dateTensView = findViewById<View>(R.id.d3hour) as TextView
                dateOnesView = findViewById<View>(R.id.d3minute) as TextView
                dayNameView3 = findViewById<View>(R.id.d3day_name) as TextView
                design3Digit4 = findViewById<View>(R.id.d3month) as TextView
                dayMedium = findViewById<View>(R.id.d3day_num) as TextView
                dotView3 = findViewById<View>(R.id.d3dot) as TextView
                batteryTv = findViewById<View>(R.id.batteryDigital3) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
            }

            4 -> {
                View.inflate(context, R.layout.digital_clock_design4, this)
                var mainL: RelativeLayout = findViewById(R.id.d4main)
                date1TensView = findViewById<View>(R.id.d4hour) as TextView
                date1OnesView = findViewById<View>(R.id.d4minute) as TextView
                dayOfMonthTextView = findViewById<View>(R.id.d4second) as TextView
                dateSmall = findViewById<View>(R.id.d4date) as TextView
                dotView4 = findViewById<View>(R.id.d4dot) as TextView
                design4Digit6 = findViewById<View>(R.id.d4ot2) as TextView
                batteryTv = findViewById<View>(R.id.batteryDigital4) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                var main: CardView = findViewById<View>(R.id.background) as CardView

            }

            5 -> {
                View.inflate(context, R.layout.picture_clock_single_design, this)
                var mainL: ConstraintLayout = findViewById(R.id.mainlayout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
            }

            6 -> {
                View.inflate(context, R.layout.digitalclockdesgin6, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                // Set after inflation so it overrides whatever the layout declares. The !! cannot
                // fail, because the cast above would already have thrown on a missing view.
                dayNameView!!.isAllCaps = false
            }

            7 -> {
                View.inflate(context, R.layout.digitalclockdesgin7, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
            }

            8 -> {
                View.inflate(context, R.layout.digitalclockdesgin8, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dayNumTv = findViewById<View>(R.id.dayno) as TextView
                monthView = findViewById<View>(R.id.monthname) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false;
                monthView!!.isAllCaps = false;
            }

            9 -> {
                View.inflate(context, R.layout.digitalclockdesgin9, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
                dateView!!.isAllCaps = false
            }

            10 -> {
                View.inflate(context, R.layout.digitalclockdesgin10, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
                dateView!!.isAllCaps = false
            }

            11 -> {
                View.inflate(context, R.layout.digitalclockdesgin11, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNumberView = findViewById<View>(R.id.time) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dateView!!.isAllCaps = false
                dayNumberView!!.isAllCaps = false
            }

            12 -> {
                View.inflate(context, R.layout.digitalclockdsign12, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dayNumTv = findViewById<View>(R.id.dayno) as TextView
                monthView = findViewById<View>(R.id.monthname) as TextView
                yearView = findViewById<View>(R.id.year) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
                monthView!!.isAllCaps = false
            }

            13 -> {
                View.inflate(context, R.layout.digitaldesgin13, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                date1View = findViewById<View>(R.id.date1) as TextView
                date2View = findViewById<View>(R.id.date2) as TextView
                date1View!!.isAllCaps = false
                date2View!!.isAllCaps = false
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            14 -> {
                View.inflate(context, R.layout.digitaldesgin14, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
                dateView!!.isAllCaps = false
            }

            15 -> {
                View.inflate(context, R.layout.digitalclockdesign15, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
                dateView!!.isAllCaps = false
            }

            16 -> {
                View.inflate(context, R.layout.digitalclockdesign16, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                yearView = findViewById<View>(R.id.year) as TextView
                dayNameView!!.isAllCaps = false
                dateView!!.isAllCaps = false
            }

            17 -> {
                View.inflate(context, R.layout.digitalclcokdesgin17, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                dayNameView!!.isAllCaps = false
                dateView!!.isAllCaps = false
            }

            18 -> {
                View.inflate(context, R.layout.digitalclockdesgin18, this)
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                date1View = findViewById<View>(R.id.date1) as TextView
                date2View = findViewById<View>(R.id.date2) as TextView
                date1View!!.isAllCaps = false
                date2View!!.isAllCaps = false
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            19 -> {
                View.inflate(context, R.layout.digitalclcockdesgin19, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            20 -> {
                View.inflate(context, R.layout.digitalclockdesign20, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            21 -> {
                View.inflate(context, R.layout.digitalclockdesgin21, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }


            22 -> {
                View.inflate(context, R.layout.digitalclockdesgin22, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }


            23 -> {
                View.inflate(context, R.layout.digitalclockdesgin23, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            24 -> {
                View.inflate(context, R.layout.digitalclockdesgin24, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            25 -> {
                View.inflate(context, R.layout.digitalclockdesgin25, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            26 -> {
                View.inflate(context, R.layout.digitalclockdesgin26, this)
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                yearView = findViewById<View>(R.id.year) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            27 -> {
                View.inflate(context, R.layout.digitalclockdesgin27, this)
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            28 -> {
                View.inflate(context, R.layout.digitalclockdesgin28, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView


            }

            29 -> {
                View.inflate(context, R.layout.digitalclockdesgin29, this)
                dateView = findViewById<View>(R.id.date) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView

            }

            30 -> {
                View.inflate(context, R.layout.digitalclockdesgin30, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView

            }

            else -> {
                View.inflate(context, R.layout.always_on_clock_digital_layout, this)
                var mainL: RelativeLayout = findViewById(R.id.alwaysonmain)
                alwaysOnHourView = findViewById<View>(R.id.hour) as TextView
                alwaysOnMinuteView = findViewById<View>(R.id.minute) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                alwaysOnDateView = findViewById<View>(R.id.date) as TextView
            }
        }

        // dateColor is a local and is not stored in any field above, so it is handed on here. This
        // runs after the design switch, so the view fields for the chosen design are already set.
        setColor(dateColor)
        // Nothing above assigns dateFont or timeFont, so both still hold their initial value here.
        // The fontFamily read from the attributes is not what these calls receive.
        setDateTypeface(dateFont)
        setTimeTypeface(timeFont)
        // Uses the format read from the attributes, not the field initializer.
        setTime(is24HourFormat)

        // The first tick is posted to the main looper one second after construction and is given
        // this view. When attribute 0 turns the ticker off, nothing here schedules any update.
        if (tickerEnabled) Handler(Looper.getMainLooper()).postDelayed(ClockTickRunnable(this), 1000)
        // Only designs 1 to 4 get a battery visibility call. batteryVisible has not been changed
        // above, so the call passes the initial false.
        when (designNumber) {
            1, 2, 3, 4 -> {
                setBatteryVisible(batteryVisible)
            }
        }


    }

}
