/*
 * Touch listener that drags a view inside a ConstraintLayout on the neon customization screen. On
 * press it stores the finger's offset from the view's margins in the fragment and locks the bottom
 * sheet's dragging. Each move is passed to the fragment's moveView.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonDragTouchListener2(private val bottomSheet: BottomSheetBehavior<*>, private val fragment: NeonClockCustomizationFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Raw screen coordinates are used so the reference point does not change as the view
        // itself moves.
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The cast requires the view's parent to be a ConstraintLayout. For example, a
                // press at x=300 with a leftMargin of 120 stores an offset of 180.
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                fragment.touchOffsetX = x - layoutParams.leftMargin
                fragment.touchOffsetY = y - layoutParams.topMargin
                // isDraggable stays false for the length of a gesture and is restored on ACTION_UP or ACTION_CANCEL.
                bottomSheet.isDraggable = false
            }
            MotionEvent.ACTION_MOVE -> {
                fragment.moveView(event, view, x, y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                bottomSheet.isDraggable = true
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
