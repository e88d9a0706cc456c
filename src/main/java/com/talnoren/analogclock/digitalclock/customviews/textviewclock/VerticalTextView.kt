package com.talnoren.analogclock.digitalclock.customviews.textviewclock

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

/**
 * [AppCompatTextView] which draws its text up or down vertically. A bottom vertical gravity makes
 * the text run bottom-up and is replaced by top gravity; any other gravity draws it top-down.
 */
class VerticalTextView constructor(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs) {


    /**
     * True draws the text top-down. False draws it bottom-up. It is fixed at construction from the
     * initial gravity.
     */
    var topDown: Boolean

    init {
        val gravity = gravity
        // Only a bottom vertical gravity flips direction. It is rewritten to top while the
        // horizontal bits are kept, e.g. BOTTOM|CENTER_HORIZONTAL becomes TOP|CENTER_HORIZONTAL.
        if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            topDown = false
        } else {
            topDown = true
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (topDown) {
            // Top-down moves the origin to the top-right corner and turns 90°, so lines run
            // downward. Bottom-up starts at the bottom-left corner and turns -90°.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }

        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        // The layout is drawn directly, without super.onDraw, so the text is drawn under the
        // rotation above.
        val layout: Layout = layout
        layout.draw(canvas)
    }

    public override fun onMeasure(heightMeasureSpec: Int, widthMeasureSpec: Int) {
        // The parameters arrive in the reverse of their names, so super measures against swapped
        // specs. The result is swapped back so the view takes the rotated size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
