/*
 * Lets the user preview one of six analog clock designs, resize it with a seek bar and record the
 * result after a wallpaper request returns. onCreateView builds the view binding by hand from
 * findViewById lookups, picks a design from ClockDesignFactory using
 * SetWallpaperFragment.position, configures the CustomAnalogClock and sets the seek bar range.
 * Clicks and seek bar changes go to PagerArrowClickListener and SeekBarChangeListener, which both
 * receive this fragment. In onActivityResult, a 299/RESULT_OK result persists the analog clock
 * into "TalnoRenPref"; any other result reloads WallpaperSettings from earlier saved analog or
 * digital entries. Both binding and clock must already be set by onCreateView before that path
 * runs.
 */
package com.example.talnoren.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.talnoren.customviews.analogclockview.CustomAnalogClock
import com.google.gson.Gson
import com.talnoren.analogclock.digitalclock.R
import databinding.ActivityAlwaysOnDisplayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PagerArrowClickListener
import listeners.SeekBarChangeListener
import model.ClockConfig
import prefs.ClockConfigLoader
import viewmodel.SharedViewModel
import wallpaper.ClockDesignFactory
import wallpaper.WallpaperSettings

class ResizeFragment : Fragment()
{
    /**
     * Stays 1 until onCreateView stores the real display width; the seek bar minimum is derived
     * from it as screenWidth/8.
     */
    var screenWidth = 1

    lateinit var binding: ActivityAlwaysOnDisplayBinding
    lateinit var viewModel: SharedViewModel
    /**
     * Assigned only when SetWallpaperFragment.position is 0 to 5; for any other position the Gson
     * call in onActivityResult hits an uninitialized lateinit and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clock: ClockConfig

    var pendingPattern = 1
    var pendingStyle = 1

    companion object {
        /**
         * Lives in the companion object, so one flag is shared by every instance of this fragment
         * for the life of the process.
         */
        var wallpaperApplied = false
    }

    /**
     * Looks the dimension up by name in the platform "android" package; getIdentifier returns 0
     * when the name is absent, so the method then returns 0 instead of throwing.
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 299 with RESULT_OK means the wallpaper was applied. Only then is the analog
        // clock's design, pattern, type, JSON config and on-screen bounds persisted under
        // "TalnoRenPref".
        if (requestCode == 299 && resultCode == Activity.RESULT_OK) {
            Log.d("SetWallpaper", "onActivityResult: Yes")

            // Captured once on the main thread so the background coroutines below use this
            // reference and never call requireContext themselves.
            val context = requireContext()

            // Read from CustomizeWallpaperFragment's companion at result time and copied into a
            // local before the coroutine starts.
            val design = CustomizeWallpaperFragment.clockDesign
            // Each key is written by its own IO coroutine with apply(), so nothing fixes the order
            // in which these writes land; they all target the same "TalnoRenPref" file.
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putString("clockDesign", design).apply()
            }

            CoroutineScope(Dispatchers.IO).launch {
                // Pattern 1 is the value the else branch below checks to restore the analog keys;
                // pattern 2 selects the digital keys instead.
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("ClockPattern", 1).apply()
            }

            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putString("clockType", "analog").apply()
            }

            // The clock design itself is stored as JSON
            val preferences = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
            // Unlike the other writes, this one uses commit(), which writes to disk synchronously
            // on the calling main thread; its boolean result is ignored.
            val editor = preferences.edit()
            editor.putString("clock", Gson().toJson(clock))
            editor.commit()


            // View bounds are read here on the main thread and captured in locals, so the
            // coroutines only get plain ints. left, right, top and bottom are pixel positions
            // relative to the parent.
            val left = binding.setClock.left
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("clockLeft", left).apply()
            }
            val right = binding.setClock.right
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("clockRight", right).apply()
            }
            val top = binding.setClock.top
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("clockTop", top).apply()
            }
            val bottom = binding.setClock.bottom
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("clockBottom", bottom).apply()
            }

            val width = binding.setClock.width
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("clockWidth", width).apply()
            }
            val height = binding.setClock.height
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("clockHeight", height).apply()
            }

            // x and y are floats that include any translation; toLong truncates the fraction, so
            // 123.7 is stored as 123.
            val x = binding.setClock.x.toLong()
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putLong("clockX", x).apply()
            }
            val y = binding.setClock.y.toLong()
            CoroutineScope(Dispatchers.IO).launch {
                context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putLong("clockY", y).apply()
            }

            // Shown as soon as the writes are scheduled, so some apply() calls may still be
            // pending at that moment.
            Toast.makeText(requireContext(), "Set wallpaper successfully", Toast.LENGTH_SHORT).show()
        }
        else
        {
            // Otherwise reload the previously saved clock into the wallpaper settings
            if (requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("ClockPattern",0)==1)
            {
                WallpaperSettings.isEnabled = false
                // A missing key gives the "" default, and toString() turns the nullable result
                // into a non-null String.
                WallpaperSettings.clockDesign=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getString("clockDesign","").toString()
                WallpaperSettings.clockType=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getString("clockType","").toString()
                // Uses the "clock" key, which is the same key the Gson JSON is written under in
                // the success branch.
                WallpaperSettings.clockConfig = ClockConfigLoader().load(requireContext(), "clock")
                WallpaperSettings.left=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("clockLeft",0)
                WallpaperSettings.right=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("clockRight",0)
                WallpaperSettings.top=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("clockTop",0)
                WallpaperSettings.bottom=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("clockBottom",0)
                WallpaperSettings.width=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("clockWidth",0)
                WallpaperSettings.height=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("clockHeight",0)
                // Read with getLong to match the putLong writes above. SharedPreferences throws
                // ClassCastException when a key is read as a different type than it was stored.
                WallpaperSettings.x=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getLong("clockX",0)
                WallpaperSettings.y=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getLong("clockY",0)
            }

            else if (requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("ClockPattern",0)==2)
            {
                Log.d("DigitalClock", "onActivityResult: DigitalClock")
                WallpaperSettings.isEnabled = false
                WallpaperSettings.clockDesign=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getString("clockDesignDigital","").toString()
                WallpaperSettings.clockType=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getString("clockTypeDigital","").toString()
                WallpaperSettings.clockConfig = ClockConfigLoader().load(requireContext(), "clockDigital")

                // digitalFont is stored as a Long, unlike the Int colour and bounds values next to
                // it.
                WallpaperSettings.digitalFont=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getLong("digitalFont",0)
                WallpaperSettings.digitalLeft=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockLeft",0)
                WallpaperSettings.digitalRight=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockRight",0)
                WallpaperSettings.digitalTop=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockTop",0)
                WallpaperSettings.digitalBottom=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockBottom",0)
                WallpaperSettings.digitalX=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getLong("digitalClockX",0)
                WallpaperSettings.digitalY=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getLong("digitalClockY",0)
                WallpaperSettings.digitalWidth=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockWidth",0)
                WallpaperSettings.digitalHeight=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockHeight",0)
                WallpaperSettings.digitalColor=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockColor",0)
                WallpaperSettings.digitalDateColor=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getInt("digitalClockDateColor",0)
                WallpaperSettings.digitalFontStyle=requireContext().getSharedPreferences("TalnoRenPref",Context.MODE_PRIVATE).getString("digitalFontStyle","").toString()
                Log.d("DigitalClock", "onActivityResult: ${WallpaperSettings.digitalFontStyle}")
            }

        }


    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated by hand, and a binding object is built from four looked-up views,
        // so the lookup IDs must stay in sync with fragment_resize.
        val rootView = inflater.inflate(R.layout.fragment_resize, container, false)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root: ConstraintLayout = rootView as ConstraintLayout
        // Each lookup mirrors generated binding code: a missing view throws NullPointerException
        // naming the resource ID.
        val btnSetWallpaperAs: ImageView = rootView.findViewById<ImageView?>(R.id.btnSetWallpaperAs) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnSetWallpaperAs)))
        val btnSetWallpaperAsText: TextView = rootView.findViewById<TextView?>(R.id.btnSetWallpaperAsText) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnSetWallpaperAsText)))
        val setClock: CustomAnalogClock = rootView.findViewById<CustomAnalogClock?>(R.id.setClock) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.setClock)))
        val setSeekbar: AppCompatSeekBar = rootView.findViewById<AppCompatSeekBar?>(R.id.setSeekbar) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.setSeekbar)))
        binding =
            ActivityAlwaysOnDisplayBinding(root, btnSetWallpaperAs, btnSetWallpaperAsText, setClock, setSeekbar)


        // The width comes from the real display size, which includes system bars. The second
        // call's height result is discarded.
        screenWidth = getScreenDimension(true)
        getScreenDimension(false)

        // The shared view model is scoped to the hosting activity and is only assigned while the
        // fragment is attached.
        activity?.let {
            viewModel = ViewModelProvider(it).get(SharedViewModel::class.java)
        }

        // A TextView using marquee ellipsizing scrolls only while it is selected.
        binding.btnSetWallpaperAsText.isSelected = true

        requireContext().getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)


        // The position maps to a factory key: 0 gives clock1, 1 gives clock3, 2 gives clock5, 3
        // gives clock6, 4 gives clock7 and 5 gives clock11. Every branch configures the view the
        // same way, with 0, no ticks, the design's own second-hand and date flags, and auto update
        // switched on.
        when (SetWallpaperFragment.position) {
            0 -> {

                clock = ClockDesignFactory.create("clock1")

                binding.setClock.configure(requireContext(),
                    clock.dial,
                    clock.hourHand,
                    clock.minuteHand,
                    clock.secondHand,
                    0,
                    showTicks = false,
                    showSecondHand = clock.showSecondHand,
                    showDate = clock.showDate,
                    isOnWindowChange = false)
                binding.setClock.setAutoUpdate(true)
            }
            1 -> {
                clock = ClockDesignFactory.create("clock3")

                binding.setClock.configure(requireContext(),
                    clock.dial,
                    clock.hourHand,
                    clock.minuteHand,
                    clock.secondHand,
                    0,
                    showTicks = false,
                    showSecondHand = clock.showSecondHand,
                    showDate = clock.showDate,
                    isOnWindowChange = false)
                binding.setClock.setAutoUpdate(true)
            }
            2 -> {
                clock = ClockDesignFactory.create("clock5")

                binding.setClock.configure(requireContext(),
                    clock.dial,
                    clock.hourHand,
                    clock.minuteHand,
                    clock.secondHand,
                    0,
                    showTicks = false,
                    showSecondHand = clock.showSecondHand,
                    showDate = clock.showDate,
                    isOnWindowChange = false)
                binding.setClock.setAutoUpdate(true)
            }
            3 -> {
                clock = ClockDesignFactory.create("clock6")

                binding.setClock.configure(requireContext(),
                    clock.dial,
                    clock.hourHand,
                    clock.minuteHand,
                    clock.secondHand,
                    0,
                    showTicks = false,
                    showSecondHand = clock.showSecondHand,
                    showDate = clock.showDate,
                    isOnWindowChange = false)
                binding.setClock.setAutoUpdate(true)
            }
            4 -> {
                clock = ClockDesignFactory.create("clock7")

                binding.setClock.configure(requireContext(),
                    clock.dial,
                    clock.hourHand,
                    clock.minuteHand,
                    clock.secondHand,
                    0,
                    showTicks = false,
                    showSecondHand = clock.showSecondHand,
                    showDate = clock.showDate,
                    isOnWindowChange = false)
                binding.setClock.setAutoUpdate(true)
            }
            5 -> {
                clock = ClockDesignFactory.create("clock11")

                binding.setClock.configure(requireContext(),
                    clock.dial,
                    clock.hourHand,
                    clock.minuteHand,
                    clock.secondHand,
                    0,
                    showTicks = false,
                    showSecondHand = clock.showSecondHand,
                    showDate = clock.showDate,
                    isOnWindowChange = false)
                binding.setClock.setAutoUpdate(true)
            }
        }


        // The listener receives the fragment itself, so it can call back into this instance.
        binding.btnSetWallpaperAs.setOnClickListener(PagerArrowClickListener(this))


        // getDimension converts the _220sdp resource to pixels as a float, and toInt truncates it.
        // Progress then starts at this max, so the clock first appears at its largest size.
        binding.setSeekbar.max =
            requireContext().resources.getDimension(R.dimen._220sdp).toInt()
        binding.setSeekbar.progress = binding.setSeekbar.max

        // SeekBar.setMin exists only from API 26. Below that the minimum stays 0. On a 1080 px
        // wide display the minimum becomes 1080/8 = 135.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.setSeekbar.min = screenWidth/8
        }

        binding.setSeekbar.setOnSeekBarChangeListener(SeekBarChangeListener(this))


        return binding.root
    }



    /**
     * Uses the default display's real size, which includes navigation and status bars, so a
     * 1080x2400 screen returns 1080 for true and 2400 for false. requireActivity throws if the
     * fragment is not attached.
     */
    fun getScreenDimension(isWidth: Boolean): Int {
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return if (isWidth) size.x else size.y
    }
}
