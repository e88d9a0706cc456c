package com.talnoren.analogclock.digitalclock.customviews.digitalclockview

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.Calendar
import java.util.Locale

/**
 * A RelativeLayout that writes the current time and date into whichever TextViews belong to the
 * selected design. Each design fills its own views, and the shared ampmView is reused by most
 * designs.
 */
class DigitalClockCustomView:RelativeLayout{
    /**
     * This is the single instant that every view in one refresh is formatted from. While it is
     * null, the refresh step in setTime is skipped.
     */
    private var calendar: Calendar? = null

    private var alwaysOnHourView: TextView? = null
    private var alwaysOnMinuteView: TextView? = null
    private var alwaysOnDateView: TextView? = null
    /**
     * This view is shared by most designs. setTime shows or hides it for every design before the
     * design switch runs, so a design that never touches its visibility inherits that choice.
     */
    private var ampmView:TextView? = null

    private var designNumber=1

    /**
     * The hour pattern used by designs 1 to 5 and by the fallback branch. setTime overwrites it on
     * every call, so this starting value is never what gets displayed.
     */
    private var hourFormat: CharSequence = "hh"
    private var is24HourFormat = true
    private var textFontSize = 15f


    private var dayNameView:TextView? = null
    private var dayNumberView:TextView? = null
    private var yearView:TextView? = null
    private var dateView:TextView? = null
    private var date1View:TextView? = null
    private var date2View:TextView? = null
    private var dayNumTv:TextView? = null
    private var monthView:TextView? = null
    private var design4Digit1:TextView? = null
    private var design4Digit2:TextView? = null
    private var dayOfMonthTextView:TextView? = null
    private var dateSmall:TextView? = null
    private var dateTensView:TextView? = null
    private var dateOnesView:TextView? = null
    private var dayNameView3:TextView? = null
    private var design3Digit4:TextView? = null
    private var dayMedium:TextView? = null
    private var design2Digit1:TextView? = null
    private var dayOnesView:TextView? = null
    private var dateLarge:TextView? = null
    private var design2Digit3:TextView? = null
    private var design1Digit2:TextView? = null
    private var design1Digit1:TextView? = null
    private var dateLeftView:TextView?=null
    private var dateRightView:TextView?=null
    private var monthView1:TextView?=null

    /**
     * Constructor for creating the view in code.
     */
    constructor(context: Context) : super(context)
    /**
     * Constructor taking an AttributeSet, which is the form the layout inflater calls when this
     * view is declared in XML.
     */
    constructor(context :Context,attrs: AttributeSet) : super(context,attrs)

    // Refreshes the time and date views of the current design with the current time.
    fun setTime(is24: Boolean) {
        // The clock is read once, before any formatting. Every view in this call then shows the
        // same moment, and a minute cannot roll over partway through the refresh.
        calendar?.let {
            it.timeInMillis = System.currentTimeMillis()
        }
        // This choice picks the hour pattern. At 14:05, "HH" gives "14" and "hh" gives "02". The
        // AM/PM view is hidden in 24-hour mode and shown in 12-hour mode.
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
        // designNumber decides which views receive text, and each branch writes only its own
        // views. Every value from 1 to 30 has its own branch, and anything else, such as 0 or 31,
        // falls to the always-on views in the else branch. Several branches use the same patterns
        // but are kept separate, so editing one leaves the others unchanged.
        when(designNumber) {
            1 -> {
                // DateFormat produces day and month names in the device language, and
                // uppercase(Locale.ROOT) then applies case rules that do not depend on the locale.
                // For example, "pm" becomes "PM" and a full day name comes out in all capitals.
                design1Digit1?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                design1Digit2?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                dateLeftView?.text=(DateFormat.format("EEEE", calendar).toString() as String).uppercase(Locale.ROOT)
                monthView1?.text=(DateFormat.format("MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                dateRightView?.text=(DateFormat.format("dd", calendar).toString() as String).uppercase(Locale.ROOT)
                Log.i("houformat",hourFormat.toString())
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }

            2->{
                design2Digit1?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                dayOnesView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                // "ss" changes every second, so this design only stays current if setTime is
                // called at least once a second.
                design2Digit3?.text=(DateFormat.format("ss", calendar).toString() as String).uppercase(Locale.ROOT)
                // The dot is not a pattern letter and is copied as is. The result is the full day
                // name, a two-digit day, a short month name, a dot, and a four-digit year.
                dateLarge?.text=(DateFormat.format("EEEE dd MMM.yyyy", calendar).toString() as String).uppercase(Locale.ROOT)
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
                design4Digit1?.text=(DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)
                design4Digit2?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)
                // This view also receives seconds, so the same once-a-second refresh applies.
                dayOfMonthTextView?.text=(DateFormat.format("ss", calendar).toString() as String).uppercase(Locale.ROOT)
                dateSmall?.text=(DateFormat.format("EEEE dd MMM", calendar).toString() as String).uppercase(Locale.ROOT)
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }
            5 ->{
                Log.i("picsingle","Dedgin5")
                // hourFormat was just set to a String literal, so equals compares content here. At
                // 14:05 this gives "14:05" in 24-hour mode and "02:05 PM" in 12-hour mode. AM/PM
                // is inline in this view and is not written to ampmView.
                if (hourFormat.equals("HH")) {
                    dayNumberView?.text = (DateFormat.format("$hourFormat:mm", calendar).toString() as String).uppercase(Locale.ROOT)
                }else{
                    dayNumberView?.text = (DateFormat.format("$hourFormat:mm a", calendar).toString() as String).uppercase(Locale.ROOT)

                }
                // The !! throws a NullPointerException when calendar is null. The ?. calls
                // elsewhere only skip a null receiver.
                dateView?.text=formatDate(calendar!!.timeInMillis)
                dayNameView?.text=(DateFormat.format("E",calendar).toString() as String).uppercase(Locale.ROOT)

            }


            6->{
                // From design 6 onward the branches test is24 directly instead of hourFormat. Both
                // come from the same argument in this call, so they agree. In 24-hour mode
                // ampmView keeps its old text, but it was already hidden above.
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
                    // A newline is not a pattern letter, so it passes through and puts hours and
                    // minutes on two lines. At 09:07 the result is "09\n07".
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
                    // In 12-hour mode this design puts AM/PM on a third line of the same view and
                    // leaves ampmView's text unchanged.
                    dayNumberView?.text = (DateFormat.format("hh\nmm\na", calendar).toString() as String).uppercase(Locale.ROOT)
                }
                // "MMMM" gives the full month name, and the comma is copied literally with no
                // space after it.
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
            // This design only updates the time views. Its date views, if it has any, keep
            // whatever text they already hold.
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
                // Design 12 splits the date across separate day, month and year views instead of
                // using one dateView.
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
                // The year has its own view here, while the day and month share dateView.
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
                // This branch is the fallback for any designNumber outside 1 to 30. It uses
                // hourFormat, so it follows the 12/24-hour choice in the same way as designs 1 to
                // 5.
                alwaysOnHourView?.text = (DateFormat.format(hourFormat, calendar).toString() as String).uppercase(Locale.ROOT)

                alwaysOnMinuteView?.text=(DateFormat.format("mm", calendar).toString() as String).uppercase(Locale.ROOT)

                // The result is a short day name, a comma, the full month name and a two-digit
                // day, for example "MON, MARCH 05".
                alwaysOnDateView?.text=(DateFormat.format("EE, MMMM dd", calendar).toString() as String).uppercase(Locale.ROOT)
                ampmView?.text=(DateFormat.format("a", calendar).toString() as String).uppercase(Locale.ROOT)
            }
        }
        is24HourFormat = is24
    }

}
