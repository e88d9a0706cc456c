/*
 * Handles a snooze broadcast for a ringing alarm. It reads the alarm by id on an IO coroutine,
 * then on the main thread schedules an exact broadcast to AlarmBroadcast a number of minutes
 * later, taken from the "AlarmSnoozeTime" preference with a default of 5. It then stops the
 * ringtone, clears the ringing notification and posts an ongoing snooze notification. onReceive
 * sets the fields context, notifyId, repository and alarm, and the private helpers read them, so
 * the helpers may run only after those assignments. If no alarm matches the id, only the dismissal
 * runs.
 */
package com.talnoren.analogclock.digitalclock.broadcastreceivers

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase

import dagger.hilt.android.AndroidEntryPoint

import androidx.navigation.NavDeepLinkBuilder

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.alarm.repository.AlarmRepository
import app.alarm.repository.UpdateAlarmStatusCoroutine

import alarm.data.Alarm

import alarm.receivers.HiltSnoozeBroadcast

import app.dalletro.RingtonePlayer

@AndroidEntryPoint
class SnoozeBroadcast : HiltSnoozeBroadcast() {

    lateinit var alarm: Alarm
    /**
     * Notification id from the incoming intent, kept as a string. An empty value makes
     * dismissAlarm cancel every notification of the app instead of just one.
     */
    var notifyId: String? = ""
    @Inject
    lateinit var room: AlarmDatabase
    /**
     * Assigned at the start of onReceive and used later by showSnoozeNotification, which has no
     * context parameter.
     */
    lateinit var context: Context
    /**
     * Rebuilt from room's DAO on each receive.
     */
    lateinit var repository: AlarmRepository

    companion object {
        const val NO_ID = 0
    }


    /**
     * Clears the ringing notification, then stops and releases the shared
     * RingtonePlayer.mediaPlayer. It sets the player to null so later checks see no player.
     */
    private fun dismissAlarm(context: Context?) {
        val notificationManager =
            ContextCompat.getSystemService(context!!, NotificationManager::class.java) as NotificationManager
        if (notifyId != "") notificationManager.cancel(notifyId.toString().toInt()) else notificationManager.cancelAll()
        try {
            // The player is torn down only while it is playing. Any exception from stop, reset or
            // release is swallowed.
            if (RingtonePlayer.mediaPlayer != null && RingtonePlayer.mediaPlayer!!.isPlaying) {
                RingtonePlayer.mediaPlayer?.stop()
                RingtonePlayer.mediaPlayer?.reset()
                RingtonePlayer.mediaPlayer?.release()
                RingtonePlayer.mediaPlayer = null
            }
        } catch (e: Exception) {
            // the player may already be released
        }
    }

    private fun showSnoozeNotification() {
        // Reads the same preference as onReceive, so the displayed time matches the scheduled one.
        // For example, at 07:30 with the default of 5 it shows 07:35.
        val currentTime = Calendar.getInstance()
        currentTime.add(
            Calendar.MINUTE,
            context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                .getInt("AlarmSnoozeTime", 5)
        )

        // random id shared by the channel, the notification and its cancel action
        val notifyId: Int = (1..2234475).random()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.resources.getString(R.string.alarm_snooze)
            val description = context.resources.getString(R.string.hi)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id is the random notifyId, so each snooze registers a new channel.
            val channel = NotificationChannel(notifyId.toString(), name, importance)
            channel.description = description
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        Log.i("DismissAlarmId", "NEW$alarm")
        val dismissAlarm = Intent(context, NotificationDismissReceiver::class.java)
        // The dismiss receiver gets the id of this notification along with the alarm's id and
        // deleteAlarm flag.
        dismissAlarm.putExtra("notifyId", notifyId.toString())
        dismissAlarm.putExtra("deletedAlarmId", alarm.alarmId)
        dismissAlarm.putExtra("deleteAlarm", alarm.deleteAlarm)

        // The request code is notifyId, which keeps this cancel intent separate from those of
        // other snooze notifications. FLAG_UPDATE_CURRENT refreshes the extras if the code
        // repeats.
        val cancelSnoozePendingIntent = PendingIntent.getBroadcast(
            context, notifyId, dismissAlarm,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val bundle = Bundle()
        bundle.putBoolean("fromNotificationToAlarms", true)
        // Tapping the notification opens homeFragment with fromNotificationToAlarms set to true.
        val pendingIntent = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.homeFragment)
            .setArguments(bundle)
            .createPendingIntent()

        // The title uses a 12-hour "hh:mm aa" time, so a snooze at 23:58 plus 5 minutes shows
        // 12:03 AM.
        val mBuilder = NotificationCompat.Builder(context, notifyId.toString())
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(context.resources.getString(R.string.snooze_until) + " " + SimpleDateFormat("hh:mm aa").format(currentTime.timeInMillis))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSilent(true)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(false)
            .addAction(
                R.drawable.dismiss_alarm,
                context.resources.getString(R.string.cancel),
                cancelSnoozePendingIntent
            )

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The notification is posted only when POST_NOTIFICATIONS is granted. Otherwise it is
        // skipped without notice.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManagerCompat.notify(notifyId, mBuilder.build())
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class runs first. The injected room field is read a few lines below.
        super.onReceive(context, intent)
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        Log.i("snooze", "Snoozing..............................")
        // The context must be non-null here, and the helpers rely on this field.
        this@SnoozeBroadcast.context = context!!
        val alarmId = intent?.getStringExtra("alarmId")
        Log.d("DismissAlarmId", "onSnooze: $alarmId")
        notifyId = intent?.getStringExtra("notifyId")
        repository = AlarmRepository(room.alarmDao())

        // The database lookup runs on IO. Scheduling and notifications switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val alarmObj = repository.alarmDao?.getByAlarmId(alarmId.toString())
            withContext(Dispatchers.Main) {
                // With no matching alarm, the ringtone and notification are cleared and nothing is
                // rescheduled.
                if (alarmObj == null) dismissAlarm(context) else {
                    this@SnoozeBroadcast.alarm = alarmObj
                    // If any weekday field equals "false" (case ignored), the alarm's status is
                    // set to "true" before rescheduling. This requires alarmId to parse as an Int.
                    if (alarmObj.monday.equals("false", ignoreCase = true) || alarmObj.tuesday.equals(
                            "false",
                            ignoreCase = true
                        ) || alarmObj.wednesday.equals("false", ignoreCase = true) || alarmObj.thursday.equals(
                            "false",
                            ignoreCase = true
                        ) || alarmObj.friday.equals("false", ignoreCase = true) || alarmObj.saturday.equals(
                            "false",
                            ignoreCase = true
                        ) || alarmObj.sunday.equals("false", ignoreCase = true)
                    ) {
                        withContext(Dispatchers.IO) {
                            UpdateAlarmStatusCoroutine(
                                this@SnoozeBroadcast.repository, alarmId!!.toInt(), "true"
                            ).run()
                        }

                    }
                    val currentTime = Calendar.getInstance()
                    val snoozeTime =
                        context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getInt("AlarmSnoozeTime", 5)
                    Log.i("Snooe", snoozeTime.toString())
                    currentTime.add(Calendar.MINUTE, snoozeTime)

                    val am = context.applicationContext?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val i = Intent(context, AlarmBroadcast::class.java)
                    i.putExtra("alarmId", alarm.alarmId)

                    // The request code is the alarm id, so snoozing the same alarm again replaces
                    // the pending intent instead of adding a second one.
                    val pi = PendingIntent.getBroadcast(
                        context, alarm.alarmId.toString().toInt(), i,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // On Android S and later the exact alarm is set only when
                    // canScheduleExactAlarms allows it. Otherwise nothing is scheduled, but the
                    // dismissal and notification still follow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (am.canScheduleExactAlarms()) {
                            am.setExact(AlarmManager.RTC_WAKEUP, currentTime.timeInMillis, pi)
                        }
                    } else {
                        am.setExact(AlarmManager.RTC_WAKEUP, currentTime.timeInMillis, pi)
                    }
                    // Dismissal comes before the new notification because an empty notifyId
                    // cancels all notifications, which would also remove the snooze notification.
                    dismissAlarm(context)
                    showSnoozeNotification()
                }

            }
            // This runs after the Main block, so vibration stops whether or not the alarm was
            // found.
            vibrator?.cancel()
        }
    }
}
