/*
 * Lets the user drag a view inside the neon screen while its bottom sheet stays still. On press
 * the listener stores the grab offset in the fragment and locks the sheet. On release it unlocks
 * the sheet. Each move goes to fragment.moveView with raw screen coordinates.
 */
package app.clock.customize

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonTouchListener(
    val bottomSheet: BottomSheetBehavior<*>,
    val fragment: NeonClockCustomizationFragment
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val i = event.rawX.toInt()
        val i1 = event.rawY.toInt()
        // Masking with 255 removes the pointer index, so 0, 1 and 2 are down, up and move.
        when (event.action and 255) {
            0 -> {
                val layoutParams = view.layoutParams
                val params = layoutParams as ConstraintLayout.LayoutParams
                // The offset is the distance from the finger to the view's margin. A raw x of 300
                // with leftMargin 120 gives 180.
                fragment.touchOffsetX = i - params.leftMargin
                fragment.touchOffsetY = i1 - params.topMargin
                bottomSheet.isDraggable = false
            }
            1 -> bottomSheet.isDraggable = true
            2 -> fragment.moveView(event, view, i, i1)
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
