/*
 * Shows one of several digital clock designs, picked from
 * DigitalClockSetFragment.selectedPosition, and lets the user drag it around the screen.
 * onCreateView inflates the layout and gets the activity-scoped DigitalClockViewModel. It measures
 * the full screen size, then sets the design id, size, colour and font of one clock view. A second
 * pass makes only the matching view visible and attaches this fragment as its touch listener.
 * onTouch then moves that view within screen bounds, and on release stores the view's on-screen
 * position in the view model and in touchUpScreenY, while also setting the static dragging and
 * moved flags on PositionFragment.
 */
package com.example.talnoren.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.talnoren.customviews.digitalclockview.DigitalClockCustomView
import com.talnoren.analogclock.digitalclock.R
import databinding.ActivityAlwaysOnDisplayBinding
import utils.ClockDesignFactory
import viewmodels.DigitalClockViewModel

class DigitalPositionFragment : Fragment(), View.OnTouchListener {

    /**
     * Holds "1", "2" or "3" after the first when in onCreateView; it stays empty if
     * selectedPosition is outside 0..4, which sends the second when to its else branch and
     * digitalClock4.
     */
    var designId = ""
    var fontFamily: String = ""
    lateinit var binding: ActivityAlwaysOnDisplayBinding
    /**
     * Full display size in pixels, system bar areas included, taken from getScreenDimension and
     * used as the drag limits in onTouch.
     */
    var screenWidth = 0
    var screenHeight = 0

    /**
     * Gap between the view's position and the raw finger position, measured at ACTION_DOWN, so the
     * view keeps its grip point while it is dragged.
     */
    var touchOffsetX = 0f
    var touchOffsetY = 0f
    /**
     * Last position that passed the bounds checks; a move that fails a check leaves the previous
     * value, so the view stops at the edge.
     */
    var clockViewX = 0f
    var clockViewY = 0f

    lateinit var sharedDigitalClockViewModel: DigitalClockViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ActivityAlwaysOnDisplayBinding.bind(inflater.inflate(R.layout.fragment_digital_position, container, false))
        requireContext().getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)

        // Scoped to the hosting activity, so other fragments of that activity get the same
        // instance; onTouch writes its drag flags and position into it.
        activity?.apply { sharedDigitalClockViewModel = ViewModelProvider(this).get(DigitalClockViewModel::class.java) }

        screenWidth = getScreenDimension(true)
        screenHeight = getScreenDimension(false)


        // Positions 0 and 1 map to designs 1 and 2, while 2, 3 and 4 all reuse digitalClock3 with
        // their own colour and font.
        when (DigitalClockSetFragment.selectedPosition) {
            0 -> {
                designId = "1"
                ClockDesignFactory.setDesign("design1")
                binding.digitalClock1.setFontSize(resources.getDimension(R.dimen._2sdp))
                binding.digitalClock1.visibility = View.VISIBLE
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock3.visibility = View.GONE
                binding.digitalClock4.visibility = View.GONE


                binding.digitalClock1.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_01
                    )
                )
                fontFamily = resources.getString(R.string.llpx3)
                // The font is only applied when the string resource is non-empty; otherwise the
                // view keeps whatever font it already had.
                if (fontFamily.isNotEmpty()) {
                    binding.digitalClock1.setFontFamily(fontFamily)
                }

                // Forces a redraw so the new size, colour and font show straight away.
                binding.digitalClock1.invalidate()

            }
            1 -> {
                designId = "2"
                ClockDesignFactory.setDesign("design2")
                binding.digitalClock2.setFontSize(resources.getDimension(R.dimen._2sdp))
                binding.digitalClock2.visibility = View.VISIBLE
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock3.visibility = View.GONE
                binding.digitalClock4.visibility = View.GONE
                fontFamily = resources.getString(R.string.poiretone)
                if (fontFamily.isNotEmpty()) {
                    binding.digitalClock2.setFontFamily(fontFamily)
                }
                binding.digitalClock2.setClockColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_02
                    )
                )
                binding.digitalClock2.setDateColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_02_date
                    )
                )
                binding.digitalClock2.invalidate()

            }
            2 -> {
                designId = "3"
                ClockDesignFactory.setDesign("design3")
                binding.digitalClock3.setFontSize(resources.getDimension(R.dimen._3sdp))
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock3.visibility = View.VISIBLE
                binding.digitalClock4.visibility = View.GONE

                binding.digitalClock3.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_03
                    )
                )
                fontFamily = resources.getString(R.string.digitalnumber)
                if (fontFamily.isNotEmpty()) {
                    binding.digitalClock3.setFontFamily(fontFamily)
                }
                binding.digitalClock3.invalidate()
            }
            3 -> {
                designId = "3"
                ClockDesignFactory.setDesign("design3")
                binding.digitalClock3.setFontSize(resources.getDimension(R.dimen._3sdp))
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock3.visibility = View.VISIBLE
                binding.digitalClock4.visibility = View.GONE

                binding.digitalClock3.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_04
                    )
                )
                fontFamily = resources.getString(R.string.digital7)
                if (fontFamily.isNotEmpty()) {
                    binding.digitalClock3.setFontFamily(fontFamily)
                }
                binding.digitalClock3.invalidate()

            }
            4 -> {
                designId = "3"
                ClockDesignFactory.setDesign("design3")
                binding.digitalClock3.setFontSize(resources.getDimension(R.dimen._3sdp))
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock3.visibility = View.VISIBLE
                binding.digitalClock4.visibility = View.GONE

                binding.digitalClock3.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.digital_clock_05
                    )
                )
                fontFamily = resources.getString(R.string.dotmatri)
                if (fontFamily.isNotEmpty()) {
                    binding.digitalClock3.setFontFamily(fontFamily)
                }
                binding.digitalClock3.invalidate()

            }

        }


        when {
            // Sets visibility again from designId and gives only the visible view the touch
            // listener, so only the shown clock can be dragged.
            designId.equals("1", true) -> {
                binding.digitalClock1.visibility = View.VISIBLE
                binding.digitalClock1.setOnTouchListener(this)
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock3.visibility = View.GONE
                binding.digitalClock4.visibility = View.GONE
            }
            designId.equals("2", true) -> {
                binding.digitalClock2.visibility = View.VISIBLE
                binding.digitalClock2.setOnTouchListener(this)
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock3.visibility = View.GONE
                binding.digitalClock4.visibility = View.GONE
            }
            designId.equals("3", true) -> {
                binding.digitalClock3.visibility = View.VISIBLE
                binding.digitalClock3.setOnTouchListener(this)
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock4.visibility = View.GONE

            }
            else -> {
                binding.digitalClock1.visibility = View.GONE
                binding.digitalClock2.visibility = View.GONE
                binding.digitalClock3.visibility = View.GONE
                binding.digitalClock4.visibility = View.VISIBLE
                binding.digitalClock4.setOnTouchListener(this)
            }
        }

        return binding.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        var pos = ""
        // ACTION_MASK removes the pointer-index bits from the action. Any other action, such as
        // cancel or a second pointer, returns true without logging or moving anything.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                Log.d("MyTouch", "onTouch: 1")

                // A new press clears isPressed and marks a drag as started, both in the view model
                // and in PositionFragment.
                sharedDigitalClockViewModel.isPressed = false
                sharedDigitalClockViewModel.isDragging = true
                PositionFragment.dragging =true

                // Example: with view.x 100 and rawX 250, the offset is -150, so a later rawX of
                // 300 puts the view at x 150.
                touchOffsetX = view.x - event.rawX
                touchOffsetY = view.y - event.rawY
                pos = "x : ${view.x} y : ${view.y}"



            }
            MotionEvent.ACTION_UP -> {
                Log.d("MyTouch", "onTouch: 2")
                sharedDigitalClockViewModel.isPressed = true
                PositionFragment.dragging =true
                sharedDigitalClockViewModel.isDragging = true

                val locOnScreen = IntArray(2)

                // getLocationOnScreen gives absolute screen coordinates, which can differ from the
                // parent-relative view.x and view.y used while dragging.
                if (designId.equals("1", true)) {
                    binding.digitalClock1.getLocationOnScreen(locOnScreen)
                } else if (designId.equals("2", true)) {
                    binding.digitalClock2.getLocationOnScreen(locOnScreen)
                } else if (designId.equals("3", true)) {
                    binding.digitalClock3.getLocationOnScreen(locOnScreen)

                } else {
                    binding.digitalClock4.getLocationOnScreen(locOnScreen)
                }
                Log.v("posOnScreen", " up view position x : ${locOnScreen[0]} y : ${locOnScreen[1]}")

                val screenX = locOnScreen[0].toFloat()
                // Stored in the companion field so other code can read the last drop height
                // through the class itself.
                touchUpScreenY = locOnScreen[1].toFloat()

                sharedDigitalClockViewModel.positionX = screenX
                sharedDigitalClockViewModel.positionY = touchUpScreenY

                pos = " up  xPos : ${PositionFragment.screenX} yPos : ${PositionFragment.screenY}"

            }

            MotionEvent.ACTION_MOVE -> {
                PositionFragment.moved =true
                sharedDigitalClockViewModel.isDragging = true
                PositionFragment.dragging =true

                // Raw coordinates plus the saved offset give the view's new top-left corner.
                var x = event.rawX + touchOffsetX

                var y = event.rawY + touchOffsetY


                // The view may hang up to 60sdp past either side edge. Example: width 1080, view
                // 400, 60sdp = 150 px, so x is accepted only from just above -150 to just below
                // 830.
                if (x + view.width - resources.getDimension(R.dimen._60sdp) < screenWidth && x > -resources.getDimension(R.dimen._60sdp)) {
                    clockViewX = x
                }

                // Bottom edge of the view plus a 120sdp margin, compared with the usable screen
                // height below.
                val newY = y + view.height + resources.getDimension(R.dimen._120sdp)
                // getMetrics reports the height without some system bars, while getRealMetrics
                // reports the full panel. Example: 2400 real and 2280 reported gives barsHeight
                // 120.
                val displaymetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
                val height = displaymetrics.heightPixels
                activity?.windowManager?.defaultDisplay?.getRealMetrics(displaymetrics)
                val realHeight = displaymetrics.heightPixels
                // Space taken by system bars, if any
                val barsHeight = if (realHeight > height) realHeight - height else 0


                // The top limit is a fixed -110 pixels, not scaled by density. Example:
                // screenHeight 2400, barsHeight 120, view 300, 120sdp = 300 gives an accepted y
                // from just above -110 to just below 1680.
                if (newY < screenHeight - barsHeight && y > -110) {
                    clockViewY = y
                }

                pos = " move  x : $clockViewX y : $clockViewY screen ${screenHeight/2}"

                // A zero-duration animation moves the view at once on every move event.
                view.animate()
                    .x(clockViewX)
                    .y(clockViewY)
                    .setDuration(0)
                    .start()
            }
            else -> return true
        }
        Log.v("posOnScreen", pos)
        return true
    }

    /**
     * getRealSize includes system bar areas; width true returns x, otherwise y. requireActivity
     * throws if the fragment is not attached to an activity.
     */
    fun getScreenDimension(width: Boolean) =
        with(requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
            defaultDisplay.run {
                Point().apply { getRealSize(this) }
            }.let { point ->
                if (width) point.x
                else point.y
            }
        }


    companion object{
        @JvmField
        var touchUpScreenY = 0f

    }
}
