/*
 * Lets a view on the neon screen be dragged while the bottom sheet's own dragging is switched off,
 * so the two gestures do not compete. Down stores the finger's offset from the view's margins,
 * move passes raw coordinates to moveView, and up turns sheet dragging back on.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonDragTouchListener(private val bottomSheet: BottomSheetBehavior<*>, private val neonFragment: NeonClockCustomizationFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and 0xff) {
            MotionEvent.ACTION_DOWN -> {
                val lParams = view.layoutParams as ConstraintLayout.LayoutParams
                // Example: a touch at raw x 300 on a view with leftMargin 120 stores offset 180.
                neonFragment.touchOffsetX = x - lParams.leftMargin
                neonFragment.touchOffsetY = y - lParams.topMargin
                bottomSheet.isDraggable = false
            }
            MotionEvent.ACTION_MOVE -> neonFragment.moveView(event, view, x, y)
            MotionEvent.ACTION_UP -> {
                bottomSheet.isDraggable = true
            }
        }
        return false
    }
}
