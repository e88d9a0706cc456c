/*
 * Rings a stored alarm when its broadcast fires. onReceive takes the alarm id from the intent,
 * loads the alarm row and its tone on an IO coroutine, then switches to the main thread and uses
 * today's weekday flags to decide whether to ring and whether to reschedule. showAlarmNotification
 * plays the tone, saves the notification and alarm ids to preferences, vibrates if asked, and
 * posts an ongoing notification whose snooze and dismiss actions go to SnoozeBroadcast and
 * NotificationDismissReceiver. scheduleAlarm books the next exact wake-up at the alarm's hour and
 * minute. Both helpers read the alarm and toneId fields, so onReceive must set those first.
 */
package com.example.liveclockwallpaper.broadcastreceivers

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.example.liveclockwallpaper.room.AlarmDatabase
import com.talnoren.analogclock.digitalclock.R

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.Alarm

import prefs.PrefStringWriter

import sound.AlarmSoundPlayer

import vibration.VibrateCoroutine

class AlarmBroadcast : BroadcastReceiver() {
    /**
     * Set only when the database lookup returns a row. Both helpers read it instead of taking it
     * as a parameter, so calling either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alarm: Alarm
    /**
     * Stored as text. Any value other than "0" or empty is parsed with toInt in
     * showAlarmNotification, so it must hold a number.
     */
    private var toneId = "0"
    override fun onReceive(context: Context?, intent: Intent?) {


        // scheduleAlarm puts alarm.id under this same "alarmId" key, so each rescheduled firing
        // comes back here with the same id. If the extra is missing, id is null and id.toString()
        // looks up the text "null".
        var id = intent?.getStringExtra("alarmId")
        Log.d("MyAlarmId", "Alarm just fired $id")
        // The receiver needs a non-null context here; a null one throws before any work is done.
        var database = AlarmDatabase.getInstance(context!!)
        Log.d("MyAlarm", "database : $database")
        // Keeps the broadcast open until the coroutine below is done, so the process is not
        // dropped before the alarm rings.
        val pendingResult = goAsync()
        // This scope is created for one broadcast, and nothing cancels it; its last step calls
        // pendingResult.finish().
        CoroutineScope(Dispatchers.IO).launch {
            val alarm1 = database?.alarmDao()?.getAlarm(id.toString())//null if no alarm has this id
            // toneId is kept in a field because showAlarmNotification reads it, so it must be
            // assigned here, before the Main block calls that method. A null tone becomes "0",
            // the system default.
            toneId = database?.alarmDao()?.getTone(id.toString()) ?: "0"

            Log.d("Tone", "generateNotification1: $toneId")
            Log.d("MyAlarmId", "ob : $alarm1")


            // Notification, sound and AlarmManager calls run on the main thread; only the lookups
            // above and the status update below stay on IO.
            withContext(Dispatchers.Main) {
                if (alarm1 != null) {
                    alarm = alarm1
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                    }
                    //check which day of the week it is today and alarms are enable for this day then
                    when (calendar.get(Calendar.DAY_OF_WEEK)) {
                        // Day flags are strings compared with "true" regardless of case. On an
                        // enabled day the notification is shown first, then the next occurrence is
                        // scheduled. On a disabled day a repeating alarm is only scheduled, below.
                        Calendar.MONDAY -> {
                            if (alarm.monday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        Calendar.TUESDAY -> {
                            // Example: on a Tuesday with tuesday = "TRUE", the alarm rings and its
                            // next time is booked. With tuesday = "false" but another day "true",
                            // this branch does nothing, and the all-false check below reschedules
                            // it.
                            if (alarm.tuesday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        Calendar.WEDNESDAY -> {
                            if (alarm.wednesday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        Calendar.THURSDAY -> {
                            if (alarm.thursday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        Calendar.FRIDAY -> {
                            if (alarm.friday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        Calendar.SATURDAY -> {
                            if (alarm.saturday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        Calendar.SUNDAY -> {
                            if (alarm.sunday.equals("true", ignoreCase = true)) {
                                showAlarmNotification(
                                    context
                                )
                                scheduleAlarm(context)
                            }
                        }

                        else -> scheduleAlarm(context)
                    }

                    // A one-shot alarm has all seven flags set to "false". It is shown but never
                    // rescheduled, and the next block marks it done. A repeating alarm is scheduled
                    // for its next time; on an enabled day this repeats the call above unchanged.
                    if (alarm.monday.equals("false", ignoreCase = true) && alarm.tuesday.equals(
                            "false", ignoreCase = true
                        ) && alarm.wednesday.equals("false", ignoreCase = true) && alarm.thursday.equals(
                            "false", ignoreCase = true
                        ) && alarm.friday.equals("false", ignoreCase = true) && alarm.saturday.equals(
                            "false", ignoreCase = true
                        ) && alarm.sunday.equals("false", ignoreCase = true)
                    ) {
                        showAlarmNotification(context)
                    } else scheduleAlarm(context)
                }
                Log.d("MyAlarm", "object null")
            }

            //for alarm that is only set for once the task is performed to false so that its not run again
            withContext(Dispatchers.Main) {
                Log.d("NeedToFalse", "onReceive: Its Called 1")
                if (alarm1 != null) {
                    Log.d("NeedToFalse", "onReceive: Its Called 2")
                    alarm = alarm1
                    if (alarm.monday.equals("false", ignoreCase = true) && alarm.tuesday.equals(
                            "false", ignoreCase = true
                        ) && alarm.wednesday.equals("false", ignoreCase = true) && alarm.thursday.equals(
                            "false", ignoreCase = true
                        ) && alarm.friday.equals("false", ignoreCase = true) && alarm.saturday.equals(
                            "false", ignoreCase = true
                        ) && alarm.sunday.equals("false", ignoreCase = true)
                    ) {
                        withContext(Dispatchers.IO) {
                            Log.d("NeedToFalse", "onReceive: Its Called 3")
                            // The id must be numeric text, and the status column is written as the
                            // string "false" rather than a Boolean.
                            database?.alarmDao()?.updateStatus(id!!.toInt(), "false")
                        }
                    }
                }

            }
            // Tells the system the broadcast is finished. It is reached only if nothing above
            // throws.
            pendingResult?.finish()
        }
    }



    private fun showAlarmNotification(context: Context?) {
        // This one random number is used as the notification id, the channel id and the request
        // code of both PendingIntents. It is also passed to the snooze and dismiss receivers as
        // notifyId.
        val notifyId = (1..2234475).random()//notification id to be unique
        Log.d("MyAlarm", "Alarm just fired")
        val channelId = notifyId.toString()
        val description  = "alarm "
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // Notification channels exist only from API 26. Each firing creates its own channel, named
        // by the random id, and the builder below posts to that same channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(notifyId.toString(), description, importance).apply {
                this.description = "hi"
            }

            val notificationManager: NotificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        var alarmUri : Uri?=null
        // "0" or no tone selects the system default. It falls back from alarm to ringtone to
        // notification sound, and alarmUri can still end up null.
        if (toneId == "0" || toneId == ""){
            Log.d("MyTone", "Alarm: 1")
            alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            if (alarmUri == null) {
                alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                if (alarmUri == null) {
                    alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                }
            }

        }else{
            Log.d("MyTone", "Alarm: 2")
            Log.d("MyTone", "Alarm ID: $toneId")
            // Numbers 1 to 5 select the bundled raw sounds sound_1 to sound_5. Any other number,
            // for example "7", falls back to sound_1.
            when ((toneId).toInt()) {
                1 -> {
                    alarmUri = Uri.parse("android.resource://${context?.packageName}/raw/sound_1")

                }

                2 -> {
                    alarmUri = Uri.parse("android.resource://${context?.packageName}/raw/sound_2")
                }

                3 -> {
                    alarmUri = Uri.parse("android.resource://${context?.packageName}/raw/sound_3")
                }

                4 -> {
                    alarmUri = Uri.parse("android.resource://${context?.packageName}/raw/sound_4")
                }

                5 -> {
                    alarmUri = Uri.parse("android.resource://${context?.packageName}/raw/sound_5")
                }

                else -> {
                    alarmUri = Uri.parse("android.resource://${context?.packageName}/raw/sound_1")

                }
            }
        }
        // Stops any tone still playing from an earlier alarm before this one starts, so two sounds
        // never overlap.
        AlarmSoundPlayer.stop()
        AlarmSoundPlayer.play(context, alarmUri, true)

        if (context != null){
            // Both ids are written on background coroutines, so they may reach preferences after
            // the notification has been posted.
            notifyId.toString() . also {notifyId->
                CoroutineScope(Dispatchers.IO).launch {
                    PrefStringWriter(context, "NotificationKey", notifyId)
                }
                val alarmId = alarm.id
                if (alarmId != null){
                    CoroutineScope(Dispatchers.IO).launch {
                        PrefStringWriter(context, "MyAlarmId", alarmId)
                    }
                }

            }
        }

        // The snooze action carries the alarm id and the notification id, so the receiver knows
        // which alarm and which notification it is acting on.
        val snooze = Intent(context, SnoozeBroadcast::class.java)
        snooze.putExtra("alarmId", alarm.id)
        snooze.putExtra("notifyId", notifyId.toString())
        val snooze0 = PendingIntent.getBroadcast(
            context, notifyId, snooze, PendingIntent.FLAG_IMMUTABLE
        )

        val intent = Intent(context, NotificationDismissReceiver::class.java)
        intent.putExtra("notifyId", notifyId.toString())
        intent.putExtra("deletedAlarmId", alarm.id)
        intent.putExtra("deleteAlarm", alarm.deleteAlarm)

        // This uses the same request code as the snooze PendingIntent, but the target receiver
        // class differs. The two intents therefore do not match, and neither replaces the other.
        val deletePendingIntent = PendingIntent.getBroadcast(
            context,
            notifyId,
            intent,
            PendingIntent.FLAG_IMMUTABLE // Set FLAG_IMMUTABLE
        )
        val alarmId = alarm.id
        Log.d("DismissAlarmId", "onReceiveAlarm: $alarmId")



        // The notification is silent because the tone already comes from AlarmSoundPlayer. It is
        // marked ongoing, so the user is expected to leave it through the snooze or dismiss
        // action.
        val notification = context?.let {
            NotificationCompat.Builder(
                it,
                channelId
            )
                .setSmallIcon(R.drawable.alaram_icon)
                .setContentTitle(alarm.label + " ")
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        Calendar.getInstance().getTime().toString()
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSilent(true)
                .setOngoing(true)
        }
        val alarmVibrate = alarm.vibrate


        // Comparing through toString accepts either a Boolean true or the string "true" in any
        // case. The pattern is 500 ms off and 500 ms on, and VibrateCoroutine runs it off the main
        // thread.
        if (alarmVibrate.toString().equals("true", ignoreCase = true)) {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            val vibrationPattern = longArrayOf(500, 500)
            CoroutineScope(Dispatchers.IO).launch {
                VibrateCoroutine(vibrator, vibrationPattern)

            }
        }


        // The actions need a non-null context for their labels; a null context throws here.
        notification?.addAction(
            R.drawable.snooze,
            context!!.resources.getString(R.string.snooze),
            snooze0
        )



            notification?.addAction(
                R.drawable.dismiss_alarm,
                context!!.resources.getString(R.string.dismiss),
                deletePendingIntent
            )


        val notificationManager = context?.let { NotificationManagerCompat.from(it) }
        notificationManager?.notify(notifyId, notification!!.build())
    }


    /**
     * Example: an alarm set for 07:30 handled at 08:00 gives today 07:30, which has passed, so one
     * day is added and it fires tomorrow at 07:30. A null hour or minute keeps the current one.
     */
    private fun scheduleAlarm(context: Context) {
        val calendar = Calendar.getInstance().apply {
            alarm.hour?.let { set(Calendar.HOUR_OF_DAY, it.toInt()) }
            alarm.minute?.let { set(Calendar.MINUTE, it.toInt()) }
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
            calendar.add(
                Calendar.DAY_OF_MONTH, 1
            )  //time already passed today, so set the alarm for the next day
        }

        // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the exact wall-clock time and wakes
        // the device, even in Doze.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, AlarmBroadcast::class.java)
        alarmIntent.putExtra("alarmId", alarm.id)


        // Create a PendingIntent with FLAG_IMMUTABLE
        var alarmPendingIntent: PendingIntent? = null
        val alarmId = alarm.id
        if (alarmId != null) {
            // The alarm id is the request code, and FLAG_UPDATE_CURRENT is set. Rescheduling the
            // same alarm therefore reuses the same PendingIntent, and AlarmManager replaces the
            // earlier booking instead of adding a second one.
            alarmPendingIntent = PendingIntent.getBroadcast(
                context,
                alarmId.toInt(),
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // Set FLAG_IMMUTABLE
            )
        }

        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            alarmPendingIntent
        )
    }
}
