/*
 * Shows one of several clock designs, picked by SetWallpaperFragment.position, and lets the user
 * drag it around the screen. onCreateView builds a ClockConfig through ClockDesignFactory, hands
 * its parts to the CustomAnalogClock view and registers the fragment as that view's touch
 * listener. onTouch then moves the view on each ACTION_MOVE, keeping each axis inside screen
 * limits. On release it reads where the view ended up on screen and pushes that position to the
 * activity-scoped ClockViewModel. Drag flags and coordinates live in the companion object, so they
 * are shared by every instance and outlive any single fragment. viewModel must be assigned before
 * the first touch, because onTouch uses it without a check.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.talnoren.customviews.analogclockview.CustomAnalogClock
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.databinding.FragmentPositionBinding
import config.ClockConfig
import factory.ClockDesignFactory
import viewmodel.ClockViewModel

class PositionFragment : Fragment(), View.OnTouchListener {
    /**
     * Process-wide state. During a drag, screenX and screenY hold the raw, unchecked target
     * position; on release they are replaced by the view's actual on-screen location.
     */
    companion object {
        var screenX = 0f
        var screenY = 0f
        var dragging = false
        var moved = false
    }
    /**
     * Only usable after a branch of the when in onCreateView has assigned the lateinit
     * clockConfig.
     */
    private fun getClock(): ClockConfig = clockConfig
    lateinit var binding: FragmentPositionBinding
    lateinit var viewModel: ClockViewModel
    /**
     * Both values hold the full real display size in pixels, including system bars, as returned by
     * getScreenSize.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * These hold the gap between the view's top-left corner and the finger at ACTION_DOWN, so the
     * clock keeps the spot where it was grabbed instead of snapping its corner to the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * These hold the last position on each axis that passed the bounds checks. The view is always
     * drawn here, so a rejected move leaves that axis where it was.
     */
    private var lastValidX = 0f
    private var lastValidY = 0f
    private lateinit var clockConfig: ClockConfig
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_position, container, false)
        binding = FragmentPositionBinding.bind(v)
        val mPrefs = requireContext().getSharedPreferences("LiveClockAPPdb", 0)
        screenWidth = getScreenSize(true)
        screenHeight = getScreenSize(false)
        if (activity != null) {
            // Scoping to the activity gives this fragment the same ClockViewModel instance as
            // other fragments of that activity.
            viewModel = ViewModelProvider(activity!!)[ClockViewModel::class.java]
        }
        binding.setClock.autoUpdate = true
        binding.setClock.setOnTouchListener(this)
        // Positions 0 to 5 map to clock1, clock3, clock5, clock6, clock7 and clock11. Any other
        // value assigns no config and leaves configure uncalled.
        when (SetWallpaperFragment.position) {
            0 -> {
                clockConfig = ClockDesignFactory.create("clock1")

                with(this) {
                    viewModel.posX.observe(viewLifecycleOwner) { }
                    viewModel.posY.observe(viewLifecycleOwner) { }
                }
                // The design's hands, face, seconds flag and auto-update flag come from the
                // config. positionSize and the other named arguments are fixed.
                this.binding.setClock.configure(
                    (requireContext() as Context),
                    getClock().hourHand,
                    this.getClock().minuteHand,
                    getClock().secondHand,
                    getClock().face,
                    positionSize = 0,
                    onlySeconds = false,
                    this.getClock().showSeconds,
                    getClock().autoUpdate,
                    closeOnPress = false
                )
                // Setting this again after configure makes sure it ends up true, whatever
                // configure did with the config's autoUpdate value.
                this.binding.setClock.autoUpdate = true

            }
            1 -> {
                clockConfig = ClockDesignFactory.create("clock3")
                with(this) {
                    viewModel.posX.observe(viewLifecycleOwner) { }
                    viewModel.posY.observe(viewLifecycleOwner) { }
                }
                this.binding.setClock.configure(
                    (requireContext() as Context),
                    getClock().hourHand,
                    this.getClock().minuteHand,
                    getClock().secondHand,
                    getClock().face,
                    positionSize = 0,
                    onlySeconds = false,
                    this.getClock().showSeconds,
                    getClock().autoUpdate,
                    closeOnPress = false
                )
                this.binding.setClock.autoUpdate = true
            }

            2 -> {
                clockConfig = ClockDesignFactory.create("clock5")

                with(this) {
                    viewModel.posX.observe(viewLifecycleOwner) { }
                    viewModel.posY.observe(viewLifecycleOwner) { }
                }
                this.binding.setClock.configure(
                    (requireContext() as Context),
                    getClock().hourHand,
                    this.getClock().minuteHand,
                    getClock().secondHand,
                    getClock().face,
                    positionSize = 0,
                    onlySeconds = false,
                    this.getClock().showSeconds,
                    getClock().autoUpdate,
                    closeOnPress = false
                )
                this.binding.setClock.autoUpdate = true

            }
            3 -> {
                clockConfig = ClockDesignFactory.create("clock6")
                with(this) {
                    viewModel.posX.observe(viewLifecycleOwner) { }
                    viewModel.posY.observe(viewLifecycleOwner) { }
                }
                this.binding.setClock.configure(
                    (requireContext() as Context),
                    getClock().hourHand,
                    this.getClock().minuteHand,
                    getClock().secondHand,
                    getClock().face,
                    positionSize = 0,
                    onlySeconds = false,
                    this.getClock().showSeconds,
                    getClock().autoUpdate,
                    closeOnPress = false
                )
                this.binding.setClock.autoUpdate = true

            }
            4 -> {
                clockConfig = ClockDesignFactory.create("clock7")

                with(this) {
                    viewModel.posX.observe(viewLifecycleOwner) { }
                    viewModel.posY.observe(viewLifecycleOwner) { }
                }
                this.binding.setClock.configure(
                    (requireContext() as Context),
                    getClock().hourHand,
                    this.getClock().minuteHand,
                    getClock().secondHand,
                    getClock().face,
                    positionSize = 0,
                    onlySeconds = false,
                    this.getClock().showSeconds,
                    getClock().autoUpdate,
                    closeOnPress = false
                )
                this.binding.setClock.autoUpdate = true

            }
            5 -> {
                clockConfig = ClockDesignFactory.create("clock11")
                with(this) {
                    viewModel.posX.observe(viewLifecycleOwner) { }
                    viewModel.posY.observe(viewLifecycleOwner) { }
                }
                this.binding.setClock.configure(
                    (requireContext() as Context),
                    getClock().hourHand,
                    this.getClock().minuteHand,
                    getClock().secondHand,
                    getClock().face,
                    positionSize = 0,
                    onlySeconds = false,
                    this.getClock().showSeconds,
                    getClock().autoUpdate,
                    closeOnPress = false
                )
                this.binding.setClock.autoUpdate = true

            }

        }
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Masking strips the pointer-index bits, so only the base action is compared.
        // Secondary-pointer actions match no branch and are ignored.
        when (event.action.and(MotionEvent.ACTION_MASK)) {

            MotionEvent.ACTION_DOWN -> {
                dragging = true

                // Interaction is switched off for the whole drag and switched back on only on
                // ACTION_UP or ACTION_CANCEL.
                viewModel.setInteractive(false)
                // Example: with view.x 100 and rawX 250, the offset is -150. A later rawX of 300
                // then gives screenX 150.
                touchOffsetX = view.x - event.rawX // Store initial offset
                touchOffsetY = view.y - event.rawY
                Log.v("posOnScreen", "x : " + view.x + " y : " + view.y)

            }

            MotionEvent.ACTION_MOVE -> {
                moved = true
                dragging = true

                screenX = (event.rawX + touchOffsetX)
                screenY = (event.rawY + touchOffsetY)
                // A new x is accepted only if the whole view stays inside the screen width and x
                // is above 0. Example: with width 1080 and a view 300 wide, 700 is accepted, but
                // 800 is rejected because 1100 is not below 1080.
                if ((screenX + view.width) < screenWidth && screenX > 0) {
                    lastValidX = screenX
                }
                // The bottom edge gets an extra _100sdp margin, so the clock must stay at least
                // that far above the lower limit.
                val tempYpos = screenY + view.height + resources.getDimension(R.dimen._100sdp)

                // getMetrics gives the app's usable height and getRealMetrics the full display
                // height. Their difference is the system-bar inset. Example: 2400 real minus 2280
                // usable gives 120. With no activity, both metrics stay 0, so the inset is 0.
                val displayMetrics = DisplayMetrics()
                var heightInset = 0
                if (activity != null) {
                    activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                }
                heightInset = displayMetrics.heightPixels
                if (activity != null) {
                    activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
                }

                if (displayMetrics.heightPixels > heightInset) {
                    heightInset = displayMetrics.heightPixels - heightInset
                } else {
                    heightInset = 0
                }
                // Example: screenHeight 2400 with an inset of 120 makes 2280 the limit for the
                // bottom edge plus margin. The top must also stay above _2sdp.
                if (tempYpos < (screenHeight - heightInset) && screenY > resources.getDimension(R.dimen._2sdp)) {
                    lastValidY = screenY
                }
                // A zero-length animation places the view immediately. Because the axes are
                // checked separately, the clock can still slide along an edge it has reached.
                view.animate().x(lastValidX).y(lastValidY)
                    .setDuration(0)
                    .start()
                Log.v("posOnScreen", " move  x : " + lastValidX + " y : " + lastValidY+" screen ${screenHeight/2}")

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false

                // getLocationOnScreen is measured relative to the whole screen, while view.x and
                // view.y are relative to the parent. So the stored values can differ from
                // lastValidX and lastValidY by the parent's offset.
                viewModel.setInteractive(true)
                val pos = IntArray(2)
                binding.setClock.getLocationOnScreen(pos)
                binding.setClock.getLocationOnScreen(pos)
                Log.v("posOnScreen", "analog position: " + Unit)
                Log.v("posOnScreen", " up view position x : ${pos[0]} y : ${pos[1]}")
                screenX =
                    pos[0].toFloat()
                screenY =
                    pos[1].toFloat()
                Log.v("posOnScreen", " up  xPos : $screenX yPos : $screenY")
                // The saved position is the on-screen location, not the parent-relative x and y
                // used while dragging.
                viewModel.setPosX(screenX)
                viewModel.setPosY(screenY)
            }
        }
        // Returning true for every event keeps the whole gesture, including MOVE and UP, coming to
        // this listener.
        return true
    }

    /**
     * getRealSize reports the full physical display, system bars included. Passing true returns
     * the width and false the height.
     */
    private fun getScreenSize(widthMeasure: Boolean): Int {
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return if (widthMeasure) { // widthMeasure: true

            size.x
        } else { // widthMeasure: false

            size.y
        }
    }
}
