/*
 * Custom View that draws an analog clock: a face drawable, optional overlays, an optional
 * formatted date and a set of ClockHands, all sized from the face's intrinsic size times scale.
 * configure loads the drawables and the saved date format and must run before the first draw. When
 * autoUpdate is on, setTime runs a main-thread coroutine loop that re-enters itself every second.
 * Attaching to a window restarts that loop and detaching cancels it. onLayout stores the bounds
 * that onDraw centres on, and onSizeChanged or a new face makes the next draw recompute the face
 * bounds.
 */
package com.example.talnoren.customviews.analogclockview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import clockdrawing.ClockHands
import clockdrawing.ClockOverlay
import com.talnoren.analogclock.digitalclock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preferences.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar

class CustomAnalogClock : View {
    private var faceDrawable: Drawable? = null
    /**
     * This flag is set by setFace and onSizeChanged and cleared by the next onDraw, so face bounds
     * are recomputed once per change rather than on every frame.
     */
    private var faceChanged: Boolean = false
    private var faceWidth: Int = 0
    private var faceHeight: Int = 0
    var hands: ClockHands? = null
    private var calendar: Calendar? = null
    private val overlays = ArrayList<ClockOverlay>()
    private var dateFormat: String? = "dd-MMM-yyyy"

    fun setDateFormat(format: String?) {
        dateFormat = format
        invalidate()
    }

    /**
     * This field is assigned only through configure.
     */
    private var showDate: Boolean = false

    var scale: Float = 1f
    lateinit var saveValue: PreferenceStore

    @JvmField
    var bottom: Int = 0

    @JvmField
    var top: Int = 0

    @JvmField
    var left: Int = 0

    @JvmField
    var right: Int = 0

    companion object {
        /**
         * These live in the companion object, so every configure call overwrites them for all
         * instances in the process.
         */
        var showSeconds = false
        var useSmoothSweep = false
        /**
         * setTime is private, so this is how outside code pushes a time. When autoUpdate is on, a
         * push also restarts the one-second loop.
         */
        fun applyTime(clock: CustomAnalogClock, time: Calendar) {
            clock.setTime(time)
        }
    }

    var autoUpdate: Boolean = false
        set(value) {
            // The setter always redraws with the current time, even when turning updating off. It
            // starts the loop only when the new value is true.
            field = value
            setTime(Calendar.getInstance())
        }

    var tickListener: TickListener? = null

    private var tickJob: Job? = null

    interface TickListener {
        fun onTick()
    }

    private fun setTime(time: Calendar) {
        calendar = time
        invalidate()

        // The delayed call re-enters setTime, so the loop reschedules itself each second until
        // autoUpdate is false. A tick that is already pending still fires once. Every call made
        // while the value is true replaces the pending chain.
        if (autoUpdate) {
            tickJob?.cancel()
            tickJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                val cal = Calendar.getInstance()
                applyTime(this@CustomAnalogClock, cal)
                tickListener?.onTick()
            }
        }
    }

    constructor(context: Context) : super(context) {
        configure(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The first attribute of the styleable decides whether the default face and hands are
        // applied right away. When configure is skipped here, the caller must call it before the
        // first draw, because onDraw dereferences faceDrawable and hands with `!!`.
        val attributes: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.CustomAnalogClock, 0, 0)
        // the first attribute of the styleable decides whether the default face and hands are applied right away
        if (!attributes.hasValue(0) || attributes.getBoolean(
                0,
                true
            )
        ) {
            configure(context)
        }
        attributes.recycle()
    }

    fun configure(
        context: Context,
        face_resource_id: Int = R.drawable.clock1_dialer,
        hour_hand_resource_id: Int = R.drawable.clock1_needle_hour,
        minute_hand_resource_id: Int = R.drawable.clock1_needle_minute,
        second_hand_resource_id: Int = R.drawable.clock1_needle_second,
        handAlpha: Int = 0,
        show_second_hand: Boolean = false,
        smooth_sweep: Boolean = false,
        apply_ltr_rotation: Boolean = false,
        showDate: Boolean = false
    ) {
        // The saved date format replaces the default pattern on every configure call.
        saveValue = PreferenceStore(context)
        dateFormat = saveValue.getString("dateformat")
        showSeconds = show_second_hand
        useSmoothSweep = smooth_sweep
        setFace(face_resource_id)
        this.showDate = showDate

        val hourHandDrawable = ContextCompat.getDrawable(context, hour_hand_resource_id)!!

        // A handAlpha of 0 or less keeps each drawable's own alpha.
        if (handAlpha > 0)
            hourHandDrawable.alpha = handAlpha

        val minuteHandDrawable = ContextCompat.getDrawable(context, minute_hand_resource_id)

        if (handAlpha > 0) minuteHandDrawable?.alpha = handAlpha

        val secondHandDrawable = ContextCompat.getDrawable(context, second_hand_resource_id)
        if (handAlpha > 0) secondHandDrawable?.alpha = handAlpha
        calendar = Calendar.getInstance()
        // hands stays null when the second-hand drawable cannot be loaded. scale is copied into
        // hands at this point, so later changes to scale do not reach them.
        hands = secondHandDrawable?.let {
            ClockHands(hourHandDrawable, minuteHandDrawable, secondHandDrawable, apply_ltr_rotation)
                .apply {
                    scale = this@CustomAnalogClock.scale
                }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The flag is captured and cleared before drawing, and the same value is passed to the
        // face, the overlays and the hands.
        val flag = faceChanged
        faceChanged = false
        val w = right - left
        val h = bottom - top
        val cx = w / 2
        val cy = h / 2

        var scaled = false
        val scaledWidth = (faceWidth * scale).toInt()
        val scaledHeight = (faceHeight * scale).toInt()
        // The view is shrunk uniformly about its centre by the tighter ratio. For example, a
        // 400×400 scaled face in a 300×350 view gives ratios 0.75 and 0.875, so 0.75 is used. The
        // local scale shadows the field.
        if (w < scaledWidth || h < scaledHeight) {
            scaled = true
            var scale = w.toFloat() / scaledWidth
            val scaleHeight = h.toFloat() / scaledHeight
            if (scale > scaleHeight)
                scale = scaleHeight

            canvas.save()
            canvas.scale(scale, scale, cx.toFloat(), cy.toFloat())
        }

        if (flag) {
            // The face is centred on (cx, cy). With cx = 150 and a scaled width of 400, it spans
            // -50 to 350, which fits once the canvas scaling above is applied.
            faceDrawable!!.setBounds(
                cx - (scaledWidth / 2),
                cy - (scaledHeight / 2),
                cx + (scaledWidth / 2),
                cy + (scaledHeight / 2)
            )
        }

        faceDrawable!!.draw(canvas)

        // Overlays are drawn after the face and before the date and hands, in list order.
        for (overlay in overlays) {
            overlay.draw(canvas, cx, cy, scaledWidth, scaledHeight, calendar, flag)
        }

        if (showDate) {
            val textSize = resources.getDimensionPixelSize(R.dimen._7sdp)
            val paint = Paint()
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = textSize.toFloat()
            // The date is centred on the canvas rather than on w and h, and sits one _40sdp
            // dimension below the middle.
            val x: Int = canvas.width / 2
            val y: Float =
                (canvas.height / 2).toFloat() + resources.getDimension(R.dimen._40sdp)
            val time = calendar!!.timeInMillis
            // An empty format falls back to the dd-MMM-yyyy pattern. Any other value is handed to
            // SimpleDateFormat as it is.
            val formatter: SimpleDateFormat = if (dateFormat != "") {
                SimpleDateFormat(dateFormat)
            } else {
                SimpleDateFormat("dd-MMM-yyyy")
            }
            val calendarStr = formatter.format(time)
            canvas.drawText(calendarStr, x.toFloat(), y, paint)
        }

        hands!!.draw(canvas, cx, cy, scaledWidth, scaledHeight, calendar, flag)

        // restore is called only when save was called above, so the canvas save stack stays
        // balanced.
        if (scaled) {
            canvas.restore()
        }
    }

    private fun setFace(resid: Int) {
        setFace(resources.getDrawable(resid))
    }

    private fun setFace(d: Drawable?) {
        faceDrawable = d
        faceChanged = true
        faceHeight = d!!.intrinsicHeight
        faceWidth = faceDrawable!!.intrinsicWidth
        invalidate()
    }

    /**
     * The suggested minimum size is the face's intrinsic size times scale, and becomes 0 until a
     * face is set.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return (faceHeight * scale).toInt()
    }

    override fun getSuggestedMinimumWidth(): Int {
        return (faceWidth * scale).toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // These fields shadow View's own bounds, and onDraw reads them to find the centre and the
        // available width and height.
        this.right = right
        this.left = left
        this.top = top
        this.bottom = bottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        faceChanged = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A loop cancelled on detach is restarted here when the view is shown again.
        if (autoUpdate) setTime(Calendar.getInstance())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling also drops a tick that is already pending, so no callback fires after detach.
        tickJob?.cancel()
        tickJob = null
    }
}
