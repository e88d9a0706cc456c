/*
 * Lets the user drag a view while keeping the bottom sheet still. On touch down it records the
 * pointer's offset from the view's margins in the fragment and turns off sheet dragging. It passes
 * each move to moveView and turns dragging back on when the finger lifts.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSheetTouchListener(
    val bottomSheet: BottomSheetBehavior<*>,
    val fragment: NeonClockCustomizationFragment
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The !! makes a null event throw NullPointerException.
        val x = event!!.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The cast needs a ConstraintLayout parent. For example, raw y 900 with topMargin
                // 300 gives touchOffsetY 600, which the fragment keeps for the moves that follow.
                val layoutParams = view!!.layoutParams as ConstraintLayout.LayoutParams
                this.fragment.touchOffsetX = x - layoutParams.leftMargin
                this.fragment.touchOffsetY = y - layoutParams.topMargin
                this.bottomSheet.isDraggable = false
            }

            MotionEvent.ACTION_MOVE -> {
                this.fragment.moveView(event, view!!, x, y)
            }

            // A cancelled gesture matches no branch, so dragging stays off until an ACTION_UP
            // arrives.
            MotionEvent.ACTION_UP -> {
                this.bottomSheet.isDraggable = true
            }
        }
        // The listener never consumes events, so the view's own touch handling decides whether the
        // gesture continues.
        return false
    }
}
