/*
 * Shows a full-screen clock over the lock screen, waking the device and keeping the screen on.
 * onCreate reads the brightness, clock style and exit-gesture settings from PreferenceStore. The
 * analog clock refreshes the date label from its tick callback, while the digital view hides the
 * date. onCreate sets the shared AlwaysOnState.active flag to true. The flag is cleared when the
 * user leaves through onUserLeaveHint or, in double-tap mode, by GestureListener, which also
 * finishes the task.
 */
package com.example.liveclockwallpaper.alwaysonservice

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.example.liveclockwallpaper.customviews.analogclockview.CustomAnalogClock
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.databinding.FragmentAlwaysOnDisplayBinding
import state.AlwaysOnState
import storage.PreferenceStore
import touch.DefaultTouchListener
import java.util.Locale

/**
 * The touch listeners set on the root view consume events without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class AlwaysOnDisplayActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate after the window flags and brightness have been applied.
     */
    lateinit var binding: FragmentAlwaysOnDisplayBinding
    /**
     * Created in onCreate before the brightness, clock style and double-tap settings are read from
     * it.
     */
    lateinit var saveValue: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show over lock screen on all supported Android versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            km.requestDismissKeyguard(this, null)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        // Applied on every API level, because the API 27 branch sets no keep-screen-on flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Fullscreen immersive mode
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Hides the navigation bar; sticky immersive mode lets a swipe reveal it briefly and then
        // hides it again.
        val decorView: View = window.decorView
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Load saved brightness
        saveValue = PreferenceStore(this)
        // The default of 1, and any value up to 1, leaves window brightness at the system setting.
        // A value of 254 maps to screenBrightness 0, and every other value above 1 maps to 1, e.g.
        // 100 gives full brightness.
        val savedBrightness = saveValue.sharedPreferences.getInt("alwaysonacreenbrightness", 1)
        Log.d("BatteryBrightness", "onCreate: $savedBrightness")
        if (savedBrightness > 1) {
            val layoutParams: WindowManager.LayoutParams = if (savedBrightness == 254) {
                Log.d("BatteryBrightness", "onCreate1: $savedBrightness")
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val params = window.attributes
                params.screenBrightness = 0f
                params
            } else {
                Log.d("BatteryBrightness", "onCreate1: $savedBrightness")
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val params = window.attributes
                params.screenBrightness = 1f
                params
            }
            // The changed attributes take effect only once they are reassigned to the window.
            window.attributes = layoutParams
        }

        binding = FragmentAlwaysOnDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val clockType: String? = saveValue.getString("alwaysonclockStyle")
        Log.i("clockType", "onCreate: $clockType")

        // The match ignores case; a null or any other stored style falls through to the digital
        // view.
        if (clockType.equals("analog", true)) {
            binding.alwaysOnDigitaalClockview.visibility = View.GONE
            binding.alwaysOnAnalogClockview.visibility = View.VISIBLE
            binding.date.visibility = View.VISIBLE

            binding.alwaysOnAnalogClockview.configure(
                this,
                R.drawable.always_on_dailer,
                R.drawable.always_on_hour,
                R.drawable.always_on_min,
                R.drawable.always_on_min,
                0,
                false,
                false,
                false,
                false
            )
            binding.alwaysOnAnalogClockview.setAutoUpdate(true)
            // Each tick recomputes the date from the current time as abbreviated weekday, full
            // month name and two-digit day, upper-cased with Locale.ROOT.
            binding.alwaysOnAnalogClockview.tickListener = object : CustomAnalogClock.TickListener {
                override fun onTick() {
                    val currentTime = System.currentTimeMillis()
                    val date: String =
                        DateFormat.format("EE, MMMM dd", currentTime).toString().uppercase(Locale.ROOT)
                    binding.date.text = date
                }
            }
        } else {
            binding.alwaysOnAnalogClockview.visibility = View.GONE
            binding.alwaysOnDigitaalClockview.visibility = View.VISIBLE
            binding.date.visibility = View.GONE
        }

        // Set only after the content is built; onUserLeaveHint and GestureListener.onDoubleTap set
        // it back to false.
        AlwaysOnState.active = true

        if (saveValue.getBoolean("alwaysondoubletap")) {
            // A single GestureDetector lives in the listener, so tap timing carries across events.
            // Returning true claims ACTION_DOWN; without that, the rest of the gesture, and so the
            // double tap, would not arrive.
            binding.root.setOnTouchListener(object : View.OnTouchListener {
                val gestureDetector =
                    GestureDetector(this@AlwaysOnDisplayActivity, GestureListener(this@AlwaysOnDisplayActivity))

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    Log.i("alwaysOn", "onTouch: click")
                    gestureDetector.onTouchEvent(event)
                    return true
                }
            })
        } else {
            binding.root.setOnTouchListener(object : DefaultTouchListener(this) {
            })
        }
    }

    /**
     * Called when the user navigates away, e.g. by pressing Home; the flag is cleared and the task
     * is also removed from recents.
     */
    override fun onUserLeaveHint() {
        AlwaysOnState.active = false
        finishAndRemoveTask()
    }

    /**
     * Only logs before the default stop handling.
     */
    override fun onStop() {
        Log.i("alwaysOn", " On stop activity close")
        super.onStop()
    }
}
