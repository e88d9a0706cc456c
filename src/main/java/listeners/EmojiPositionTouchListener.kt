package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

/**
 * Drags the emoji clock while the position tab is selected: the finger offset is kept on DOWN, the
 * clock follows on MOVE without leaving the screen, and its place is remembered on UP.
 */
class EmojiPositionTouchListener(private val fragment: EmojiClockCustomizationFragment, private val variant: Int) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fragment.touchOffsetX = view.x - event.rawX
                fragment.touchOffsetY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val maxX = (fragment.width - view.width).toFloat().coerceAtLeast(0f)
                val maxY = (fragment.height - view.height).toFloat().coerceAtLeast(0f)
                view.animate()
                    .x((event.rawX + fragment.touchOffsetX).coerceIn(0f, maxX))
                    .y((event.rawY + fragment.touchOffsetY).coerceIn(0f, maxY))
                    .setDuration(0)
                    .start()
            }
            MotionEvent.ACTION_UP -> {
                EmojiClockCustomizationFragment.lastPositionX = view.x
                EmojiClockCustomizationFragment.lastPositionY = view.y
            }
        }
        return true
    }
}
