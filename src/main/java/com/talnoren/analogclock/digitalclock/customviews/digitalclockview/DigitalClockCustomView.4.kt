package com.talnoren.analogclock.digitalclock.customviews.digitalclockview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.talnoren.analogclock.digitalclock.R

class DigitalClockCustomView : RelativeLayout {
    /**
     * designNumber picks the branch in every setter below. It should match the last initDesign
     * method called, or the setters touch views that design never looked up.
     */
    @JvmField
    var designNumber: Int = 1
    @JvmField
    var batteryVisible: Boolean = false
    @JvmField
    var timeFont: String = "sevensegment.ttf"
    @JvmField
    var dateFont: String = "sevensegment.ttf"
    @JvmField
    var fontFamily: String = "sevensegment.ttf"
    @JvmField
    var mintFont: String = "sevensegment.ttf"
    @JvmField
    var hourFont: String = "sevensegment.ttf"
    @JvmField
    var dotFont: String = "sevensegment.ttf"
    @JvmField
    var secFont: String = "sevensegment.ttf"
    @JvmField
    var ampmTextSize: Float = 15.0f
    @JvmField
    var dateTextSize: Float = 15.0f
    @JvmField
    var dateColor: Int = Color.BLACK
    @JvmField
    var dayColor: Int = Color.BLACK
    @JvmField
    var dateFormat: String? = "MMM dd  yyyy"
    @JvmField
    var dayFont: String = "sevensegment.ttf"
    @JvmField
    var monthFont: String = "sevensegment.ttf"
    @JvmField
    var monthFontSize: Float = 15.0f
    @JvmField
    var ampmColor: Int = Color.BLACK
    fun getAlwaysOnHourView() = alwaysOnHourView
    fun getAlwaysOnMinuteView() = alwaysOnMinuteView
    @JvmField
    var alwaysOnDateView: TextView? = null
    @JvmField
    var alwaysOnHourView: TextView? = null
    @JvmField
    var alwaysOnMinuteView: TextView? = null
    @JvmField
    var ampmView: TextView? = null
    @JvmField
    var dayNameView: TextView? = null
    @JvmField
    var dayNumberView: TextView? = null
    @JvmField
    var dayNameView3: TextView? = null

    @JvmField
    var dayNumTv: TextView? = null
    @JvmField
    var monthView: TextView? = null
    @JvmField
    var design1Digit1: TextView? = null
    @JvmField
    var design1Digit2: TextView? = null
    @JvmField
    var design1Digit6: TextView? = null
    @JvmField
    var dateView: TextView? = null
    @JvmField
    var yearView: TextView? = null

    var timeTextView: TextView? = null

    @JvmField
    var dateLeftView: TextView? = null
    @JvmField
    var dateRightView: TextView? = null
    @JvmField
    var monthView1: TextView? = null

    @JvmField
    var dateTensView: TextView? = null
    @JvmField
    var dateOnesView: TextView? = null

    @JvmField
    var dayOnesView: TextView? = null
    @JvmField
    var dateLarge: TextView? = null
    @JvmField
    var dateOnesTextView: TextView? = null
    @JvmField
    var dateTextView: TextView? = null
    @JvmField
    var design2Digit1: TextView? = null
    @JvmField
    var design2Digit3: TextView? = null
    private var ampmTextView: TextView? = null

    @JvmField
    var dotView4: TextView? = null
    @JvmField
    var dateSmall: TextView? = null
    @JvmField
    var dayOfMonthTextView: TextView? = null
    @JvmField
    var design4Digit1: TextView? = null
    @JvmField
    var design4Digit2: TextView? = null
    @JvmField
    var design4Digit6: TextView? = null


    @JvmField
    var date1View: TextView? = null
    @JvmField
    var date2View: TextView? = null

    @JvmField
    var design3Digit4: TextView? = null
    @JvmField
    var dayMedium: TextView? = null

    @JvmField
    var dotView3: TextView? = null // The separator between digits

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Every view is set to INVISIBLE rather than GONE, so hidden views keep their place in the
     * RelativeLayout and the rules of the views shown next still resolve against them. Each
     * initDesign method calls this first, so only the views it turns back on stay visible, and
     * fields still null are skipped.
     */
    fun clearAllViews() {
        enableVisibility(
            alwaysOnDateView, alwaysOnHourView, alwaysOnMinuteView, timeTextView,
            ampmTextView, date1View, date2View
        )
        enableVisibility(
            dayNameView,
            dayNumberView,
            monthView1, design2Digit1, dayOnesView, design2Digit3, dateLarge
        )
        enableVisibility(
            design4Digit1,
            design4Digit2,
            dayOfMonthTextView,
            dateSmall,
            dotView4,
            design4Digit6
        )
        enableVisibility(
            design3Digit4, dayNameView3, dayMedium, dotView3, dateTensView,
            dateOnesView
        )
        enableVisibility(dateTextView, dateOnesTextView)
        enableVisibility(dateView, yearView)
        enableVisibility(dayNumTv, monthView)
        enableVisibility(design1Digit1, dateLeftView)
        enableVisibility(design1Digit2, dateRightView)
        enableVisibility(design1Digit6)

    }

    /**
     * Hides every non-null argument. Null entries are allowed, so fields not yet looked up can be
     * passed freely.
     */
    fun enableVisibility(vararg views: View?) {
        for (view in views) {
            view?.visibility = INVISIBLE
        }
    }

    @SuppressLint("InflateParams")
    fun initDesignOne(time: String, savedDate: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        // Inside this apply block, findViewById, context and the visibility setters resolve to
        // this view, because LayoutInflater has none of them. Ids are therefore looked up among
        // children already attached to this layout.
        LayoutInflater.from(context).apply {

            design1Digit1 = findViewById(R.id.designone_digit1_textview)
            dateLeftView = findViewById(R.id.designone_leftdate_textview)
            monthView1 = findViewById(R.id.designone_month_textview)
            dateRightView = findViewById(R.id.designone_rightdate_textview)
            design1Digit2 = findViewById(R.id.design1Digit2)
            design1Digit6 = findViewById(R.id.design1Digit6TextView)
            design1Digit6?.isVisible = true
            design1Digit1?.isVisible = true
            design1Digit2?.isVisible = true
            dateLeftView?.isVisible = true
            monthView1?.isVisible = true
            dateRightView?.isVisible = true
            ampmView = design1Digit6

            design1Digit1?.setTypeface(null, color)

            ampmView?.setTypeface(null, color)
            design1Digit2?.setTypeface(null, color)
            dateLeftView?.setTypeface(null, color)
            dateRightView?.setTypeface(null, color)
            monthView1?.setTypeface(null, color)
            dateLeftView?.setTextSize(setDateTextSizeModel1(designNumber))
            monthView1?.setTextSize(setMonthTextSizeModel1(designNumber))
            dateRightView?.setTextSize(setDateTextSizeModel1(designNumber))
            ampmView?.setTextSize(setMonthTextSizeModel1(designNumber))

            if (dateSize > 1.0f) {
                dateLeftView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize * 0.98f)
                monthView1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, monthFontSize * 0.98f)
                dateRightView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize * 0.98f)
                ampmView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ampmTextSize * 0.98f)
                design1Digit1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)
                design1Digit2?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)
                design1Digit6?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)
                design1Digit1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.98f)

            }

            when (shouldUse24Hours) {
                true -> {
                    val timeDate = if (time.contains(":")) time.substring(
                        0,
                        time.indexOf(":")
                    ) else ""
                    // In 24-hour mode the left date and month views are hidden again right after
                    // being shown above, leaving only the right date line.
                    dateLeftView?.isVisible = false
                    monthView1?.isVisible = false
                    val shouldVisibility = when {
                        // The "00" test runs first and short-circuits. Any other prefix must parse
                        // as an Int, so an empty prefix (no ':' in time) throws
                        // NumberFormatException. Hour 24 is accepted as well as 13–23.
                        timeDate == "00" || timeDate.toInt() in 13..24 -> true
                        else -> false
                    }
                    ampmView?.isVisible = batteryVisible
                    dateLeftView?.text = ":"

                    design1Digit6?.gravity = Gravity.CENTER_VERTICAL
                    design1Digit6?.setPadding(4.spToPx(), 0, 4.spToPx(), 5.spToPx())
                }

                false -> {
                    var layoutParams: RelativeLayout.LayoutParams? = null
                    if (savedDate.contains(",")) {
                        design1Digit6?.setPadding(4.spToPx(), 0, 4.spToPx(), 5.spToPx())

                        val dayMonthArr = savedDate.split(",")
                        if (dayMonthArr.size == 2) {
                            // This drops the last character of the part after the comma. An empty
                            // part would make substring(0, -1) throw
                            // StringIndexOutOfBoundsException.
                            design1Digit6?.text = dayMonthArr[1].let {
                                it.substring(0, it.length.dec())
                            }

                            if (!(design1Digit6?.height == 1)) {
                                // The text is sized 5 px under the view's measured height, so a 40
                                // px tall view gets 35 px text. The height is read as laid out at
                                // call time.
                                val newFontSize = design1Digit6?.height!! - 5
                                design1Digit6?.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    newFontSize.toFloat()
                                )
                            }
                        }
                        design1Digit6?.isVisible = batteryVisible
                    }
                    ampmView?.isVisible = batteryVisible

                    val margins = 9
                    val textViewPadding = 8
                    val textPaddingBottomTop = 0

                    // In 12-hour mode the three date views are stacked bottom-up. dateLeftView is
                    // passed RelativeLayout.ABOVE with monthView1, and monthView1 with
                    // dateRightView. The horizontal margins are equal on both sides.
                    dateRightView?.apply {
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
     * Design numbers are grouped into sizes. Any number not listed, such as 3, 25 or 0, gets 14f.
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


    @SuppressLint("InflateParams")
    fun initDesignThree(time: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            dateTensView = findViewById(R.id.designThree_date_tens_textview)
            dateOnesView = findViewById(R.id.designThree_date_ones_textview)
            dateTensView?.let { dateTensView ->
                dateOnesView?.let { dateOnesView ->
                    dateTensView.setTextColor(color)
                    dateOnesView.setTextColor(color)
                    dayMedium = findViewById(R.id.dayMediumTextView)

                    // The hour before the first ':' is split into digits. For example, "23:05"
                    // gives 2 and 3, and "07:30" gives 0 and 7.
                    if (time.contains(":")) {
                        val date = time.substring(0, time.indexOf(":")).toInt()
                        dateTensView.text = (date / 10).toString()
                        dateOnesView.text = (date % 10).toString()
                    }

                    design3Digit4 = findViewById(R.id.design3digit4TextView)

                    dayNameView3 = findViewById(R.id.designThree_day_name_textview)

                    // Each call scales from the view's current pixel size, so repeated init calls
                    // compound the 2% cut. For example, ten calls leave 0.98^10 ≈ 0.817 of the
                    // starting size. The same holds for every other "textSize * 0.98" in this
                    // class.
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
                    design3Digit4?.setTypeface(null, color)
                    dayNameView3?.setTypeface(null, color)

                    if (shouldUse24Hours) {

                        design3Digit4?.isVisible = false

                    } else {
                        // Hours 0–11 give "A" and 12–23 give "P". The text before ':' must parse
                        // as an Int, or toInt throws NumberFormatException.
                        val meridiem = if (time.substring(0, time.indexOf(":")).toInt() < 12) {
                            "A"
                        } else "P"

                        design3Digit4?.text = meridiem

                        design3Digit4?.isVisible = true
                    }
                    // This runs whether or not the ':' check above passed, so a time without ':'
                    // throws here. Hours 0–9 hide the tens digit, so "07:30" shows just "7".
                    dateTensView.isVisible = time.substring(0, time.indexOf(":")).toInt() > 9

                }
            }

        }

    }

    @SuppressLint("InflateParams")
    fun initDesignFour(time: String, date: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            design4Digit1 = findViewById(R.id.designFour_date_ones_textview)
            design4Digit2 = findViewById(R.id.designFour_date_ones_textview)
            design4Digit6 = findViewById(R.id.design4_ampm_textview)
            design4Digit6?.isVisible = batteryVisible
            ampmView = design4Digit6
            design4Digit1?.setTypeface(null, color)
            design4Digit2?.setTypeface(null, color)
            design4Digit1?.isVisible = true
            design4Digit2?.isVisible = true
            design4Digit6?.setTypeface(null, color)
            dotView4 = findViewById(R.id.designFour_time_dotview)
            dotView4?.isVisible = true
            dayOfMonthTextView = findViewById(R.id.design4DayOfMonthTextView)
            dayOfMonthTextView?.setTypeface(null, color)
            dateSmall = findViewById(R.id.designFour_date_textview)
            dateSmall?.setTypeface(null, color)


            design4Digit1?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                design4Digit1?.textSize!! * 0.98F
            )
            design4Digit2?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                design4Digit2?.textSize!! * 0.98F
            )
            dotView4?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dotView4?.textSize!! * 0.98F)
            dayOfMonthTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dayOfMonthTextView?.textSize!! * 0.98F
            )
            dateSmall?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateSmall?.textSize!! * 0.98F)


            // The dot gets ":" in both modes. Only the am/pm view's handling differs.
            if (shouldUse24Hours) {

                design4Digit6?.isVisible = false
                dotView4?.text = ":"
            } else {
                dotView4?.text = ":"

                design4Digit6?.apply {
                    isVisible = true
                    // This takes everything after the first space and keeps two characters, so
                    // "10:30 PM" gives "PM". The time needs a space followed by at least two
                    // characters, or substring throws.
                    text = time.substring(time.indexOf(" ")).trim().substring(0, 2)
                    // Assigning textSize goes through setTextSize(Float), so this is 8 sp, not 8
                    // px.
                    this.textSize = 8.toFloat()
                }
            }

            // Only 12-hour times with a single-digit hour (0–9) drop dateSmall's 1 sp right
            // padding. All other cases keep it. dayOfMonthTextView gets the same left padding
            // either way.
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
            // A date needs exactly one comma, with a space in the first part, before any date text
            // is set. Otherwise the date views keep their previous text.
            if (date.contains(",")) {
                val dayMonthOryear: List<String> = date.split(",")
                if (dayMonthOryear.size == 2 && dayMonthOryear[0].contains(" ")) {

                    // This keeps the first three characters of the part before the comma, so
                    // "Monday 05" gives "Mon". That part must be at least three characters long.
                    dayOfMonthTextView?.text = dayMonthOryear[0].substring(0, 3)

                    dayMonthOryear[1]?.substring(0, dayMonthOryear[1].indexOf(" "))
                        ?.trim().toString() +
                            "/" +
                            dayMonthOryear[0].substring(
                                dayMonthOryear[0].indexOf(" "),
                                dayMonthOryear[0].length
                            )
                                .replace(" ", "/")
                }
            }
            // This runs after the 24/12-hour branch in both modes, so the hour decides the final
            // label. Hours 0–11 give "AM" and 12 or more give "PM". The view is hidden in 24-hour
            // mode, so the label only shows in 12-hour mode.
            if (time.substring(
                    0,
                    time.indexOf(":")
                ).toInt() < 12
            ) {

                design4Digit6?.text = "AM"
                design4Digit6?.gravity = Gravity.CENTER_VERTICAL

            } else design4Digit6?.text = "PM"
        }


    }

    @SuppressLint("InflateParams")
    fun initDesignFive(time: String, date: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            dayNumberView = findViewById(R.id.design5_daynumber_textview)
            dayNameView = findViewById(R.id.design5_dayname_textview)
            dateView = findViewById(R.id.design5_date_textview)
            dayNumberView?.setTextColor(color)
            dayNameView?.setTextColor(color)
            dateView?.setTextColor(color)
            if (date.contains(",")) {
                val dayMonthOryear: List<String> = date.split(",")
                if (dayMonthOryear.size == 2 && dayMonthOryear[0].contains(" ")) {
                    // The text splits at the first space, so "Mon 05" gives day name "Mon" and day
                    // number "05". Text after a second space stays with the number.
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


                false -> {

                    // In 12-hour mode the first ':' becomes '.', so "10:30" shows "10.30". In
                    // 24-hour mode dateView keeps its previous text.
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
    @SuppressLint("InflateParams")
    fun initDesignTwo(time: String, date: String, shouldUse24Hours: Boolean) {
        clearAllViews()
        LayoutInflater.from(context).apply {
            dateLarge = findViewById(R.id.designTwo_date_large_textview)
            dateTextView = findViewById(R.id.designTwo_date_textview)
            dayOnesView = findViewById(R.id.designThree_day_ones_textview)
            design2Digit1 = findViewById(R.id.design2digit1TextView)
            design2Digit3 = findViewById(R.id.design2digit3TextView)
            dateOnesTextView = findViewById(R.id.designTwo_date_ones_textview)
            ampmView = design2Digit3

            design2Digit1?.setTypeface(null, color)
            dayOnesView?.setTypeface(null, color)
            design2Digit3?.setTypeface(null, color)
            dateLarge?.setTypeface(null, color)
            dateOnesTextView?.setTypeface(null, color)
            dateTextView?.setTypeface(null, color)
            ampmView?.setTypeface(null, color)

            dateLarge?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateLarge?.textSize!! * 0.98F)
            dateOnesTextView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dateOnesTextView?.textSize!! * 0.98F
            )
            dateTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextView?.textSize!! * 0.98F)
            ampmView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ampmView?.textSize!! * 0.98F)





            when (shouldUse24Hours) {


                false -> {
                    val theTime = time.substring(0, time.indexOf(":")).toInt()
                    // These casts throw if the view is missing or its params are not
                    // RelativeLayout.LayoutParams. They run before the date string is checked.
                    val layoutParams = design2Digit1?.layoutParams as RelativeLayout.LayoutParams
                    val layoutParams1 = design2Digit3?.layoutParams as RelativeLayout.LayoutParams
                    val meridiem = if (theTime < 12) {
                        "A"
                    } else "P"

                    design2Digit3?.text = meridiem
                    design2Digit1?.text = (theTime.spToPx())
                        .toString()
                    if (date.contains(",")) {

                        val dayMonthOryear: List<String> = date.split(",")
                        if (dayMonthOryear.size == 2 && dayMonthOryear[0].contains(" ")) {
                            // This takes the first non-blank character of the part before the
                            // comma. It must be a digit, since the next lines call toInt on it and
                            // otherwise throw NumberFormatException.
                            val dayOnes = dayMonthOryear[0].trim()[0].plus("")
                            dayOnesView?.text = dayOnes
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

                            // The textSize property setter takes sp, while its getter returns
                            // pixels. With designNumber 1 this gives 16 × 0.96 = 15.36 sp. The
                            // table mirrors setDateTextSizeModel2 with each value 1 lower.
                            dayOnesView?.textSize = isLarge * 0.96f
                            val dayTensCareless = (dayOnes.toString().toInt() / 10).toString()
                            dayTensCareless

                            // This is the single character just before the first space, so "12
                            // Jan" gives "2". A space at index 0 would make this substring(-1, 0)
                            // and throw.
                            dateLarge?.text = (dayMonthOryear[0].substring(
                                dayMonthOryear[0].indexOf(" ") - 1,
                                dayMonthOryear[0].indexOf(" ")
                            ))
                            val dateOnes = dayMonthOryear[0].substring(
                                dayMonthOryear[0].indexOf(" "),
                                dayMonthOryear[0].indexOf(" ") + 1
                            ).trim()
                            dateOnesTextView?.text = dateOnes

                            layoutParams1.addRule(
                                RelativeLayout.CENTER_HORIZONTAL,
                                RelativeLayout.TRUE
                            )
                            // The rule is added to the existing params object, then assigned back.
                            // Setting layoutParams is what makes the view request a new layout;
                            // mutating the object alone does not.
                            design2Digit3?.layoutParams = layoutParams1
                            design2Digit3?.setPadding(0, 0, 0, 0)
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                            design2Digit1?.layoutParams = layoutParams


                            val dateOnesTextViewLayoutParamsOne =
                                dateOnesTextView?.layoutParams as RelativeLayout.LayoutParams



                            val dateOnesTextViewLayoutParamsTwo =
                                dateLarge?.layoutParams as RelativeLayout.LayoutParams




                            // After the split, dateOnesTextView is shown and dayOnesView hidden,
                            // although dayOnesView's text and size were set above.
                            dateOnesTextView?.visibility = VISIBLE
                            dateOnesTextViewLayoutParamsOne.addRule(
                                RelativeLayout.CENTER_HORIZONTAL,
                                RelativeLayout.TRUE
                            )
                            dateOnesTextViewLayoutParamsTwo.addRule(
                                RelativeLayout.CENTER_HORIZONTAL,
                                RelativeLayout.TRUE
                            )

                            dateLarge?.layoutParams = dateOnesTextViewLayoutParamsTwo
                            dateOnesTextView?.layoutParams = dateOnesTextViewLayoutParamsOne
                            dayOnesView?.visibility = INVISIBLE
                            design2Digit1?.visibility = VISIBLE
                            design2Digit3?.visibility = VISIBLE

                        }
                    }
                }
            }
        }
    }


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
            design1Digit2 = findViewById(R.id.design1Digit2)
            design1Digit6 = findViewById(R.id.design1Digit6TextView)
            design1Digit6?.isVisible = true
            design1Digit1?.isVisible = true
            design1Digit2?.isVisible = true
            dateLeftView?.isVisible = false
            monthView1?.isVisible = false
            dateRightView?.isVisible = false
            ampmView = design1Digit6

            alwaysOnHourView?.apply {
                setTypeface(null, color)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    alwaysOnHourView?.textSize!! * 0.98F
                )
            }
            alwaysOnMinuteView?.apply {
                setTypeface(null, color)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    alwaysOnHourView?.textSize!! * 0.98F
                )
            }
            alwaysOnDateView?.apply {
                setTypeface(null, color)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    alwaysOnDateView?.textSize!! * 0.98F
                )
            }

            // Hours 0–11 give "AM", others "PM". design1Digit6 and ampmView are the same view
            // here, so both assignments set the same text.
            val meridiem = if (theTime.substring(0, theTime.indexOf(":")).toInt() < 12) {
                "AM"
            } else "PM"

            design1Digit6?.text = meridiem

            ampmView?.apply {
                text = meridiem
            }
            alwaysOnHourView?.apply {
                // This assumes "HH:mm…" with a two-digit hour, so "07:45" gives "07" and "45". A
                // time shorter than five characters throws StringIndexOutOfBoundsException.
                text = theTime.substring(0, 2)
            }
            alwaysOnMinuteView?.apply {
                text = theTime.substring(3, 5)
            }
        }


    }

    fun showLowBatteryBar(static: Boolean) {
    }


    fun initDesignErrorView() {
        clearAllViews()
        LayoutInflater.from(context).apply {

        }
    }

    fun getAmbientTime(): String {
        // A view that is still null yields the string "null", because toString on a null receiver
        // returns "null". Before initDesignOneAOD this returns "null:null".
        return alwaysOnHourView?.text.toString() + ":" + alwaysOnMinuteView?.text.toString()
    }

    fun getAmbientDate(): String {
        // This returns "null" if initDesignOneAOD has not looked up the date view yet.
        return alwaysOnDateView?.text.toString()
    }




    fun setMinSize(size: Float) {}
    fun setMinTypeface(font: String) {
        val context = context
        // Names are compared with string resources, so matches follow the current locale's
        // resource values. An unmatched name selects sevensegment. The result of this when is not
        // assigned.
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

    fun setTimeTypeface(font: String) {

    }

    fun setMinFont(min: String) {
        mintFont = min
    }

    fun setHourFont(hour: String) {
        hourFont = hour
    }

    fun setDotFont(dot: String) {
        dotFont = dot
    }

    fun setMintFont(mint: String) {
        mintFont = mint
    }

    fun setMintFontsize(min: Float) {
        // dateTextSize is read by initDesignOne only when dateSize > 1, where it is applied in px
        // at 98%.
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
        monthFontSize = min
    }

    fun setMonthSize(s: Float) {
        // getDimension returns pixels, but setTextSize(Float) reads its argument as sp, so the
        // product is applied as sp. If _1sdp resolved to 2 px, s = 12 would give 24 sp. Only
        // designs 1 and 3 change a view; monthFontSize is stored for every design.
        val spSize: Float = resources.getDimension(R.dimen._1sdp)

        when (designNumber) {
            1 -> monthView1!!.setTextSize(spSize * s)
            3 -> design3Digit4!!.setTextSize(spSize * s)
        }

        monthFontSize = s

        invalidate()
    }


    fun setMonthTypeface(font: String) {
        // Only five names map to their own font. Any other name gets sevensegment.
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

        // !! throws unless the matching initDesign method has already looked up the view. Other
        // design numbers only record monthFont.
        when (designNumber) {
            1 -> monthView1!!.typeface = typeface
            3 -> design3Digit4!!.typeface = typeface
        }


        monthFont = font

        invalidate()

    }

    fun setMyAmpmColor(color: Int) {
        // ampmView is assigned by initDesignOne, Two, Four and OneAOD only. On any other path, or
        // before init, this throws NullPointerException.
        ampmView!!.setTextColor(color)
        this.ampmColor = color

    }


    fun setMyDateColor(color: Int) {
        // Design 4 has no case of its own and falls to else, so it colours dateSmall, which
        // initDesignFour looks up. Design 13 uses !!, so date1View must exist there. dateColor is
        // recorded for every design.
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
            2 -> dateLarge?.setTextColor(color)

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


    fun setMyDateFormat(string: String?) {
        this.dateFormat = string

    }

    fun setMyDayColor(color: Int) {
        // dayNameView is looked up only by initDesignFive. With any other design this throws
        // NullPointerException.
        dayNameView!!.setTextColor(color)
        dayColor = color

    }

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
        // Eleven names are recognised by comparing against string resources. Any other name,
        // including an empty one, falls back to sevensegment. The font-name fields above are set
        // even so.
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
                design1Digit1!!.apply {
                    setTypeface(typeface)
                }
                design1Digit2!!.apply {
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
                design1Digit6!!.apply {
                    setTypeface(typeface)
                }
                ampmView!!.apply {
                    setTypeface(typeface)
                }
            }
            2 -> {
                design2Digit1!!.apply {
                    setTypeface(typeface)
                }
                dayOnesView!!.apply {
                    setTypeface(typeface)
                }
                design2Digit3!!.apply {
                    setTypeface(typeface)
                }
                dateLarge!!.apply {
                    setTypeface(typeface)
                }
                dateOnesTextView!!.apply {
                    setTypeface(typeface)
                }
                dateTextView!!.apply {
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
                design4Digit1!!.apply {
                    setTypeface(typeface)
                }
                design4Digit2!!.apply {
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
            // when takes the first matching branch, and 1–5 are handled above. This branch is
            // therefore reached only for designNumber ≤ 0 or ≥ 31. Designs 6–30 change no view
            // here, and the always-on views must already be looked up or !! throws.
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


    fun setSecFontsize(sec: Float) {
        // ampmTextSize is read by initDesignOne only when dateSize > 1, where it is applied in px
        // at 98%.
        ampmTextSize = sec
    }


    fun setSecSize(s: Float) {
        val spSize: Float = resources.getDimension(R.dimen._1sdp)

        // Only designs 2 and 4 resize a view, and ampmTextSize is updated only for them. Unlike
        // setSecFontsize, other designs leave ampmTextSize unchanged. The px-to-sp note on
        // setMonthSize applies here too.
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

        // secFont is stored only for designs 2 and 4. Other design numbers leave it as it was.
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



    fun setShowBattery(b: Boolean) {
        // batteryVisible is read only inside initDesignOne and initDesignFour. It must therefore
        // be set before those calls to affect the am/pm view.
        batteryVisible = b
    }


}
