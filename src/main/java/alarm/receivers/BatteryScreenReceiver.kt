/*
 * Decides, each time the screen turns off, whether to open the always-on display screen.
 * Battery-changed broadcasts refresh the shared isCharging and isPluggedIn flags. The screen-off
 * branch combines those flags with the live BatteryManager state, the battery percentage and two
 * stored preferences. The alwaysOnShown flag stops a second launch while that screen is marked as
 * shown. All of this state lives in the companion, so every receiver instance shares it.
 */
package alarm.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.util.Log
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity

class BatteryScreenReceiver : BroadcastReceiver() {
    /**
     * The only shown way to change alwaysOnShown; until it is set back to false, every later
     * screen-off event skips the launch.
     */
    object AlwaysOnState {
        fun setAlwaysOnShown(shown: Boolean) {
            alwaysOnShown = shown
        }
    }

    companion object {

     @JvmField public var alwaysOnShown =false

        /**
         * Both start true, so with stop-on-charging enabled nothing launches until a
         * battery-changed broadcast reports an unplugged, non-charging state.
         */
        var isCharging = true
        var isPluggedIn = true

        fun startAlwaysOnActivity(context: Context) {
            val activityIntent =
                Intent(context, AlwaysOnDisplayActivity::class.java)
            // NEW_TASK is needed because a receiver's context is not an activity; MULTIPLE_TASK
            // lets each launch open in a task of its own.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            context.startActivity(activityIntent)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
               // A missing status extra gives -1, which counts as not charging, as do full and
               // discharging.
               isCharging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING
               val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
               // Only USB and AC count as plugged in; any other plug type or a missing extra gives
               // false.
               isPluggedIn = chargePlug == BatteryManager.BATTERY_PLUGGED_USB || chargePlug == BatteryManager.BATTERY_PLUGGED_AC
           }

            Intent.ACTION_SCREEN_OFF -> {
                var batteryManager: BatteryManager? = null
                batteryManager =
                    context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

                Log.i("myTesting", "onReceive:" + isCharging)
                Log.i("myTesting", "onReceive: isCharging New" + isCharging)

                Log.i(
                    "myTesting",
                    "onReceive: isCharging New${batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}"
                )

                // The charge percentage is read fresh on each screen-off, not taken from the
                // cached flags.
                val batteryLevel =
                    batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)


                val prefs = context.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
                if (prefs.getBoolean("alwaysonStopCharging", false)) {
                   if ((batteryManager.isCharging))
                   {
                       Log.i("myTesting", "onReceive: 2")
                   }
                   else {

                       // The cached flags must also both be false here, so an AC plug reporting a
                       // full battery still blocks the launch.
                       if (!(isCharging || isPluggedIn)) {
                           if (context.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
                                   .getBoolean("alwaysonbatterysavemode", false)
                           ) {
                               // Battery-saver cutoff: 21 % launches, 20 % or lower does not.
                               if (batteryLevel > 20) {
                                   if (!alwaysOnShown) {
                                       startAlwaysOnActivity(context)
                                   }

                               }
                           } else {
                               if (!alwaysOnShown) {
                                   startAlwaysOnActivity(context)
                               }

                           }
                       }
                       Log.i("myTesting", "onReceive: 1")

                   }

                }


                else {
                    Log.i(
                        "myTesting",
                        "onReceive: outer else " + context.getSharedPreferences(
                            "LiveClockAPPdb",
                            Context.MODE_PRIVATE
                        )
                            .getBoolean("alwaysonStopCharging", false)
                    )

                   // Without stop-on-charging, charge state is ignored and only the battery-saver
                   // cutoff and the alwaysOnShown guard apply.
                   if (context.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
                           .getBoolean("alwaysonbatterysavemode", false)
                   ) {
                       if (batteryLevel > 20) {
                           if (!alwaysOnShown) {
                               Log.i("myTesting", "onReceive: outer else1 " + context)
                               startAlwaysOnActivity(context)
                           }

                       }
                   } else {
                       if (!alwaysOnShown) {
                           Log.i("myTesting", "onReceive: outer else1 " + context)
                           startAlwaysOnActivity(context)

                       }

                   }
               }
            }
        }
    }
}
