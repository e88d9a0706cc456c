/*
 * Drags a clock view on a customization screen using raw touch coordinates, for one of two
 * fragment types chosen by mode. On press it stores the finger's offset from the view and hides
 * the fragment's controls. Each move repositions the view. On release it stores the clock's
 * on-screen position in the fragment and shows the controls again. The neon path hands the move
 * math to moveView, while the text path limits the position itself.
 */
package app.clock.customize

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.BaseFragment
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class ClockTouchListener(
    val target: BaseFragment,
    val mode: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        // mode 0 drags the neon clock, any other mode the text clock
        return when (mode) {

            0 -> {

                // The cast throws ClassCastException if mode 0 comes with any other fragment type,
                // and the text clock cast below works the same way.
                val fragment =
                    target as NeonClockCustomizationFragment

                val x = event.rawX.toInt()
                val y = event.rawY.toInt()

                // Masking strips the pointer index, so only primary down, move and up reach these
                // branches. Other actions are ignored but still consumed.
                when (event.action and MotionEvent.ACTION_MASK) {

                    MotionEvent.ACTION_DOWN -> {

                        val params =
                            view.layoutParams as ConstraintLayout.LayoutParams

                        // Stores both int offsets from the layout margins and float offsets from
                        // the view position, for the move events that follow.
                        fragment.touchOffsetX = x - params.leftMargin
                        fragment.touchOffsetY = y - params.topMargin

                        fragment.dragOffsetX = view.x - event.rawX
                        fragment.dragOffsetY = view.y - event.rawY

                        fragment.setPanelVisible(false)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        fragment.moveView(event, view, x, y)
                    }

                    MotionEvent.ACTION_UP -> {

                        val location = IntArray(2)

                        // Reads the clock view's screen coordinates, not the touched view's, once
                        // the drag ends.
                        fragment.binding.clockView
                            .getLocationOnScreen(location)

                        fragment.clockScreenX = location[0]
                        fragment.clockScreenY = location[1]

                        fragment.setPanelVisible(true)
                    }
                }

                // Returning true claims the gesture, which Android needs after ACTION_DOWN to keep
                // delivering move and up events here.
                true
            }

            else -> {

                val fragment =
                    target as TextClockCustomizationFragment

                when (event.action and MotionEvent.ACTION_MASK) {

                    MotionEvent.ACTION_DOWN -> {

                        // previousX/Y hold the view's offset from the finger, so adding a later
                        // raw position gives the view's new top-left.
                        fragment.previousX =
                            view.x - event.rawX

                        fragment.previousY =
                            view.y - event.rawY

                        fragment.setControlsVisibility(false)
                    }

                    MotionEvent.ACTION_MOVE -> {

                        // scaleFactor and rotation are used here as the candidate x and y.
                        fragment.scaleFactor =
                            event.rawX + fragment.previousX

                        fragment.rotation =
                            event.rawY + fragment.previousY

                        // Accepts x only while the view overhangs either side edge by less than
                        // 10sdp. For example, width 400, screenWidth 1080 and 10sdp = 30 give -30
                        // < x < 710.
                        if (
                            fragment.scaleFactor
                            + view.width
                            - fragment.resources
                                .getDimension(R.dimen._10sdp)
                            < fragment.screenWidth &&
                            fragment.scaleFactor >
                            -fragment.resources
                                .getDimension(R.dimen._10sdp)
                        ) {
                            fragment.downX = fragment.scaleFactor
                            Log.i(
                                "posOnScreen",
                                fragment.screenWidth.toString()
                            )
                        }

                        // Keeps the view above a 28sdp bottom margin and below the back button
                        // plus 4sdp. For example, screenHeight 2000, height 200, 28sdp = 84, 4sdp
                        // = 12 and back button y = 40 give 52 < y < 1716.
                        if (
                            fragment.rotation
                            + view.height <
                            fragment.screenHeight -
                            fragment.resources
                                .getDimension(R.dimen._28sdp)
                            &&
                            fragment.rotation >
                            fragment.resources
                                .getDimension(R.dimen._4sdp) +
                            fragment.binding.backButton.y
                        ) {
                            fragment.downY = fragment.rotation
                        }

                        // A rejected axis keeps its last accepted downX/downY, so the view stops
                        // at that edge while the other axis still follows the finger. Duration 0
                        // places it at once.
                        view.animate()
                            .x(fragment.downX)
                            .y(fragment.downY)
                            .setDuration(0)
                            .start()
                    }

                    MotionEvent.ACTION_UP -> {

                        val location = IntArray(2)

                        fragment.binding.textClock
                            .getLocationOnScreen(location)

                        // On release, scaleFactor and rotation are overwritten with the text
                        // clock's screen position, which can differ from its view.x/y.
                        fragment.scaleFactor =
                            location[0].toFloat()

                        fragment.rotation =
                            location[1].toFloat()

                        fragment.setControlsVisibility(true)
                    }
                }

                true
            }
        }
    }
}
