/*
 * Runs a stopwatch on the main thread. A runnable posted every 100 ms shows elapsedMillis as
 * hours, minutes, seconds and tenths, then adds 100 while running is set. The title button's label
 * doubles as the state: toggleTimer starts or pauses by comparing it to the start string, and
 * resetViews zeroes the display. SaveValue keeps the wall-clock start time while running and the
 * elapsed count while paused, and onViewCreated rebuilds elapsedMillis from whichever applies, so
 * it must run before toggleTimer.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ScrollTextBinding
import app.dialogs.BaseFragment
import sharedpref.SaveValue
import app.ui.clicks.ClickDispatcher2
import app.ui.listeners.ResetClickListener
import com.talnoren.analogclock.digitalclock.R
import java.util.Calendar

class StopWatchFragment : BaseFragment() {

    lateinit var binding: ScrollTextBinding
    /**
     * Elapsed time in milliseconds, advanced in 100 ms steps by the runnable.
     */
    var elapsedMillis = 0L
    var running = false
    var started = false
    /**
     * Assigned only in onViewCreated, so teardown checks isInitialized before removing it.
     */
    lateinit var runnable: Runnable
    lateinit var saveValue: SaveValue
    var wasRunning = false
    /**
     * Bound to the main looper, so each tick may write to views directly.
     */
    val handler = Handler(Looper.getMainLooper())
    companion object { const val DEFAULT_INDEX = 0 }

    /**
     * Pads to at least two digits, e.g. 7 gives "07"; values of 100 or more, such as hours past
     * 99, print in full.
     */
    fun formatTwoDigits(value: Long): String {
        return if (value == 0L) "00" else "%02d".format(value)
    }

    fun toggleTimer() {
        logEvent("stopwatch_screen_start_action")
        // The visible label is the only state checked here: the start string means paused or
        // reset, and any other label means running.
        if (binding.titleText.text == resources.getString(R.string.start)) {
            if (activity != null) {
                handler.postDelayed(runnable, 100)
                binding.titleText.text = resources.getString(R.string.pause)
                binding.titleText.setBackgroundResource(R.drawable.greenoval)
                binding.subtitleText.setBackgroundResource(R.drawable.lightgreenoval)
                running = true
                // The start time is stored back-dated: paused at 5,000 ms and resumed at wall time
                // T, it stores T−5,000, so reopening at T+2,000 rebuilds 7,000 ms in
                // onViewCreated.
                saveValue.setBoolean("timeronoff", true)
                // The start time is set back by the time already elapsed, so a resume continues
                // from the paused value.
                saveValue.setLong(Calendar.getInstance().timeInMillis - elapsedMillis, "timerstarttime")
                started = true
            }
        } else {
            binding.titleText.text = resources.getString(R.string.start)
            binding.titleText.setBackgroundResource(R.drawable.greenoval)
            binding.subtitleText.setBackgroundResource(R.drawable.grayoval)
            // Removing the callback freezes the display at the last tick, and the elapsed count is
            // saved under "timestoptime" for the paused restore path.
            handler.removeCallbacks(runnable)
            running = false
            saveValue.setBoolean("timeronoff", false)
            saveValue.setLong(elapsedMillis, "timestoptime")
        }
        binding.titleText.requestFocus()
    }

    /**
     * Clears only the in-memory fields and the four digit views; it neither removes a posted
     * runnable nor changes the saved preference keys.
     */
    @SuppressLint("SetTextI18n")
    fun resetViews() {
        try {
            running = false
            started = false
            elapsedMillis = 0

            binding.apply {
                titleText.text = resources.getString(R.string.start)
                titleText.setBackgroundResource(R.drawable.greenoval)
                textViewFour.text = "00"
                textViewThree.text = "00"
                textViewOne.text = "00"
                textViewTwo.text = "00"
            }
        } catch (e: Exception) {
            // If the try fails part way, e.g. resources cannot be read while detached, this still
            // zeroes the digits and flags but leaves the label as it was.
            Log.i("resetView", "resetViews: $e")
            binding.apply {
                textViewFour.text = "00"
                textViewThree.text = "00"
                textViewOne.text = "00"
                textViewTwo.text = "00"
            }

            running = false
            started = false
            elapsedMillis = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values can be overwritten in onViewCreated from the saved preferences when the
        // timer was on or a stop time above 1 is stored.
        if (savedInstanceState != null) {
            elapsedMillis = savedInstanceState.getLong("seconds")
            running = savedInstanceState.getBoolean("running")
            wasRunning = savedInstanceState.getBoolean("wasRunning")
        }
        this.logScreenView("stopwatch_screen")
        logEvent("stopwatch_screen_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local object shadows the binding property, hence the this@ qualifier below;
        // requireChild throws when an ID is missing, so every listed view must exist in the layout
        // even if it is not passed on.
        val binding = object {
            val root = inflater.inflate(R.layout.fragment_stop_watch, container, false)

            // Looks up a required view, failing with its resource name when it is absent
            fun <T : View> requireChild(id: Int): T =
                root.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            val btnStartWatch: TextView = requireChild(R.id.btnStartWatch)
            val btnStopWatch: TextView = requireChild(R.id.btnStopWatch)
            val hourstextview: AppCompatTextView = requireChild(R.id.hourstextview)
            val ll: LinearLayout = requireChild(R.id.ll)
            val milisectextview: AppCompatTextView = requireChild(R.id.milisectextview)
            val minutstextview: AppCompatTextView = requireChild(R.id.minutstextview)
            val scrollView = root as ScrollView
            val sectextview: AppCompatTextView = requireChild(R.id.sectextview)
            val stopWatchBg: ImageView = requireChild(R.id.stop_watch_bg)
            val stopWatchBg2: ImageView = requireChild(R.id.stop_watch_bg2)
            val textsll: LinearLayout = requireChild(R.id.textsll)
            val txtHourDot: AppCompatTextView = requireChild(R.id.txtHourDot)
            val txtMinutesDot: AppCompatTextView = requireChild(R.id.txtMinutesDot)
            val txtSecondDot: AppCompatTextView = requireChild(R.id.txtSecondDot)
        }

        this@StopWatchFragment.binding = ScrollTextBinding(
            binding.scrollView,
            binding.btnStartWatch,
            binding.btnStopWatch,
            binding.hourstextview,
            binding.milisectextview,
            binding.minutstextview,
            binding.scrollView,
            binding.sectextview
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // runnable is unset when no view was ever created, and touching an unset lateinit would
        // throw.
        if (::runnable.isInitialized) handler.removeCallbacks(runnable)
        Log.d("StopWatch", "onDestroy: Its CALLED")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::runnable.isInitialized) handler.removeCallbacks(runnable)
        Log.d("StopWatch", "onDestroyView: Its CALLED")

    }

    override fun onResume() {
        super.onResume()
        if (running) {
            binding.titleText.requestFocus()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Milliseconds are stored under the "seconds" key and read back unchanged in onCreate.
        savedInstanceState.putLong("seconds", elapsedMillis)
        savedInstanceState.putBoolean("running", running)
        savedInstanceState.putBoolean("wasRunning", wasRunning)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        saveValue = SaveValue(requireContext())

        // Each tick shows the value first and advances it afterwards. It reposts itself on every
        // run, so only handler.removeCallbacks stops it.
        runnable = object : Runnable {
            override fun run() {
                // E.g. 3,723,400 ms gives 3,723 whole seconds: hrs 1, min 62 % 60 = 2, sec 3, and
                // 37,234 % 10 = 4 tenths, shown as 01 02 03 04.
                val hrs = (elapsedMillis / 1000) / 3600
                val min: Long = (((elapsedMillis / 1000) / 60) % 60)
                val sec = (elapsedMillis / 1000) % 60
                val mis = (elapsedMillis / 100) % 10
                binding.apply {
                    textViewFour.text = formatTwoDigits(sec)
                    textViewThree.text = formatTwoDigits(min)
                    textViewOne.text = formatTwoDigits(hrs)
                    textViewTwo.text = formatTwoDigits(mis)

                }

                // The loop adds a fixed 100 ms per tick instead of reading the clock; the
                // wall-clock value is only recomputed in onViewCreated.
                if (running) elapsedMillis += 100
                handler.postDelayed(this, 100)
            }
        }

        // Running when last saved: elapsed time is now minus the stored start time, so time spent
        // with the view gone still counts.
        if (saveValue.getBoolean("timeronoff")) {
            try {
                started = true
                // A missing start time makes !! throw, and the catch resets the display.
                elapsedMillis =
                    Calendar.getInstance().timeInMillis - saveValue.getLong("timerstarttime")!!

                handler.postDelayed(runnable, 100)
                binding.titleText.text = resources.getString(R.string.pause)
                binding.titleText.setBackgroundResource(R.drawable.greenoval)
                running = true
                saveValue.setBoolean("timeronoff", true)
            } catch (e: Exception) {
                resetViews()
            }
        } else {
            try {
                // Paused with a stored count above 1: the digits are shown once, 100 ms below the
                // saved value, and no tick is posted until the next toggle.
                if (saveValue.getLong("timestoptime")!! > 1) {
                    elapsedMillis = saveValue.getLong("timestoptime")!! - 100
                    val hrs = (elapsedMillis / 1000) / 3600
                    val min = (((elapsedMillis / 1000) / 60) % 60)
                    val sec = (elapsedMillis / 1000) % 60
                    val mis = (elapsedMillis / 100) % 10
                    binding.apply {
                        textViewFour.text = formatTwoDigits(sec)
                        textViewThree.text = formatTwoDigits(min)
                        textViewOne.text = formatTwoDigits(hrs)
                        textViewTwo.text = formatTwoDigits(mis)
                    }
                }
            } catch (e: Exception) {
                resetViews()
            }
        }
        binding.titleText.setOnClickListener(
            ClickDispatcher2(this, 0)
        )

        binding.subtitleText.setOnClickListener(ResetClickListener(this, 2))

        // Start scrolled to the bottom
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)

    }
}
