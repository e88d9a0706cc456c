/*
 * Draws a colour picker from one HSV triple. The square shows saturation across and brightness
 * down for the current hue, the strip shows the hues top to bottom, and markers sit at the picked
 * values. Touches rewrite the triple through onSatBriTouch and trigger a redraw, so color reflects
 * the last touch.
 */
package com.talnoren.analogclock.digitalclock.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Colour picker of the colour sheets (id colorPickerView): a saturation/brightness square with a
 * hue strip on its right. [color] is the colour picked so far.
 */
class CustomAmbil @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Hue 0 with full saturation and brightness, so the pick starts as pure red.
     */
    private val hsv = floatArrayOf(0f, 1f, 1f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val marker = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.BLACK }
    /**
     * Seven stops at 0, 60 and so on up to 360 degrees. The last stop equals the first, so the
     * strip ends on red again.
     */
    private val hueColors = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }

    val color: Int get() = Color.HSVToColor(hsv)

    /**
     * With a width of 200, the square spans 0 to 170 and the strip 176 to 200. Touches in the gap
     * count as square touches, with saturation clamped to 1.
     */
    private val squareWidth: Float get() = width * 0.85f
    private val stripLeft: Float get() = width * 0.88f

    override fun onDraw(canvas: Canvas) {
        val w = squareWidth
        val h = height.toFloat()
        paint.shader = LinearGradient(0f, 0f, w, 0f, Color.WHITE, Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f)), Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w, h, paint)
        // Laying this transparent-to-black vertical layer over the white-to-hue layer makes
        // brightness fall from top to bottom.
        paint.shader = LinearGradient(0f, 0f, 0f, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w, h, paint)
        paint.shader = LinearGradient(0f, 0f, 0f, h, hueColors, null, Shader.TileMode.CLAMP)
        canvas.drawRect(stripLeft, 0f, width.toFloat(), h, paint)
        paint.shader = null
        canvas.drawCircle(hsv[1] * w, (1f - hsv[2]) * h, 12f, marker)
        val hueY = hsv[0] / 360f * h
        canvas.drawLine(stripLeft, hueY, width.toFloat(), hueY, marker)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = onSatBriTouch(this, event)

    companion object {
        /** Moves the pick to the touched point: the square sets saturation and brightness, the strip the hue. */
        @JvmStatic
        fun onSatBriTouch(view: CustomAmbil, event: MotionEvent): Boolean {
            val action = event.actionMasked
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) return false
            if (view.width == 0 || view.height == 0) return true
            val y = event.y.coerceIn(0f, view.height.toFloat())
            if (event.x >= view.stripLeft) {
                // With a height of 300, y 150 gives hue 180. y 300 would give 360, which is capped
                // at 359.9.
                view.hsv[0] = (y / view.height * 360f).coerceAtMost(359.9f)
            } else {
                view.hsv[1] = (event.x / view.squareWidth).coerceIn(0f, 1f)
                // y 0 gives brightness 1 and y equal to the height gives 0.
                view.hsv[2] = 1f - y / view.height
            }
            view.invalidate()
            return true
        }
    }
}
