/*
 * Drags a clock view across the screen by following raw touch coordinates. Mode 0 drives a
 * NeonClockCustomizationFragment and any other mode drives a TextClockCustomizationFragment. On
 * down, the offset between the view and the finger is stored on the fragment and the panel or
 * controls are hidden. On move, the view is repositioned. On up, the clock's on-screen location is
 * read back into fragment fields and the controls are shown again. Every branch returns false, so
 * the event is not reported as consumed by this listener.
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

/**
 * Moves clocks via touch.
 */
internal class ClockTouchListener2(
    private val owner: BaseFragment,
    private val mode: Int
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                // This is an unchecked cast: mode 0 with an owner of any other type throws
                // ClassCastException.
                val instance = owner as NeonClockCustomizationFragment
                val xval = event.rawX.toInt()
                val yval = event.rawY.toInt()
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val liveboxParams = view!!.layoutParams as ConstraintLayout.LayoutParams
                        // touchOffset stores the finger position minus the current margins, and
                        // dragOffset stores the view position minus the finger position. For
                        // example, view.x 100 with rawX 160 gives a dragOffsetX of -60.
                        instance.touchOffsetX = xval - liveboxParams.leftMargin
                        instance.touchOffsetY = yval - liveboxParams.topMargin
                        instance.dragOffsetX = view.x - event.rawX
                        instance.dragOffsetY = view.y - event.rawY
                        instance.setPanelVisible(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        val locationArray = intArrayOf(0, 0)
                        // getLocationOnScreen fills the array with the view's screen x and y after
                        // the drag, and these are kept in clockScreenX and clockScreenY.
                        instance.binding.clockView.getLocationOnScreen(locationArray)
                        instance.clockScreenX = locationArray[0]
                        instance.clockScreenY = locationArray[1]
                        instance.setPanelVisible(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        instance.moveView(event, view!!, xval, yval)
                    }
                }
                false
            }

            else -> {
                val instance = owner as TextClockCustomizationFragment
                // Masking with ACTION_MASK drops the pointer index bits, which gives the same
                // value as actionMasked in the other branch.
                val action = event.action and MotionEvent.ACTION_MASK
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // previousX and previousY hold the view position minus the finger
                        // position, so adding them to a later raw coordinate gives the new view
                        // position.
                        instance.previousX = view!!.x - event.rawX
                        instance.previousY = view.y - event.rawY
                        instance.setControlsVisibility(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        val locationArray = intArrayOf(0, 0)
                        instance.binding.textClock.getLocationOnScreen(locationArray)
                        // On release, the clock's screen x and y are stored in scaleFactor and
                        // rotation, the same fields that the move branch uses for the candidate
                        // position.
                        instance.scaleFactor = locationArray[0].toFloat()
                        instance.rotation = locationArray[1].toFloat()
                        instance.setControlsVisibility(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Candidate position: for example, a previousX of -60 and a rawX of 300
                        // give 240.
                        instance.scaleFactor = event.rawX + instance.previousX
                        instance.rotation = event.rawY + instance.previousY
                        // downX takes the x candidate only if the view stays inside the screen
                        // width, allowing a _10sdp overhang on either side. Otherwise downX keeps
                        // its last accepted value.
                        if (instance.scaleFactor + view!!.width - instance.resources.getDimension(R.dimen._10sdp) < instance.screenWidth &&
                            instance.scaleFactor > -instance.resources.getDimension(R.dimen._10sdp)
                        ) {
                            instance.downX = instance.scaleFactor
                            Log.i("posOnScreen", instance.screenWidth.toString())
                        }
                        // downY takes the y candidate only if the view's bottom stays _28sdp above
                        // the screen height and its top stays below backButton's y plus _4sdp.
                        if (instance.rotation + view.height < instance.screenHeight - instance.resources.getDimension(R.dimen._28sdp) &&
                            instance.rotation >
                            instance.binding.backButton.y + instance.resources.getDimension(R.dimen._4sdp)
                        ) {
                            instance.downY = instance.rotation
                        }
                        // A zero duration moves the view at once to the last accepted x and y, so
                        // a rejected axis stays put while the other axis follows the finger.
                        view.animate()
                            .x(instance.downX)
                            .y(instance.downY)
                            .setDuration(0)
                            .start()
                    }
                }
                false
            }
        }
    }
}
