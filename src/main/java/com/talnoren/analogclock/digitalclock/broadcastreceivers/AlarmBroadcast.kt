/*
 * Handles the moment a scheduled alarm fires. onReceive reads the alarm id, loads the alarm row
 * and its tone id on an IO coroutine, then on the main thread uses today's weekday flags to decide
 * whether to ring, to reschedule, or both. Ringing always runs stopAlarmSound before
 * showAlarmNotification, which plays the tone and posts a notification whose snooze and dismiss
 * actions share one random id. A second main-thread step turns off one-shot alarms in the
 * database, and only then is the goAsync result finished. The methods share the alarm and toneId
 * fields, so neither scheduleAlarm nor showAlarmNotification may run before onReceive has assigned
 * alarm.
 */
package com.talnoren.analogclock.digitalclock.broadcastreceivers

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase
import alarm.data.Alarm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharedpref.MyPreferencesSetStringCoroutine
import alarm.receivers.HiltAlarmBroadcast
import alarm.receivers.VibrateAlarmCoroutine
import app.alarm.repository.AlarmRepository
import app.alarm.repository.UpdateAlarmStatusCoroutine
import app.dalletro.RingtonePlayer
import java.util.Calendar
import javax.inject.Inject

/**
 * Fires for one alarm id: loads the alarm and, if it is a one-shot alarm or today is one of its
 * days, plays its tone and posts an ongoing notification with snooze and dismiss actions; a
 * repeating alarm is rescheduled for its next time.
 */
class AlarmBroadcast : HiltAlarmBroadcast() {
    /**
     * Assigned in onReceive from the loaded row; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alarm: Alarm
    /**
     * Built fresh in each onReceive from the injected database's alarmDao.
     */
    lateinit var alarmRepository: AlarmRepository
    @Inject
    lateinit var room: AlarmDatabase

    /**
     * "0" selects the system default sound; "1" to "5" select raw/sound_N, and any other number
     * falls back to sound_1.
     */
    var toneId : String = "0"


    /**
     * Cancels every notification this app has posted and releases the shared player if it is
     * playing, so an earlier alarm stops before a new one rings. Stop, reset, release and null run
     * in that order so the shared field never points at a released player.
     */
    private fun stopAlarmSound(context: Context?) {
        val notificationManager =
            ContextCompat.getSystemService(context!!, NotificationManager::class.java) as NotificationManager
        notificationManager.cancelAll()

        // Exceptions are swallowed so a failure here cannot block the new alarm from showing.
        try {
            // Check if MediaPlayer is playing, then stop it
            if (RingtonePlayer.mediaPlayer != null && RingtonePlayer.mediaPlayer?.isPlaying == true) {
                RingtonePlayer.mediaPlayer?.stop()
                RingtonePlayer.mediaPlayer?.reset()
                RingtonePlayer.mediaPlayer?.release()
                RingtonePlayer.mediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Plays the chosen tone, saves ids to preferences, then builds and posts the notification; it
     * reads alarm and toneId, so it runs only after onReceive has set them.
     */
    private fun showAlarmNotification(context: Context?) {
        // One random value serves as channel id, notification id and request code for both
        // actions. With 57, the channel and notification are "57" and 57, and the snooze and
        // dismiss PendingIntents both use code 57 without replacing each other, because their
        // intents target different receiver classes.
        val notifyId = (1..2234).random()
        Log.d("MyAlarm","Alarm just fired")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Channels exist only from API 26 on; each notifyId gets its own channel, and the
            // sound comes from RingtonePlayer, not the channel.
            val channel = NotificationChannel(notifyId.toString() , "alarm ", importance)
            channel.description = "hi"

            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        if (toneId != "0" && toneId != "" && toneId.isNotEmpty()){
            Log.d("MyTone","Alarm: 2")
            Log.d("MyTone","Alarm ID: $toneId")



            val alarmUri : Uri = when(toneId.toInt()){

                1 -> Uri.parse("android.resource://${context?.packageName}/raw/${"sound_" + 1}")
                2 -> Uri.parse("android.resource://${context?.packageName}/raw/${"sound_" + 2}")
                3 -> Uri.parse("android.resource://${context?.packageName}/raw/${"sound_" + 3}")
                4 -> Uri.parse("android.resource://${context?.packageName}/raw/${"sound_" + 4}")
                5 -> Uri.parse("android.resource://${context?.packageName}/raw/${"sound_" + 5}")

                else -> {
                    Uri.parse("android.resource://${context?.packageName}/raw/${"sound_" + 1}")
                }

            }
            // Stopping first keeps a single tone playing when alarms overlap.
            RingtonePlayer.stop()
            RingtonePlayer.play(context, alarmUri, true)


        }else{
            Log.d("MyTone","Alarm: 1")
            // Tries the alarm, ringtone and notification defaults in turn, with a null check at
            // each step.
            var alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            if (alarmUri == null) {
                alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                if (alarmUri == null) {
                    alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                }
            }

            RingtonePlayer.stop()
            RingtonePlayer.play(context, alarmUri, true)
        }




        // These preference writes are launched without waiting, so the notification is posted
        // whether or not they have finished.
        context?.let { ctx ->
            CoroutineScope(Dispatchers.IO).launch {
                MyPreferencesSetStringCoroutine(
                    ctx,
                    "NotificationKey",
                    notifyId.toString()
                )
            }

            // With no alarmId, "MyAlarmId" keeps its previous value.
            alarm.alarmId?.let {

                CoroutineScope(Dispatchers.IO).launch {
                    MyPreferencesSetStringCoroutine(ctx, "MyAlarmId", it)
                }
            }
        }

        // The snooze receiver gets the alarm id and the notification id as a string.
        val snoozeIntent = Intent(context, SnoozeBroadcast::class.java)
        snoozeIntent.putExtra("alarmId", alarm.alarmId)
        snoozeIntent.putExtra("notifyId", notifyId.toString())
        val snoozePendingIntent = PendingIntent.getBroadcast(
            context, notifyId, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The dismiss receiver also gets the alarm's deleteAlarm flag.
        val deleteIntent = Intent(context, NotificationDismissReceiver::class.java)
        deleteIntent.putExtra("notifyId", notifyId.toString())
        deleteIntent.putExtra("deletedAlarmId", alarm.alarmId)
        deleteIntent.putExtra("deleteAlarm", alarm.deleteAlarm)
        Log.i("DismissAlarmId","NEW $alarm")
        Log.d("DismissAlarmId","new ${alarm.deleteAlarm}")
        val deletePendingIntent = PendingIntent.getBroadcast(
            context, notifyId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        Log.d("DismissAlarmId","onReceiveAlarm: ${alarm.alarmId}")

        val bundle = Bundle()
        bundle.putBoolean("fromNotificationToAlarms", true)
        // Tapping the notification opens homeFragment with fromNotificationToAlarms set to true.
        val pendingIntent =
            NavDeepLinkBuilder(context!!)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.homeFragment)
                .setArguments(bundle)
                .createPendingIntent()


        // The channel id string matches the channel created above. Silent avoids a second sound
        // beside RingtonePlayer, ongoing keeps a swipe from removing it, and the body shows the
        // current time as Date.toString.
        val builder =
            NotificationCompat.Builder(context, notifyId.toString())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("${alarm.label} ")
                .setStyle(NotificationCompat.BigTextStyle().bigText(Calendar.getInstance().time.toString()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSilent(true)
                .setOngoing(true)
                .setContentIntent(pendingIntent)

        // Comparing through toString accepts a Boolean or String vibrate field; the pattern is 500
        // ms on, 500 ms off.
        if (alarm.vibrate.toString().equals("true", ignoreCase = true)) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            // Vibrate for 500ms, pause for 500ms
            val pattern = longArrayOf(500, 500)
            CoroutineScope(Dispatchers.IO).launch {
                VibrateAlarmCoroutine(vibrator,pattern).run()
            }
        }

        builder.addAction(
            R.drawable.snooze,
            context.getResources().getString(R.string.snooze),
            snoozePendingIntent
        )

        builder.addAction(
            R.drawable.dismiss_alarm,
            context.getResources().getString(R.string.dismiss),
            deletePendingIntent
        )


        val notificationManager: NotificationManagerCompat? =
            NotificationManagerCompat.from(context)

        // Without POST_NOTIFICATIONS the tone still plays but no notification appears, which
        // leaves no snooze or dismiss action.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED && notificationManager != null) {
            notificationManager.notify(notifyId, builder.build())
        }

    }

    /**
     * Sets the alarm's hour and minute on today's date with zero seconds, moving it to tomorrow if
     * that time has passed; weekdays are not used here and are checked again when it fires.
     */
    @SuppressLint("ScheduleExactAlarm")
    fun scheduleAlarm(context: Context) {

            val currentDate = Calendar.getInstance()
            val dueDate = Calendar.getInstance()
            /********************* hours **********************/
            alarm.hour?.let { dueDate.set(Calendar.HOUR_OF_DAY, it.toInt()) }
            /*********************** minutes ****************************/
            alarm.minute?.let { dueDate.set(Calendar.MINUTE, it.toInt()) }
            /***********************seconds****************************/
            dueDate.set(Calendar.SECOND, 0)
            dueDate.set(Calendar.MILLISECOND, 0)


            //********************Adding Days One****************************
                if (dueDate.timeInMillis < currentDate.timeInMillis) {
                    // When the alarm fires at 07:15:00.300, the due time 07:15:00.000 is already
                    // past, so a ringing alarm is always pushed to the next day. At 08:30 an alarm
                    // set for 09:00 stays today.
                    dueDate.add(Calendar.DATE, 1)
                }

            /*******************************************/

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Using alarmId.toInt as the request code with FLAG_UPDATE_CURRENT makes a reschedule
            // replace this alarm's earlier PendingIntent.
            val intent = Intent(context, AlarmBroadcast::class.java)
            intent.putExtra("alarmId", alarm.alarmId)
            val pendingIntent: PendingIntent? = alarm.alarmId?.let {
                PendingIntent.getBroadcast(context,
                    it.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }


            // RTC_WAKEUP wakes the device at the exact wall-clock time. A null alarmId leaves
            // pendingIntent null, and the !! then throws NullPointerException.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                dueDate.timeInMillis,
                pendingIntent!!
            )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Log.d("MyAlarm","RECEVED")

        alarmRepository =
            AlarmRepository(room.alarmDao())

        // A missing extra makes the lookups below use the string "null".
        val alarmId = intent?.getStringExtra("alarmId")
        Log.d("MyAlarmId","Alarm just fired $alarmId")
        // Keeps the broadcast open until the coroutine below is done, so the process is not
        // dropped before the alarm rings.
        val pendingResult = goAsync()




            CoroutineScope(Dispatchers.IO).launch {
                val ob  = alarmRepository.alarmDao.getByAlarmId(alarmId.toString())
                // A missing tone becomes "0", so the default alarm sound plays.
                toneId = alarmRepository.alarmDao.getTone(alarmId.toString()) ?: "0"
                Log.d("Tone","generateNotification1: $toneId")

                Log.d("MyAlarmId","ob : $ob")

                // Notification, playback and scheduling run on the main thread once both reads
                // have finished.
                withContext(Dispatchers.Main) {

                    if (ob != null) {
                        alarm = ob

                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()

                        // Looks up the flag for today's weekday; only a case-insensitive "true"
                        // counts as set.
                        val weekdayChecked =
                            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                                Calendar.SUNDAY -> alarm.sunday.equals("true", ignoreCase = true)
                                Calendar.MONDAY -> alarm.monday.equals("true", ignoreCase = true)
                                Calendar.TUESDAY -> alarm.tuesday.equals("true", ignoreCase = true)
                                Calendar.WEDNESDAY -> alarm.wednesday.equals("true", ignoreCase = true)
                                Calendar.THURSDAY -> alarm.thursday.equals("true", ignoreCase = true)
                                Calendar.FRIDAY -> alarm.friday.equals("true", ignoreCase = true)
                                Calendar.SATURDAY -> alarm.saturday.equals("true", ignoreCase = true)
                                else -> {
                                    scheduleAlarm(context!!)
                                    false
                                }
                            }
                        // Where today is flagged, the alarm rings and is rescheduled.
                        if (weekdayChecked == true){
                            stopAlarmSound(context)
                            showAlarmNotification(context!!)
                            scheduleAlarm(context)
                        }else{
                            // When all seven days are "false", the alarm is a one-shot alarm and rings;
                            // a repeating alarm on a day it is not set for waits for the next day.
                            if (alarm.monday.equals("false", ignoreCase = true) &&
                                alarm.tuesday.equals("false", ignoreCase = true) &&
                                alarm.wednesday.equals("false", ignoreCase = true) &&
                                alarm.thursday.equals("false", ignoreCase = true) &&
                                alarm.friday.equals("false", ignoreCase = true) &&
                                alarm.saturday.equals("false", ignoreCase = true) &&
                                alarm.sunday.equals("false", ignoreCase = true)){
                                stopAlarmSound(context)
                                showAlarmNotification(context!!)
                            } else scheduleAlarm(context!!)
                        }

                    }
                    Log.d("MyAlarm", "object null")

                }

                // Runs after the ring decision: a one-shot alarm (all seven days "false") has its
                // status set to "false" on IO, so it does not show as active after ringing.
                withContext(Dispatchers.Main){

                    Log.d("NeedToFalse","onReceive: Its Called 1")

                    if (ob != null) {
                        Log.d("NeedToFalse","onReceive: Its Called 2")

                        alarm = ob
                        if (alarm.monday.equals("false", ignoreCase = true) &&
                            alarm.tuesday.equals("false", ignoreCase = true) &&
                            alarm.wednesday.equals("false", ignoreCase = true) &&
                            alarm.thursday.equals("false", ignoreCase = true) &&
                            alarm.friday.equals("false", ignoreCase = true) &&
                            alarm.saturday.equals("false", ignoreCase = true) &&
                            alarm.sunday.equals("false", ignoreCase = true)){
                            withContext(Dispatchers.IO) {

                                Log.d("NeedToFalse","onReceive: Its Called 3")
                                UpdateAlarmStatusCoroutine(alarmRepository, alarmId!!.toInt(), "false").run()
                            }
                        }
                    }

                }
                // Called after both steps so the broadcast is held open until the alarm is shown
                // and its status stored.
                pendingResult?.finish()

            }
    }



}
