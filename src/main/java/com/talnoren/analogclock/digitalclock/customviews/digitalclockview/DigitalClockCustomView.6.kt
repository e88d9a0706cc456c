package com.talnoren.analogclock.digitalclock.customviews.digitalclockview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.talnoren.analogclock.digitalclock.R
import app.clock.media.DrmUtils
import app.clock.media.FontMatchChecker
import app.clock.media.FontNameMatcher

// Digital clock view: font and colour setters, and the choice of a typeface by name that is
// applied to the text views of the current design.
class DigitalClockCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context) {

    /**
     * Decides which group of views setTimeTypeface restyles.
     */
    var designNumber = 1
    var timeFont: String = "sevensegment.ttf"
    var hourSize = 15f
    var timeColor = -16777216
    var hourFont: String? = "sevensegment.ttf"
    var dotFont: String? = "sevensegment.ttf"
    var mintFont: String? = "sevensegment.ttf"
    var secFont: String? = "sevensegment.ttf"
    var batteryLowVisible = false
    var alwaysOnHourView: TextView? = null
    var alwaysOnMinuteView: TextView? = null
    var ampmView: TextView? = null
    var alwaysOnDateView: TextView? = null
    var dayNumberView: TextView? = null
    var yearView: TextView? = null
    var design4Digit1: TextView? = null
    var design4Digit2: TextView? = null
    var dayOfMonthTextView: TextView? = null
    var dotView4: TextView? = null
    var design4Digit6: TextView? = null
    var dateTensView: TextView? = null
    var dateOnesView: TextView? = null
    var dotView3: TextView? = null
    var design2Digit1: TextView? = null
    var design2Digit2: TextView? = null
    var design2Digit3: TextView? = null
    var dateOnesTextView: TextView? = null
    var dateTextView: TextView? = null
    var design1Digit1: TextView? = null
    var design1Digit2: TextView? = null
    var design1Digit6: TextView? = null

    /**
     * Only stores the size; no view is resized here.
     */
    fun setTimeFontsize(n: Float) {
        hourSize = n
    }

    fun setTimeSize(timeSize: Float) {
        // No-op.
    }

    /**
     * Only stores the flag; nothing is shown or hidden here.
     */
    fun setTimeSpeech(batteryLowVisible: Boolean) {
        this.batteryLowVisible = batteryLowVisible
    }

    /**
     * The hour, minute, dot and second fields keep the name passed in, even when it matched no
     * branch and the fallback font was loaded.
     */
    fun setTimeTypeface(fonT: String) {
        hourFont = fonT
        mintFont = fonT
        dotFont = fonT
        secFont = fonT

        // Branches are tested top to bottom and the first match wins. A name that matches none of
        // them loads R.font.sevensegment. The result is nullable and is given to the views as it
        // is.
        val typeface: Typeface? = when {
            FontNameMatcher.matches(this, R.string.digital7, fonT) ->
                DrmUtils.loadTypeface(this, R.font.digital7)


            FontNameMatcher.matches(this, R.string.dotmatri, fonT) ->
                DrmUtils.loadTypeface(this, R.font.dotmatri)

            FontNameMatcher.matches(this, R.string.llpx3, fonT) ->
                DrmUtils.loadTypeface(this, R.font.llpx3)

            FontNameMatcher.matches(this, R.string.perform, fonT) ->
                DrmUtils.loadTypeface(this, R.font.perform)

            FontNameMatcher.matches(this, R.string.poiretone, fonT) ->
                DrmUtils.loadTypeface(this, R.font.poiretone)


            FontNameMatcher.matches(this, R.string.productsansregular, fonT) -> {
                timeFont = fonT
                DrmUtils.loadTypeface(this, R.font.productsansregular)
            }

            FontNameMatcher.matches(this, R.string.reemkufi, fonT) -> {
                timeFont = fonT
                DrmUtils.loadTypeface(this, R.font.reemkufi)
            }

            FontNameMatcher.matches(this, R.string.redrose, fonT) -> {
                timeFont = fonT
                DrmUtils.loadTypeface(this, R.font.redrosebold)
            }

            FontNameMatcher.matches(this, R.string.quantico, fonT) -> {
                timeFont = fonT
                DrmUtils.loadTypeface(this, R.font.quanticorregular)
            }

            FontNameMatcher.matches(this, R.string.ramaraja, fonT) -> {
                timeFont = fonT
                DrmUtils.loadTypeface(this, R.font.ramarajaregular)
            }

            FontMatchChecker.matches(this, R.string.redrosebold, fonT) -> {
                timeFont = fonT
                DrmUtils.loadTypeface(this, R.font.redrosebold)
            }

            FontMatchChecker.matches(this, R.string.recursive, fonT) ->
                DrmUtils.loadTypeface(this, R.font.recursivecasualregular)

            FontMatchChecker.matches(this, R.string.opensans, fonT) ->
                DrmUtils.loadTypeface(this, R.font.opensanscondensedregular)

            FontMatchChecker.matches(this, R.string.orbitron, fonT) ->
                DrmUtils.loadTypeface(this, R.font.orbitronregular)

            FontMatchChecker.matches(this, R.string.postnobillsjafans, fonT) ->
                DrmUtils.loadTypeface(this, R.font.postnobillsjaffnasemibold)

            else ->
                DrmUtils.loadTypeface(this, R.font.sevensegment)
        }

        // Only the views of the current design get the typeface, so each view listed for that
        // design must be set before this call, or the !! throws a NullPointerException. Designs 5
        // to 30 touch only dayNumberView. Any other number, including 0 or a negative one, uses
        // the always-on views.
        when (designNumber) {

            1 -> {
                design1Digit1!!.typeface = typeface
                design1Digit2!!.typeface = typeface
                design1Digit6!!.typeface = typeface
                ampmView!!.typeface = typeface
            }

            2 -> {
                design2Digit1!!.typeface = typeface
                design2Digit2!!.typeface = typeface
                design2Digit3!!.typeface = typeface
                dateOnesTextView!!.typeface = typeface
                dateTextView!!.typeface = typeface
                ampmView!!.typeface = typeface

            }

            3 -> {
                dateTensView!!.typeface = typeface
                dateOnesView!!.typeface = typeface
                dotView3!!.typeface = typeface
                ampmView!!.typeface = typeface

            }

            4 -> {
                design4Digit1!!.typeface = typeface
                design4Digit2!!.typeface = typeface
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
        // On every path timeFont ends up equal to fonT, whichever branch ran above.
        this.timeFont=fonT
    }
    /**
     * Designs 5 to 30 restyle only this view in setTimeTypeface, so it must be set before those
     * designs change font.
     */
    fun setTimetv(ns: TextView?) {
        dayNumberView = ns
    }

    fun setYear(year: TextView?) {
        yearView = year
    }
}
