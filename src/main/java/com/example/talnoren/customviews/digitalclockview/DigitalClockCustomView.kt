/*
 * Shows the current time and date in a RelativeLayout that inflates one of five layouts, chosen by
 * designNum, and keeps references to that layout's TextViews. The constructor reads styled
 * attributes, inflates the chosen layout, then applies size, color and text in that order, and may
 * post a ClockUpdateRunnable to the main thread one second later. updateTime refreshes the text
 * from a shared Calendar, and the public setters restyle only the views of the current design.
 * Every method branches on designNum the same way: 1 to 4 pick a numbered design and any other
 * value picks the always-on layout, so a new design must be added to every when block.
 */
package com.example.talnoren.customviews.digitalclockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talnoren.analogclock.digitalclock.R

import fonts.FontLoader

import styleables.StyleableAttrs

import java.util.Calendar
import java.util.TimeZone

import clock.ClockUpdateRunnable

/**
 * Calls the three-argument RelativeLayout constructor with a zero default style attribute, so
 * styling comes only from attrs and the theme.
 */
class DigitalClockCustomView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    /**
     * Created once in init and reused. updateTime overwrites its time with the current clock
     * before each format, so only its time zone carries over between updates.
     */
    private var calendar: Calendar? = null
    /**
     * Selects both the inflated layout and the group of lateinit fields in use. Only the group
     * matching this value is assigned, and reading a field from another group throws
     * UninitializedPropertyAccessException.
     */
    private var designNum = 1
    /**
     * Base size read from attribute index 4. setFontSize scales it by a different multiple for
     * each view, so no view is ever given this exact value except the always-on date.
     */
    private var textSize = 10f
    private lateinit var design1Hour: TextView
    private lateinit var design1Minute: TextView
    private lateinit var design1DayName: TextView
    private lateinit var design1Month: TextView
    private lateinit var design1DayNum: TextView
    private lateinit var design1Dot: TextView

    /**
     * Design 2 has a seconds view and one combined date view, where designs 1 and 3 split the date
     * into day name, month and day number.
     */
    private lateinit var design2Hour: TextView
    private lateinit var design2Minute: TextView
    private lateinit var design2Second: TextView
    private lateinit var design2Date: TextView
    private lateinit var design2Dot: TextView
    private lateinit var design2Ot2: TextView

    private lateinit var design3Hour: TextView
    private lateinit var design3Minute: TextView
    private lateinit var design3DayName: TextView
    private lateinit var design3Month: TextView
    private lateinit var design3DayNum: TextView
    private lateinit var design3Dot: TextView


    private lateinit var design4Hour: TextView
    private lateinit var design4Minute: TextView
    private lateinit var design4Second: TextView
    private lateinit var design4Date: TextView
    private lateinit var design4Dot: TextView
    private lateinit var design4Ot2: TextView

    /**
     * Only checked once, in init, so changing it afterwards neither starts nor stops the delayed
     * post.
     */
    private var autoUpdate = false


    /**
     * Assigned when designNum is outside 1 to 4, which includes 0 and negative values.
     */
    private lateinit var alwaysOnHour: TextView
    private lateinit var alwaysOnMinute: TextView
    private lateinit var alwaysOnDate: TextView


    init {
        // Takes the default zone's id and builds the Calendar in that zone when the id is
        // non-null. Otherwise it falls back to Calendar.getInstance().
        var id = TimeZone.getDefault().id
        calendar = if (id != null) {
            Calendar.getInstance(TimeZone.getTimeZone(id))
        } else {
            Calendar.getInstance()
        }

        // Attributes are read by position in StyleableAttrs.clockAttrs, so each index below must
        // match that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.clockAttrs, 0, 0)
        var color: Int
        try {
            color = typedArray.getColor(1, -16777216)
            // An unlisted value such as 7 is stored as is and later selects the always-on layout
            // through the else branches.
            designNum = typedArray.getInteger(2, 1)
            typedArray.getBoolean(6, false)
            typedArray.getBoolean(7, true)
            textSize = typedArray.getDimension(4, 10f)
            typedArray.getString(5)
            // Defaults to true, so a clock declared without this attribute schedules the delayed
            // update.
            autoUpdate = typedArray.getBoolean(0, true)


        } finally {
            // recycle sits in finally so the TypedArray is released even if a read throws. No read
            // may be moved after this call.
            typedArray.recycle()
        }

        // Inflation must run first, because setFontSize, setColor and updateTime write to the
        // fields that inflateDesign assigns.
        inflateDesign()
        setFontSize(textSize)
        setColor(color)
        updateTime()


        if (autoUpdate) {
            // Posts one ClockUpdateRunnable, given this view, to run 1000 ms later on the main
            // looper, where view changes are allowed.
            Handler(Looper.getMainLooper()).postDelayed(ClockUpdateRunnable(this), 1000)
        }


    }


    /**
     * Inflates the layout for the current designNum into this view and binds that design's
     * TextViews. It does not remove existing children, so callers that switch designs must clear
     * the old views first, as setDesignNum does.
     */
    private fun inflateDesign() {
        when (designNum) {
            1 -> {
                val mMain: RelativeLayout? = findViewById(R.id.d1main)
                // inflate with this as root attaches the layout's views as children of this view,
                // so the findViewById calls that follow search the newly added views.
                LayoutInflater.from(context).inflate(R.layout.digital_clock_design1, this)
                design1Hour = findViewById(R.id.d1hour)
                design1Minute = findViewById(R.id.d1minute)
                design1DayName = findViewById(R.id.d1day_name)
                design1Month = findViewById(R.id.d1month)
                design1DayNum = findViewById(R.id.d1day_num)
                design1Dot = findViewById(R.id.d1dot)


            }

            2 -> {
                val mMain: RelativeLayout? = findViewById(R.id.d2main)
                LayoutInflater.from(context).inflate(R.layout.digital_clock_design2, this)
                design2Hour = findViewById<TextView>(R.id.d2hour)
                design2Minute = findViewById<TextView>(R.id.d2minute)
                design2Second = findViewById<TextView>(R.id.d2second)
                design2Date = findViewById<TextView>(R.id.d2date)
                design2Dot = findViewById<TextView>(R.id.d2dot)
                design2Ot2 = findViewById(R.id.d2ot2)
            }

            3 -> {
                val mMain: RelativeLayout? = findViewById(R.id.d3main)
                LayoutInflater.from(context).inflate(R.layout.digital_clock_design3, this)
                design3Hour = findViewById(R.id.d3hour)
                design3Minute = findViewById(R.id.d3minute)
                design3DayName = findViewById(R.id.d3day_name)
                design3Month = findViewById(R.id.d3month)
                design3DayNum = findViewById(R.id.d3day_num)
                design3Dot = findViewById(R.id.d3dot)
            }

            4 -> {
                val mMain: RelativeLayout? = findViewById(R.id.d4main)
                LayoutInflater.from(context).inflate(R.layout.digital_clock_design4, this)
                design4Hour = findViewById(R.id.d4hour)
                design4Minute = findViewById(R.id.d4minute)
                design4Second = findViewById(R.id.d4second)
                design4Date = findViewById(R.id.d4date)
                design4Dot =  findViewById(R.id.d4dot)
                design4Ot2 = findViewById(R.id.d4ot2)
                val mcard: CardView = findViewById(R.id.background)

            }

            else -> {
                // Fallback layout for every designNum other than 1 to 4. It binds only three
                // views: hour, minute and date.
                val mMain: RelativeLayout? = findViewById(R.id.alwaysonmain)
                LayoutInflater.from(context).inflate(R.layout.always_on_clock_digital_layout, this)
                alwaysOnHour = findViewById(R.id.hour)
                alwaysOnMinute = findViewById(R.id.minute)
                alwaysOnDate = findViewById(R.id.date)
            }
        }
    }

    /**
     * Sets the shared Calendar to the current time and writes formatted fields into the active
     * design's views. It is called from init once, and the text changes only when it is called
     * again.
     */
    fun updateTime() {
        calendar?.timeInMillis = System.currentTimeMillis()

        when (designNum) {
            1 -> {
                if (design1Hour != null) {
                    // hh is the 12-hour hour padded to two digits, so at 14:05 this shows 02 and
                    // mm below gives 05. uppercase leaves digits unchanged.
                    design1Hour.setText(DateFormat.format("hh", calendar).toString().uppercase())
                }
                if (design1Minute != null) {
                    design1Minute.setText(DateFormat.format("mm", calendar).toString().uppercase())
                }
                if (design1DayName != null) {
                    // EEEE is the full weekday name, uppercased, so a Monday shows MONDAY.
                    design1DayName.setText(DateFormat.format("EEEE", calendar).toString().uppercase())
                }
                if (design1Month != null) {
                    design1Month.setText(DateFormat.format("MMM", calendar).toString().uppercase())
                }
                if (design1DayNum != null) {
                    design1DayNum.setText(DateFormat.format("dd", calendar).toString().uppercase())
                }

            }

            2 -> {
                if (design2Hour != null) {
                    design2Hour.setText(DateFormat.format("hh", calendar).toString().uppercase())
                }
                if (design2Minute != null) {
                    design2Minute.setText(DateFormat.format("mm", calendar).toString().uppercase())
                }
                if (design2Second != null) {
                    design2Second.setText(DateFormat.format("ss", calendar).toString().uppercase())
                }
                if (design2Date != null) {
                    // Design 2 puts the full weekday, two-digit day, short month, a literal dot
                    // and four-digit year into one view, all uppercased.
                    design2Date.setText(DateFormat.format("EEEE dd MMM.yyyy", calendar).toString().uppercase())
                }
            }

            3 -> {
                if (design3Hour != null) {
                    design3Hour.setText(DateFormat.format("hh", calendar).toString().uppercase())
                }
                if (design3Minute != null) {
                    design3Minute.setText(DateFormat.format("mm", calendar).toString().uppercase())
                }
                if (design3DayName != null) {
                    // Design 3 uses EEE, the short weekday name, where design 1 uses the full
                    // name.
                    design3DayName.setText(DateFormat.format("EEE", calendar).toString().uppercase())
                }
                if (design3Month != null) {
                    design3Month.setText(DateFormat.format("MMM", calendar).toString().uppercase())
                }
                if (design3DayNum != null) {
                    design3DayNum.setText(DateFormat.format("dd", calendar).toString().uppercase())
                }
            }

            4 -> {
                if (design4Hour != null) {
                    design4Hour.setText(DateFormat.format("hh", calendar).toString().uppercase())
                }
                if (design4Minute != null) {
                    design4Minute.setText(DateFormat.format("mm", calendar).toString().uppercase())
                }
                if (design4Second != null) {
                    design4Second.setText(DateFormat.format("ss", calendar).toString().uppercase())
                }
                if (design4Date != null) {
                    // Same as design 2's date pattern but without the year.
                    design4Date.setText(DateFormat.format("EEEE dd MMM", calendar).toString().uppercase())
                }
            }

            else -> {
                if (alwaysOnHour != null) {
                    alwaysOnHour.setText(DateFormat.format("hh", calendar).toString().uppercase())
                }
                if (alwaysOnMinute != null) {
                    alwaysOnMinute.setText(DateFormat.format("mm", calendar).toString().uppercase())
                }
                if (alwaysOnDate != null) {
                    // EE gives the short weekday and MMMM the full month name. The comma and space
                    // are literal.
                    alwaysOnDate.setText(DateFormat.format("EE, MMMM dd", calendar).toString().uppercase())
                }
            }
        }
    }


    /**
     * These three overrides only delegate to RelativeLayout, so layout, drawing and measuring
     * behave exactly as in the parent.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Colors only the time views: digits, separators and seconds. Date views keep their current
     * color, unlike setColor, which also colors them.
     */
    fun setClockColor(color: Int) {
        Log.d("DeNumber","DesignNumber: 0")
        when (designNum) {
            1 -> {

                Log.d("DeNumber","DesignNumber: 1")
                design1Hour.setTextColor(color)
                design1Minute.setTextColor(color)
                design1Dot.setTextColor(color)
            }

            2 -> {
                Log.d("DeNumber","DesignNumber: 2")
                design2Hour.setTextColor(color)
                design2Minute.setTextColor(color)
                design2Second.setTextColor(color)
                design2Dot.setTextColor(color)
                design2Ot2.setTextColor(color)
            }

            3 -> {
                Log.d("DeNumber","DesignNumber: 3")
                design3Hour.setTextColor(color)
                design3Minute.setTextColor(color)
                design3Dot.setTextColor(color)
            }

            4 -> {
                Log.d("DeNumber","DesignNumber: 4")
                design4Hour.setTextColor(color)
                design4Minute.setTextColor(color)
                design4Second.setTextColor(color)
                design4Dot.setTextColor(color)
                design4Ot2.setTextColor(color)
            }

            else -> {
                // The always-on group has no separator view, so only hour and minute change here.
                alwaysOnHour.setTextColor(color)
                alwaysOnMinute.setTextColor(color)
            }
        }
    }


    /**
     * Applies one color to every view of the active design, date included. Called from init with
     * the attribute color. To give dates a different color, call setDateColor after this.
     */
    fun setColor(color: Int) {
        when (designNum) {
            1 -> {
                design1Hour.setTextColor(color)
                design1Minute.setTextColor(color)
                design1DayName.setTextColor(color)
                design1Month.setTextColor(color)
                design1DayNum.setTextColor(color)
                design1Dot.setTextColor(color)
            }

            2 -> {
                design2Hour.setTextColor(color)
                design2Minute.setTextColor(color)
                design2Second.setTextColor(color)
                design2Date.setTextColor(color)
                design2Dot.setTextColor(color)
                design2Ot2.setTextColor(color)
            }

            3 -> {
                design3Hour.setTextColor(color)
                design3Minute.setTextColor(color)
                design3DayName.setTextColor(color)
                design3Month.setTextColor(color)
                design3DayNum.setTextColor(color)
                design3Dot.setTextColor(color)
            }

            4 -> {
                design4Hour.setTextColor(color)
                design4Minute.setTextColor(color)
                design4Second.setTextColor(color)
                design4Date.setTextColor(color)
                design4Dot.setTextColor(color)
                design4Ot2.setTextColor(color)
            }

            else -> {
                alwaysOnHour.setTextColor(color)
                alwaysOnMinute.setTextColor(color)
                alwaysOnDate.setTextColor(color)
            }
        }
    }


    /**
     * Colors only the date views and leaves the time views as they are. Running it after setColor
     * or setClockColor keeps its date color, and running it before lets setColor overwrite that
     * color.
     */
    fun setDateColor(color: Int) {
        when (designNum) {
            1 -> {
                design1DayName.setTextColor(color)
                design1Month.setTextColor(color)
                design1DayNum.setTextColor(color)
            }

            2 -> {
                design2Date.setTextColor(color)

            }

            3 -> {
                design3DayName.setTextColor(color)
                design3Month.setTextColor(color)
                design3DayNum.setTextColor(color)
            }

            4 -> {
                design4Date.setTextColor(color)

            }

            else -> alwaysOnDate.setTextColor(color)
        }
    }


    /**
     * This only replaces the old design's views with the new ones. Font size, color, typeface and
     * text are not reapplied, so the new views show their layout defaults until the setters and
     * updateTime are called again.
     */
    fun setDesignNum(num: Int) {
        // designNum must be updated before inflateDesign, which reads it to choose the layout.
        // removeAllViews runs first so the old layout's views are gone before the new ones are
        // added. Fields of the previous design still point at the removed views.
        designNum = num
        removeAllViews()
        inflateDesign()
        invalidate()
    }

    /**
     * Matches the name against string resources in a fixed order and loads the first matching
     * font. Any unmatched name, including an empty string, loads sevensegment. The chosen Typeface
     * is then set on every view of the active design.
     */
    fun setFontFamily(fontF: String) {
        var font: Typeface? = null
        if (fontF == context.resources.getString(R.string.digital7)) {
            font = FontLoader.loadFont(context, R.font.digital7)
        } else if (fontF == context.resources.getString(R.string.dotmatri)) {
            font = FontLoader.loadFont(context, R.font.dotmatri)
        } else if (fontF == context.resources.getString(R.string.llpx3)) {
            font = FontLoader.loadFont(context, R.font.llpx3)
        } else if (fontF == context.resources.getString(R.string.perform)) {
            font = FontLoader.loadFont(context, R.font.perform)
        } else if (fontF == context.resources.getString(R.string.poiretone)) {
            font = FontLoader.loadFont(context, R.font.poiretone)
        } else {
            // Fallback for every unmatched name.
            font = FontLoader.loadFont(context, R.font.sevensegment)
        }
        // The font resource must have been loaded
        font!!

        when (designNum) {
            1 -> {
                design1Hour.typeface = font
                design1Minute.typeface = font
                design1DayName.typeface = font
                design1Month.typeface = font
                design1DayNum.typeface = font
                design1Dot.typeface = font


            }

            2 -> {
                design2Hour.typeface = font
                design2Minute.typeface = font
                design2Second.typeface = font
                design2Date.typeface = font
                design2Dot.typeface = font
                design2Ot2.typeface = font
            }

            3 -> {
                design3Hour.typeface = font
                design3Minute.typeface = font
                design3DayName.typeface = font
                design3Month.typeface = font
                design3DayNum.typeface = font
                design3Dot.typeface = font
            }

            4 -> {
                design4Hour.typeface = font
                design4Minute.typeface = font
                design4Second.typeface = font
                design4Date.typeface = font
                design4Dot.typeface = font
                design4Ot2.typeface = font
            }

            else -> {
                alwaysOnHour.typeface = font
                alwaysOnMinute.typeface = font
                alwaysOnDate.typeface = font
            }
        }

    }


    /**
     * Sets each view's text size as a sum of copies of fontSize. With fontSize 10, hour, minute,
     * seconds and separator views get 50 and split date views get 40. The one-line date views of
     * designs 2 and 4 get 10+10+10+5 = 35, and the always-on date gets 10. Only the active design
     * is changed.
     */
    fun setFontSize(fontSize: Float) {

        when (designNum) {
            1 -> {
                design1Hour.textSize = (fontSize + fontSize + fontSize + fontSize + fontSize)
                design1Minute.textSize = (fontSize + fontSize + fontSize + fontSize + fontSize)
                design1DayName.textSize = (fontSize + fontSize + fontSize + fontSize)
                design1Month.textSize = (fontSize + fontSize + fontSize + fontSize)
                design1DayNum.textSize = (fontSize + fontSize + fontSize + fontSize)
                design1Dot.textSize = (fontSize + fontSize + fontSize + fontSize + fontSize)

            }

            2 -> {
                design2Hour.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design2Minute.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design2Second.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design2Date.textSize =
                    (fontSize + fontSize + fontSize + fontSize / 2)
                design2Dot.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design2Ot2.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
            }

            3 -> {
                design3Hour.textSize = (fontSize + fontSize + fontSize + fontSize + fontSize)
                design3Minute.textSize = (fontSize + fontSize + fontSize + fontSize + fontSize)
                design3DayName.textSize = (fontSize + fontSize + fontSize + fontSize)
                design3Month.textSize = (fontSize + fontSize + fontSize + fontSize)
                design3DayNum.textSize = (fontSize + fontSize + fontSize + fontSize)
                design3Dot.textSize = (fontSize + fontSize + fontSize + fontSize + fontSize)
            }

            4 -> {
                design4Hour.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design4Minute.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design4Second.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design4Date.textSize =
                    (fontSize + fontSize + fontSize + fontSize / 2)
                design4Dot.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                design4Ot2.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
            }

            else -> {
                alwaysOnHour.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                alwaysOnMinute.textSize =
                    (fontSize + fontSize + fontSize + fontSize + fontSize)
                // The always-on date gets fontSize unscaled, while its hour and minute get five
                // times that.
                alwaysOnDate.textSize = fontSize
            }
        }
    }


}
