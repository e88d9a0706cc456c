/*
 * Lets a view on the neon clock screen be dragged. The finger's offset from the view's margins is
 * stored on the fragment at touch-down, and each move goes to the fragment's moveView. The bottom
 * sheet cannot be dragged for the length of the gesture.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockDragTouchListener(
    private val bottomSheet: BottomSheetBehavior<*>,
    private val fragment: NeonClockCustomizationFragment
) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        with(fragment) {
            // Raw screen coordinates stay stable while the view itself moves, unlike view-relative
            // coordinates.
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    // For example, a touch at raw x 300 on a view with leftMargin 120 stores an
                    // offset of 180 on the fragment for moveView to use.
                    touchOffsetX = x - layoutParams.leftMargin
                    touchOffsetY = y - layoutParams.topMargin
                    // Set false for the drag and restored on ACTION_UP or ACTION_CANCEL.
                    bottomSheet.isDraggable = false
                }
                MotionEvent.ACTION_MOVE -> {
                    moveView(motionEvent, view, x, y)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    bottomSheet.isDraggable = true
                }
            }
            // Returning false lets the view's own touch handling also receive each event.
            return false
        }
    }
}
