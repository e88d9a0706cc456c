package com.talnoren.analogclock.digitalclock.customviews.digitalclockview

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import app.clock.media.DrmUtils
import app.clock.media.FontMatchChecker
import app.clock.media.FontNameMatcher
import com.talnoren.analogclock.digitalclock.R
import fontloading.FontLoader

// Setters that change the typefaces, colours, sizes and text views of the date, day, month,
// dot and hour displays.
class DigitalClockCustomView : RelativeLayout {
    private var dateFont = "sevensegment.ttf"

    private var hourFont = "sevensegment.ttf"

    private var date2FontId = R.font.sevensegment

    private var dateView: TextView? = null
    private var yearView: TextView? = null

    private var date1View: TextView? = null
    private var date2View: TextView? = null

    private var dayNumTv: TextView? = null
    private var monthView: TextView? = null

    private var dateSmall: TextView? = null

    private var dayNameView3: TextView? = null
    private var design3Digit4: TextView? = null
    private var dayMedium: TextView? = null

    private var dateLarge: TextView? = null
    private var dateOnesTextView: TextView? = null
    private var dateTextView: TextView? = null


    private var dateLeftView: TextView? = null
    private var monthView1: TextView? = null
    private var dateRightView: TextView? = null
    private var dateColor = Color.BLACK
    private var batteryColor = Color.BLACK
    private var dateFontSize = 15f
    private var dateFormat: String? = "MMM dd  yyyy"

    private var alwaysOnDateView: TextView? = null


    private var dayFont = "sevensegment.ttf"
    private var monthFont = "sevensegment.ttf"

    private var dayNameView: TextView? = null

    private var dayFontSize = 15f
    private var dayColor = Color.BLACK

    private var design1Digit6: TextView? = null

    private var dotView4: TextView? = null

    private var dotView3: TextView? = null


    private var dotFont = "sevensegment.ttf"
    private var dotFontSize = 5f

    private var alwaysOnHourView: TextView? = null
    private var alwaysOnMinuteView: TextView? = null

    /**
     * Picks which set of TextViews the typeface and size setters touch. It must match the layout
     * whose views were passed in.
     */
    var designNumber: Int = 1

    var is24HourFormat: Boolean = true

    private var dateFormatTemp: String = ""
    private var hourFontSize: Float = 15f
    private var hourFormat: CharSequence = "hh"
    private var hourSize = 15f

    private var fontSize: Float = 10f
    private var fontFamily: String = "sevensegment.ttf"

    private var firstClickTime: Long = 0L

    fun setDate2Typeface(fontId: Int) {
        // Only design 13 remembers the id in date2FontId. The typeface is still applied to
        // date2View for every design, so date2View must already be set.
        if (designNumber == 13)
            date2FontId = fontId
        val fontFamily: Typeface? = FontLoader.loadFont(fontId, context)
        date2View!!.typeface = fontFamily
    }

    fun setDate2color(color: Int) {
        // This colour is kept in batteryColor, not in dateColor.
        this.batteryColor = color
    }

    fun setDate2font(fontId: Int) {
        // This only records the id and applies nothing. setDate2Typeface applies a font right
        // away.
        date2FontId = fontId
    }

    fun setDateColor(color: Int) {
        this.dateColor = color
    }

    fun setDateFont(font: String) {
        dateFont = font

    }

    fun setDateFontsize(size: Float) {
        dateFontSize = size

    }

    fun setDateFormat(format: String?) {
        // The format is stored before setTime runs, so setTime sees the new value. is24HourFormat
        // is passed on unchanged.
        dateFormat = format
        setTime(is24HourFormat)

        Log.i("picsingle", dateFormat.toString())
        invalidate()

    }

    fun setDateFormattemp(format: String) {
        dateFormatTemp = format

    }

    fun setDateSize(size: Float) {
    }

    fun setDateTypeface(fontF: String) {
        // monthFont follows the date font, so month text shares whatever family the date gets.
        dateFont = fontF
        monthFont = fontF
        // The first matching branch wins, so order matters where names overlap. Both redrose and
        // redrosebold end in the bold face. Some entries go through FontNameMatcher and others
        // through FontMatchChecker, and unmatched names fall back to sevensegment.
        val fontFamily = when {
            FontNameMatcher.matches(
                this, R.string.digital7, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.digital7)
            FontNameMatcher.matches(
                this, R.string.dotmatri, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.dotmatri)
            FontNameMatcher.matches(
                this, R.string.llpx3, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.llpx3)
            FontNameMatcher.matches(
                this, R.string.perform, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.perform)
            FontNameMatcher.matches(
                this, R.string.poiretone, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.poiretone)
            FontNameMatcher.matches(
                this, R.string.productsansregular, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.productsansregular)
            FontNameMatcher.matches(
                this, R.string.reemkufi, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.reemkufi)
            FontNameMatcher.matches(
                this, R.string.redrose, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.redrosebold)
            FontMatchChecker.matches(
                this, R.string.redrosebold, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.redrosebold)
            FontNameMatcher.matches(
                this, R.string.quantico, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.quanticorregular)
            FontNameMatcher.matches(
                this, R.string.ramaraja, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.ramarajaregular)
            FontMatchChecker.matches(
                this, R.string.recursive, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.recursivecasualregular)
            FontMatchChecker.matches(
                this, R.string.opensans, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.opensanscondensedregular)
            FontMatchChecker.matches(
                this, R.string.orbitron, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.orbitronregular)
            FontMatchChecker.matches(
                this, R.string.postnobillsjafans, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.postnobillsjaffnasemibold)
            FontMatchChecker.matches(
                this, R.string.piazzzola, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.piazzollaregular)
            FontMatchChecker.matches(
                this, R.string.poetsenone, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.poetsenoneregular)
            FontMatchChecker.matches(
                this, R.string.redhatmono, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.redhatmonobold)
            FontMatchChecker.matches(
                this, R.string.rationale, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.rationale)
            // FontLoader's result is forced with !!, so a null font throws here too. Either
            // failure is caught and replaced by pirataoneregular2.
            FontMatchChecker.matches(this, R.string.pirataone, fontF) -> {
                try {
                    FontLoader.loadFont(R.font.pirataoneregular, context)!! // Load font directly
                } catch (e: Exception) {
                    DrmUtils.loadTypeface(this, R.font.pirataoneregular2)
                }
            }
            else -> DrmUtils.loadTypeface(this, R.font.sevensegment)
        }


        // Each design number owns its own views, and they must have been handed in through their
        // setters first, or the !! throws. Designs 27 and 28 change nothing. Any number not
        // listed, including 0 or anything above 30, falls to the always-on views.
        when (designNumber) {
            1 -> {
                dateLeftView!!.typeface = fontFamily
                monthView1!!.typeface = fontFamily
                dateRightView!!.typeface = fontFamily
            }

            2 -> {
                dateLarge!!.typeface = fontFamily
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
                alwaysOnHourView!!.typeface = fontFamily
                alwaysOnMinuteView!!.typeface = fontFamily
                alwaysOnDateView!!.typeface = fontFamily
            }
        }
        dateFont = fontF

    }

    fun setDatetv(textView: TextView?) {
        this.dateView = textView
    }

    fun setDatetv1(textView: TextView?) {
        this.date1View = textView
    }

    fun setDatetv2(textView: TextView?) {
        this.date2View = textView
    }

    fun setDayColor(color: Int) {
        this.dayColor = color
    }

    fun setDayFont(font: String) {
        dayFont = font
    }

    fun setDayFontsize(size: Float) {
        dayFontSize = size
    }

    fun setDaySize(size: Float) {
    }

    fun setDayTypeface(fontF: String) {
        // digital7 is found by exact equality with the resource string, not through a matcher.
        // This list has no pirataone branch, so that name ends in sevensegment.
        val fontFamily: Typeface = when {
            fontF == (context.getResources().getString(R.string.digital7)) -> {
                DrmUtils.loadTypeface(this, R.font.digital7)
            }
            FontNameMatcher.matches(
                this, R.string.dotmatri, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.dotmatri)
            FontNameMatcher.matches(
                this, R.string.llpx3, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.llpx3)
            FontNameMatcher.matches(
                this, R.string.perform, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.perform)
            FontNameMatcher.matches(
                this, R.string.poiretone, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.poiretone)
            FontNameMatcher.matches(
                this, R.string.productsansregular, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.productsansregular)
            FontNameMatcher.matches(
                this, R.string.reemkufi, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.reemkufi)
            FontNameMatcher.matches(
                this, R.string.redrose, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.redrosebold)
            FontNameMatcher.matches(
                this, R.string.quantico, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.quanticorregular)
            FontNameMatcher.matches(
                this, R.string.ramaraja, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.ramarajaregular)
            FontMatchChecker.matches(
                this, R.string.redrosebold, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.redrosebold)
            FontMatchChecker.matches(
                this, R.string.recursive, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.recursivecasualregular)
            FontMatchChecker.matches(
                this, R.string.opensans, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.opensanscondensedregular)
            FontMatchChecker.matches(
                this, R.string.orbitron, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.orbitronregular)
            FontMatchChecker.matches(
                this, R.string.postnobillsjafans, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.postnobillsjaffnasemibold)
            FontMatchChecker.matches(
                this, R.string.piazzzola, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.piazzollaregular)
            FontMatchChecker.matches(
                this, R.string.poetsenone, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.poetsenoneregular)
            FontMatchChecker.matches(
                this, R.string.redhatmono, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.redhatmonobold)
            FontMatchChecker.matches(
                this, R.string.rationale, fontF
            ) -> DrmUtils.loadTypeface(this, R.font.rationale)
            else -> DrmUtils.loadTypeface(this, R.font.sevensegment)
        }
        // dayNameView is written for every design number and must be set first, or the !! throws.
        dayNameView!!.typeface = fontFamily

        dayFont = fontF
    }

    fun setDaynametv(textView: TextView?) {
        this.dayNameView = textView
    }

    fun setDaynum(textView: TextView?) {
        this.dayNumTv = textView
    }

    fun setDotFont(font: String) {
        dotFont = font

    }

    fun setDotFontsize(size: Float) {
        dotFontSize = size

    }

    /**
     * The scale is the _1sdp dimension in pixels times size. With 2.75 px per sdp, a size of 5
     * gives 13.75. The textSize property setter reads its value as sp, so this pixel product is
     * scaled by density once more.
     */
    fun setDotSize(size: Float) {
        val defaultSize: Float = getResources().getDimension(R.dimen._1sdp)
        val newSize = defaultSize * size

        // Designs other than 1 to 4 resize nothing, though dotFontSize still takes the new value.
        when (designNumber) {
            1 -> {
                design1Digit6!!.textSize = newSize
            }

            2 -> {
                dateOnesTextView!!.textSize = newSize
                dateTextView!!.textSize = newSize
            }

            3 -> {
                dotView3!!.textSize = newSize
            }

            4 -> {
                dotView4!!.textSize = newSize
            }
        }

        dotFontSize = size
        invalidate()
    }

    fun setDotTypeface(font: String) {
        // Only digital7, dotmatri, llpx3, perform and poiretone are told apart here. Every other
        // name gets sevensegment.
        val fontFamily: Typeface = when {
            font == (context.getResources().getString(R.string.digital7)) -> {
                DrmUtils.loadTypeface(this, R.font.digital7)
            }
            FontNameMatcher.matches(
                this, R.string.dotmatri, font
            ) -> DrmUtils.loadTypeface(this, R.font.dotmatri)
            FontNameMatcher.matches(
                this, R.string.llpx3, font
            ) -> DrmUtils.loadTypeface(this, R.font.llpx3)
            FontNameMatcher.matches(
                this, R.string.perform, font
            ) -> DrmUtils.loadTypeface(this, R.font.perform)
            FontNameMatcher.matches(
                this, R.string.poiretone, font
            ) -> DrmUtils.loadTypeface(this, R.font.poiretone)

            else -> DrmUtils.loadTypeface(this, R.font.sevensegment)
        }
        // Only designs 1 to 4 have dot views. Any other design keeps its typeface, but dotFont is
        // still recorded and the view is redrawn.
        when (designNumber) {
            1 -> {
                design1Digit6!!.typeface = fontFamily
            }

            2 -> {
                dateOnesTextView!!.typeface = fontFamily
                dateTextView!!.typeface = fontFamily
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

    fun setFirstCLickTime(time: Long) {
        firstClickTime = time


    }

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
        hourFontSize = size
    }

    fun setHourFormat(format: CharSequence) {
        hourFormat = format

    }

    fun setHourSize(size: Float) {
        val defaultSize: Float = getResources().getDimension(R.dimen._1sdp)
        // Only the raw size is kept; the view is redrawn afterwards.
        hourSize = size
        invalidate()
    }
}
