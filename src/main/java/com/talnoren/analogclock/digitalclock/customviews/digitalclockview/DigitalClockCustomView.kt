/*
 * Shows a digital clock in one of thirty numbered layouts, or an always-on layout for any other
 * number, picked once in the two-argument constructor from a styled attribute. That constructor
 * inflates the chosen layout into this RelativeLayout, binds that layout's TextViews to fields,
 * then applies colour, date font, time font and the current time in that order. It also posts a
 * ClockTickRunnable to the main looper one second later when ticking is enabled. Most setters
 * branch on designNumber, touch only the fields that design bound, and force many of them with !!,
 * so they need a design that actually binds those views. Font names are turned into bundled font
 * resources by string comparison, and the chosen names, sizes and colours are stored in properties
 * that other callers read back. The initDesign methods look up views by id in the already inflated
 * tree, hide every known view first, and fill text by slicing caller-supplied time and date
 * strings.
 */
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
import clockview.BatteryLazyInitializer
import clockview.ClockTickRunnable
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.BatteryManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import java.text.SimpleDateFormat
import app.clock.media.FontNameMatcher
import android.text.format.DateFormat
import java.util.Locale
import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible

/**
 * Digital clock view. The constructor reads the style attributes, finds the text views for the
 * chosen clock design, and applies the starting colour, fonts, time format and battery state.
 */
class DigitalClockCustomView : RelativeLayout {
    /**
     * True only while setBatteryVisible(true) was the last visibility call, or after
     * setShowBattery(true). initDesignOne and initDesignFour reuse this flag to decide whether
     * their am/pm view is shown.
     */
    var batteryVisible = false
        private set
    var optionEnabled = false
    var timeMillis = 0L
    /**
     * Holds either a label that formatDate turns into a SimpleDateFormat pattern, such as "MM
     * YYYY", or a raw pattern that formatDate passes through unchanged. setDateFormat changes it
     * and redraws; setMyDateFormat only stores it.
     */
    var dateFormat: String? = "MMM dd  yyyy"
        private set
    var dateText = ""
    /**
     * Read from attribute index 2 (default 1) and used only to choose what the constructor
     * inflates and which branch each setter takes. Assigning it later inflates nothing new, so the
     * setters would then look for fields belonging to a design that was never bound.
     */
    var designNumber = 1
    /**
     * Filled by getDimension, so the value is in pixels after density scaling, not the raw number
     * written in the layout XML.
     */
    var fontSize = 10.0f
        private set
    /**
     * When attribute index 5 is absent, getString returns null and toString() turns it into the
     * four-letter text "null", so this field is never null.
     */
    var fontFamily = "sevensegment.ttf"
        private set
    /**
     * Name passed to setTimeTypeface by the constructor; setTimeTypeface overwrites it with
     * whatever name it is given.
     */
    var timeFont = "sevensegment.ttf"
    var dateFont = "sevensegment.ttf"
        private set
    /**
     * Pattern for the hour in DateFormat.format: "HH" gives 0–23 and "hh" gives 01–12. setTime
     * rewrites it on every call from its is24 argument, so setting it through setHourFormat lasts
     * only until the next setTime.
     */
    var hourFormat: CharSequence = "hh"
        private set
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
    /**
     * Last colour passed to setColor or setClockColor. setBatteryVisible reuses it for the battery
     * text and icon tint, and every initDesign method paints its views with it.
     */
    var timeColor = Color.BLACK
    var textColor = Color.BLACK
    var dayColor = Color.BLACK
        private set
    /**
     * Recorded by setClockColor for designs 13 to 17 and by setMyAmpmColor; nothing in this class
     * reads it back to paint a view.
     */
    var ampmColor = Color.BLACK
    /**
     * Shared storage: setDate2Color (design 13 only) and setDate2color write the date2 colour
     * here, and date2color returns it.
     */
    var batteryColor = Color.BLACK
    var hourFont = "sevensegment.ttf"
        private set
    var minuteFont = "sevensegment.ttf"
    var dayFont = "sevensegment.ttf"
        private set
    var monthFont = "sevensegment.ttf"
        private set
    var ampmFont = "sevensegment.ttf"
        private set
    var batteryFont = "sevensegment.ttf"
    var yearFont = "sevensegment.ttf"
    var timeFontRes = R.font.sevensegment
    var dateFontRes = R.font.sevensegment
    var dateColor = Color.BLACK
        private set
    var dotFont = "sevensegment.ttf"
        private set
    var mintFont = "sevensegment.ttf"
        private set
    var secFont = "sevensegment.ttf"
        private set
    /**
     * Written by setHourSize and setTimeFontsize and returned by timeFontsize; no view's text size
     * is changed from it.
     */
    var hourSize = 15f
        private set
    var hourFontsize = 15f
        private set
    /**
     * initDesignOne applies its pixel-size overrides only when this is above 1.0; at the default
     * 15 the override always runs.
     */
    var dateFontsize = 15f
        private set
    var dayFontsize = 15f
        private set
    var dotFontsize = 5f
        private set
    /**
     * Set by setMonthSize and setMonthFontsize. initDesignOne uses it as a pixel size at 98% for
     * the month view, so a value meant as an sp multiplier there becomes a raw pixel size, e.g. 15
     * gives 14.7 px.
     */
    var monthFontsize = 15f
        private set
    var batteryFontsize = 10f
    var ampmFontsize = 10f
    var ampmFontRes = R.font.sevensegment
    /**
     * Pattern that formatDate last built from dateFormat; each formatDate call overwrites it, so a
     * value stored through setDateFormattemp lasts only until then.
     */
    var dateFormattemp = ""
        private set
    /**
     * Only written, through the property itself or setTimeSpeech; no view in this class reads it.
     */
    var batteryLowVisible = false
    /**
     * Font resource id for date2View, written by setDate2font and, for design 13 only, by
     * setDate2Typeface; returned by date2font.
     */
    private var date2FontId = R.font.sevensegment
    /**
     * Stored and returned as a plain value; this class never measures a click interval with it.
     */
    private var firstClickTime: Long = 0L
    /**
     * Recorded by setLayoutVisible and returned by isLayoutVisible; it does not reflect the actual
     * visibility of any view.
     */
    private var isLayout = false
    /**
     * The field default of true is replaced in the constructor by attribute index 6, whose default
     * is false, so a clock without that attribute starts in 12-hour mode. setTime keeps this in
     * step with its argument.
     */
    var is24HourFormat = true
    /**
     * From attribute index 0, default true. Only the constructor reads it, to decide whether the
     * first tick is posted.
     */
    var tickerEnabled = true
    /**
     * Must stay above batteryLevel: property initialisers run top to bottom and batteryLevel's
     * initialiser goes through getBm(), which reads this delegate. If the order were swapped, the
     * delegate would still be null when it is read.
     */
    val batteryLazy = lazy(BatteryLazyInitializer(this))

    // Battery capacity in percent
    var batteryLevel = getBm().getIntProperty(4)

    /**
     * Assigned only by the two-argument constructor. setTime resets it to the current moment
     * before formatting, so it never carries an older time between calls.
     */
    lateinit var calendar: Calendar

    fun getAlwaysOnHourView() = alwaysOnHourView
    fun getAlwaysOnMinuteView() = alwaysOnMinuteView
    @JvmField
    var alwaysOnHourView: TextView? = null
    @JvmField
    var alwaysOnMinuteView: TextView? = null
    /**
     * Bound to R.id.ampm by most designs, but initDesignOne, initDesignTwo and initDesignFour
     * point it at another view of theirs. setTime shows or hides it on every call according to 12-
     * or 24-hour mode.
     */
    var ampmView: TextView? = null
    var alwaysOnDateView: TextView? = null
    var dayNameView: TextView? = null
    var dateView: TextView? = null
    var dayNumberView: TextView? = null
    /**
     * Bound by designs 1 to 4 and 6 to 30; designs 5 and the always-on layout leave it null, so
     * battery setters that force it need one of the others.
     */
    var batteryTv: TextView? = null
    var yearView: TextView? = null
    var date1View: TextView? = null
    var date2View: TextView? = null
    var dayNumTv: TextView? = null
    var monthView: TextView? = null
    /**
     * Design 4 fields. date1TensView holds the hour view (d4hour), date1OnesView the minute view,
     * dayOfMonthTextView the view setTime fills with seconds, dateSmall the date, dotView4 the
     * separator and design4Digit6 the view with id d4ot2.
     */
    var date1TensView: TextView? = null
    var date1OnesView: TextView? = null
    var dayOfMonthTextView: TextView? = null
    var dateSmall: TextView? = null
    var dotView4: TextView? = null
    var design4Digit6: TextView? = null
    /**
     * Design 3 fields. dateTensView holds d3hour and dateOnesView d3minute, which setTime fills
     * with hour and minute. dayNameView3, design3Digit4 and dayMedium receive weekday, month and
     * day number, and dotView3 is the separator.
     */
    var dateTensView: TextView? = null
    var dateOnesView: TextView? = null
    var dayNameView3: TextView? = null
    var design3Digit4: TextView? = null
    var dayMedium: TextView? = null
    var dotView3: TextView? = null
    /**
     * Design 2 fields. design2Digit3 is the seconds view (d2second), design2DateView the date
     * line, and design2DotView and design2Dot2View the two separator views.
     */
    var design2HourView: TextView? = null
    var design2MinuteView: TextView? = null
    var design2Digit3: TextView? = null
    var design2DateView: TextView? = null
    var design2DotView: TextView? = null
    var design2Dot2View: TextView? = null
    /**
     * Design 1 fields. dateLeftView holds d1day_name and shows the weekday, monthView1 the month,
     * dateRightView the day number, and dotLeftView the separator between hour and minute.
     */
    var hourView: TextView? = null
    var minuteView: TextView? = null
    var dateLeftView: TextView? = null
    var monthView1: TextView? = null
    var dateRightView: TextView? = null
    var dotLeftView: TextView? = null
    /**
     * Only ever hidden, by clearAllViews; nothing in this class assigns either view.
     */
    var timeTextView: TextView? = null
    private var ampmTextView: TextView? = null

    /**
     * Inflates no layout and never assigns calendar. setTime, and any setter that reaches a view,
     * therefore needs an instance built with the two-argument constructor.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Both branches give a Calendar in the device's default zone set to now. The explicit
        // TimeZone lookup only matters if getDefault() ever reports a null id.
        val timeZoneId: String? = TimeZone.getDefault().id
        calendar = if (timeZoneId != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
        } else {
            Calendar.getInstance()
        }

        // The indices read below are positions in R.styleable.attributes, not attribute
        // ids. Reordering that array silently changes which value each read returns.
        val styledAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.attributes, 0, 0
        )

        // This local shadows the dateColor property, which the constructor leaves at black. The
        // attribute colour goes to setColor below, so it ends up in timeColor instead.
        var dateColor: Int
        try {
            dateColor = styledAttrs.getColor(1, Color.BLACK)
            designNumber = styledAttrs.getInteger(2, 1)
            // The result drives setTime at the end of the constructor, so the first text drawn
            // already follows this choice.
            is24HourFormat = styledAttrs.getBoolean(6, false)
            styledAttrs.getBoolean(7, true)
            // Stays in force until setFontSize replaces it; this class never applies it to a view.
            fontSize = styledAttrs.getDimension(4, 10f)
            fontFamily = (styledAttrs.getString(5) as String?).toString()
            tickerEnabled = styledAttrs.getBoolean(0, true)
        } finally {
            // recycle() runs in finally so the TypedArray is returned even if one of the reads
            // throws. Nothing may read styledAttrs after this line.
            styledAttrs.recycle()
        }


        // View.inflate with root this attaches the layout's contents as children, so the
        // findViewById calls below search only that subtree. Each "as TextView" cast throws if the
        // id is missing from the inflated layout, so every id listed in a branch must exist in its
        // layout.
        when (designNumber) {
            1 -> {
                // Design 1 has separate hour, minute, weekday, month and day-number views plus
                // am/pm and battery.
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
                // Design 2 adds a seconds view and two separator views; its battery view has its
                // own id, batteryDigital2.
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
                // Design 3 reuses field names that do not match the ids: d3hour and d3minute land
                // in dateTensView and dateOnesView.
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
                // Design 4 also looks up its CardView background as a check that the id is
                // present; the reference is not kept.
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
                // Design 5 binds no am/pm or battery view. R.id.time lands in dayNumberView, which
                // in this and every later design holds the clock time, not a day number.
                View.inflate(context, R.layout.picture_clock_single_design, this)
                var mainL: ConstraintLayout = findViewById(R.id.mainlayout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
            }

            6 -> {
                // Designs 6 to 30 share the ids dayname, time, ampm, date and batterytv across
                // their different layouts, so the same fields serve all of them.
                View.inflate(context, R.layout.digitalclockdesgin6, this)
                var mainL: RelativeLayout = findViewById(R.id.mainlypout)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
                // Turning off XML all-caps does not change the result much, since setTime
                // uppercases this text itself with Locale.ROOT.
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
                // Design 11 binds neither dayNameView nor ampmView; setTime therefore writes its
                // 12-hour marker as a third line of the time text.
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
                // Design 13 splits the date over date1View and date2View; setDate2Color and
                // setDate2Typeface keep extra state only for this design.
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
                // Design 18 also uses date1View and date2View, with the order of weekday and day
                // reversed compared with design 13 in setTime.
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
                // Design 26 adds a year view and no day-name view.
                View.inflate(context, R.layout.digitalclockdesgin26, this)
                ampmView = findViewById<View>(R.id.ampm) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                yearView = findViewById<View>(R.id.year) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView
            }

            27 -> {
                // Design 27 binds only time, am/pm and battery, so setTime writes no date for it.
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
                // Design 30 binds no am/pm view; its 12-hour time is shown without a marker.
                View.inflate(context, R.layout.digitalclockdesgin30, this)
                dayNameView = findViewById<View>(R.id.dayname) as TextView
                dateView = findViewById<View>(R.id.date) as TextView
                dayNumberView = findViewById<View>(R.id.time) as TextView
                batteryTv = findViewById<View>(R.id.batterytv) as TextView

            }

            else -> {
                // Reached for any number not matched above, including 0, negatives and anything
                // above 30.
                View.inflate(context, R.layout.always_on_clock_digital_layout, this)
                var mainL: RelativeLayout = findViewById(R.id.alwaysonmain)
                alwaysOnHourView = findViewById<View>(R.id.hour) as TextView
                alwaysOnMinuteView = findViewById<View>(R.id.minute) as TextView
                ampmView = findViewById<View>(R.id.ampm) as TextView
                alwaysOnDateView = findViewById<View>(R.id.date) as TextView
            }
        }

        // Colour comes first, then fonts, then setTime, which writes the text and decides am/pm
        // visibility. setColor here receives the attribute colour from index 1.
        setColor(dateColor)
        // dateFont still holds its default name at this point, so the date views get whatever font
        // that default name maps to.
        setDateTypeface(dateFont)
        setTimeTypeface(timeFont)
        // Fills every bound view with the current time and records the 12- or 24-hour choice in
        // hourFormat and is24HourFormat.
        setTime(is24HourFormat)

        // The runnable is posted once, one second from now, on the main thread's Looper, even if
        // the view is built on another thread.
        if (tickerEnabled) Handler(Looper.getMainLooper()).postDelayed(ClockTickRunnable(this), 1000)
        // Only designs 1 to 4 hide their battery view here; batteryVisible is still false, so
        // those views start GONE. Other designs keep whatever visibility their layout XML gives
        // the battery view.
        when (designNumber) {
            1, 2, 3, 4 -> {
                setBatteryVisible(batteryVisible)
            }
        }


    }

    /**
     * The first call runs the lazy initializer; later calls return the same BatteryManager.
     */
    private fun getBm(): BatteryManager {
        return batteryLazy.value
    }

    /**
     * Turns dateFormat into a SimpleDateFormat pattern and formats time, a millisecond timestamp,
     * with the default locale and zone. Labels map to patterns, e.g. "MM YYYY" becomes "MM yyyy"
     * and "MM" becomes " MM ", padded with spaces. Any other non-null value is used as a pattern
     * as it stands, and SimpleDateFormat throws IllegalArgumentException on a pattern letter it
     * does not know.
     */
    fun formatDate(time: Long): String {
        // A null dateFormat falls back to the default pattern here. The check below still passes
        // for null, because null differs from "", so the formatting uses that fallback.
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
            "MMM dd  yyyy"
        }
        Log.d("analog", "dateFormattemp=$dateFormattemp dateFormat=$dateFormat")
        var formattedTime = ""
        // An empty dateFormat maps through the else branch to "", so it is formatted here with the
        // default pattern instead.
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

    /**
     * Same value as the batteryVisible property; kept as a Java-style accessor.
     */
    fun isBatteryVisible(): Boolean {
        return batteryVisible
    }

    fun isLayoutVisible(): Boolean {
        return isLayout
    }

    /**
     * Shows or hides the battery view. When shown, it writes batteryLevel as text with a percent
     * sign, copies font and colour from the clock, and picks a bar icon for the level. Calling it
     * on a design without a battery view throws at the first forced access below.
     */
    fun setBatteryVisible(visible: Boolean) {
        if (visible) {
            batteryTv?.visibility = VISIBLE
            batteryVisible = true

            // batteryLevel is only read when battery display is switched on. After changing bp,
            // call this again to refresh the text and icon.
            batteryTv?.text = "$batteryLevel%"
            // Battery text follows the time colour, not batteryColor.
            batteryTv!!.setTextColor(timeColor)
            // Takes the date view's font. When the design has no date view, the next block uses
            // the am/pm view's font; if that is missing too, a null typeface gives the default
            // font.
            batteryTv!!.typeface = dateView?.typeface
            when {
                dateView == null -> {
                    batteryTv!!.setTypeface(ampmView?.typeface)
                }
            }

            // The same time colour tints the end drawable, so the icon and the text match.
            val colorStateList = ColorStateList.valueOf(timeColor)
            TextViewCompat.setCompoundDrawableTintList(batteryTv!!, colorStateList)

            // Levels map to icons by range, e.g. 47 falls in 46..50 and gets the four-bar icon,
            // and 100 gets the full icon. A value outside 0..100 matches no branch and leaves
            // whatever drawable was already there.
            if (batteryLevel in 0..10) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_1_bar_24,
                    0
                )
            } else if (batteryLevel in 11..20) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_2_bar_24,
                    0
                )
            } else if (batteryLevel in 21..45) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_3_bar_24,
                    0
                )
            } else if (batteryLevel in 46..50) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_4_bar_24,
                    0
                )
            } else if (batteryLevel in 51..80) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_5_bar_24,
                    0
                )
            } else if (batteryLevel in 81..99) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_6_bar_24,
                    0
                )
            } else if (batteryLevel == 100) {
                batteryTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.baseline_battery_full_24,
                    0
                )
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden battery view takes no space in the layout.
            batteryTv?.visibility = GONE
            batteryVisible = false
        }
        invalidate()
    }

    /**
     * Looks up the root of the current design, but the found view's visibility is left as it is.
     * The lasting effect is that isLayout takes the new value, which isLayoutVisible returns.
     */
    fun setLayoutVisible(visible: Boolean) {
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

        isLayout = visible
    }

    /**
     * Always paints date2View, so it needs design 13 or 18. The colour is also remembered in
     * batteryColor, and so returned by date2color, only for design 13.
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

    fun setAmpmTextsize(ts: Float) {
    }

    /**
     * font is a font resource id. The same id is kept in ampmFontRes.
     */
    fun setAmpmTypeface(font: Int) {
        val typeface = ResourcesCompat.getFont(context, font)
        ampmView!!.typeface = typeface
        ampmFontRes = font

    }

    /**
     * Has no effect.
     */
    fun setBatterySize(bts: Float) {
    }

    /**
     * Matches font against string resources by exact equality, not through FontNameMatcher, and
     * knows only five names; anything else gets seven-segment. batteryFont records the requested
     * name even when the fallback font was used.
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
     * Paints only the time parts of the current design and records the colour in timeColor, while
     * date parts keep their colour. Each branch forces the views it paints, so the design must
     * have bound them.
     */
    fun setClockColor(color: Int) {
        Log.d("DeNumber", "DesignNumber: 0")
        when (designNumber) {
            1 -> {
                Log.d("DeNumber", "DesignNumber: 1")
                hourView!!.setTextColor(color)
                minuteView!!.setTextColor(color)
                dotLeftView!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            2 -> {
                Log.d("DeNumber", "DesignNumber: 2")
                design2HourView!!.setTextColor(color)
                design2MinuteView!!.setTextColor(color)
                design2Digit3!!.setTextColor(color)
                design2DotView!!.setTextColor(color)
                design2Dot2View!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            3 -> {
                Log.d("DeNumber", "DesignNumber: 3")
                dateTensView!!.setTextColor(color)
                dateOnesView!!.setTextColor(color)
                dotView3!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            // Designs 5 and 11 bind no am/pm view, so only the time view is painted.
            5, 11 -> {
                dayNumberView!!.setTextColor(color)
            }

            in 6..10, 12, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30 -> {
                dayNumberView!!.setTextColor(color)
            }

            // Designs 13 to 17 also paint am/pm and remember that colour in ampmColor.
            13, 14, 15, 16, 17 -> {
                dayNumberView!!.setTextColor(color)
                ampmView!!.setTextColor(color)
                ampmColor = color
            }

            else -> {
                // The else branch is the one design 4 reaches; its log tag text says 4 for that
                // reason.
                Log.d("DeNumber", "DesignNumber: 4")
                date1TensView!!.setTextColor(color)
                date1OnesView!!.setTextColor(color)
                dayOfMonthTextView!!.setTextColor(color)
                dotView4!!.setTextColor(color)
                design4Digit6!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }
        }
        timeColor = color
    }

    /**
     * Paints both time and date parts for designs 1 to 6 and the always-on layout. timeColor takes
     * the colour in every case, even where no view changed.
     */
    fun setColor(color: Int) {
        when (designNumber) {
            1 -> {
                hourView!!.setTextColor(color)
                minuteView!!.setTextColor(color)
                dateLeftView!!.setTextColor(color)
                dateRightView!!.setTextColor(color)
                monthView1!!.setTextColor(color)
                dotLeftView!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            2 -> {
                design2HourView!!.setTextColor(color)
                design2MinuteView!!.setTextColor(color)
                design2Digit3!!.setTextColor(color)
                design2DateView!!.setTextColor(color)
                design2DotView!!.setTextColor(color)
                design2Dot2View!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            3 -> {
                dateTensView!!.setTextColor(color)
                dateOnesView!!.setTextColor(color)
                dayNameView3!!.setTextColor(color)
                dayMedium!!.setTextColor(color)
                design3Digit4!!.setTextColor(color)
                dotView3!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            4 -> {
                date1TensView!!.setTextColor(color)
                date1OnesView!!.setTextColor(color)
                dayOfMonthTextView!!.setTextColor(color)
                dateSmall!!.setTextColor(color)
                dotView4!!.setTextColor(color)
                design4Digit6!!.setTextColor(color)
                ampmView!!.setTextColor(color)
            }

            5 -> {
                dayNameView!!.setTextColor(color)
                dayNumberView!!.setTextColor(color)
                dateView!!.setTextColor(color)
            }

            6 -> {
                dayNameView!!.setTextColor(color)
                dayNumberView!!.setTextColor(color)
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

    /**
     * Alias for batteryLevel. Setting it only stores the number; the battery view changes on the
     * next setBatteryVisible(true).
     */
    var bp: Int
        get() = batteryLevel
        set(value) {
            batteryLevel = value
        }
    /**
     * Returns batteryColor, the field setDate2Color and setDate2color write.
     */
    val date2color: Int
        get() = batteryColor
    val date2font: Int
        get() = date2FontId
    val firstCLickTime: Long
        get() = firstClickTime
    /**
     * Returns dateTextSize, the field setMintFontsize writes.
     */
    val mintFontsize: Float
        get() = dateTextSize
    val myDateFormat: String?
        get() = dateFormat
    /**
     * Returns ampmTextSize, written by setSecFontsize and by setSecSize for designs 2 and 4.
     */
    val secFontsize: Float
        get() = ampmTextSize
    /**
     * Returns hourSize, written by setHourSize and setTimeFontsize.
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
    /**
     * Reads dayNumberView, the time view; setTimetv writes that field, while setDaynum writes
     * dayNumTv instead.
     */
    val daynum: TextView?
        get() = dayNumberView
    val month: TextView?
        get() = monthView
    /**
     * Same field as daynum, the view that holds the clock time.
     */
    val timetv: TextView?
        get() = dayNumberView
    val year: TextView?
        get() = yearView

    /**
     * Applies the font to date2View at once, so it needs design 13 or 18; the id is remembered in
     * date2FontId only for design 13.
     */
    fun setDate2Typeface(fontId: Int) {
        if (designNumber == 13)
            date2FontId = fontId
        val fontFamily: Typeface? = ResourcesCompat.getFont(context, fontId)
        date2View!!.typeface = fontFamily
    }

    /**
     * Only stores the colour, unlike setDate2Color, which also paints date2View.
     */
    fun setDate2color(color: Int) {
        this.batteryColor = color
    }

    /**
     * Only stores the id; no view's font changes.
     */
    fun setDate2font(fontId: Int) {
        date2FontId = fontId
    }

    /**
     * Only stores the value that dateColor returns; setMyDateColor is the call that paints date
     * views.
     */
    fun setDateColor(color: Int) {
        this.dateColor = color
    }

    /**
     * Stores the name only; setDateTypeface is what applies a date font.
     */
    fun setDateFont(font: String) {
        dateFont = font

    }

    fun setDateFontsize(size: Float) {
        dateFontsize = size

    }

    /**
     * Redraws through setTime with the current 12/24 choice. Only design 5 formats its date
     * through formatDate, so in other designs the new format shows no visible change.
     */
    fun setDateFormat(format: String?) {
        dateFormat = format
        setTime(is24HourFormat)

        Log.i("picsingle", dateFormat.toString())
        invalidate()

    }

    /**
     * Overwritten by the next formatDate call, which rebuilds this value from dateFormat.
     */
    fun setDateFormattemp(format: String) {
        dateFormattemp = format

    }

    fun setDateSize(size: Float) {
    }

    /**
     * Resolves fontF to a bundled font, first match in order wins, and applies it to the date
     * parts of the current design. The redrose and redrosebold names both load the bold font.
     * Unknown names get seven-segment. dateFont and monthFont record the requested name either
     * way.
     */
    fun setDateTypeface(fontF: String) {
        dateFont = fontF
        monthFont = fontF
        val fontFamily = when {
            FontNameMatcher.matches(
                this, R.string.digital7, fontF
            ) -> loadTypeface(R.font.digital7)
            FontNameMatcher.matches(
                this, R.string.dotmatri, fontF
            ) -> loadTypeface(R.font.dotmatri)
            FontNameMatcher.matches(
                this, R.string.llpx3, fontF
            ) -> loadTypeface(R.font.llpx3)
            FontNameMatcher.matches(
                this, R.string.perform, fontF
            ) -> loadTypeface(R.font.perform)
            FontNameMatcher.matches(
                this, R.string.poiretone, fontF
            ) -> loadTypeface(R.font.poiretone)
            FontNameMatcher.matches(
                this, R.string.productsansregular, fontF
            ) -> loadTypeface(R.font.productsansregular)
            FontNameMatcher.matches(
                this, R.string.reemkufi, fontF
            ) -> loadTypeface(R.font.reemkufi)
            FontNameMatcher.matches(
                this, R.string.redrose, fontF
            ) -> loadTypeface(R.font.redrosebold)
            FontNameMatcher.matches(
                this, R.string.redrosebold, fontF
            ) -> loadTypeface(R.font.redrosebold)
            FontNameMatcher.matches(
                this, R.string.quantico, fontF
            ) -> loadTypeface(R.font.quanticorregular)
            FontNameMatcher.matches(
                this, R.string.ramaraja, fontF
            ) -> loadTypeface(R.font.ramarajaregular)
            FontNameMatcher.matches(
                this, R.string.recursive, fontF
            ) -> loadTypeface(R.font.recursivecasualregular)
            FontNameMatcher.matches(
                this, R.string.opensans, fontF
            ) -> loadTypeface(R.font.opensanscondensedregular)
            FontNameMatcher.matches(
                this, R.string.orbitron, fontF
            ) -> loadTypeface(R.font.orbitronregular)
            FontNameMatcher.matches(
                this, R.string.postnobillsjafans, fontF
            ) -> loadTypeface(R.font.postnobillsjaffnasemibold)
            FontNameMatcher.matches(
                this, R.string.piazzzola, fontF
            ) -> loadTypeface(R.font.piazzollaregular)
            FontNameMatcher.matches(
                this, R.string.poetsenone, fontF
            ) -> loadTypeface(R.font.poetsenoneregular)
            FontNameMatcher.matches(
                this, R.string.redhatmono, fontF
            ) -> loadTypeface(R.font.redhatmonobold)
            FontNameMatcher.matches(
                this, R.string.rationale, fontF
            ) -> loadTypeface(R.font.rationale)
            // ResourcesCompat.getFont's result is forced with !!, so a null font throws here too. Either
            // failure is caught and replaced by pirataoneregular2.
            FontNameMatcher.matches(this, R.string.pirataone, fontF) -> {
                try {
                    ResourcesCompat.getFont(context, R.font.pirataoneregular)!! // Load font directly
                } catch (e: Exception) {
                    loadTypeface(R.font.pirataoneregular2)
                }
            }
            else -> loadTypeface(R.font.sevensegment)
        }

        // Each branch forces only views its design binds; designs 27 and 28 show no date here, so
        // they change nothing.
        when (designNumber) {
            1 -> {
                dateLeftView!!.typeface = fontFamily
                monthView1!!.typeface = fontFamily
                dateRightView!!.typeface = fontFamily
            }

            2 -> {
                design2DateView!!.typeface = fontFamily
            }

            3 -> {
                dayNameView3!!.typeface = fontFamily
                design3Digit4!!.typeface = fontFamily
                dayMedium!!.typeface = fontFamily
            }

            4 -> {
                dateSmall!!.typeface = fontFamily
            }

            5 -> {
                dateView!!.typeface = fontFamily
            }

            // These designs keep their whole date in the single dateView.
            6,
            7,
            9,
            10,
            11,
            14,
            15,
            17,
            19,
            20,
            21,
            22,
            23,
            24,
            25,
            29,
            30 -> {
                dateView!!.typeface = fontFamily
            }

            // Designs 8 and 12 split the date into day number, month and, for 12, year.
            8 -> {
                dayNumTv!!.typeface = fontFamily
                monthView!!.typeface = fontFamily
            }

            12 -> {
                dayNumTv!!.typeface = fontFamily
                monthView!!.typeface = fontFamily
                yearView!!.typeface = fontFamily
            }

            13 -> {
                date1View!!.typeface = fontFamily
            }

            16, 26 -> {
                dateView!!.typeface = fontFamily
                yearView!!.typeface = fontFamily
            }

            18 -> {
                date1View!!.typeface = fontFamily
                date2View!!.typeface = fontFamily
            }

            27,
            28 -> {}
            else -> {
                // Reached only by numbers outside 1..30, the always-on layout, where hour and
                // minute share the date font.
                alwaysOnHourView!!.typeface = fontFamily
                alwaysOnMinuteView!!.typeface = fontFamily
                alwaysOnDateView!!.typeface = fontFamily
            }
        }
        dateFont = fontF

    }

    /**
     * Replaces the bound reference; later setters and setTime act on the new view instead of the
     * one found at inflation.
     */
    fun setDatetv(textView: TextView?) {
        this.dateView = textView
    }

    fun setDatetv1(textView: TextView?) {
        this.date1View = textView
    }

    fun setDatetv2(textView: TextView?) {
        this.date2View = textView
    }

    /**
     * Only stores the colour; setMyDayColor paints dayNameView.
     */
    fun setDayColor(color: Int) {
        this.dayColor = color
    }

    fun setDayFont(font: String) {
        dayFont = font
    }

    fun setDayFontsize(size: Float) {
        dayFontsize = size
    }

    fun setDaySize(size: Float) {
    }

    /**
     * Sets only dayNameView, forced with !!, so it needs a design that binds a day-name view. The
     * first name is compared exactly, the rest through FontNameMatcher. This list has no pirataone
     * entry, so that name gets seven-segment here.
     */
    fun setDayTypeface(fontF: String) {
        val fontFamily: Typeface = when {
            fontF == (context.getResources().getString(R.string.digital7)) -> {
                loadTypeface(R.font.digital7)
            }
            FontNameMatcher.matches(
                this, R.string.dotmatri, fontF
            ) -> loadTypeface(R.font.dotmatri)
            FontNameMatcher.matches(
                this, R.string.llpx3, fontF
            ) -> loadTypeface(R.font.llpx3)
            FontNameMatcher.matches(
                this, R.string.perform, fontF
            ) -> loadTypeface(R.font.perform)
            FontNameMatcher.matches(
                this, R.string.poiretone, fontF
            ) -> loadTypeface(R.font.poiretone)
            FontNameMatcher.matches(
                this, R.string.productsansregular, fontF
            ) -> loadTypeface(R.font.productsansregular)
            FontNameMatcher.matches(
                this, R.string.reemkufi, fontF
            ) -> loadTypeface(R.font.reemkufi)
            FontNameMatcher.matches(
                this, R.string.redrose, fontF
            ) -> loadTypeface(R.font.redrosebold)
            FontNameMatcher.matches(
                this, R.string.quantico, fontF
            ) -> loadTypeface(R.font.quanticorregular)
            FontNameMatcher.matches(
                this, R.string.ramaraja, fontF
            ) -> loadTypeface(R.font.ramarajaregular)
            FontNameMatcher.matches(
                this, R.string.redrosebold, fontF
            ) -> loadTypeface(R.font.redrosebold)
            FontNameMatcher.matches(
                this, R.string.recursive, fontF
            ) -> loadTypeface(R.font.recursivecasualregular)
            FontNameMatcher.matches(
                this, R.string.opensans, fontF
            ) -> loadTypeface(R.font.opensanscondensedregular)
            FontNameMatcher.matches(
                this, R.string.orbitron, fontF
            ) -> loadTypeface(R.font.orbitronregular)
            FontNameMatcher.matches(
                this, R.string.postnobillsjafans, fontF
            ) -> loadTypeface(R.font.postnobillsjaffnasemibold)
            FontNameMatcher.matches(
                this, R.string.piazzzola, fontF
            ) -> loadTypeface(R.font.piazzollaregular)
            FontNameMatcher.matches(
                this, R.string.poetsenone, fontF
            ) -> loadTypeface(R.font.poetsenoneregular)
            FontNameMatcher.matches(
                this, R.string.redhatmono, fontF
            ) -> loadTypeface(R.font.redhatmonobold)
            FontNameMatcher.matches(
                this, R.string.rationale, fontF
            ) -> loadTypeface(R.font.rationale)
            else -> loadTypeface(R.font.sevensegment)
        }
        dayNameView!!.typeface = fontFamily

        dayFont = fontF
    }

    /**
     * Replaces the day-name reference that setDayTypeface, setMyDayColor and setTime write to.
     */
    fun setDaynametv(textView: TextView?) {
        this.dayNameView = textView
    }

    /**
     * Writes dayNumTv, the day-of-month view of designs 8 and 12, not the time view that the
     * daynum getter returns.
     */
    fun setDaynum(textView: TextView?) {
        this.dayNumTv = textView
    }

    fun setDotFont(font: String) {
        dotFont = font

    }

    fun setDotFontsize(size: Float) {
        dotFontsize = size

    }

    fun setDotSize(size: Float) {
        // _1sdp is a pixel dimension, and textSize set as a Float is read as sp. If _1sdp resolved
        // to 2 px, a size of 5 would set 10 sp.
        val defaultSize: Float = getResources().getDimension(R.dimen._1sdp)
        val newSize = defaultSize * size

        // Designs other than 1 to 4 resize nothing, though dotFontsize still takes the new value.
        when (designNumber) {
            1 -> {
                dotLeftView!!.textSize = newSize
            }

            2 -> {
                design2DotView!!.textSize = newSize
                design2Dot2View!!.textSize = newSize
            }

            3 -> {
                dotView3!!.textSize = newSize
            }

            4 -> {
                dotView4!!.textSize = newSize
            }
        }

        dotFontsize = size
        invalidate()
    }

    /**
     * Maps five names by their font and anything else to seven-segment, then applies the result
     * only to the separator views of designs 1 to 4. dotFont records the name for every design.
     */
    fun setDotTypeface(font: String) {
        val fontFamily: Typeface = when {
            font == (context.getResources().getString(R.string.digital7)) -> {
                loadTypeface(R.font.digital7)
            }
            FontNameMatcher.matches(
                this, R.string.dotmatri, font
            ) -> loadTypeface(R.font.dotmatri)
            FontNameMatcher.matches(
                this, R.string.llpx3, font
            ) -> loadTypeface(R.font.llpx3)
            FontNameMatcher.matches(
                this, R.string.perform, font
            ) -> loadTypeface(R.font.perform)
            FontNameMatcher.matches(
                this, R.string.poiretone, font
            ) -> loadTypeface(R.font.poiretone)

            else -> loadTypeface(R.font.sevensegment)
        }
        when (designNumber) {
            1 -> {
                dotLeftView!!.typeface = fontFamily
            }

            2 -> {
                design2DotView!!.typeface = fontFamily
                design2Dot2View!!.typeface = fontFamily
            }

            3 -> {
                dotView3!!.typeface = fontFamily
            }

            4 -> {
                dotView4!!.typeface = fontFamily
            }
        }
        dotFont = font
        invalidate()
    }

    /**
     * Stores the value returned by firstCLickTime; nothing here compares it with a later time.
     */
    fun setFirstCLickTime(time: Long) {
        firstClickTime = time

    }

    /**
     * Stores the name only; setMyFontFamily is the call that also applies fonts.
     */
    fun setFontFamily(family: String) {
        fontFamily = family

    }

    fun setFontSize(size: Float) {
        fontSize = size

    }

    fun setHourFont(font: String) {
        hourFont = font

    }

    fun setHourFontsize(size: Float) {
        hourFontsize = size
    }

    fun setHourFormat(format: CharSequence) {
        hourFormat = format

    }

    /**
     * The _1sdp dimension is read, but only hourSize changes before the redraw; no view is
     * resized.
     */
    fun setHourSize(size: Float) {
        val defaultSize: Float = getResources().getDimension(R.dimen._1sdp)
        hourSize = size
        invalidate()
    }

    /**
     * Sets every known view reference to INVISIBLE, keeping its layout space, and skips null
     * references. batteryTv and ampmView are not in these lists, so they keep their visibility
     * unless ampmView currently points at one of the listed views.
     */
    fun clearAllViews() {
        hideViews(
            alwaysOnDateView, alwaysOnHourView, alwaysOnMinuteView, timeTextView,
            ampmTextView, date1View, date2View
        )
        hideViews(
            dayNameView,
            dayNumberView,
            monthView1, design2HourView, design2MinuteView, design2Digit3, design2DateView
        )
        hideViews(
            date1TensView,
            date1OnesView,
            dayOfMonthTextView,
            dateSmall,
            dotView4,
            design4Digit6
        )
        hideViews(
            design3Digit4, dayNameView3, dayMedium, dotView3, dateTensView,
            dateOnesView
        )
        hideViews(design2Dot2View, design2DotView)
        hideViews(dateView, yearView)
        hideViews(dayNumTv, monthView)
        hideViews(hourView, dateLeftView)
        hideViews(minuteView, dateRightView)
        hideViews(dotLeftView)

    }

    /**
     * Null entries are skipped, so callers can pass fields that the current design never bound.
     */
    fun hideViews(vararg views: View?) {
        for (view in views) {
            view?.visibility = INVISIBLE
        }
    }

    /**
     * Rebinds design-one fields by id and lays out day, month and date views for 12-hour mode, or
     * hides them in 24-hour mode. time is expected as "HH:mm…" and savedDate as "a,b". Fields
     * whose id is not in the current tree become null, and the ?. calls then skip them.
     */
    @SuppressLint("InflateParams")
    fun initDesignOne(time: String, savedDate: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        // Nothing is inflated. LayoutInflater has no findViewById, so the calls inside apply reach
        // this view's own findViewById and search what the constructor already inflated.
        LayoutInflater.from(context).apply {

            hourView = findViewById(R.id.designone_digit1_textview)
            dateLeftView = findViewById(R.id.designone_leftdate_textview)
            monthView1 = findViewById(R.id.designone_month_textview)
            dateRightView = findViewById(R.id.designone_rightdate_textview)
            minuteView = findViewById(R.id.design1Digit2)
            dotLeftView = findViewById(R.id.design1Digit6TextView)
            dotLeftView?.isVisible = true
            hourView?.isVisible = true
            minuteView?.isVisible = true
            dateLeftView?.isVisible = true
            monthView1?.isVisible = true
            dateRightView?.isVisible = true
            // ampmView and dotLeftView now name the same view, so any later change through either
            // name affects both.
            ampmView = dotLeftView

            hourView?.setTextColor(timeColor)

            ampmView?.setTextColor(timeColor)
            minuteView?.setTextColor(timeColor)
            dateLeftView?.setTextColor(timeColor)
            dateRightView?.setTextColor(timeColor)
            monthView1?.setTextColor(timeColor)
            // setTextSize(Float) means sp, so design 1 gets 17 sp from setDateTextSizeModel2. The
            // block below replaces these sizes in pixels when it runs.
            dateLeftView?.setTextSize(setDateTextSizeModel2(designNumber))
            monthView1?.setTextSize(setDateTextSizeModel2(designNumber))
            dateRightView?.setTextSize(setDateTextSizeModel2(designNumber))
            ampmView?.setTextSize(setDateTextSizeModel2(designNumber))

            // Sizes here are pixels at 98%. The time digits use this view's current height, which
            // is 0 before the first layout pass, so the result depends on when the call happens.
            if (dateFontsize > 1.0f) {
                dateLeftView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize * 0.98f)
                monthView1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, monthFontsize * 0.98f)
                dateRightView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize * 0.98f)
                ampmView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ampmTextSize * 0.98f)
                hourView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)
                minuteView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)
                dotLeftView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)
                hourView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)

            }

            // Exhaustive on Boolean: true is 24-hour mode, false is 12-hour mode.
            when (shouldUse24Hours) {
                true -> {
                    // Takes the hour before the first colon, e.g. "14:05" gives "14". Without a
                    // colon it is "", and the toInt() below then throws NumberFormatException
                    // because "" is not "00".
                    val timeDate = if (time.contains(":")) time.substring(
                        0,
                        time.indexOf(":")
                    ) else ""
                    dateLeftView?.isVisible = false
                    monthView1?.isVisible = false
                    val shouldVisibility = when {
                        timeDate == "00" || timeDate.toInt() in 13..24 -> true
                        else -> false
                    }
                    // The am/pm slot doubles as the battery indicator here, so it follows
                    // batteryVisible rather than the time format.
                    ampmView?.isVisible = batteryVisible
                    dateLeftView?.text = ":"

                    dotLeftView?.gravity = Gravity.CENTER_VERTICAL
                    dotLeftView?.setPadding(4.spToPx(), 0, 4.spToPx(), 5.spToPx())
                }

                false -> {
                    var layoutParams: RelativeLayout.LayoutParams? = null
                    // For savedDate "X, 12." the part after the comma is " 12." and loses its last
                    // character, so dotLeftView shows " 12". Without a comma, dotLeftView's text
                    // and visibility are left as they were.
                    if (savedDate.contains(",")) {
                        dotLeftView?.setPadding(4.spToPx(), 0, 4.spToPx(), 5.spToPx())

                        val dayMonthArr = savedDate.split(",")
                        if (dayMonthArr.size == 2) {
                            dotLeftView?.text = dayMonthArr[1].let {
                                it.substring(0, it.length.dec())
                            }

                            // When the view has a real height, the text size is set 5 px below it,
                            // e.g. a 40 px view gets 35 px text.
                            if (!(dotLeftView?.height == 1)) {
                                val newFontSize = dotLeftView?.height!! - 5
                                dotLeftView?.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    newFontSize.toFloat()
                                )
                            }
                        }
                        dotLeftView?.isVisible = batteryVisible
                    }
                    ampmView?.isVisible = batteryVisible

                    // Margins and paddings are given in sp and turned into pixels by spToPx at
                    // each use.
                    val margins = 9
                    val textViewPadding = 8
                    val textPaddingBottomTop = 0

                    dateRightView?.apply {
                        // layoutParams here is the local from above, not the view's property,
                        // because Kotlin resolves locals before members of the apply receiver. The
                        // explicit setLayoutParams call is what applies it to the view.
                        layoutParams = getParamsFromRules(
                            Pair(margins.spToPx(), RelativeLayout.ALIGN_PARENT_LEFT),
                            Pair(margins.spToPx(), RelativeLayout.ALIGN_PARENT_RIGHT)
                        )
                        setPadding(
                            textViewPadding.spToPx(),
                            textPaddingBottomTop.spToPx(),
                            textViewPadding.spToPx(),
                            2.spToPx()
                        )
                        gravity = Gravity.CENTER_HORIZONTAL
                        setLayoutParams(layoutParams)
                    }

                    monthView1?.apply {
                        // The ABOVE rules stack the views: dateLeftView above monthView1, which
                        // sits above dateRightView. Pair(0, 0) calls addRule(LEFT_OF, 0), which
                        // leaves that rule unset. A non-zero view id given with CENTER_VERTICAL
                        // counts as true.
                        layoutParams = getParamsFromRules(
                            Pair(dateRightView!!.id, RelativeLayout.ABOVE),
                            Pair(0, 0),
                            Pair(margins.spToPx(), RelativeLayout.ALIGN_PARENT_LEFT),
                            Pair(margins.spToPx(), RelativeLayout.ALIGN_PARENT_RIGHT),
                            Pair(monthView1!!.id, RelativeLayout.CENTER_VERTICAL)
                        )
                        setLayoutParams(layoutParams)
                        gravity = Gravity.CENTER_HORIZONTAL
                        setPadding(
                            textViewPadding.spToPx(),
                            textPaddingBottomTop.spToPx(),
                            textViewPadding.spToPx(),
                            0.spToPx()
                        )

                    }
                    dateLeftView?.apply {
                        layoutParams = getParamsFromRules(
                            Pair(monthView1!!.id, RelativeLayout.ABOVE),
                            Pair(0, 0),
                            Pair(margins.spToPx(), RelativeLayout.ALIGN_PARENT_LEFT),
                            Pair(margins.spToPx(), RelativeLayout.ALIGN_PARENT_RIGHT),
                            Pair(dateLeftView!!.id, RelativeLayout.CENTER_VERTICAL)
                        )

                        setPadding(
                            textViewPadding.spToPx(),
                            textPaddingBottomTop.spToPx(),
                            textViewPadding.spToPx(),
                            2.spToPx()
                        )
                        gravity = Gravity.CENTER_HORIZONTAL
                        setLayoutParams(layoutParams)

                    }
                }
            }
        }
    }

    /**
     * Sizes in sp by design number, e.g. 7, 8 and 9 get 11 sp; 3 and anything from 25 on fall to
     * 14 sp.
     */
    private fun setDateTextSizeModel2(designNumber: Int): Float {
        return when (designNumber) {
            1, 2 -> 17f
            4, 5, 6 -> 10f
            7, 8, 9 -> 11f
            10, 11, 12 -> 16f
            13, 14, 15 -> 20f
            16, 17 -> 15f
            18, 19, 20, 21 -> 20f
            22, 23, 24 -> 18f
            else -> 14f
        }
    }

    /**
     * Scales by density and the user's font-size setting, then truncates with toInt(). At a factor
     * of 2.625, 4 sp gives 10.5 and so 10 px.
     */
    private fun Int.spToPx(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), resources.displayMetrics).toInt()

    /** Each pair is (anchor or any non-zero value for a parent rule, verb) for addRule(verb, anchor). */
    private fun getParamsFromRules(vararg rules: Pair<Int, Int>): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // For parent rules such as ALIGN_PARENT_LEFT, any non-zero value works as true, which
            // is why margin sizes can stand in there.
            for ((anchor, verb) in rules) addRule(verb, anchor)
        }


    /**
     * Shows design three's hour as two digit views, with an A/P marker in 12-hour mode. time must
     * contain a colon preceded by an integer: only the digit split checks for the colon, while the
     * marker and tens-visibility lines do not.
     */
    @SuppressLint("InflateParams")
    fun initDesignThree(time: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            dateTensView = findViewById(R.id.designThree_date_tens_textview)
            dateOnesView = findViewById(R.id.designThree_date_ones_textview)
            dateTensView?.let { dateTensView ->
                dateOnesView?.let { dateOnesView ->
                    dateTensView.setTextColor(timeColor)
                    dateOnesView.setTextColor(timeColor)
                    dayMedium = findViewById(R.id.dayMediumTextView)

                    if (time.contains(":")) {
                        // Splits the hour into digits, e.g. "14:30" gives tens "1" and ones "4",
                        // and "09:30" gives tens "0" and ones "9".
                        val date = time.substring(0, time.indexOf(":")).toInt()
                        dateTensView.text = (date / 10).toString()
                        dateOnesView.text = (date % 10).toString()
                    }

                    design3Digit4 = findViewById(R.id.design3digit4TextView)

                    dayNameView3 = findViewById(R.id.designThree_day_name_textview)

                    // Each call shrinks the current size by 2%, so repeated calls compound: 50 px
                    // becomes 49, then 48.02.
                    dateTensView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        dateTensView.textSize * 0.98F
                    )
                    dateOnesView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        dateOnesView.textSize * 0.98F
                    )
                    design3Digit4?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        design3Digit4?.textSize!! * 0.98F
                    )
                    dayNameView3?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        dayNameView3?.textSize!! * 0.98F
                    )
                    design3Digit4?.setTextColor(timeColor)
                    dayNameView3?.setTextColor(timeColor)

                    if (shouldUse24Hours) {

                        design3Digit4?.isVisible = false

                    } else {
                        // Hours 0–11 give "A" and 12 or more give "P", e.g. "13:00" gives "P".
                        val meridiem = if (time.substring(0, time.indexOf(":")).toInt() < 12) {
                            "A"
                        } else "P"

                        design3Digit4?.text = meridiem

                        design3Digit4?.isVisible = true
                    }
                    // The tens digit shows only for hours above 9, so "09:30" hides the leading
                    // "0" and "14:30" shows "1".
                    dateTensView.isVisible = time.substring(0, time.indexOf(":")).toInt() > 9

                }
            }

        }

    }

    /**
     * Fills design four's time, separator and date views, with its am/pm view shown only when
     * batteryVisible is true. time needs a colon and, in 12-hour mode, a space before the marker.
     * date needs the shape "Abc 12,Xyz 9", with a space inside each part.
     */
    @SuppressLint("InflateParams")
    fun initDesignFour(time: String, date: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            date1TensView = findViewById(R.id.designFour_date_ones_textview)
            date1OnesView = findViewById(R.id.designFour_date_ones_textview)
            design4Digit6 = findViewById(R.id.design4_ampm_textview)
            design4Digit6?.isVisible = batteryVisible
            // From here on ampmView is the same view as design4Digit6.
            ampmView = design4Digit6
            date1TensView?.setTextColor(timeColor)
            date1OnesView?.setTextColor(timeColor)
            date1TensView?.isVisible = true
            date1OnesView?.isVisible = true
            design4Digit6?.setTextColor(timeColor)
            dotView4 = findViewById(R.id.designFour_time_dotview)
            dotView4?.isVisible = true
            dayOfMonthTextView = findViewById(R.id.design4DayOfMonthTextView)
            dayOfMonthTextView?.setTextColor(timeColor)
            dateSmall = findViewById(R.id.designFour_date_textview)
            dateSmall?.setTextColor(timeColor)


            // Same 2% shrink per call as the other initDesign methods; repeated calls keep
            // compounding it.
            date1TensView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                date1TensView?.textSize!! * 0.98F
            )
            date1OnesView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                date1OnesView?.textSize!! * 0.98F
            )
            dotView4?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dotView4?.textSize!! * 0.98F)
            dayOfMonthTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dayOfMonthTextView?.textSize!! * 0.98F
            )
            dateSmall?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateSmall?.textSize!! * 0.98F)


            if (shouldUse24Hours) {

                design4Digit6?.isVisible = false
                dotView4?.text = ":"
            } else {
                dotView4?.text = ":"

                design4Digit6?.apply {
                    isVisible = true
                    // Takes the text after the first space, trimmed, first two characters: "10:15
                    // PM" gives "PM". The textSize property then sets 8 sp.
                    text = time.substring(time.indexOf(" ")).trim().substring(0, 2)
                    this.textSize = 8.toFloat()
                }
            }

            // Both branches pad dayOfMonthTextView the same way; they differ only in dateSmall's
            // right padding, 0 for 12-hour hours below 10 and 1 sp otherwise.
            if (!shouldUse24Hours && time.substring(0, time.indexOf(":")).toInt() < 10) {
                dayOfMonthTextView?.apply {
                    setPadding(3.spToPx(), 0, 0, 0)
                }
                dateSmall?.apply {
                    setPadding(0, 0, 0, 0)
                }
            } else {
                dayOfMonthTextView?.apply {
                    setPadding(3.spToPx(), 0, 0, 0)
                }
                dateSmall?.apply {
                    setPadding(0, 0, 1.spToPx(), 0)
                }
            }
            // For "Abc 12,Xyz 9", dayOfMonthTextView gets "Abc" and dateSmall gets "Xyz" + "/" + "
            // 12" with spaces turned into slashes, giving "Xyz//12". The first part needs at least
            // three characters and the second part a space, or substring throws.
            if (date.contains(",")) {
                val dayMonthOryear: List<String> = date.split(",")
                if (dayMonthOryear.size == 2 && dayMonthOryear[0].contains(" ")) {

                    dayOfMonthTextView?.text = dayMonthOryear[0].substring(0, 3)

                    dateSmall?.text = dayMonthOryear[1]?.substring(0, dayMonthOryear[1].indexOf(" "))
                        ?.trim().toString() +
                            "/" +
                            dayMonthOryear[0].substring(
                                dayMonthOryear[0].indexOf(" "),
                                dayMonthOryear[0].length
                            )
                                .replace(" ", "/")
                }
            }
            // In 24-hour mode the hour decides the label. Hours 0–11 give "AM" and 12 or more
            // give "PM". In 12-hour mode the label taken from the time string above stays.
            if (shouldUse24Hours && time.substring(
                    0,
                    time.indexOf(":")
                ).toInt() < 12
            ) {

                design4Digit6?.text = "AM"
                design4Digit6?.gravity = Gravity.CENTER_VERTICAL

            } else if (shouldUse24Hours) design4Digit6?.text = "PM"
        }


    }

    /**
     * Fills design five's day name and day number from a date like "Abc 12,…", giving "Abc" and
     * "12". In 12-hour mode it puts the time into dateView with the colon replaced by a dot,
     * "10:15" becoming "10.15"; 24-hour mode leaves dateView as it was.
     */
    @SuppressLint("InflateParams")
    fun initDesignFive(time: String, date: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            dayNumberView = findViewById(R.id.design5_daynumber_textview)
            dayNameView = findViewById(R.id.design5_dayname_textview)
            dateView = findViewById(R.id.design5_date_textview)
            dayNumberView?.setTextColor(timeColor)
            dayNameView?.setTextColor(timeColor)
            dateView?.setTextColor(timeColor)
            if (date.contains(",")) {
                val dayMonthOryear: List<String> = date.split(",")
                if (dayMonthOryear.size == 2 && dayMonthOryear[0].contains(" ")) {
                    dayNameView?.text =
                        (dayMonthOryear[0].substring(0, dayMonthOryear[0].indexOf(" ")))
                    dayNumberView?.text =
                        (dayMonthOryear[0].substring(
                            dayMonthOryear[0].indexOf(" ") + 1,
                            dayMonthOryear[0].length
                        ))
                }
            }


            when (shouldUse24Hours) {
                true -> {}

                false -> {

                    dateView?.text =
                        (time.substring(0, time.indexOf(":")) + "." + time.substring(
                            time.indexOf(":") + 1,
                            time.length
                        ))
                }
            }
        }
    }

    fun initDesignThirty() {}
    fun initDesignTwentyNine() {}
    /**
     * In 12-hour mode, shows design two's hour without a leading zero plus an A/P marker, and
     * writes date characters to the separator and date views. date must be like "3 17,Xyz": its
     * first part must start with a digit and contain a space. The layout-params casts also need
     * both views bound.
     */
    @SuppressLint("InflateParams")
    fun initDesignTwo(time: String, date: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            design2DateView = findViewById(R.id.designTwo_date_large_textview)
            design2Dot2View = findViewById(R.id.designTwo_date_textview)
            design2MinuteView = findViewById(R.id.designThree_day_ones_textview)
            design2HourView = findViewById(R.id.design2digit1TextView)
            design2Digit3 = findViewById(R.id.design2digit3TextView)
            design2DotView = findViewById(R.id.designTwo_date_ones_textview)
            // From here on ampmView is the same view as design2Digit3.
            ampmView = design2Digit3

            design2HourView?.setTextColor(timeColor)
            design2MinuteView?.setTextColor(timeColor)
            design2Digit3?.setTextColor(timeColor)
            design2DateView?.setTextColor(timeColor)
            design2DotView?.setTextColor(timeColor)
            design2Dot2View?.setTextColor(timeColor)
            ampmView?.setTextColor(timeColor)

            design2DateView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, design2DateView?.textSize!! * 0.98F)
            design2DotView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                design2DotView?.textSize!! * 0.98F
            )
            design2Dot2View?.setTextSize(TypedValue.COMPLEX_UNIT_PX, design2Dot2View?.textSize!! * 0.98F)
            ampmView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ampmView?.textSize!! * 0.98F)





            when (shouldUse24Hours) {
                true -> {}

                false -> {
                    // Parsing drops the leading zero, e.g. "09:40" gives 9, shown as "9" with
                    // marker "A".
                    val theTime = time.substring(0, time.indexOf(":")).toInt()
                    val layoutParams = design2HourView?.layoutParams as RelativeLayout.LayoutParams
                    val layoutParams1 = design2Digit3?.layoutParams as RelativeLayout.LayoutParams
                    val meridiem = if (theTime < 12) {
                        "A"
                    } else "P"

                    design2Digit3?.text = meridiem
                    design2HourView?.text = (theTime)
                        .toString()
                    if (date.contains(",")) {

                        val dayMonthOryear: List<String> = date.split(",")
                        if (dayMonthOryear.size == 2 && dayMonthOryear[0].contains(" ")) {
                            // The first character of the trimmed first part, "3" for "3 17". It
                            // must be a digit, because the toInt() below throws
                            // NumberFormatException on anything else.
                            val dayOnes = dayMonthOryear[0].trim()[0].plus("")
                            design2MinuteView?.text = dayOnes
                            // One step below setDateTextSizeModel2's table, and scaled by 0.96
                            // below: design 2 gives 16 × 0.96 = 15.36 sp.
                            val isLarge: Float = when (designNumber) {
                                1, 2 -> 16f
                                4, 5, 6 -> 9f
                                7, 8, 9 -> 10f
                                10, 11, 12 -> 15f
                                13, 14, 15 -> 19f
                                16, 17 -> 14f
                                18, 19, 20, 21 -> 19f
                                22, 23, 24 -> 17f
                                else -> 13f
                            }

                            design2MinuteView?.textSize = isLarge * 0.96f
                            val dayTensCareless = (dayOnes.toString().toInt() / 10).toString()
                            dayTensCareless

                            // The character just before the first space, "3" for "3 17". A space
                            // at index 0 would make the start index -1 and throw.
                            design2DateView?.text = (dayMonthOryear[0].substring(
                                dayMonthOryear[0].indexOf(" ") - 1,
                                dayMonthOryear[0].indexOf(" ")
                            ))
                            val dateOnes = dayMonthOryear[0].substring(
                                dayMonthOryear[0].indexOf(" ") - 1,
                                dayMonthOryear[0].indexOf(" ")
                            ).trim()
                            design2DotView?.text = dateOnes

                            // Centres the marker and hour views in their parent; addRule on the
                            // existing params keeps the rules they already had.
                            layoutParams1.addRule(
                                RelativeLayout.CENTER_HORIZONTAL,
                                RelativeLayout.TRUE
                            )
                            design2Digit3?.layoutParams = layoutParams1
                            design2Digit3?.setPadding(0, 0, 0, 0)
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                            design2HourView?.layoutParams = layoutParams


                            val dateOnesTextViewLayoutParamsOne =
                                design2DotView?.layoutParams as RelativeLayout.LayoutParams



                            val dateOnesTextViewLayoutParamsTwo =
                                design2DateView?.layoutParams as RelativeLayout.LayoutParams




                            // After the split, design2DotView is shown and design2MinuteView hidden,
                            // although design2MinuteView's text and size were set above.
                            design2DotView?.visibility = VISIBLE
                            dateOnesTextViewLayoutParamsOne.addRule(
                                RelativeLayout.CENTER_HORIZONTAL,
                                RelativeLayout.TRUE
                            )
                            dateOnesTextViewLayoutParamsTwo.addRule(
                                RelativeLayout.CENTER_HORIZONTAL,
                                RelativeLayout.TRUE
                            )

                            design2DateView?.layoutParams = dateOnesTextViewLayoutParamsTwo
                            design2DotView?.layoutParams = dateOnesTextViewLayoutParamsOne
                            design2MinuteView?.visibility = INVISIBLE
                            design2HourView?.visibility = VISIBLE
                            design2Digit3?.visibility = VISIBLE

                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the always-on hour, minute and AM/PM from theTime, which must look like "07:45": hour
     * from characters 0–1 and minute from 3–4. The design-one date views are rebound and hidden.
     * hourView is not rebound, so its visibility change hits whatever it last pointed to.
     */
    @SuppressLint("InflateParams")
    fun initDesignOneAOD(theTime: String) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            alwaysOnHourView = findViewById(R.id.alwaysOnHourTextView)
            alwaysOnMinuteView = findViewById(R.id.alwaysOnMinuteTextView)
            alwaysOnDateView = findViewById(R.id.alwaysOnDateTextView)
            dateLeftView = findViewById(R.id.designone_leftdate_textview)
            monthView1 = findViewById(R.id.designone_month_textview)
            dateRightView = findViewById(R.id.designone_rightdate_textview)
            minuteView = findViewById(R.id.design1Digit2)
            dotLeftView = findViewById(R.id.design1Digit6TextView)
            dotLeftView?.isVisible = true
            hourView?.isVisible = true
            minuteView?.isVisible = true
            dateLeftView?.isVisible = false
            monthView1?.isVisible = false
            dateRightView?.isVisible = false
            ampmView = dotLeftView

            alwaysOnHourView?.apply {
                setTextColor(timeColor)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    alwaysOnHourView?.textSize!! * 0.98F
                )
            }
            alwaysOnMinuteView?.apply {
                setTextColor(timeColor)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    alwaysOnMinuteView?.textSize!! * 0.98F
                )
            }
            alwaysOnDateView?.apply {
                setTextColor(timeColor)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    alwaysOnDateView?.textSize!! * 0.98F
                )
            }

            // Hours 0–11 give "AM", others "PM". dotLeftView and ampmView are the same view
            // here, so both assignments set the same text.
            val meridiem = if (theTime.substring(0, theTime.indexOf(":")).toInt() < 12) {
                "AM"
            } else "PM"

            // "07:45" gives "AM" and "13:05" gives "PM".
            dotLeftView?.text = meridiem

            ampmView?.apply {
                text = meridiem
            }
            alwaysOnHourView?.apply {
                text = theTime.substring(0, 2)
            }
            alwaysOnMinuteView?.apply {
                text = theTime.substring(3, 5)
            }
        }


    }

    fun showLowBatteryBar(static: Boolean) {
    }

    /**
     * Only hides every known view; nothing is rebound or shown afterwards.
     */
    fun initDesignErrorView() {
        clearAllViews()
        LayoutInflater.from(context).apply {

        }
    }

    /**
     * A null view gives the text "null" through toString(), so with no always-on views this
     * returns "null:null".
     */
    fun getAmbientTime(): String {
        return alwaysOnHourView?.text.toString() + ":" + alwaysOnMinuteView?.text.toString()
    }

    fun getAmbientDate(): String {
        return alwaysOnDateView?.text.toString()
    }

    fun setMinSize(size: Float) {}
    /**
     * The typeface is loaded for the matching name, but the result is not assigned to any view.
     * The lasting effects are mintFont taking the name and a redraw.
     */
    fun setMinTypeface(font: String) {
        val context = context
        when (font) {
            context.resources.getString(R.string.digital7) ->
                ResourcesCompat.getFont(context, R.font.digital7)

            context.resources.getString(R.string.dotmatri) ->
                ResourcesCompat.getFont(context, R.font.dotmatri)

            context.resources.getString(R.string.llpx3) ->
                ResourcesCompat.getFont(context, R.font.llpx3)

            context.resources.getString(R.string.perform) ->
                ResourcesCompat.getFont(context, R.font.perform)

            context.resources.getString(R.string.poiretone) ->
                ResourcesCompat.getFont(context, R.font.poiretone)

            context.resources.getString(R.string.productsansregular) ->
                ResourcesCompat.getFont(context, R.font.productsansregular)

            context.resources.getString(R.string.reemkufi) ->
                ResourcesCompat.getFont(context, R.font.reemkufi)

            context.resources.getString(R.string.redrose) ->
                ResourcesCompat.getFont(context, R.font.redrosebold)

            context.resources.getString(R.string.quantico) ->
                ResourcesCompat.getFont(context, R.font.quanticorregular)

            context.resources.getString(R.string.ramaraja) ->
                ResourcesCompat.getFont(context, R.font.ramarajaregular)

            context.resources.getString(R.string.redrosebold) ->
                ResourcesCompat.getFont(context, R.font.redrosebold)

            context.resources.getString(R.string.recursive) ->
                ResourcesCompat.getFont(context, R.font.recursivecasualregular)

            context.resources.getString(R.string.opensans) ->
                ResourcesCompat.getFont(context, R.font.opensanscondensedregular)

            context.resources.getString(R.string.orbitron) ->
                ResourcesCompat.getFont(context, R.font.orbitronregular)

            context.resources.getString(R.string.postnobillsjafans) ->
                ResourcesCompat.getFont(context, R.font.postnobillsjaffnasemibold)

            context.resources.getString(R.string.piazzzola) ->
                ResourcesCompat.getFont(context, R.font.piazzollaregular)

            context.resources.getString(R.string.poetsenone) ->
                ResourcesCompat.getFont(context, R.font.poetsenoneregular)

            context.resources.getString(R.string.redhatmono) ->
                ResourcesCompat.getFont(context, R.font.redhatmonobold)

            context.resources.getString(R.string.rationale) ->
                ResourcesCompat.getFont(context, R.font.rationale)

            else -> ResourcesCompat.getFont(context, R.font.sevensegment)
        }
        mintFont = font
        invalidate()
    }

    /**
     * Writes the same field as setMintFont and setMinTypeface.
     */
    fun setMinFont(min: String) {
        mintFont = min
    }

    fun setMintFont(mint: String) {
        mintFont = mint
    }

    fun setMintFontsize(min: Float) {
        // dateTextSize is read by initDesignOne only when dateFontsize > 1, where it is applied
        // in px at 98%.
        dateTextSize = min
    }

    fun setAmbientTypeface(font: String) {

    }

    fun setAmbientFont(hh: String?, mm: String?, am: String?) {
    }

    fun setAmbientFontSize(hour: Float, minute: Float, date: Float, ampmTextSize: Float) {

    }

    fun setAmpmFont(value: String) {

    }

    fun setMonth(mTextView: TextView?) {
        monthView = mTextView
    }

    fun setMonthFont(value: String) {
        monthFont = value
    }

    fun setMonthFontsize(min: Float) {
        monthFontsize = min
    }

    fun setMonthSize(s: Float) {
        // getDimension returns pixels, but setTextSize(Float) reads its argument as sp, so the
        // product is applied as sp. If _1sdp resolved to 2 px, s = 12 would give 24 sp. Only
        // designs 1 and 3 change a view; monthFontsize is stored for every design.
        val spSize: Float = resources.getDimension(R.dimen._1sdp)

        when (designNumber) {
            1 -> monthView1!!.setTextSize(spSize * s)
            3 -> design3Digit4!!.setTextSize(spSize * s)
        }

        monthFontsize = s

        invalidate()
    }

    /**
     * Exact equality against five names, anything else seven-segment. Only designs 1 and 3 have a
     * month view to change; monthFont records the name for every design.
     */
    fun setMonthTypeface(font: String) {
        val typeface = if (font == this.context.resources.getString(R.string.digital7)) {
            ResourcesCompat.getFont(this.context, R.font.digital7)
        } else if (font == this.context.resources.getString(R.string.dotmatri)) {
            ResourcesCompat.getFont(this.context, R.font.dotmatri)
        } else if (font == this.context.resources.getString(R.string.llpx3)) {
            ResourcesCompat.getFont(this.context, R.font.llpx3)
        } else if (font == this.context.resources.getString(R.string.perform)) {
            ResourcesCompat.getFont(this.context, R.font.perform)
        } else if (font == this.context.resources.getString(R.string.poiretone)) {
            ResourcesCompat.getFont(this.context, R.font.poiretone)
        } else {
            ResourcesCompat.getFont(this.context, R.font.sevensegment)
        }

        when (designNumber) {
            1 -> monthView1!!.typeface = typeface
            3 -> design3Digit4!!.typeface = typeface
        }

        monthFont = font

        invalidate()

    }

    /**
     * Needs ampmView bound, so designs 5, 11 and 30 throw unless an initDesign method has pointed
     * ampmView at a view.
     */
    fun setMyAmpmColor(color: Int) {
        ampmView!!.setTextColor(color)
        this.ampmColor = color

    }

    /**
     * Paints the date parts of the current design, null-safe except for design 13. The else branch
     * covers design 4 and the always-on layout, where only dateSmall exists. dateColor records the
     * colour in every case.
     */
    fun setMyDateColor(color: Int) {
        when (designNumber) {
            1 -> {
                dateLeftView?.setTextColor(color)
                monthView1?.setTextColor(color)
                dateRightView?.setTextColor(color)

            }

            3 -> {
                dayNameView3?.setTextColor(color)
                design3Digit4?.setTextColor(color)
                dayMedium?.setTextColor(color)
            }
            5 -> {
                dateView?.setTextColor(color)
            }

            8 -> {
                dayNumTv?.setTextColor(color)
                monthView?.setTextColor(color)
            }
            12 -> {
                dayNumTv?.setTextColor(color)
                monthView?.setTextColor(color)
                yearView?.setTextColor(color)
            }
            18 -> {
                date1View?.setTextColor(color)
                date2View?.setTextColor(color)
            }
            13 -> {
                date1View!!.setTextColor(color)
            }
            16 -> {
                dateView?.setTextColor(color)
                yearView?.setTextColor(color)
                dayNameView?.setTextColor(color)
            }
            2 -> design2DateView?.setTextColor(color)

            6, 7, 9, 10, 11, 14, 15, 17, 19, 20, 21, 22, 23, 24, 25, 29, 30 -> {
                dateView?.setTextColor(color)
            }
            26 -> {
                dateView?.setTextColor(color)
                yearView?.setTextColor(color)
            }
            else -> {
                dateSmall?.setTextColor(color)
            }
        }

        dateColor = color
    }

    /**
     * Stores without refreshing, unlike setDateFormat; the new format shows on the next setTime.
     */
    fun setMyDateFormat(string: String?) {
        this.dateFormat = string

    }

    /**
     * Needs dayNameView bound, so designs without a day-name view throw here.
     */
    fun setMyDayColor(color: Int) {
        dayNameView!!.setTextColor(color)
        dayColor = color

    }

    /**
     * Copies one name into every per-part font field. It then applies a font, chosen by exact
     * equality from eleven names with seven-segment for the rest, to all views of designs 1 to 5
     * or the always-on layout. Designs 6 to 30 get the stored names but no visible change.
     */
    fun setMyFontFamily(fontF: String) {
        fontFamily = fontF
        hourFont = fontFamily
        mintFont = fontFamily
        dateFont = fontFamily
        secFont = fontFamily
        dayFont = fontFamily
        monthFont = fontFamily
        timeFont = fontFamily
        dotFont = fontFamily
        var typeface: Typeface? = null
        typeface = if (fontF == this.context.resources.getString(R.string.digital7)) {
            ResourcesCompat.getFont(this.context, R.font.digital7)
        } else if (fontF == this.context.resources.getString(R.string.dotmatri)) {
            ResourcesCompat.getFont(this.context, R.font.dotmatri)
        } else if (fontF == this.context.resources.getString(R.string.llpx3)) {
            ResourcesCompat.getFont(this.context, R.font.llpx3)
        } else if (fontF == this.context.resources.getString(R.string.perform)) {
            ResourcesCompat.getFont(this.context, R.font.perform)
        } else if (fontF == this.context.resources.getString(R.string.poiretone)) {
            ResourcesCompat.getFont(this.context, R.font.poiretone)
        } else if (fontF == this.context.resources.getString(R.string.productsansregular)) {
            ResourcesCompat.getFont(this.context, R.font.productsansregular)
        } else if (fontF == this.context.resources.getString(R.string.reemkufi)) {
            ResourcesCompat.getFont(this.context, R.font.reemkufi)
        } else if (fontF == this.context.resources.getString(R.string.redrose)) {
            ResourcesCompat.getFont(this.context, R.font.redrosebold)

        } else if (fontF == this.context.resources.getString(R.string.quantico)) {
            ResourcesCompat.getFont(this.context, R.font.quanticorregular)

        } else if (fontF == this.context.resources.getString(R.string.ramaraja)) {
            ResourcesCompat.getFont(this.context, R.font.ramarajaregular)

        } else if (fontF == this.context.resources.getString(R.string.redrosebold)) {
            ResourcesCompat.getFont(this.context, R.font.redrosebold)

        } else {
            ResourcesCompat.getFont(this.context, R.font.sevensegment)
        }
        when (designNumber) {
            1 -> {
                hourView!!.apply {
                    setTypeface(typeface)
                }
                minuteView!!.apply {
                    setTypeface(typeface)
                }
                dateLeftView!!.apply {
                    setTypeface(typeface)
                }
                monthView1!!.apply {
                    setTypeface(typeface)
                }
                dateRightView!!.apply {
                    setTypeface(typeface)
                }
                dotLeftView!!.apply {
                    setTypeface(typeface)
                }
                ampmView!!.apply {
                    setTypeface(typeface)
                }
            }
            2 -> {
                design2HourView!!.apply {
                    setTypeface(typeface)
                }
                design2MinuteView!!.apply {
                    setTypeface(typeface)
                }
                design2Digit3!!.apply {
                    setTypeface(typeface)
                }
                design2DateView!!.apply {
                    setTypeface(typeface)
                }
                design2DotView!!.apply {
                    setTypeface(typeface)
                }
                design2Dot2View!!.apply {
                    setTypeface(typeface)
                }
                ampmView!!.apply {
                    setTypeface(typeface)
                }
            }
            3 -> {
                dateTensView!!.apply {
                    setTypeface(typeface)
                }
                dateOnesView!!.apply {
                    setTypeface(typeface)
                }
                dayNameView3!!.apply {
                    setTypeface(typeface)
                }
                design3Digit4!!.apply {
                    setTypeface(typeface)
                }
                dayMedium!!.apply {
                    setTypeface(typeface)
                }
                dotView3!!.apply {
                    setTypeface(typeface)
                }
                ampmView!!.apply {
                    setTypeface(typeface)
                }
            }
            4 -> {
                date1TensView!!.apply {
                    setTypeface(typeface)
                }
                date1OnesView!!.apply {
                    setTypeface(typeface)
                }
                dayOfMonthTextView!!.apply {
                    setTypeface(typeface)
                }
                dateSmall!!.apply {
                    setTypeface(typeface)
                }
                dotView4!!.apply {
                    setTypeface(typeface)
                }
                design4Digit6!!.apply {
                    setTypeface(typeface)
                }
                ampmView!!.apply {
                    setTypeface(typeface)
                }
            }
            5 -> {
                dayNameView!!.apply {
                    setTypeface(typeface)
                }
                dateView!!.apply {
                    setTypeface(typeface)
                }
                dayNumberView!!.apply {
                    setTypeface(typeface)
                }
            }
            // After 1..5 matched above, this catches every number outside 1..30, the always-on
            // layout.
            !in 6..30 -> {
                alwaysOnHourView!!.apply {
                    setTypeface(typeface)
                }
                alwaysOnMinuteView!!.apply {
                    setTypeface(typeface)
                }
                alwaysOnDateView!!.apply {
                    setTypeface(typeface)
                }
                ampmView!!.apply {
                    setTypeface(typeface)
                }
            }
        }
    }

    fun setMyFontSize(newSize: Float) {}
    fun setSecFont(sec: String) {
        secFont = sec
    }

    /**
     * setSecSize also writes this field, but only for designs 2 and 4.
     */
    fun setSecFontsize(sec: Float) {
        // ampmTextSize is read by initDesignOne only when dateFontsize > 1, where it is applied
        // in px at 98%.
        ampmTextSize = sec
    }

    /**
     * Sizes the seconds view of design 2 or 4 as sp, _1sdp in pixels times s; a 2 px dimension and
     * s = 6 give 12 sp. Other designs change nothing and leave ampmTextSize as it was.
     */
    fun setSecSize(s: Float) {
        val spSize: Float = resources.getDimension(R.dimen._1sdp)

        when (designNumber) {
            2 -> design2Digit3!!.apply {
                setTextSize(spSize * s)
                ampmTextSize = s
            }
            4 -> dayOfMonthTextView!!.apply {
                setTextSize(spSize * s)
                ampmTextSize = s
            }
        }
        invalidate()

    }

    /**
     * Applies one of five fonts, seven-segment otherwise, to the seconds view of design 2 or 4.
     * secFont is recorded only for those two designs.
     */
    fun setSecTypeface(font: String) {
        val typeface = if (font == this.context.resources.getString(R.string.digital7)) ResourcesCompat.getFont(
            this.context,
            R.font.digital7
        ) else if (font == this.context.resources.getString(R.string.dotmatri)) ResourcesCompat.getFont(
            this.context,
            R.font.dotmatri
        ) else if (font == this.context.resources.getString(R.string.llpx3)) ResourcesCompat.getFont(
            this.context,
            R.font.llpx3
        ) else if (font == this.context.resources.getString(R.string.perform)) ResourcesCompat.getFont(
            this.context,
            R.font.perform
        ) else if (font == this.context.resources.getString(R.string.poiretone)) ResourcesCompat.getFont(
            this.context,
            R.font.poiretone
        ) else ResourcesCompat.getFont(this.context, R.font.sevensegment)

        when (designNumber) {
            2 -> {
                design2Digit3!!.apply {
                    setTypeface(typeface)
                    secFont = font
                }
            }
            4 -> {
                dayOfMonthTextView!!.apply {
                    setTypeface(typeface)
                    secFont = font
                }
            }
        }

        invalidate()
    }

    /**
     * Only stores the flag; call setBatteryVisible to show or hide the view as well.
     */
    fun setShowBattery(b: Boolean) {
        batteryVisible = b
    }

    // Refreshes the time and date views of the current design with the current time.
    fun setTime(is24: Boolean) {
        // calendar is declared non-null, so the ?. always runs and moves the calendar to the
        // current moment before any text is formatted.
        calendar?.let {
            it.timeInMillis = System.currentTimeMillis()
        }
        // Sets the hour pattern and the am/pm visibility before formatting, so every branch below
        // reads the new hourFormat.
        when (is24) {
            true -> {
                hourFormat = "HH"
                is24HourFormat = true
                ampmView?.visibility = View.GONE
            }
            else -> {
                hourFormat = "hh"
                is24HourFormat = false
                ampmView?.visibility = View.VISIBLE
            }
        }
        // Every number from 1 to 30 has its own branch; only the always-on layout reaches else.
        // DateFormat.format uses the device locale for names, and most branches then uppercase
        // with Locale.ROOT.
        when(designNumber) {
            1 -> {
                // At 14:05, "HH" gives "14" and "hh" gives "02".
                hourView?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                minuteView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                dateLeftView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
                monthView1?.text=(DateFormat.format("MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                dateRightView?.text=(DateFormat.format("dd", calendar).toString() as String).uppercase(Locale.ROOT)
                Log.i("houformat",hourFormat.toString())
                // The marker comes from the locale, e.g. "pm", and is uppercased to "PM".
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }

            2->{
                design2HourView?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                design2MinuteView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                // Seconds change only when setTime runs again, so this view only advances as often
                // as the clock is refreshed.
                design2Digit3?.text=(DateFormat.format("ss", calendar).toString() as String).uppercase(Locale.ROOT)
                design2DateView?.text=(DateFormat.format("EEEE dd MMM.yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            3->{
                dateTensView?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                dateOnesView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                dayNameView3?.text=(DateFormat.format("EEE", calendar).toString() as String).uppercase(Locale.ROOT)
                design3Digit4?.text=(DateFormat.format("MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                dayMedium?.text=(DateFormat.format("dd", calendar).toString() as String).uppercase(Locale.ROOT)
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            4->{
                date1TensView?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                date1OnesView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                dayOfMonthTextView?.text=(DateFormat.format("ss", calendar).toString() as String).uppercase(Locale.ROOT)
                dateSmall?.text=(DateFormat.format("EEEE dd MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            5 ->{
                Log.i("picsingle","Dedgin5")
                // Design 5 has no am/pm view, so 12-hour mode adds the marker to the time: 14:05
                // gives "02:05 PM".
                if (hourFormat.equals("HH")) {
                    dayNumberView?.text = (DateFormat.format("$hourFormat:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                }else{
                    dayNumberView?.text = (DateFormat.format("$hourFormat:mm a", calendar).toString() as String).uppercase(Locale.ROOT)

                }
                // Only design 5 uses formatDate, and so only design 5 follows dateFormat.
                dateView?.text=formatDate(calendar!!.timeInMillis)
                dayNameView?.text=(DateFormat.format("E",calendar).toString() as String).uppercase(Locale.ROOT)

            }

            6->{
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd/MM/yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            7->{
                //Time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            8        ->{
                //Time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dayNumTv?.text = (DateFormat.format("dd", calendar).toString() as String).uppercase(Locale.ROOT)
                //Month
                monthView?.text=(DateFormat.format("MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            24      ->{
                //time
                if (is24) {
                    // The newline stacks hour over minute, e.g. "14\n05". This branch also sets
                    // am/pm visibility again, matching what was done above.
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.visibility = View.GONE
                } else {
                    dayNumberView?.text = (DateFormat.format("hh\nmm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.visibility = View.VISIBLE
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMM,yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            11 -> {
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    // Design 11 binds no am/pm view, so in 12-hour mode the marker becomes a third
                    // line of the time text.
                    dayNumberView?.text = (DateFormat.format("hh\nmm\na", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                dateView?.text=(DateFormat.format("EEEE,dd MMMM", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            13->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                date1View?.text=(DateFormat.format("dd MMMM", calendar).toString() as String).uppercase(Locale.ROOT)
                //Date2
                date2View?.text=(DateFormat.format("EEEE,yyyy", calendar).toString() as String).uppercase(Locale.ROOT)

            }
            30->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Day
                    dayNameView!!.text = (DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
                //Date
                dateView?.text=(DateFormat.format("dd MMMM,yy", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            29->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("EEE dd MMMM, yyyy", calendar).toString() as String).uppercase(
                    Locale.ROOT)

            }
            28->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //day
                dayNameView?.text=(DateFormat.format("EEE", calendar).toString() as String)

            }
            27->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }

            }
            26->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("EEE,dd  MMMM", calendar).toString() as String)
                //year
                yearView?.text=(DateFormat.format("yyyy", calendar).toString() as String)

            }
            25->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM       yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            18->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.visibility=View.GONE
                } else {
                    dayNumberView?.text = (DateFormat.format("hh\nmm", calendar).toString() as String).uppercase(
                        Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.visibility=View.VISIBLE
                }

                //Date
                date1View?.text=(DateFormat.format("EEEE,yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                date2View?.text=(DateFormat.format("dd,MMMM", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            12 -> {
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
                dayNumTv?.text=(DateFormat.format("dd", calendar).toString() as String).uppercase(Locale.ROOT)
                monthView?.text=(DateFormat.format("MMMM", calendar).toString() as String).uppercase(Locale.ROOT)
                yearView?.text=(DateFormat.format("yyyy", calendar).toString() as String).uppercase(Locale.ROOT)

            }
            16->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
                yearView?.text=(DateFormat.format("yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            20->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH\nmm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh\nmm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            10 -> {
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }

                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)

            }
            23 -> {
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            14->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            15->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            17->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            19->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            21->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            22->{
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            9 -> {
                //time
                if (is24) {
                    dayNumberView?.text = (DateFormat.format("HH:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                } else {
                    dayNumberView?.text = (DateFormat.format("hh:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                    ampmView?.text = (DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                //Date
                dateView?.text=(DateFormat.format("dd MMMM, yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
                //Day
                dayNameView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            else -> {
                // Always-on layout: hour uses hourFormat, so it follows the 12/24 choice made
                // above.
                alwaysOnHourView?.text = (DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)

                alwaysOnMinuteView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)

                alwaysOnDateView?.text=(DateFormat.format("EE, MMMM dd", calendar).toString() as String).uppercase(Locale.ROOT)
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }
        }
        // Repeats what the branches above already set, so the field matches is24 on every path.
        is24HourFormat = is24
    }

    /**
     * Same field as setHourSize, without the redraw.
     */
    fun setTimeFontsize(n: Float) {
        hourSize = n
    }

    fun setTimeSize(timeSize: Float) {
        // No-op.
    }

    /**
     * Writes batteryLowVisible.
     */
    fun setTimeSpeech(batteryLowVisible: Boolean) {
        this.batteryLowVisible = batteryLowVisible
    }

    /**
     * Records the name in the hour, minute, separator and seconds font fields, then applies the
     * matching font to the time parts of the current design. Names without a branch here,
     * including several that setDateTypeface knows, get seven-segment. timeFont is set again at
     * the end, so every path stores fonT there.
     */
    fun setTimeTypeface(fonT: String) {
        hourFont = fonT
        mintFont = fonT
        dotFont = fonT
        secFont = fonT

        val typeface: Typeface? = when {
            FontNameMatcher.matches(this, R.string.digital7, fonT) ->
                loadTypeface(R.font.digital7)

            FontNameMatcher.matches(this, R.string.dotmatri, fonT) ->
                loadTypeface(R.font.dotmatri)

            FontNameMatcher.matches(this, R.string.llpx3, fonT) ->
                loadTypeface(R.font.llpx3)

            FontNameMatcher.matches(this, R.string.perform, fonT) ->
                loadTypeface(R.font.perform)

            FontNameMatcher.matches(this, R.string.poiretone, fonT) ->
                loadTypeface(R.font.poiretone)

            FontNameMatcher.matches(this, R.string.productsansregular, fonT) -> {
                timeFont = fonT
                loadTypeface(R.font.productsansregular)
            }

            FontNameMatcher.matches(this, R.string.reemkufi, fonT) -> {
                timeFont = fonT
                loadTypeface(R.font.reemkufi)
            }

            FontNameMatcher.matches(this, R.string.redrose, fonT) -> {
                timeFont = fonT
                loadTypeface(R.font.redrosebold)
            }

            FontNameMatcher.matches(this, R.string.quantico, fonT) -> {
                timeFont = fonT
                loadTypeface(R.font.quanticorregular)
            }

            FontNameMatcher.matches(this, R.string.ramaraja, fonT) -> {
                timeFont = fonT
                loadTypeface(R.font.ramarajaregular)
            }

            FontNameMatcher.matches(this, R.string.redrosebold, fonT) -> {
                timeFont = fonT
                loadTypeface(R.font.redrosebold)
            }

            FontNameMatcher.matches(this, R.string.recursive, fonT) ->
                loadTypeface(R.font.recursivecasualregular)

            FontNameMatcher.matches(this, R.string.opensans, fonT) ->
                loadTypeface(R.font.opensanscondensedregular)

            FontNameMatcher.matches(this, R.string.orbitron, fonT) ->
                loadTypeface(R.font.orbitronregular)

            FontNameMatcher.matches(this, R.string.postnobillsjafans, fonT) ->
                loadTypeface(R.font.postnobillsjaffnasemibold)

            else ->
                loadTypeface(R.font.sevensegment)
        }

        // Designs 5 to 30 all carry their time in dayNumberView; only 1 to 4 and the always-on
        // layout have split time views.
        when (designNumber) {

            1 -> {
                hourView!!.typeface = typeface
                minuteView!!.typeface = typeface
                dotLeftView!!.typeface = typeface
                ampmView!!.typeface = typeface
            }

            2 -> {
                design2HourView!!.typeface = typeface
                design2MinuteView!!.typeface = typeface
                design2Digit3!!.typeface = typeface
                design2DotView!!.typeface = typeface
                design2Dot2View!!.typeface = typeface
                ampmView!!.typeface = typeface

            }

            3 -> {
                dateTensView!!.typeface = typeface
                dateOnesView!!.typeface = typeface
                dotView3!!.typeface = typeface
                ampmView!!.typeface = typeface

            }

            4 -> {
                date1TensView!!.typeface = typeface
                date1OnesView!!.typeface = typeface
                dayOfMonthTextView!!.typeface = typeface
                dotView4!!.typeface = typeface
                design4Digit6!!.typeface = typeface
                ampmView!!.typeface = typeface
            }

            5 -> {
                dayNumberView!!.typeface = typeface
            }

            in 6..25 -> {
                dayNumberView!!.typeface = typeface
            }

            in 26..30 -> {
                dayNumberView!!.typeface = typeface
            }

            else -> {
                alwaysOnHourView!!.typeface = typeface
                alwaysOnMinuteView!!.typeface = typeface
                alwaysOnDateView!!.typeface = typeface
                ampmView!!.typeface = typeface
            }
        }
        this.timeFont=fonT
    }
    /**
     * Replaces the time view that setClockColor, setTimeTypeface and setTime write to.
     */
    fun setTimetv(ns: TextView?) {
        dayNumberView = ns
    }

    /**
     * Replaces the year view used by designs 12, 16 and 26.
     */
    fun setYear(year: TextView?) {
        yearView = year
    }

    /**
     * Loads a bundled font resource. A missing font fails the !! check, so callers never get a
     * null Typeface.
     */
    private fun loadTypeface(fontId: Int): Typeface = ResourcesCompat.getFont(context, fontId)!!

}
