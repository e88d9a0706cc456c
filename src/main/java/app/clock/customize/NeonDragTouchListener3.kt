/*
 * Touch listener that lets a view be dragged by its margins inside a bottom sheet. On press it
 * stores the finger's offset from the view's left and top margins in the fragment. On move it
 * hands the event to the fragment's moveView. While the finger is down, the sheet itself cannot be
 * dragged.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonDragTouchListener3(private val bottomSheet: BottomSheetBehavior<*>, private val fragment: NeonClockCustomizationFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. isDraggable is cleared on press and move,
        // and set again on release.
        when (event.action and MotionEvent.ACTION_MASK) {
            0 -> {
                // For example, a press at raw x 300 over a left margin of 120 stores a
                // touchOffsetX of 180.
                val lParams: ViewGroup.MarginLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                fragment.touchOffsetX = x - lParams.leftMargin
                fragment.touchOffsetY = y - lParams.topMargin
                bottomSheet.isDraggable = false
            }
            1 -> bottomSheet.isDraggable = true
            2 -> {
                bottomSheet.isDraggable = false
                fragment.moveView(event, view, x, y)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
