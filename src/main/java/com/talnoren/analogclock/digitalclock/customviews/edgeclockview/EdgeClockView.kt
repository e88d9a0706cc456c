/*
 * A clock view built on LinearLayout that inflates a layout holding time, date and battery text
 * views. It fills them with the current time, a formatted date and the battery percentage with a
 * level icon, and it can pin its inner view to the left or right edge of a ConstraintLayout.
 * Construction reads styled attributes into fields, inflates the layout, renders once through
 * setTime, passes the stored styling to applyClockLayout with category 0, and posts a
 * StartupRunnable to the main looper after one second. The companion flags are shared by every
 * instance and choose whether widths and heights come from WallpaperConfig, from ClockSettings or
 * from WRAP_CONTENT, both in applyClockLayout and on every setTime. The snake_case properties and
 * bp only store into fields, while methods such as setTimeColor or setBatteryFontname also apply
 * the value to a view.
 */
package com.talnoren.analogclock.digitalclock.customviews.edgeclockview

import clockview.BatteryLazyInitializer
import edgeclock.StartupRunnable
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.talnoren.analogclock.digitalclock.R
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import androidx.core.widget.TextViewCompat

/**
 * Passes defStyleAttr 0 to LinearLayout, so only attrs and the theme style the view; the custom
 * attributes are read separately in init.
 */
class EdgeClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    var timeSpeech = false
    /**
     * Holds the mode of the last render: setTime writes it on every call and set24 writes it
     * without re-rendering; it can be read from outside but written only inside this class.
     */
    var is24Hour = false
        private set
    /**
     * Last value passed to applyClockLayout; it stays 0 until then, and 0 matches none of that
     * method's branches.
     */
    var category: Int = 0
    /**
     * Reused by each setTime call, which resets its time to now; init assigns it before the first
     * setTime, as lateinit requires.
     */
    lateinit var mTime: Calendar

    var firstCLickTime = 0L

    /**
     * The battery view's background is either a resource id or a color, and setBatteryBackground
     * leaves at most one of these two fields nonzero.
     */
    private var batteryBackgroundResource: Int = 0
    private var batteryBackgroundColor: Int = 0
    private var batteryTextSize: Float = 30f
    private var dateTextSize: Float = 30f
    private var batteryFontFamily: Int = R.font.sansserif
    private var batteryColor: Int = -0x1


    /**
     * Holds a selectable format name or a raw SimpleDateFormat pattern; setTime translates it into
     * dateFormatTemp on each render.
     */
    private var myDateFormat: String = "dd MMMM,"
    /**
     * This is the pattern actually handed to SimpleDateFormat; every setTime rebuilds it from
     * myDateFormat, so a value set from outside lasts only until the next render.
     */
    private var dateFormatTemp: String = ""
    /**
     * Gates whether applyClockLayout and setTime size the battery view; setBatteryVisibility keeps
     * it in step with that view's visibility.
     */
    var showBatteryPercentage: Boolean = true

    /**
     * Created on the first access of bm, which happens during construction when batteryPercent is
     * initialized.
     */
    private val batteryManagerLazy = lazy(BatteryLazyInitializer(this))
    /**
     * Each read goes through the lazy, but only the first access runs the initializer; its result
     * is cast to BatteryManager here.
     */
    private val bm: BatteryManager
        private get() = (batteryManagerLazy.value as BatteryManager)
    /**
     * Read during construction and again on each setTime. Property initializers run in declaration
     * order, so batteryManagerLazy must stay declared above this line or it is still null here.
     */
    private var batteryPercent: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /**
     * The time view's background follows the same one-of rule: applyClockLayout zeroes the
     * resource field when it stores a color, and the reverse.
     */
    private var timeBackgroundResource: Int = 0
    private var timeBackgroundColor: Int = 0
    private var timeColor: Int = 0
    private var timeFontFamily: Int = 0
    private var timeTextSize: Float = 30f
    private var dateFontFamily: Int = 0
    private var dateBackgroundResource: Int = 0
    private var dateBackgroundColor: Int = 0
    private var dateColor: Int = 0


    /**
     * applyClockLayout removes all children of this layout and re-adds the three text views in
     * category order.
     */
    private var outerLinearLayout: LinearLayout? = null
    /**
     * alignLeftEdge and alignRightEdge clone the constraints of this root; its child outerview is
     * the view they move.
     */
    private var outerConstraintLayout: ConstraintLayout? = null

    private var outerView: View? = null

    private var timeTextView: TextView? = null
    private var dateTextView: TextView? = null
    private var batteryTextView: TextView? = null
    /**
     * Set to true by alignLeftEdge and to false by alignRightEdge; nothing else in this class
     * reads it.
     */
    var leftEdge = true
    /**
     * Pins outerview to the start of clouter. END is cleared first because, with both sides
     * connected, ConstraintLayout centers the view between them instead of pinning it to one edge.
     */
    fun alignLeftEdge() {
        // Cloning copies the current constraints of every child, so constraints on views other
        // than outerview survive applyTo unchanged.
        val constraintSet = ConstraintSet()
        constraintSet.clone(
            outerConstraintLayout
        )
        constraintSet.clear(
            R.id.outerview,
            ConstraintSet.END
        )
        // ConstraintSet.connect takes the margin in pixels, so the gap is 10 px whatever the
        // screen density.
        constraintSet.connect(
            R.id.outerview,
            ConstraintSet.START ,
            R.id.clouter,ConstraintSet.START,
            10
        )

        // applyTo writes the edited set back to the layout and requests a new layout pass.
        constraintSet.applyTo(outerConstraintLayout)
        leftEdge = true
        invalidate()

    }

    /**
     * Mirror of alignLeftEdge: it clears START and connects outerview's END to clouter's END with
     * the same 10 px margin.
     */
    fun alignRightEdge() {

        val constraintSet = ConstraintSet()
        constraintSet.clone(
            outerConstraintLayout
        )
        constraintSet.clear(
            R.id.outerview,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.outerview,
            ConstraintSet.END,
            R.id.clouter,ConstraintSet.END,
            10
        )

        constraintSet.applyTo(outerConstraintLayout)
        leftEdge = false
        invalidate()
    }





    companion object {
        /**
         * These flags are shared by all instances and are read at construction and on every
         * setTime, so they must be set before a view is created for its first layout to use them.
         * When both are true, the wallpaper branch wins.
         */
        var usePreviewLayout = false
        var useWallpaperLayout = false
    }

    init {

        val timeZone = TimeZone.getDefault().id
        // Both branches yield a calendar in the device's default time zone.
        mTime = if (timeZone != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        } else {
            Calendar.getInstance()
        }
        // The numeric indexes below refer to positions in R.styleable.edgeClockAttrs, so
        // they must follow that array's order.
        val a: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.edgeClockAttrs, 0, 0
        )

        // Time attributes sit at indexes 5 to 9 and date attributes at 0 to 4; each call falls
        // back to the given default when the attribute is absent.
        timeColor = a.getColor(
            5,
            -0xff0100
        )
        timeBackgroundColor = a.getColor(
            6,
            -0x1000000
        )
        timeBackgroundResource = a.getResourceId(
            7,
            0
        )
        // getDimension returns the attribute converted to pixels, or 5f when it is absent; this
        // value later reaches setTextviewsFontsize.
        timeTextSize =
            a.getDimension(8, 5f)

        // Font attributes hold font resource ids, which setTimeFontname and setDateFontname later
        // load with ResourcesCompat.getFont.
        timeFontFamily =
            a.getResourceId(9, R.font.digital7)

        // The date defaults equal the time defaults, so an unstyled view shows both texts in the
        // same color, background, size and font.
        dateColor = a.getColor(
            4,
            -0xff0100
        )
        dateBackgroundColor = a.getColor(
            0,
            -0x1000000
        )
        dateBackgroundResource = a.getResourceId(
            3,
            0
        )
        dateTextSize =
            a.getDimension(1, 5f)

        dateFontFamily =
            a.getResourceId(2, R.font.digital7)

        // recycle returns the TypedArray to the system, so no index may be read from it after this
        // line.
        a.recycle()
        val inflater = LayoutInflater.from(getContext())
        // Inflating with this as root attaches the layout's views as children of this view, which
        // is what lets the findViewById calls below find them.
        val view = inflater.inflate(R.layout.edge_clock_design, this)
        // findViewById returns null for an id that is not in the inflated layout, and every later
        // safe call on that view then does nothing.
        outerLinearLayout = findViewById(R.id.outer_linearlayout)
        outerConstraintLayout = findViewById(R.id.clouter)


        outerView = findViewById(R.id.outerview)
        timeTextView = findViewById(R.id.textview1)
        dateTextView = findViewById(R.id.textview2)
        batteryTextView = findViewById(R.id.batterytextview)



        // The first render uses 12-hour mode, which also sets is24Hour to false; callers switch
        // modes by calling setTime again.
        setTime(false)
        // category is still 0 here and matches no branch in applyClockLayout, so the child order
        // stays as inflated and no sizing runs; only the backgrounds, colors, sizes and fonts read
        // from the attributes are applied.
        applyClockLayout(
            category,
            timeColor, timeBackgroundColor, timeBackgroundResource, timeTextSize, timeFontFamily,
            dateColor, dateBackgroundColor, dateBackgroundResource, dateTextSize, dateFontFamily,
            useWallpaperLayout, usePreviewLayout,
        )

        // The battery view starts visible because showBatteryPercentage defaults to true.
        setBatteryVisibility(showBatteryPercentage)



        // Posts a StartupRunnable built with this view to the main thread one second after
        // construction; the handler is local, so nothing in this class can cancel the post.
        val handler = Handler(Looper.getMainLooper())
        val runnable = StartupRunnable(this)
        handler.postDelayed(runnable, 1000)


    }


    /**
     * Applies a resource, a color or neither to the battery view. When both arguments are nonzero,
     * the color is applied last and is the one stored, so it wins: a nonzero resId and a nonzero
     * color end with the color shown and batteryBackgroundResource set to 0.
     */
    fun setBatteryBackground(color: Int, resId: Int) {

        Log.i("dscdscdcdscds", "setTimeBackground: ")
        if (resId != 0) {
            batteryTextView?.setBackgroundResource(resId)
            batteryBackgroundResource = resId
            batteryBackgroundColor = 0
        }
        if (color != 0) {
            batteryTextView?.setBackgroundColor(color)
            batteryBackgroundColor = color
            batteryBackgroundResource = 0
        }
        if (resId == 0 && color == 0) {
            // Color.TRANSPARENT is 0, so this call is setBackgroundResource(0), which removes the
            // background.
            batteryTextView?.setBackgroundResource(Color.TRANSPARENT)
            batteryBackgroundColor = 0
            batteryBackgroundResource = 0
        }

        invalidate()
    }

    /**
     * Reorders the three text views for clockCategory and sizes them, then applies backgrounds,
     * colors, text size and fonts, and records the category. The wallpaper argument takes
     * precedence over preview. Values other than 1, 2 and 3 skip both the reordering and the
     * sizing but still apply the styling.
     */
    fun applyClockLayout(
        clockCategory: Int,


        timeTextColor: Int,
        timeBgColor: Int,
        timeBgResource: Int,
        timeFontSize: Float,
        timeFontFamily: Int,


        dateTextColor: Int,
        dateBgColor: Int,
        dateBgResource: Int,
        dateFontSize: Float,
        dateFontFamily: Int,
        wallpaper: Boolean,
        preview:Boolean,
    ) {

        when (clockCategory) {
            // Category 1 order: time, date, battery.
            1 -> {
                Log.i("edgeclockissue", "cateroy 1")
                // removeAllViews leaves the layout empty whatever the two single removals did. The
                // views must be detached before addView, which throws IllegalStateException for a
                // child that still has a parent.
                outerLinearLayout?.removeViewAt(0)
                outerLinearLayout?.removeViewAt(1)
                outerLinearLayout?.removeAllViews()
                // Indexes 0, 1 and 2 are added in order, so each index equals the current child
                // count when it is used.
                outerLinearLayout?.addView(timeTextView, 0)
                outerLinearLayout?.addView(dateTextView, 1)
                outerLinearLayout?.addView(batteryTextView, 2)

                // A zero width in WallpaperConfig leaves that view's params untouched, while a
                // nonzero width brings its paired height along as is. Example: frameIndex 300 and
                // hourIndex 0 give the date view a width of 300 px and a height of 0.
                if (wallpaper) {


                    if (WallpaperConfig.frameIndex != 0) {
                        // The cast needs the date view to carry LinearLayout params, which holds
                        // because it was just added to outerLinearLayout.
                        val layoutParams =
                            dateTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = WallpaperConfig.frameIndex
                        layoutParams.height = WallpaperConfig.hourIndex
                        dateTextView?.setLayoutParams(layoutParams)
                        Log.i("edge2", "inner if edgdatewidth=${WallpaperConfig.frameIndex}")
                        Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                    }
                    // The time view uses minuteIndex as its width and secondIndex as its height,
                    // under the same zero-width rule.
                    if (WallpaperConfig.minuteIndex != 0) {
                        val layoutParams =
                            timeTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = WallpaperConfig.minuteIndex
                        layoutParams.height = WallpaperConfig.secondIndex
                        timeTextView?.setLayoutParams(layoutParams)
                    }
                    // Battery sizing runs only while the battery is shown. A zero sampleIndex
                    // falls back to WRAP_CONTENT instead of leaving the params as they were,
                    // unlike the date and time views.
                    if (showBatteryPercentage) {
                        if (WallpaperConfig.sampleIndex != 0) {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams

                            layoutParams.width = WallpaperConfig.sampleIndex
                            layoutParams.height = WallpaperConfig.colorIndex
                            batteryTextView?.setLayoutParams(layoutParams)
                        } else {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams

                            layoutParams.width = LayoutParams.WRAP_CONTENT
                            layoutParams.height = LayoutParams.WRAP_CONTENT
                            batteryTextView?.setLayoutParams(layoutParams)
                        }

                    }

                } else {
                    // Preview sizing mirrors the wallpaper case using ClockSettings: maxAlpha and
                    // minAlpha size the date view, scaleY and offsetY the time view, and
                    // rotationAngle and rotationSpeed the battery view.
                    if (preview){
                        if (ClockSettings.maxAlpha != 0) {
                            val layoutParams =
                                dateTextView?.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ClockSettings.maxAlpha
                            layoutParams.height = ClockSettings.minAlpha
                            dateTextView?.setLayoutParams(layoutParams)
                            Log.i("edge2", "inner if edgdatewidth=${ClockSettings.maxAlpha}")
                            Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                        }
                        if (ClockSettings.scaleY != 0) {
                            val layoutParams =
                                timeTextView?.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ClockSettings.scaleY
                            layoutParams.height = ClockSettings.offsetY
                            timeTextView?.setLayoutParams(layoutParams)
                        }
                        if (showBatteryPercentage) {
                            if (ClockSettings.rotationAngle != 0) {
                                val layoutParams =
                                    batteryTextView?.layoutParams as LinearLayout.LayoutParams

                                layoutParams.width = ClockSettings.rotationAngle
                                layoutParams.height = ClockSettings.rotationSpeed
                                batteryTextView?.setLayoutParams(layoutParams)
                            } else {
                                val layoutParams =
                                    batteryTextView?.layoutParams as LinearLayout.LayoutParams


                                layoutParams.width = LayoutParams.WRAP_CONTENT
                                layoutParams.height = LayoutParams.WRAP_CONTENT

                                batteryTextView?.setLayoutParams(layoutParams)
                            }

                        }

                    }else{
                        // With neither wallpaper nor preview, every shown view wraps its content,
                        // which discards sizes set by an earlier wallpaper or preview call.
                        val layoutParams =
                            dateTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        dateTextView?.setLayoutParams(layoutParams)
                        Log.i("edge2", "else not for wallpaer")
                        val layoutParams2 =
                            timeTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams2.width = LayoutParams.WRAP_CONTENT
                        layoutParams2.height = LayoutParams.WRAP_CONTENT
                        timeTextView?.setLayoutParams(layoutParams2)
                        if (showBatteryPercentage) {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams


                            layoutParams.width = LayoutParams.WRAP_CONTENT
                            layoutParams.height = LayoutParams.WRAP_CONTENT

                            batteryTextView?.setLayoutParams(layoutParams)
                        }

                    }


                }
            }
            // Category 2 swaps the first two views to give date, time, battery; the sizing below
            // matches category 1.
            2 -> {

                Log.i("edgeclockissue", "cateroy 2")
                outerLinearLayout?.removeViewAt(0)
                outerLinearLayout?.removeViewAt(1)
                outerLinearLayout?.removeAllViews()
                outerLinearLayout?.addView(dateTextView, 0)
                outerLinearLayout?.addView(timeTextView, 1)
                outerLinearLayout?.addView(batteryTextView, 2)

                if (wallpaper) {

                    if (WallpaperConfig.frameIndex != 0) {
                        val layoutParams =
                            dateTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = WallpaperConfig.frameIndex
                        layoutParams.height = WallpaperConfig.hourIndex
                        dateTextView?.setLayoutParams(layoutParams)
                        Log.i("edge2", "inner if edgdatewidth=${WallpaperConfig.frameIndex}")
                        Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                    }
                    if (WallpaperConfig.minuteIndex != 0) {
                        val layoutParams =
                            timeTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = WallpaperConfig.minuteIndex
                        layoutParams.height = WallpaperConfig.secondIndex
                        timeTextView?.setLayoutParams(layoutParams)
                    }
                    if (showBatteryPercentage) {
                        if (WallpaperConfig.sampleIndex != 0) {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams

                            layoutParams.width = WallpaperConfig.sampleIndex
                            layoutParams.height = WallpaperConfig.colorIndex
                            batteryTextView?.setLayoutParams(layoutParams)
                        } else {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams

                            layoutParams.width = LayoutParams.WRAP_CONTENT
                            layoutParams.height = LayoutParams.WRAP_CONTENT
                            batteryTextView?.setLayoutParams(layoutParams)
                        }

                    }

                } else {

                    if (preview){
                        if (ClockSettings.maxAlpha != 0) {
                            val layoutParams =
                                dateTextView?.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ClockSettings.maxAlpha
                            layoutParams.height = ClockSettings.minAlpha
                            dateTextView?.setLayoutParams(layoutParams)
                            Log.i("edge2", "inner if edgdatewidth=${ClockSettings.maxAlpha}")
                            Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                        }
                        if (ClockSettings.scaleY != 0) {
                            val layoutParams =
                                timeTextView?.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ClockSettings.scaleY
                            layoutParams.height = ClockSettings.offsetY
                            timeTextView?.setLayoutParams(layoutParams)
                        }
                        if (showBatteryPercentage) {
                            if (ClockSettings.rotationAngle != 0) {
                                val layoutParams =
                                    batteryTextView?.layoutParams as LinearLayout.LayoutParams

                                layoutParams.width = ClockSettings.rotationAngle
                                layoutParams.height = ClockSettings.rotationSpeed
                                batteryTextView?.setLayoutParams(layoutParams)
                            } else {
                                val layoutParams =
                                    batteryTextView?.layoutParams as LinearLayout.LayoutParams


                                layoutParams.width = LayoutParams.WRAP_CONTENT
                                layoutParams.height = LayoutParams.WRAP_CONTENT

                                batteryTextView?.setLayoutParams(layoutParams)
                            }

                        }

                    }else{
                        val layoutParams =
                            dateTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        dateTextView?.setLayoutParams(layoutParams)
                        Log.i("edge2", "else not for wallpaer")
                        val layoutParams2 =
                            timeTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams2.width = LayoutParams.WRAP_CONTENT
                        layoutParams2.height = LayoutParams.WRAP_CONTENT
                        timeTextView?.setLayoutParams(layoutParams2)
                        if (showBatteryPercentage) {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams


                            layoutParams.width = LayoutParams.WRAP_CONTENT
                            layoutParams.height = LayoutParams.WRAP_CONTENT

                            batteryTextView?.setLayoutParams(layoutParams)
                        }

                    }




                }
            }
            // Category 3 puts the battery first to give battery, date, time; the sizing again
            // matches category 1.
            3 -> {

                outerLinearLayout?.removeViewAt(0)
                outerLinearLayout?.removeViewAt(1)
                outerLinearLayout?.removeAllViews()
                outerLinearLayout?.addView(batteryTextView, 0)
                outerLinearLayout?.addView(dateTextView, 1)
                outerLinearLayout?.addView(timeTextView, 2)
                if (wallpaper) {
                    if (WallpaperConfig.frameIndex != 0) {
                        val layoutParams =
                            dateTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = WallpaperConfig.frameIndex
                        layoutParams.height = WallpaperConfig.hourIndex
                        dateTextView?.setLayoutParams(layoutParams)
                        Log.i("edge2", "inner if edgdatewidth=${WallpaperConfig.frameIndex}")
                        Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                    }
                    if (WallpaperConfig.minuteIndex != 0) {
                        val layoutParams =
                            timeTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = WallpaperConfig.minuteIndex
                        layoutParams.height = WallpaperConfig.secondIndex
                        timeTextView?.setLayoutParams(layoutParams)
                    }
                    if (showBatteryPercentage) {
                        if (WallpaperConfig.sampleIndex != 0) {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams

                            layoutParams.width = WallpaperConfig.sampleIndex
                            layoutParams.height = WallpaperConfig.colorIndex
                            batteryTextView?.setLayoutParams(layoutParams)
                        } else {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams

                            layoutParams.width = LayoutParams.WRAP_CONTENT
                            layoutParams.height = LayoutParams.WRAP_CONTENT
                            batteryTextView?.setLayoutParams(layoutParams)
                        }

                    }

                } else {

                    if (preview){
                        if (ClockSettings.maxAlpha != 0) {
                            val layoutParams =
                                dateTextView?.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ClockSettings.maxAlpha
                            layoutParams.height = ClockSettings.minAlpha
                            dateTextView?.setLayoutParams(layoutParams)
                            Log.i("edge2", "inner if edgdatewidth=${ClockSettings.maxAlpha}")
                            Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                        }
                        if (ClockSettings.scaleY != 0) {
                            val layoutParams =
                                timeTextView?.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = ClockSettings.scaleY
                            layoutParams.height = ClockSettings.offsetY
                            timeTextView?.setLayoutParams(layoutParams)
                        }
                        if (showBatteryPercentage) {
                            if (ClockSettings.rotationAngle != 0) {
                                val layoutParams =
                                    batteryTextView?.layoutParams as LinearLayout.LayoutParams

                                layoutParams.width = ClockSettings.rotationAngle
                                layoutParams.height = ClockSettings.rotationSpeed
                                batteryTextView?.setLayoutParams(layoutParams)
                            } else {
                                val layoutParams =
                                    batteryTextView?.layoutParams as LinearLayout.LayoutParams


                                layoutParams.width = LayoutParams.WRAP_CONTENT
                                layoutParams.height = LayoutParams.WRAP_CONTENT

                                batteryTextView?.setLayoutParams(layoutParams)
                            }

                        }

                    }else{
                        val layoutParams =
                            dateTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        dateTextView?.setLayoutParams(layoutParams)
                        Log.i("edge2", "else not for wallpaer")
                        val layoutParams2 =
                            timeTextView?.layoutParams as LinearLayout.LayoutParams
                        layoutParams2.width = LayoutParams.WRAP_CONTENT
                        layoutParams2.height = LayoutParams.WRAP_CONTENT
                        timeTextView?.setLayoutParams(layoutParams2)
                        if (showBatteryPercentage) {
                            val layoutParams =
                                batteryTextView?.layoutParams as LinearLayout.LayoutParams


                            layoutParams.width = LayoutParams.WRAP_CONTENT
                            layoutParams.height = LayoutParams.WRAP_CONTENT

                            batteryTextView?.setLayoutParams(layoutParams)
                        }

                    }

                }
            }
        }
        // The category is stored after the when block, so an unmatched value is still recorded as
        // the current category.
        this.category = clockCategory

        Log.i("dscdscdcdscds", "setTimeBackground: ")
        // For the time view, the resource is applied first and then the color, so a nonzero color
        // overrides a nonzero resource and the stored fields keep only the color.
        if (timeBgResource != 0) {
            timeTextView?.setBackgroundResource(timeBgResource)
            timeBackgroundResource = timeBgResource
            timeBackgroundColor = 0
        }
        if (timeBgColor != 0) {
            timeTextView?.setBackgroundColor(timeBgColor)
            timeBackgroundColor = timeBgColor
            timeBackgroundResource = 0
        }
        if (timeBgResource == 0 && timeBgColor == 0) {
            timeTextView?.setBackgroundResource(Color.TRANSPARENT)
            timeBackgroundColor = 0
            timeBackgroundResource = 0
        }

        // This sets the text color on the time view only; setDateColor handles the date view
        // below.
        setTimeColor(timeTextColor)
        // Applies timeFontSize to all three text views, not only the time view.
        setTextviewsFontsize(timeFontSize)


        setTimeFontname(timeFontFamily)
        // The date view checks the color before the resource, the reverse of the time view, so the
        // resource wins when both are nonzero. Example: a nonzero dateBgColor with a nonzero
        // dateBgResource ends with the resource shown and dateBackgroundColor set to 0.
        if (dateBgColor != 0) {
            dateTextView?.setBackgroundColor(dateBgColor)
            dateBackgroundColor = dateBgColor
            dateBackgroundResource = 0
        }
        if (dateBgResource != 0) {
            dateTextView?.setBackgroundResource(dateBgResource)
            dateBackgroundResource = dateBgResource
            dateBackgroundColor = 0
        }
        if (dateBgColor == 0 && dateBgResource == 0) {
            dateTextView?.setBackgroundResource(Color.TRANSPARENT)
            dateBackgroundColor = 0
            dateBackgroundResource = 0
        }

        setDateColor(dateTextColor)

        setDateFontsize(dateFontSize)

        setDateFontname(dateFontFamily)


        // invalidate only asks for a redraw; the setLayoutParams calls above already request a new
        // layout.
        invalidate()


    }


    /**
     * These three overrides only delegate to LinearLayout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {


        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {

        super.dispatchDraw(canvas)
    }

    /**
     * Records the mode without re-rendering. The shown time keeps its format until setTime runs,
     * and that call then overwrites is24Hour from its own argument.
     */
    fun set24(boolean: Boolean) {
        is24Hour = boolean
    }


    /**
     * From here down, the property setters only store into their backing fields: they change no
     * view and trigger no redraw. For a view to change, the matching set method or
     * applyClockLayout must be called with the value.
     */
    var battery_textview_backgroundcolor: Int
        get() = batteryBackgroundColor
        set(value) {
            batteryBackgroundColor = value
        }

    var battery_textview_backgroundresource: Int
        get() = batteryBackgroundResource
        set(value) {
            batteryBackgroundResource = value
        }


    var battery_textview_textsize: Float
        get() = batteryTextSize
        set(value) {
            batteryTextSize = value
        }

    var date_textview_textsize: Float
        get() = dateTextSize
        set(value) {
            dateTextSize = value
        }

    var battery_textview_fontfamily: Int
        get() = batteryFontFamily
        set(value) {
            batteryFontFamily = value
        }

    var battery_color: Int
        get() = batteryColor
        set(value) {
            batteryColor = value
        }

    /**
     * Colors the battery text and, through a tint list, its compound drawables, which is where
     * setTime places the battery level icon. The !! below throws when batteryTextView is null,
     * whereas the text color uses a safe call.
     */
    fun setBatteryColor(color: Int) {
            batteryTextView?.setTextColor(color)
            batteryColor = color

        val textViewTintList = ColorStateList.valueOf(color)

        TextViewCompat.setCompoundDrawableTintList(batteryTextView!!, textViewTintList)


    }

    fun setBatteryFontsize(int: Float) {
    }

    /**
     * Loads the font resource and applies it to the battery view; ResourcesCompat.getFont throws
     * Resources.NotFoundException for an id it cannot find.
     */
    fun setBatteryFontname(value: Int) {
        val typeface =
            ResourcesCompat.getFont(context, value)

        batteryTextView?.setTypeface(typeface)
        batteryFontFamily = value

        invalidate()
    }



    /**
     * Reads and writes myDateFormat directly; unlike setDateFormat, it does not re-render.
     */
    public var mydateFormat: String
        get() = myDateFormat
        set(value) {
            myDateFormat = value
        }

    /**
     * The next setTime overwrites this pattern from myDateFormat.
     */
    public var dateFormattemp: String
        get() = dateFormatTemp
        set(value) {
            dateFormatTemp = value
        }


    /**
     * A null argument becomes the empty format, which shows the dd-MMM-yyyy fallback. The view
     * re-renders at once in the current 12/24-hour mode.
     */
    fun setDateFormat(format: String?) {
        myDateFormat = format ?: ""
        setTime(is24Hour)
        invalidate()


    }

    /**
     * Does the same as setBatteryFontname for the date view, but stores the id without calling
     * invalidate.
     */
    fun setDateFontname(value: Int) {
        val typeface =
            ResourcesCompat.getFont(context, value)

        dateTextView?.setTypeface(typeface)
        dateFontFamily = value

    }

    public var date_textview_fontfamily: Int
        get() = dateFontFamily
        set(value) {
            dateFontFamily = value
        }

    public var date_color: Int
        get() = dateColor
        set(value) {
            dateColor = value
        }

    fun setDateColor(color: Int) {

        dateTextView?.setTextColor(color)
        dateColor = color


    }

    fun setDateFontsize(int: Float) {
    }


    public var date_textview_backgroundcolor: Int
        get() = dateBackgroundColor
        set(value) {
            dateBackgroundColor = value
        }

    public var date_textview_backgroundresource: Int
        get() = dateBackgroundResource
        set(value) {
            dateBackgroundResource = value
        }


    /**
     * Replacing a text view reference redirects all later updates to the new view; the old view
     * stays where it is in the layout.
     */
    var batteryTextview: TextView?
        get() = batteryTextView
        set(value) {
            batteryTextView = value
        }


    public var dateTextview: TextView?
        get() = dateTextView
        set(value) {
        dateTextView = value
    }


    public var timeTextview: TextView?
        get() = timeTextView
        set(value) {
        timeTextView = value
    }

    public var time_textview_backgroundcolor: Int
        get() = timeBackgroundColor
        set(value) {
            timeBackgroundColor = value
        }

    public var time_textview_backgroundresource: Int
        get() = timeBackgroundResource
        set(value) {
            timeBackgroundResource = value
        }


    public var time_color: Int
        get() = timeColor
        set(value) {
            timeColor = value
        }

    public var time_textview_fontfamily: Int
        get() = timeFontFamily
        set(value) {
            timeFontFamily = value
        }


    public var time_textview_textsize: Float
        get() = timeTextSize
        set(value) {
            timeTextSize = value
        }


    fun setTimeColor(color: Int) {

        timeTextView?.setTextColor(color)
        timeColor = color


    }


    /**
     * Treats its argument as dp for all three text views but stores it only in timeTextSize, so
     * dateTextSize and batteryTextSize keep their earlier values.
     */
    fun setTextviewsFontsize(int: Float) {
        timeTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, int)
        dateTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, int)
        batteryTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, int)
        invalidate()

        Log.i("asdadad", int.toString())
        timeTextSize =  int


    }

    /**
     * Loads a font resource and applies it to the time view; like setDateFontname, it does not
     * invalidate.
     */
    fun setTimeFontname(value: Int) {
        val typeface =
            ResourcesCompat.getFont(context, value)

        timeTextView?.setTypeface(typeface)
        timeFontFamily = value

    }


    /**
     * Renders the current time, date and battery level, then resizes the views from the companion
     * flags. value selects 24-hour HH:mm or 12-hour hh:mm a and becomes is24Hour, so every call
     * sets the mode. Example: at 19:05 with an English locale, false shows 07:05 PM after
     * uppercase(Locale.ROOT).
     */
    fun setTime(value: Boolean) {


        Log.i("settime", "time")
        // Refreshes the shared calendar to now, so the text reflects the time of this call rather
        // than the construction time.
        mTime.timeInMillis = System.currentTimeMillis();
        if (value) {
            timeTextView?.text =
                DateFormat.format("HH:mm", mTime).toString().uppercase(Locale.ROOT)

            is24Hour = true

        } else {
            timeTextView?.text =
                DateFormat.format("hh:mm a", mTime).toString().uppercase(Locale.ROOT)

            is24Hour = false
        }

        dateTextView?.text = ""
        dateTextView?.let {

            // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the raw millis
            // can be passed to SimpleDateFormat below.
            val date = mTime.timeInMillis
            // Maps the selectable format names to SimpleDateFormat patterns
            when (myDateFormat) {
                "Day, DD MM YYYY" -> {
                    // Example: "Day, DD MM YYYY" yields the full weekday name and a comma,
                    // followed by the day, the month number and the year, each separated by two
                    // spaces.
                    dateFormatTemp = "EEEE, dd  MM  yyyy"
                }

                "MM YYYY" -> {
                    dateFormatTemp = "MM yyyy"
                }

                "Day, DD MM" -> {
                    dateFormatTemp = "EEEE, dd  MM"
                }
                "MM" -> {
                    // Patterns with a single field get a space on each side of the output.
                    dateFormatTemp = " MM "
                }

                "DD YYYY" -> {
                    dateFormatTemp = "dd yyyy"
                }

                "dd" -> {
                    dateFormatTemp = " dd "
                }

                "EEEE" -> {
                    dateFormatTemp = " EEEE "
                }

                "Day, MM YYYY" -> {
                    dateFormatTemp = "EEEE, MM  yyyy"
                }

                "Day, DD YYYY" -> {
                    dateFormatTemp = "EEEE, dd  yyyy"
                }

                "yyyy" -> {
                    dateFormatTemp = " yyyy "
                }
                else -> {
                    // Any other value is used as a raw SimpleDateFormat pattern; an invalid one
                    // makes the SimpleDateFormat constructor below throw IllegalArgumentException.
                    dateFormatTemp = myDateFormat.toString()
                }


            }

            Log.i("analog","dateFormattemp=${dateFormatTemp} dateFormat=${myDateFormat}")
            // SimpleDateFormat without a Locale argument formats with the default locale, so
            // weekday and month names follow the device language.
            if(myDateFormat != "") {
                val dateandformat = SimpleDateFormat(dateFormatTemp)
                it.text = dateandformat.format(date)
            }else{
                // dd-MMM-yyyy gives a two-digit day, an abbreviated month name and a four-digit
                // year joined by hyphens.
                it.text =SimpleDateFormat("dd-MMM-yyyy").format(date)
            }

        }


        // Reads the battery again and shows it, for example "57%".
        batteryPercent = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        batteryTextView?.text = "$batteryPercent%"
        // Maps the percentage to one of seven icons drawn to the right of the text: 0–10 one bar,
        // 11–20 two, 21–45 three, 46–50 four, 51–80 five, 81–99 six, and exactly 100 full.
        // Example: 57 falls in 51..80 and shows the five-bar icon. A value outside 0..100 leaves
        // the previous icon in place.
        if (batteryPercent in 0..10) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_1_bar_24,
                0
            );
        } else if (11 <= batteryPercent && batteryPercent < 21) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_2_bar_24,
                0
            );
        } else if (21 <= batteryPercent && batteryPercent < 46) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_3_bar_24,
                0
            );
        } else if (46 <= batteryPercent && batteryPercent < 51) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_4_bar_24,
                0
            );
        } else if (51 <= batteryPercent && batteryPercent < 81) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_5_bar_24,
                0
            );
        } else if (81 <= batteryPercent && batteryPercent < 100) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_6_bar_24,
                0
            );
        } else if (batteryPercent == 100) {
            batteryTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.baseline_battery_full_24,
                0
            );
        }




            // Repeats the sizing from applyClockLayout but takes its source from the companion
            // flags instead of parameters, so wallpaper or preview sizes persist across
            // re-renders. Wallpaper wins when both flags are set.
            if (useWallpaperLayout) {
                val isCached = WallpaperConfig.backgroundColorChanged


                if (WallpaperConfig.frameIndex != 0) {
                    val layoutParams =
                        dateTextView?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = WallpaperConfig.frameIndex
                    layoutParams.height = WallpaperConfig.hourIndex
                    dateTextView?.setLayoutParams(layoutParams)
                    Log.i("edge2", "inner if edgdatewidth=${WallpaperConfig.frameIndex}")
                    Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                }
                if (WallpaperConfig.minuteIndex != 0) {
                    val layoutParams =
                        timeTextView?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = WallpaperConfig.minuteIndex
                    layoutParams.height = WallpaperConfig.secondIndex
                    timeTextView?.setLayoutParams(layoutParams)
                }
                if (showBatteryPercentage) {
                    if (WallpaperConfig.sampleIndex != 0) {
                        val layoutParams =
                            batteryTextView?.layoutParams as LinearLayout.LayoutParams

                        layoutParams.width = WallpaperConfig.sampleIndex
                        layoutParams.height = WallpaperConfig.colorIndex
                        batteryTextView?.setLayoutParams(layoutParams)
                    } else {
                        val layoutParams =
                            batteryTextView?.layoutParams as LinearLayout.LayoutParams

                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        batteryTextView?.setLayoutParams(layoutParams)
                    }

                }
            } else if (usePreviewLayout) {

                val isCached = ClockSettings.backgroundColorChanged
                if (ClockSettings.maxAlpha != 0) {
                    val layoutParams =
                        dateTextView?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = ClockSettings.maxAlpha
                    layoutParams.height = ClockSettings.minAlpha
                    dateTextView?.setLayoutParams(layoutParams)
                    Log.i("edge2", "inner if edgdatewidth=${ClockSettings.maxAlpha}")
                    Log.i("edge2", " inner if edgeclcok view width=${dateTextView!!.width}")
                }
                if (ClockSettings.scaleY != 0) {
                    val layoutParams =
                        timeTextView?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = ClockSettings.scaleY
                    layoutParams.height = ClockSettings.offsetY
                    timeTextView?.setLayoutParams(layoutParams)
                }
                if (showBatteryPercentage) {
                    if (ClockSettings.rotationAngle != 0) {
                        val layoutParams =
                            batteryTextView?.layoutParams as LinearLayout.LayoutParams

                        layoutParams.width = ClockSettings.rotationAngle
                        layoutParams.height = ClockSettings.rotationSpeed
                        batteryTextView?.setLayoutParams(layoutParams)
                    } else {
                        val layoutParams =
                            batteryTextView?.layoutParams as LinearLayout.LayoutParams


                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        layoutParams.height = LayoutParams.WRAP_CONTENT

                        batteryTextView?.setLayoutParams(layoutParams)
                    }

                }
            }else{
                // With neither flag set, every shown view returns to WRAP_CONTENT on each render.
                val layoutParams =
                    dateTextView?.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = LayoutParams.WRAP_CONTENT
                layoutParams.height = LayoutParams.WRAP_CONTENT
                dateTextView?.setLayoutParams(layoutParams)
                Log.i("edge2", "else not for wallpaer")
                val layoutParams2 =
                    timeTextView?.layoutParams as LinearLayout.LayoutParams
                layoutParams2.width = LayoutParams.WRAP_CONTENT
                layoutParams2.height = LayoutParams.WRAP_CONTENT
                timeTextView?.setLayoutParams(layoutParams2)
                if (showBatteryPercentage) {
                    val layoutParams =
                        batteryTextView?.layoutParams as LinearLayout.LayoutParams


                    layoutParams.width = LayoutParams.WRAP_CONTENT
                    layoutParams.height = LayoutParams.WRAP_CONTENT

                    batteryTextView?.setLayoutParams(layoutParams)
                }


            }


        invalidate()


    }


    /**
     * Storing a new percentage does not update the text or icon; the next setTime reads the
     * battery again.
     */
    public var bp: Int
        get() = batteryPercent
        set(value) {
            batteryPercent = value
        }


    /**
     * GONE, unlike INVISIBLE, gives up the battery view's space in the layout; the flag also stops
     * applyClockLayout and setTime from resizing that view.
     */
    fun setBatteryVisibility(showBattery: Boolean) {
        if (showBattery) {
            batteryTextView?.visibility = View.VISIBLE
            showBatteryPercentage = true
        } else {
            batteryTextView?.visibility = View.GONE
            showBatteryPercentage = false
        }
        invalidate()


    }


}
