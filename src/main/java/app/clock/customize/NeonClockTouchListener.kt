package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonClockTouchListener(val bottomSheet: BottomSheetBehavior<*>, val fragment: NeonClockCustomizationFragment) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val action = event.action
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            // Masked action codes: 0 is down, 1 is up, 2 is move and 3 is cancel, as in MotionEvent.
            when (action and 255) {
                0 -> {
                    val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                    // Stores the finger's distance from the view's margins, so moving keeps the
                    // grab point under the finger.
                    fragment.touchOffsetX = x - layoutParams.leftMargin
                    fragment.touchOffsetY = y - layoutParams.topMargin
                    // Sheet dragging is off during the gesture so the move does not also pull the
                    // sheet. Up or cancel turns it back on.
                    bottomSheet.isDraggable = false
                    }
                1, 3 -> bottomSheet.isDraggable = true
                2 -> fragment.moveView(event, v, x, y)
            }
            return false
        }
    }
