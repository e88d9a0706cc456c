/*
 * Restores state after the device boots. Wallpaper clock settings saved in the "TalnoRenPref"
 * preferences are copied into the shared WallpaperSettings fields, and the stored ClockPattern
 * chooses between the clock fields (1) and the digital fields plus background choices (2). It then
 * starts the always-on display when the "LiveClockAPPdb" flag is on. Finally, on an IO coroutine,
 * it opens the AlarmDatabase singleton and re-registers each enabled alarm with AlarmManager,
 * since registered alarms do not survive a reboot. Alarms with no weekday get one exact alarm;
 * weekday alarms go through scheduleAlarm, which registers a daily repeating alarm per id.
 */
package com.example.liveclockwallpaper.broadcastreceivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.room.Room
import com.example.liveclockwallpaper.room.AlarmDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.ClockConfigLoader
import storage.PreferenceStore
import wallpaper.ClockDesignFactory
import wallpaper.WallpaperSettings
import java.util.Calendar

class BootReceiver : BroadcastReceiver() {

    /**
     * Set on each boot broadcast with a non-null context; used only in the pattern 2 branch, to
     * copy background choices into PreferenceStore.
     */
    lateinit var saveValue: PreferenceStore

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, skips all work, including alarm rescheduling.
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            if (context != null) {
                saveValue = PreferenceStore(context)
                Log.d("RestartPhone", "onReceive: Restart")
                // Restore the wallpaper clock settings saved before the reboot
                val clock =
                    context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                        .getInt("ClockPattern", 0)
                // ClockPattern defaults to 0 when it was never saved; 0, or any value other than 1
                // and 2, leaves WallpaperSettings unchanged.
                when (clock) {
                    1 -> {
                        Log.d("RestartPhone", "onReceive: 1")
                        Log.d("RestartPhone", "onReceive: Analog")
                        val clockDesign =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("clockDesign", "")
                        val clockType =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("clockType", "")

                        // Loaded through ClockConfigLoader under the name "clock"; pattern 2 loads
                        // "clockDigital" instead.
                        val clockConfig = ClockConfigLoader().load(context, "clock")
                        // Bounds and size are read as ints and the x/y position as longs, each
                        // defaulting to 0 when the key is missing; all are assigned to
                        // WallpaperSettings below.
                        val left = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getInt("clockLeft", 0)
                        val right =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("clockRight", 0)
                        val top = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getInt("clockTop", 0)
                        val bottom = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getInt("clockBottom", 0)
                        val width = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getInt("clockWidth", 0)
                        val height = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getInt("clockHeight", 0)
                        val clockX =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getLong("clockX", 0)
                        val clockY =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getLong("clockY", 0)
                        // let skips the assignment only for a null result; a missing key returns
                        // the empty-string default, and that empty string is assigned.
                        clockDesign?.let { WallpaperSettings.clockDesign = it }
                        clockType?.let { WallpaperSettings.clockType = it }
                        WallpaperSettings.clockConfig = clockConfig
                        WallpaperSettings.left = left
                        WallpaperSettings.right = right
                        WallpaperSettings.top = top
                        WallpaperSettings.bottom = bottom
                        WallpaperSettings.faceWidth = width
                        WallpaperSettings.faceHeight = height
                        WallpaperSettings.clockX = clockX
                        WallpaperSettings.clockY = clockY
                    }
                    2 -> {
                        Log.d("RestartPhone", "onReceive: 2")
                        Log.d("RestartPhone", "onReceive: Digital")
                        // Background flags are copied from their TalnoRenPref keys into
                        // PreferenceStore under other names, e.g. PicChange becomes
                        // backgroundpicChange; a missing key writes false.
                        saveValue.putBoolean(
                            "backgroundpicChange",
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getBoolean("PicChange", false)
                        )
                        saveValue.putBoolean(
                            "backgroundcolorChange",
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getBoolean("ColorChange", false)
                        )
                        val colorChage =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("ColorValueChange", "")
                        // A null result is skipped; a missing key writes the empty-string default.
                        if (colorChage != null) {
                            saveValue.putString("backgroundcolor", colorChage)
                        }
                        val picChange =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("PicPathChange", "")
                        if (picChange != null) {
                            saveValue.putString("backgroundpic", picChange)
                        }
                        // Set to false on every pattern 2 restore, before the digital fields below
                        // are filled.
                        WallpaperSettings.digitalEnabled = false
                        // A missing key gives the empty-string default for this field and the
                        // other string fields below.
                        WallpaperSettings.clockDesign =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("clockDesignDigital", "").toString()
                        WallpaperSettings.clockType =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("clockTypeDigital", "").toString()
                        WallpaperSettings.clockConfig =
                            ClockConfigLoader().load(context, "clockDigital")
                        // The font and x/y positions are stored as longs, and the bounds, size and
                        // colours as ints; each missing key defaults to 0.
                        WallpaperSettings.digitalFont =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getLong("digitalFont", 0)
                        WallpaperSettings.digitalLeft =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockLeft", 0)
                        WallpaperSettings.digitalRight =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockRight", 0)
                        WallpaperSettings.digitalTop =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockTop", 0)
                        WallpaperSettings.digitalBottom =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockBottom", 0)
                        WallpaperSettings.digitalClockX =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getLong("digitalClockX", 0)
                        WallpaperSettings.digitalClockY =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getLong("digitalClockY", 0)
                        WallpaperSettings.digitalWidth =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockWidth", 0)
                        WallpaperSettings.digitalHeight =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockHeight", 0)
                        WallpaperSettings.digitalColor =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockColor", 0)
                        WallpaperSettings.digitalDateColor =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getInt("digitalClockDateColor", 0)
                        WallpaperSettings.digitalFontStyle =
                            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getString("digitalFontStyle", "").toString()
                    }
                }
            }
            // Checked after the pattern switch and independently of it, in the separate
            // "LiveClockAPPdb" preferences file.
            if (context!!.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
                    .getBoolean("alwaysonservice", false)
            ) {
                ClockDesignFactory.startAlwaysOn(context)
                Log.i("boot", "always on started")
            }

            // Reschedule all enabled alarms, since alarms are cleared on reboot
            CoroutineScope(Dispatchers.IO).launch {
                // Runs on the IO dispatcher, so the database build and query stay off the main
                // thread, where Room rejects queries by default. The check-lock-check builds the
                // "livelocked" database once: a coroutine waiting on the lock then sees the
                // instance already set and skips building.
                if (AlarmDatabase.instance == null) {
                    synchronized(AlarmDatabase::class.java) {
                        if (AlarmDatabase.instance == null) {
                            AlarmDatabase.instance = Room.databaseBuilder(
                                context.applicationContext,
                                AlarmDatabase::class.java,
                                "livelocked"
                            ).build()
                        }
                    }
                }
                // A null instance or a null result skips rescheduling; an empty list schedules
                // nothing.
                val list = AlarmDatabase.instance?.alarmDao()?.getAll()
                if (list != null) {
                    for (i in list) {
                        // Flags are stored as strings, and only a case-insensitive "true" counts;
                        // any other value, e.g. "1", means off.
                        if (i.isEnabled.equals("true", true)) {
                            // With no weekday flag set the alarm is one-time; otherwise each set
                            // weekday is handled in the else branch.
                            if (!i.monday.equals("true", true) &&
                                !i.tuesday.equals("true", true) &&
                                !i.wednesday.equals("true", true) &&
                                !i.thursday.equals("true", true) &&
                                !i.friday.equals("true", true) &&
                                !i.saturday.equals("true", true) &&
                                !i.sunday.equals("true", true)
                            ) {
                                // One-time alarm: next occurrence of the time, today or tomorrow
                                var hour: Int = i.hour.toString().toInt()
                                var minute: Int = i.minute.toString().toInt()
                                var id: String = i.id.toString()
                                // calSet starts at now with only hour, minute and second replaced,
                                // so milliseconds keep their current value.
                                val calSet: Calendar = Calendar.getInstance()
                                calSet.set(Calendar.HOUR_OF_DAY, hour)
                                calSet.set(Calendar.MINUTE, minute)
                                calSet.set(Calendar.SECOND, 0)
                                // Example: at 22:30 an alarm for 07:15 has already passed today,
                                // so it moves to 07:15 tomorrow, while an alarm for 23:00 stays
                                // today. A time equal to the current minute also moves a day,
                                // because its seconds are zeroed.
                                if (calSet.timeInMillis < Calendar.getInstance().timeInMillis) {
                                    calSet.add(Calendar.DATE, 1)
                                }

                                Log.i("alarm", "(non-repeating)" + hour + " : " + minute + "  alarm set for" + calSet.time)
                                // The system service comes from applicationContext; the intent
                                // targets AlarmBroadcast and carries the alarm id as a string
                                // extra.
                                val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                val alarmIntent: Intent = Intent(context, AlarmBroadcast::class.java)
                                alarmIntent.putExtra("alarmId", id)
                                // The request code is the numeric id, so each id has one
                                // PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras, and
                                // setting a new alarm with it replaces any earlier one.
                                // FLAG_IMMUTABLE supplies the mutability flag newer Android
                                // versions require. The id must parse as an Int.
                                val pendingIntent = PendingIntent.getBroadcast(context, id.toInt(), alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                // Exact RTC_WAKEUP alarm at wall-clock time that also fires in
                                // idle mode; it fires once and is not re-registered here.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calSet.timeInMillis, pendingIntent)

                            } else {
                                // Each enabled day calls scheduleAlarm, in order from Monday to
                                // Sunday, with the same id and time.
                                if (i.monday.equals("true", true)) {
                                    // hour and minute must be non-null numeric strings: !! throws
                                    // on null, and toInt throws on other text.
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.MONDAY, hour, minute, id)
                                }
                                if (i.tuesday.equals("true", true)) {
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.TUESDAY, hour, minute, id)
                                }
                                if (i.wednesday.equals("true", true)) {
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.WEDNESDAY, hour, minute, id)
                                }
                                if (i.thursday.equals("true", true)) {
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.THURSDAY, hour, minute, id)
                                }
                                if (i.friday.equals("true", true)) {
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.FRIDAY, hour, minute, id)
                                }
                                if (i.saturday.equals("true", true)) {
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.SATURDAY, hour, minute, id)
                                }
                                if (i.sunday.equals("true", true)) {
                                    var hour: Int = i.hour!!.toInt()
                                    var minute: Int = i.minute!!.toInt()
                                    var id: String = i.id.toString()
                                    scheduleAlarm(context, Calendar.SUNDAY, hour, minute, id)
                                }
                            }

                        }
                    }
                }

            }

        }

    }

    /**
     * Each call registers one repeating RTC_WAKEUP alarm for the alarm id, starting at the next
     * hour and minute: all days of one id share its PendingIntent, so a later day must not move
     * the start past an earlier one. AlarmBroadcast decides on each firing whether the day rings.
     */
    private fun scheduleAlarm(
        context: Context,
        day: Int,
        hour: Int,
        minute: Int,
        id: String
    ) {

        // Starts from now with hour, minute and second replaced, so the date begins at today.
        val calSet: Calendar = Calendar.getInstance()
        calSet.set(Calendar.HOUR_OF_DAY, hour)
        calSet.set(Calendar.MINUTE, minute)
        calSet.set(Calendar.SECOND, 0)
        // DAY_OF_WEEK moves the date within the current week, whose bounds depend on the locale's
        // first day of week; the loops then bring it to the next hour:minute. Seconds are set to 0
        // and milliseconds keep their current value.
        calSet.set(Calendar.DAY_OF_WEEK, day)
        // Example with time 08:00, run on a Wednesday at 10:00: day MONDAY sets a date earlier in
        // the week, the first loop steps forward to Thursday 08:00, and the second loop stops
        // because Wednesday 08:00 has passed. Day SATURDAY starts at Saturday 08:00, the first
        // loop does nothing, and the second loop steps back to Thursday 08:00.
        while (calSet.timeInMillis < Calendar.getInstance().timeInMillis) {
            calSet.add(Calendar.DATE, 1)
        }
        // Stops once stepping one more day back would land before now.
        while (calSet.timeInMillis - AlarmManager.INTERVAL_DAY >= Calendar.getInstance().timeInMillis) {
            calSet.add(Calendar.DATE, -1)
        }
        Log.i("alarm", "(non-repeating)" + hour + " : " + minute + "  alarm set for" + calSet.time)

        // Same request code and intent as the one-time path, so this registration also replaces an
        // alarm set there for the same id.
        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent: Intent = Intent(context, AlarmBroadcast::class.java)
        alarmIntent.putExtra("alarmId", id)
        // FLAG_UPDATE_CURRENT only refreshes the alarmId extra; the day itself is not put into the
        // intent.
        val pendingIntent = PendingIntent.getBroadcast(context, id.toInt(), alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Repeats every INTERVAL_DAY from the computed start until it is replaced or cancelled.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calSet.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)


    }


}
