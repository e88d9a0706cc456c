/*
 * Draws an analog clock face on a custom View: stroked rings, a filled face, twelve hour numerals,
 * three hands, a centre pivot dot, and optionally the date and a battery icon with its percentage.
 * onDraw recomputes the geometry from the current width and height on every pass. It stores the
 * radius and hand truncations in fields that drawHand then reads, so drawHand gives correct
 * lengths only after onDraw has set them. The look comes from public properties, usually filled in
 * one go by setClockContents, which then asks for a redraw. onDraw schedules its own next redraw,
 * so the hands keep moving without outside calls.
 */
package com.talnoren.analogclock.digitalclock.customviews.neonclockview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.BatteryManager
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.talnoren.analogclock.digitalclock.R
import app.clock.model.NeonClockDetails
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

class NeonClockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Either one of the labels matched in onDraw's when, which is mapped to a SimpleDateFormat
     * pattern, or a pattern used verbatim; null falls back to "dd-MMM-yyyy".
     */
    var mydateFormat: String? = "dd-MMM-yyyy"
    /**
     * Overwritten by every onDraw as the shorter view side divided by 15, so setting it from
     * outside has no lasting effect.
     */
    var secHandTruncation = 0
    /**
     * Lazy, but the bp initializer reads it, so the system service is fetched while the view is
     * being constructed.
     */
    private val batteryManager: BatteryManager by lazy {
        this@NeonClockView.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Parallel border lists: onDraw walks borderColor.indices and reads borderSize, isColorBorder,
     * borderGrad1, borderGrad2 and borderShape at the same index, so each must have at least as
     * many entries as borderColor.
     */
    var borderColor: MutableList<Int> = arrayListOf(-65536)

    // Hour numbers drawn around the dial
    private var clock2 = arrayListOf(1,2,3,4,5,6,7,8,9,10,11,12)

    /**
     * Set by onDraw to the innermost ring radius; the face fill, numeral circle and hand lengths
     * are all measured from it.
     */
    var radius = 0f
    var numbersFontSize: Float = 100f
    var borderSize: MutableList<Float> = arrayListOf(50f)
    var hourHandWidth = 10f
    var minHandWidth = 10f
    var secHandWidth = 5f

    var isShowDate = true
    var dateColor: Int = -65536
    var dateFont: Int = R.font.productsansregular
    private var textBounds = Rect()

    var pivotCircleColor: Int = -0xff0001
    var minHandTruncation = 0
    var hourHandTruncation = 0

    /**
     * Holds the pattern chosen on the most recent date draw; it is rebuilt each time.
     */
    private var datePattern: String = ""
    private val dateTextSize = 20f
    var borderGrad1: MutableList<Int> = arrayListOf(-0x1000000)
    var borderGrad2: MutableList<Int> = arrayListOf(-256)
    var isColorBorder: MutableList<Boolean> = arrayListOf(false)

    /**
     * Only "circle" draws a ring; any other value skips drawing, but the next ring's radius still
     * grows.
     */
    var borderShape: MutableList<String> = arrayListOf("circle")
    var faceShape: String = "circle"

    var faceColor: Int = -0xffff01
    var faceGrad1: Int = -0x1
    var faceGrad2: Int = -0x1000000
    /**
     * Radius of the face's radial gradient; when it is zero or negative, onDraw uses 100 instead.
     */
    var radiusGrad = 800f
    var isColorFace = false

    /**
     * Read when the view is built and again on each draw that shows the battery.
     */
    var bp = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    var isShowBattery = true
    var timeSpeech = false
    var batteryColor: Int = -0x1000000

    var hourHandColor: Int = -0x1000000
    var minHandColor: Int = -256
    var secHandColor: Int = -65536

    var numbersColor: Int = -0xffff01
    var numbersFont: Int = R.font.postnobillsjaffnasemibold
    /**
     * Inset in pixels from radius to the circle on which the numerals are placed.
     */
    var numbersDialSize = 50

    /**
     * Paints back to front, so later layers cover earlier ones: rings, face, numerals, hands,
     * pivot, date, battery.
     */
    override fun onDraw(canvas: Canvas) {
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        var centerX = 0f
        var rad = 0f
        // f is the shorter side. For example, on a 1080x1920 view rad = 540 - 50 = 490, and the
        // hour, minute and second truncations are 216, 108 and 72.
        var f = viewHeight
        if (width > height){
            f = viewHeight
            rad = (viewHeight / 2) - 50
        } else{
            rad = (viewWidth / 2 - 50)
            f = viewWidth
        }

        radius = rad
        minHandTruncation = f.toInt() / 10
        secHandTruncation = f.toInt() / 15
        hourHandTruncation = f.toInt() / 5

        // Rings go outward: each next ring's radius grows by its own stroke minus 15. A 50 px ring
        // at 490 puts the next one at 525, so neighbouring strokes overlap.
        for(index in borderColor.indices) {
            val p = Paint()
            p.strokeWidth = this.borderSize[index]

            if (this.isColorBorder[index]) {

                p.color = this.borderColor[index]

            } else {
                // The gradient runs from y=0 to y=300 in view coordinates and mirrors, so its
                // bands repeat down the view whatever the ring's size or position.
                val shader =
                    LinearGradient(0f, 0f, 0f, 300f, borderGrad1[index], borderGrad2[index], Shader.TileMode.MIRROR)
                p.shader = shader
            }
            p.style = Paint.Style.STROKE
            if (this.borderShape[index] == "circle") {

                canvas.drawCircle(
                    viewWidth / 2,
                    viewHeight / 2,
                    rad,
                    p
                )
            }

            rad = rad + this.borderSize[index] - 15f
        }

            // Filled to radius, the first ring's radius, not to the grown rad, so the face covers
            // the inner half of the first ring's stroke.
            val p =  Paint()
            if (this.isColorFace) {

                p.color = this.faceColor
            } else {
                var shader = RadialGradient(
                    viewWidth / 2,
                    viewHeight / 2,
                    100f,
                    intArrayOf(this.faceGrad1, this.faceGrad2),
                    null,
                    Shader.TileMode.MIRROR
                )
                // With a mirrored radial gradient, the two face colours alternate in bands of this
                // width outward from the centre.
                if (this.radiusGrad > 0.0f) {
                    shader = RadialGradient(
                        viewWidth / 2,
                        viewHeight / 2,
                        this.radiusGrad,
                        intArrayOf(this.faceGrad1, this.faceGrad2),
                        null,
                        Shader.TileMode.MIRROR
                    )
                }
                p.shader = shader
            }

            p.style = Paint.Style.FILL
            canvas.drawCircle(
                viewWidth / 2,
                viewHeight / 2,
                radius,
                p
            )

            val numberPainter = Paint()
            numberPainter.textSize = numbersFontSize
            numberPainter.typeface = ResourcesCompat.getFont(context, this.numbersFont)
            numberPainter.color = this.numbersColor
            // Example: radius 490 with numbersDialSize 50 puts the numeral centres on a circle of
            // radius 440.
            val dialRadius = radius - this.numbersDialSize
            val w = viewWidth

            for(index in  clock2.indices){

                val i = clock2[index]
                val labelTxt = i.toString()
                numberPainter.getTextBounds(labelTxt, 0, labelTxt.length, this.textBounds)

                // 30 degrees per hour, starting from the 3 o'clock position
                val angle = (i - 3) * 0.5235987755982988
                // Subtracting half the text width and adding half its height centres each label on
                // its point, because drawText takes x at the left edge and y at the baseline.
                val x =  (cos(angle) * dialRadius + w / 2 - this.textBounds.width() / 2).toInt()
                val y =  (sin(angle) * dialRadius + viewHeight / 2 + this.textBounds.height() / 2).toInt()
                canvas.drawText(i.toString(), x.toFloat(), y.toFloat(), numberPainter)


            }

            centerX = viewWidth / 2
            val centerY = viewHeight / 2

            // draw the hands
            val calendar = Calendar.getInstance()
            // HOUR_OF_DAY (0-23) is folded to 0-12 and scaled to the 60-step dial that drawHand
            // expects, with the minutes added in. For 14:30 the value is 2*5 + 30/12 = 12.5, just
            // past the 2.
            val hours =
                calendar[Calendar.HOUR_OF_DAY]

            drawHand(
                canvas,
                (((if (hours > 12) hours - 12 else hours).toFloat())
                        *
                        5 + (calendar[Calendar.MINUTE] / 12f)).toDouble(),
                1,
                this.hourHandWidth,
                this.hourHandColor,
                centerX,
                centerY
            )
            // Minutes and seconds are passed as whole numbers, so these hands jump once per unit
            // instead of sweeping.
            drawHand(
                canvas,
                calendar[Calendar.MINUTE].toDouble(),
                2,
                this.minHandWidth,
                this.minHandColor,
                centerX,
                centerY
            )
            drawHand(
                canvas,
                calendar[Calendar.SECOND].toDouble(),
                3,
                this.secHandWidth,
                this.secHandColor,
                centerX,
                centerY
            )

            // Drawn after the hands so the 20 px dot covers their rounded inner ends.
            val pivotCircle =  Paint()
            pivotCircle.color = this.pivotCircleColor
            pivotCircle.style = Paint.Style.FILL
            canvas.drawCircle(
                viewWidth / 2,
                viewHeight / 2,
                20f,
                pivotCircle
            )

        //DATE TIME
        if (isShowDate) {
            // The date is centred horizontally, with its baseline at two thirds of the view
            // height.
            val dateI = viewHeight
            val date = viewWidth / 2
            val datePaint = Paint()
            datePaint.textAlign = Paint.Align.CENTER
            datePaint.textSize = this.dateTextSize
            datePaint.color = this.dateColor
            // If the configured font resource cannot be loaded, the lookup throws and the bundled
            // regular font is used instead.
            try {
                Log.i("sdfsdadcd", "drawDate: 1")
                datePaint.typeface =
                    ResourcesCompat.getFont(context, this.dateFont)
            } catch (e: Exception) {
                Log.i("sdfsdadcd", "drawDate: 2")
                datePaint.typeface = ResourcesCompat.getFont(context, R.font.productsansregular)
            }

            val timeInMillis = Calendar.getInstance().timeInMillis
            var dateFormat: SimpleDateFormat

            // Maps display labels to real patterns, keeping the double spaces and padding. Any
            // other non-null string is taken as a pattern itself, and SimpleDateFormat throws
            // IllegalArgumentException on an invalid one.
            when (mydateFormat) {
                "Day, DD MM YYYY" -> datePattern = "EEEE, dd  MM  yyyy"
                "Day, DD MM" -> datePattern = "EEEE, dd  MM"
                "EEEE" -> datePattern = " EEEE "
                "dd" -> datePattern = " dd "
                "MM" -> datePattern = " MM "
                "yyyy" -> datePattern = " yyyy "
                "MM YYYY" -> datePattern = "MM yyyy"
                "Day, MM YYYY" -> datePattern = "EEEE, MM  yyyy"
                "DD YYYY" -> datePattern = "dd yyyy"
                "Day, DD YYYY" -> datePattern = "EEEE, dd  yyyy"
                else -> {
                    datePattern = mydateFormat ?: "dd-MMM-yyyy"
                }
            }
            // An empty format would otherwise yield an empty pattern, so it is replaced with the
            // default.
            if (mydateFormat != "") {
                dateFormat = SimpleDateFormat(datePattern)

            } else {
                dateFormat = SimpleDateFormat("dd-MMM-yyyy")
            }

            canvas.drawText(
                dateFormat.format(timeInMillis),
                date.toFloat(),
                (dateI / 3 + dateI / 3).toFloat(),
                datePaint
            )
        }

        // BATTERY
        if (isShowBattery) {
            // Re-read on each draw. A value below 0 or above 100 matches no branch below and keeps
            // the test_battery icon.
            bp = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            val w_ = viewWidth
            val h_ = viewHeight

            val batteryDrawabke = resources.getDrawable(R.drawable.test_battery)
            var batteryIcon: Bitmap = batteryDrawabke.toBitmap()
            var x1: Float = w_ / 2
            var y1: Float = h_ / 2 + resources.getDimension(R.dimen._40sdp) +resources.getDimension(R.dimen._10sdp)

            val batteryTextPainter =  Paint()
            batteryTextPainter.textAlign = Paint.Align.CENTER
            batteryTextPainter.textSize = 30f
            batteryTextPainter.color = this.batteryColor
            batteryTextPainter.typeface =
                ResourcesCompat.getFont(context, R.font.productsansregular)
            batteryTextPainter.strokeWidth = 15f

            // Buckets: 0-10 one bar, 11-20 two, 21-45 three, 46-50 four, 51-80 five, 81-99 six,
            // exactly 100 full.
            if (bp >= 0 && bp < 11) {
                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_1_bar_24)
                batteryIcon = batteryDrawable.toBitmap()

            } else if (bp >= 11 && bp < 21) {
                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_2_bar_24)
                batteryIcon = batteryDrawable.toBitmap()
            } else if (bp >= 21 && bp < 46) {
                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_3_bar_24)
                batteryIcon = batteryDrawable.toBitmap()
            } else if (bp >= 46 && bp < 51) {
                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_4_bar_24)
                batteryIcon = batteryDrawable.toBitmap()

            } else if (bp >= 51 && bp < 81) {

                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_5_bar_24)
                batteryIcon = batteryDrawable.toBitmap()

            } else if (bp >= 81 && bp < 100) {
                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_6_bar_24)
                batteryIcon = batteryDrawable.toBitmap()


            } else if (bp == 100) {
                val batteryDrawable = resources.getDrawable(R.drawable.baseline_battery_full_24)
                batteryIcon = batteryDrawable.toBitmap()

            }

            val halfWidth = x1
            // Moves the icon right by 30% of half the width and up by 57% of its own y. On a 1080
            // px wide view x goes from 540 to 702.
            x1  = x1 + (x1 / 100 * 30)
            y1  = y1 - (y1 / 100 * 57)
            canvas.drawBitmap(
                batteryIcon,
                x1,
                y1,
                batteryTextPainter
            )
            // The percentage is centred under the icon, with its baseline 30 px below the icon's
            // bottom.
            canvas.drawText(
                "$bp%",
                x1 + batteryIcon.width / 2,
                y1 + batteryIcon.height + 30,
                batteryTextPainter
            )
            Log.i("adsadsaX", halfWidth.toString())
            Log.i("adsadsaX", (halfWidth / 100 * 30).toString())
        }

        super.onDraw(canvas)
        // The delayed post queues a redraw 500 ms out and invalidate asks for one on the next
        // frame, so onDraw keeps running while the view is shown.
        postInvalidateDelayed(500);
        invalidate()
    }

    /**
     * loc is on a 60-step dial and isHour picks the length: 1 hour, 2 minute, 3 second, and any
     * other value gives zero length. Length is radius minus that hand's truncation, so onDraw must
     * have run first.
     */
    fun drawHand(
        canvas: Canvas,
        loc: Double,
        isHour: Int,
        strokWidth: Float,
        Color: Int,
        centerX: Float,
        centerY: Float
    ) {

        val pp  = Paint()
        pp.style = Paint.Style.STROKE
        pp.strokeWidth = strokWidth
        pp.color = Color
        pp.strokeCap = Paint.Cap.ROUND
        // Zero points up because of the -π/2 term. Example: loc 15 gives π/2 - π/2 = 0, pointing
        // right (3 o'clock), since canvas y grows downward.
        val angle: Double = Math.PI * loc / 30 - Math.PI / 2
        val handRadius = if (isHour == 1) {
            (radius - hourHandTruncation).toInt()
        } else if (isHour == 2) {
            (radius - minHandTruncation).toInt()
        } else if (isHour == 3) {
            (radius - secHandTruncation).toInt()
        } else {
            0
        }

        canvas.drawLine(
             centerX, centerY,
            (centerX + handRadius * cos(angle)).toFloat(),
            (centerY + handRadius * sin(angle)).toFloat(),
            pp
        )
    }


    /**
     * Only logs the new size; the geometry is recomputed from width and height in onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int){
        super.onSizeChanged(w, h, oldw, oldh)
        Log.i("sfsfsf", w.toString() + h.toString())
    }




    /**
     * Copies every appearance setting and then invalidates so the next draw uses them. The lists
     * are copied with toMutableList, so later edits to the view's lists do not touch the details
     * object's lists. The border lists must be consistent in length, as onDraw requires.
     */
    fun setClockContents(neonClockDetails: NeonClockDetails){

        this.numbersFontSize = neonClockDetails.numbersFontSize
        this.numbersColor = neonClockDetails.numbersColor
        this.numbersFont = neonClockDetails.numbersFont
        this.numbersDialSize = neonClockDetails.numbersDialSize

        this.borderColor = neonClockDetails.borderColor.toMutableList()
        this.borderSize = neonClockDetails.borderSize.toMutableList()
        this.borderShape = neonClockDetails.borderShape.toMutableList()
        this.borderGrad1 = neonClockDetails.borderGrad1.toMutableList()
        this.borderGrad2 = neonClockDetails.borderGrad2.toMutableList()
        this.isColorBorder = neonClockDetails.isColorBorder.toMutableList()

        this.faceColor = neonClockDetails.faceColor
        this.faceShape = neonClockDetails.faceShape
        this.faceGrad1 = neonClockDetails.faceGrad1
        this.faceGrad2 = neonClockDetails.faceGrad2
        this.radiusGrad = neonClockDetails.radiusGrad
        this.isColorFace = neonClockDetails.isColorFace

        this.hourHandColor = neonClockDetails.hourHandColor
        this.minHandColor = neonClockDetails.minHandColor
        this.secHandColor = neonClockDetails.secHandColor
        this.pivotCircleColor = neonClockDetails.pivotCircleColor

        this.isShowDate = neonClockDetails.isShowDate
        this.dateColor = neonClockDetails.dateColor
        this.dateFont = neonClockDetails.dateFont
        this.mydateFormat = neonClockDetails.mydateFormat

        this.isShowBattery = neonClockDetails.isShowBattery
        this.batteryColor  = neonClockDetails.batteryColor
        invalidate()

    }

    /**
     * Only stores the flag.
     */
    fun setTimeSpeaker(speaker: Boolean){
        timeSpeech = speaker
    }
}
