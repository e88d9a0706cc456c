/*
 * Lets the user drag a view inside the neon customization screen. On touch down it stores the
 * offset from the pointer to the view's margins and locks bottom sheet dragging. Moves go to the
 * fragment's moveView, and lifting the finger unlocks the sheet.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonPanelTouchListener(
    val bottomSheet: BottomSheetBehavior<*>,
    val fragment: NeonClockCustomizationFragment
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event throws NullPointerException here, through the !!.
        val x = event!!.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The view's parent must be a ConstraintLayout, or this cast throws
                // ClassCastException. For example, raw x 500 with leftMargin 120 stores
                // touchOffsetX 380.
                val layoutParams = view!!.layoutParams as ConstraintLayout.LayoutParams
                this.fragment.touchOffsetX = x - layoutParams.leftMargin
                this.fragment.touchOffsetY = y - layoutParams.topMargin
                // Locking the sheet keeps it from sliding while the view is being moved.
                this.bottomSheet.isDraggable = false
            }

            MotionEvent.ACTION_MOVE -> {
                this.fragment.moveView(event, view!!, x, y)
            }

            MotionEvent.ACTION_UP -> {
                bottomSheet.isDraggable = true
            }
        }
        // Returning false lets the view's own onTouchEvent run too. MOVE and UP reach here only if
        // something in that view consumes ACTION_DOWN.
        return false
    }
}
