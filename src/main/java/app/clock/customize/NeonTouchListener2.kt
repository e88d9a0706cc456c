/*
 * Lets the user drag a view on the neon clock screen. On press it stores the touch's offset from
 * the view's margins in the fragment and locks the bottom sheet. Moves are passed to
 * fragment.moveView with raw screen coordinates, and release or cancel unlocks the sheet.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonTouchListener2(
    private val bottomSheet: BottomSheetBehavior<*>,
    private val fragment: NeonClockCustomizationFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val position = IntArray(2)
        position[0] = event.rawX.toInt()
        position[1] = event.rawY.toInt()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Offset between the touch point and the view's margins
                val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                fragment.touchOffsetX = position[0] - layoutParams.leftMargin
                fragment.touchOffsetY = position[1] - layoutParams.topMargin
                // isDraggable stays false for the whole press and is set back on ACTION_UP or ACTION_CANCEL.
                bottomSheet.isDraggable = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                bottomSheet.isDraggable = true
            }

            MotionEvent.ACTION_MOVE -> {
                fragment.moveView(event, v, position[0], position[1])
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // after this listener.
        return false
    }
}
